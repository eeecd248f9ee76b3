/*
 * One node in the factor-type tree, linked by parentFactorTypeId and placed by treeCode. The
 * counts and isLeaf are strings, so callers parse or compare them themselves.
 */
package com.lanrolin.baf.rig.factor.common.valueobj;

/**
 * 一个数据权限因子类别(BAF_RIG_DATARIGHT_FACTORTYPE);typeCount/factorCount 为下级类别数与因子数。
 */
public class DataRightFactorTypeVO {

	private String factorTypeId;

	private String factorTypeCode;

	private String factorTypeName;

	private String parentFactorTypeId;

	private String treeCode;

	/**
	 * Because typeCount is a String, "10" sorts before "9" in string order; parse it with
	 * Integer.parseInt before comparing, and expect a NumberFormatException on null or non-numeric
	 * text.
	 */
	private String typeCount;

	private String factorCount;

	/**
	 * isLeaf is set on its own; nothing here ties it to typeCount or factorCount being zero.
	 */
	private String isLeaf;

	public String getFactorTypeId() {
		return factorTypeId;
	}

	public void setFactorTypeId(String factorTypeId) {
		this.factorTypeId = factorTypeId;
	}

	public String getFactorTypeCode() {
		return factorTypeCode;
	}

	public void setFactorTypeCode(String factorTypeCode) {
		this.factorTypeCode = factorTypeCode;
	}

	public String getFactorTypeName() {
		return factorTypeName;
	}

	public void setFactorTypeName(String factorTypeName) {
		this.factorTypeName = factorTypeName;
	}

	public String getParentFactorTypeId() {
		return parentFactorTypeId;
	}

	public void setParentFactorTypeId(String parentFactorTypeId) {
		this.parentFactorTypeId = parentFactorTypeId;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public String getTypeCount() {
		return typeCount;
	}

	public void setTypeCount(String typeCount) {
		this.typeCount = typeCount;
	}

	public String getFactorCount() {
		return factorCount;
	}

	public void setFactorCount(String factorCount) {
		this.factorCount = factorCount;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

}
