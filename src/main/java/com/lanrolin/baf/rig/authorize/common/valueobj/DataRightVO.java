/*
 * Holds one data-right tree node: id and parentId link nodes, treeCode places them, and four
 * string flags control the checkbox, selection, leaf and authorised-path state. Nothing is
 * validated or derived; every value is exactly what was set.
 */
package com.lanrolin.baf.rig.authorize.common.valueobj;

/**
 * 数据权限树上的一个节点,带选中/授权路径/复选框标志。
 */
public class DataRightVO {

	private String id;

	private String name;

	/**
	 * parentId refers to another node's id; no check here that such a node exists.
	 */
	private String parentId;

	private String treeCode;

	private String showCheckBox;

	/**
	 * The flag fields are Strings, not booleans, so an unset flag reads as null rather than false,
	 * and callers must compare against whatever codes the producer wrote.
	 */
	private String isSelect;

	private String isLeaf;

	private String isAuthPath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public String getShowCheckBox() {
		return showCheckBox;
	}

	public void setShowCheckBox(String showCheckBox) {
		this.showCheckBox = showCheckBox;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getIsAuthPath() {
		return isAuthPath;
	}

	public void setIsAuthPath(String isAuthPath) {
		this.isAuthPath = isAuthPath;
	}

}
