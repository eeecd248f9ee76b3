/*
 * Carries one data-right grant between layers as plain strings, with no checks or defaults; each
 * field stays null until its setter runs.
 */
package com.lanrolin.baf.rig.authorize.common.valueobj;

/**
 * 一条数据权限授权(baf_rig_dataright_authorize):对象在某数据权限因子上被授予的值。
 */
public class DataRightAuthorizeVO {

	private String objectId;

	/**
	 * The array is stored and returned by reference, not copied, so a caller that changes it after
	 * setObjectIds also changes what this object holds.
	 */
	private String[] objectIds;

	private String objectCategory;

	/**
	 * rightFactorId and rightFactorCode are set independently; nothing here keeps them pointing at
	 * the same factor.
	 */
	private String rightFactorId;

	private String rightFactorCode;

	private String rightValue;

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

	public String getRightFactorId() {
		return rightFactorId;
	}

	public void setRightFactorId(String rightFactorId) {
		this.rightFactorId = rightFactorId;
	}

	public String getRightFactorCode() {
		return rightFactorCode;
	}

	public void setRightFactorCode(String rightFactorCode) {
		this.rightFactorCode = rightFactorCode;
	}

	public String getRightValue() {
		return rightValue;
	}

	public void setRightValue(String rightValue) {
		this.rightValue = rightValue;
	}

}
