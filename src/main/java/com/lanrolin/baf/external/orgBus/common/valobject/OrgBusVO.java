/*
 * One node of an object tree within a business. It holds the object's ID, type, name, parent ID
 * and tree code, with no logic beyond accessors and toString.
 */
package com.lanrolin.baf.external.orgBus.common.valobject;

/**
 * One node of an org-business tree (ORG_BUS_TREE).
 */
public class OrgBusVO {

	private String businessId;

	private String objectId;

	private String objectTypeId;

	private String objectName;

	/**
	 * Kept as a plain string. Nothing here checks that the parent exists or belongs to the same
	 * business.
	 */
	private String parentObjectId;

	private String treeCode;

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

	public String getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(String objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getParentObjectId() {
		return parentObjectId;
	}

	public void setParentObjectId(String parentObjectId) {
		this.parentObjectId = parentObjectId;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	/**
	 * For example, OrgBusVO[b1, o1, O, Sales, 001]. The parent ID is not printed.
	 */
	public String toString() {
		return "OrgBusVO[" + businessId + ", " + objectId + ", " + objectTypeId + ", " + objectName + ", " + treeCode + "]";
	}
}
