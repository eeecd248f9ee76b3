/*
 * Plain bean used for two kinds of row: fields for a block and, from itemId on, fields for one
 * member (userId, userName, duty). Either group may be left null, and no code checks which kind an
 * instance holds. Unlike the user value objects, it does not implement Serializable.
 */
package com.lanrolin.baf.orgBlock.common.valuebj;

import java.util.Date;

/**
 * One block (BAF_ORG_BLOCK) or one block member (BAF_ORG_BLOCK_USER).
 */
public class BlockVO {

	private String blockId;

	private String blockCode;

	private String blockName;

	private String blockdes;

	private String email;

	private String phone;

	private String isValid;

	/**
	 * parentObjectId, isleaf, treeCode and sortOrder hold the block's place in its tree; they are
	 * stored as given and not checked against each other.
	 */
	private String parentObjectId;

	private String isleaf;

	private String isRead;

	private String objectTypeId;

	private String treeCode;

	/**
	 * A Long rather than a long, so an unset sort order is null, not 0; unboxing it to a primitive
	 * while null throws NullPointerException.
	 */
	private Long sortOrder;

	private Date modifytime;

	private String itemId;

	private String userId;

	private String userName;

	private String duty;

	public String getBlockId() {
		return blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public String getBlockCode() {
		return blockCode;
	}

	public void setBlockCode(String blockCode) {
		this.blockCode = blockCode;
	}

	public String getBlockName() {
		return blockName;
	}

	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}

	public String getBlockdes() {
		return blockdes;
	}

	public void setBlockdes(String blockdes) {
		this.blockdes = blockdes;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getParentObjectId() {
		return parentObjectId;
	}

	public void setParentObjectId(String parentObjectId) {
		this.parentObjectId = parentObjectId;
	}

	public String getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(String isleaf) {
		this.isleaf = isleaf;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public String getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(String objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public Long getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Long sortOrder) {
		this.sortOrder = sortOrder;
	}

	public Date getModifytime() {
		return modifytime;
	}

	/**
	 * Keeps the caller's Date object, not a copy.
	 */
	public void setModifytime(Date modifytime) {
		this.modifytime = modifytime;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	/**
	 * Prints only five fields, with null shown as "null". A block row with id b1, name Sales, tree
	 * code 001 and no member gives BlockVO[b1, Sales, 001, null, null].
	 */
	public String toString() {
		return "BlockVO[" + blockId + ", " + blockName + ", " + treeCode + ", " + userId + ", " + duty + "]";
	}
}
