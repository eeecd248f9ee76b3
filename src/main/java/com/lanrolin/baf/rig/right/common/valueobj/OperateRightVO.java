/*
 * Holds one operation-right node with no logic. parentRightId and treeCode place it in the right
 * tree, and rightType carries the M or E code. Every field is stored as set and is null until its
 * setter runs.
 */
package com.lanrolin.baf.rig.right.common.valueobj;

/**
 * 一个操作权限节点(BAF_RIG_OPERATE_RIGHT):M 模块/功能,E 元素(按钮)。
 */
public class OperateRightVO {

	private String rightId;

	private String rightCode;

	private String rightName;

	private String parentRightId;

	private String rightType;

	private String treeCode;

	private String clientType;

	private String elementCode;

	/**
	 * sortOrder is boxed, so it is null until set, and unboxing or sorting on it must allow for
	 * null.
	 */
	private Integer sortOrder;

	private String isLeaf;

	/**
	 * isSelect and isLeaf are string flags; an unset one reads as null rather than false.
	 */
	private String isSelect;

	/**
	 * childNum is a Long here but an Integer in OperateGroupVO, so code moving counts between the
	 * two must convert explicitly.
	 */
	private Long childNum;

	/**
	 * rightIds is an Object[] kept and returned by reference, not copied, and this class does not
	 * fix the type of its elements.
	 */
	private Object[] rightIds;

	public String getRightId() {
		return rightId;
	}

	public void setRightId(String rightId) {
		this.rightId = rightId;
	}

	public String getRightCode() {
		return rightCode;
	}

	public void setRightCode(String rightCode) {
		this.rightCode = rightCode;
	}

	public String getRightName() {
		return rightName;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public String getParentRightId() {
		return parentRightId;
	}

	public void setParentRightId(String parentRightId) {
		this.parentRightId = parentRightId;
	}

	public String getRightType() {
		return rightType;
	}

	public void setRightType(String rightType) {
		this.rightType = rightType;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getElementCode() {
		return elementCode;
	}

	public void setElementCode(String elementCode) {
		this.elementCode = elementCode;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public Long getChildNum() {
		return childNum;
	}

	public void setChildNum(Long childNum) {
		this.childNum = childNum;
	}

	public Object[] getRightIds() {
		return rightIds;
	}

	public void setRightIds(Object[] rightIds) {
		this.rightIds = rightIds;
	}

}
