/*
 * Plain holder for a preview row with no logic. Both the group fields and the right fields exist
 * on every instance, so a row describing one kind normally leaves the other kind's fields null
 * unless the producer fills them. Which kind a row is can only be told from which fields are set.
 */
package com.lanrolin.baf.rig.authorize.common.valueobj;

/**
 * 授权预览的一行:对象持有的操作组(groupId/groupName)或权限(rightId...treeCode);isLeaf 由调用方按树编码层级算出。
 */
public class OperateAuthPreviewVO {

	private String groupId;

	private String groupCode;

	private String groupName;

	private String rightId;

	private String rightCode;

	private String rightName;

	/**
	 * parentRightId names another right's rightId, and treeCode gives the same position as a code;
	 * nothing here checks that the two agree.
	 */
	private String parentRightId;

	private String rightType;

	private String treeCode;

	/**
	 * isLeaf is a String set by the caller; null means it was never computed, not that the row is
	 * a branch.
	 */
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

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

}
