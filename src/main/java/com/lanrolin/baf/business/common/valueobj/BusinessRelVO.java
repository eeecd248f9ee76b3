/*
 * Holds one object-to-business relation as three string fields with plain accessors. toString
 * prints them in the order businessId, objectId, objectType, for example BusinessRelVO[b1, o1, O].
 */
package com.lanrolin.baf.business.common.valueobj;

/**
 * One relation of an object (org "O", bureau "B") to a business (BAF_SYS_BUSINESS_REL).
 */
public class BusinessRelVO {

	private String businessId;

	private String objectId;

	private String objectType;

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String toString() {
		return "BusinessRelVO[" + businessId + ", " + objectId + ", " + objectType + "]";
	}
}
