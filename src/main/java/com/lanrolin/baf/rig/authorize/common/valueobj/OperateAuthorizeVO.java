/*
 * Pure data holder for one operate-authorisation record. objectCategory and rightObjectType are
 * stored unchecked, so a code outside the documented letters passes through unchanged.
 */
package com.lanrolin.baf.rig.authorize.common.valueobj;

/**
 * 一条操作授权(BAF_RIG_OPERATE_AUTHORIZE):对象(E用户/O机构/P岗位)被授予的权限(R)或操作组(G)。
 */
public class OperateAuthorizeVO {

	private String objectId;

	/**
	 * Stored and returned by reference without copying, so later changes to the caller's array
	 * show through here.
	 */
	private String[] objectIds;

	private String objectCategory;

	private String rightObjectId;

	private String rightObjectType;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String[] getObjectIds() {
		return objectIds;
	}

	public void setObjectIds(String[] objectIds) {
		this.objectIds = objectIds;
	}

	public String getObjectCategory() {
		return objectCategory;
	}

	public void setObjectCategory(String objectCategory) {
		this.objectCategory = objectCategory;
	}

	public String getRightObjectId() {
		return rightObjectId;
	}

	public void setRightObjectId(String rightObjectId) {
		this.rightObjectId = rightObjectId;
	}

	public String getRightObjectType() {
		return rightObjectType;
	}

	public void setRightObjectType(String rightObjectType) {
		this.rightObjectType = rightObjectType;
	}

}
