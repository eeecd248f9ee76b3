/*
 * Holds the configuration of one data-right factor with no logic: its id, code and name, the
 * factor type it belongs to, a data source, the column names to read from it, and a master tree
 * table name. Values are stored exactly as set; this class neither validates nor trims them.
 */
package com.lanrolin.baf.rig.factor.common.valueobj;

/**
 * 一个数据权限因子(BAF_RIG_DATARIGHT_FACTOR):数据来源及其授权/名称/父节点/树编码字段名(大写)。
 */
public class DataRightFactorVO {

	private String rightFactorId;

	private String rightFactorCode;

	private String rightFactorName;

	private String factorTypeId;

	private String dataSource;

	/**
	 * The four field-name properties are expected in upper case, but the setters do no case
	 * conversion, so a lower-case value is kept as given and must be matched by whoever reads it.
	 */
	private String authorizeField;

	private String nameField;

	private String parentNodeField;

	private String treeCodeField;

	/**
	 * masterTreeTableName is set independently of dataSource; nothing here relates the two.
	 */
	private String masterTreeTableName;

	public String getRightFactorId() {
		return rightFactorId;
	}

	public void setRightFactorId(String rightFactorId) {
		this.rightFactorId = rightFactorId;
	}

	public String getRightFactorCode() {
		return rightFactorCode;
	}

	public void setRightFactorCode(String rightFactorCode) {
		this.rightFactorCode = rightFactorCode;
	}

	public String getRightFactorName() {
		return rightFactorName;
	}

	public void setRightFactorName(String rightFactorName) {
		this.rightFactorName = rightFactorName;
	}

	public String getFactorTypeId() {
		return factorTypeId;
	}

	public void setFactorTypeId(String factorTypeId) {
		this.factorTypeId = factorTypeId;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public String getAuthorizeField() {
		return authorizeField;
	}

	public void setAuthorizeField(String authorizeField) {
		this.authorizeField = authorizeField;
	}

	public String getNameField() {
		return nameField;
	}

	public void setNameField(String nameField) {
		this.nameField = nameField;
	}

	public String getParentNodeField() {
		return parentNodeField;
	}

	public void setParentNodeField(String parentNodeField) {
		this.parentNodeField = parentNodeField;
	}

	public String getTreeCodeField() {
		return treeCodeField;
	}

	public void setTreeCodeField(String treeCodeField) {
		this.treeCodeField = treeCodeField;
	}

	public String getMasterTreeTableName() {
		return masterTreeTableName;
	}

	public void setMasterTreeTableName(String masterTreeTableName) {
		this.masterTreeTableName = masterTreeTableName;
	}

}
