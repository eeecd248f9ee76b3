/*
 * Links one operation group to one right by id and also carries the right's code and name. All
 * four fields are unchecked strings, null until set.
 */
package com.lanrolin.baf.rig.group.common.valueobj;

/**
 * 操作组拥有的一个权限(BAF_RIG_OPERATE_GROUP_RIGHT)。
 */
public class OperateGroupRightVO {

	private String groupId;

	private String rightId;

	private String rightCode;

	private String rightName;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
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

}
