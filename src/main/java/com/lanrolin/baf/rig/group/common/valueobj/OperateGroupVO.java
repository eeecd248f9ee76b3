/*
 * One node of the operation-group tree, linked by parentGroupId and placed by treeCode. Since
 * childNum counts the node itself, a group with no children has childNum 1, not 0; isLeaf is a
 * separate string and is not derived from childNum here.
 */
package com.lanrolin.baf.rig.group.common.valueobj;

/**
 * 一个操作组(BAF_RIG_OPERATE_GROUP);childNum 为按树编码前缀数出的节点数(含自身)。
 */
public class OperateGroupVO {

	private String groupId;

	private String groupCode;

	private String groupName;

	private String parentGroupId;

	private String treeCode;

	/**
	 * childNum is an Integer, so it is null until set, and unboxing it into an int before then
	 * throws NullPointerException.
	 */
	private Integer childNum;

	private String isLeaf;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getParentGroupId() {
		return parentGroupId;
	}

	public void setParentGroupId(String parentGroupId) {
		this.parentGroupId = parentGroupId;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public Integer getChildNum() {
		return childNum;
	}

	public void setChildNum(Integer childNum) {
		this.childNum = childNum;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

}
