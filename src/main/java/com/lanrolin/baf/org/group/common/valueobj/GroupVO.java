/*
 * Serializable bean for one user group with id, code and name; it is the element type of the lists
 * returned by the lookups of a user's groups by user id and by login name.
 */
package com.lanrolin.baf.org.group.common.valueobj;

/**
 * 用户组信息
 */
public class GroupVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String groupId;
	private String groupCode;
	private String groupName;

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
}
