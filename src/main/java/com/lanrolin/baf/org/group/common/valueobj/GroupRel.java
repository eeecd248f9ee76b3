/*
 * Serializable bean passed whole from GroupRelBOImpl.addGroupRel to the insertGroupRel statement,
 * so its four properties are what that statement can bind.
 */
package com.lanrolin.baf.org.group.common.valueobj;

/**
 * 用户组与业务对象（如公告）的关系
 */
public class GroupRel implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Not generated here; whatever id the caller sets is the one that gets inserted.
	 */
	private String relationId;
	private String groupId;
	private String objectId;
	/**
	 * Plain text paired with objectId; no value is validated here.
	 */
	private String objectTable;

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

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

	public String getObjectTable() {
		return objectTable;
	}

	public void setObjectTable(String objectTable) {
		this.objectTable = objectTable;
	}
}
