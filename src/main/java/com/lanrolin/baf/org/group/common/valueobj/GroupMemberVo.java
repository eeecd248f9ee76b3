/*
 * Serializable bean for one group member row, pairing a group id with a member object's id, name
 * and category.
 */
package com.lanrolin.baf.org.group.common.valueobj;

/**
 * 用户组成员信息（成员为组织树对象：O组织、P岗位、E人员）
 */
public class GroupMemberVo implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String groupId;
	private String objectId;
	private String objectName;
	/**
	 * Kept as free text; nothing here limits it to the categories listed above, so callers compare
	 * the string themselves.
	 */
	private String objectCategory;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectCategory() {
		return objectCategory;
	}

	public void setObjectCategory(String objectCategory) {
		this.objectCategory = objectCategory;
	}
}
