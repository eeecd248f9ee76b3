/*
 * Describes one item of a dictionary. The item holds its code, value, display names, codes,
 * region, sort order and valid flag, plus five extension fields. itemIds carries the IDs of
 * several items at once when a request deletes more than one. There is no logic beyond accessors
 * and a toString for logs.
 */
package com.lanrolin.baf.dict.dictionary.common.valueobj;

/**
 * 字典项: one item of a dictionary; itemIds lists the items of a delete.
 */
public class DictionaryItemVO {

	private String itemId;

	/**
	 * The setter stores the caller's array itself and the getter hands that same array back, so
	 * later changes to it by the caller show through this object.
	 */
	private String[] itemIds;

	/**
	 * The owning dictionary can be named by its ID, by its code, or by both. This class does not
	 * require either one or check that they agree.
	 */
	private String dictionaryId;

	private String dictionaryCode;

	private String itemCode;

	private String itemValue;

	private String itemName;

	/**
	 * A second item name kept beside itemName; the two are set and read independently.
	 */
	private String itemName_ar;

	private String itemDesc;

	private String itemStyle;

	/**
	 * shortCode and fullCode are separate strings. Nothing here derives one from the other.
	 */
	private String shortCode;

	private String fullCode;

	private String bureauName;

	private String regionId;

	/**
	 * Sort order is a nullable Long, so an unset order reads as null rather than 0.
	 */
	private Long sortOrder;

	/**
	 * The valid flag is a free string; any value, including null, is accepted.
	 */
	private String isValid;

	/**
	 * extField1 to extField5 carry no fixed meaning in this class; callers decide what each holds.
	 */
	private String extField1;

	private String extField2;

	private String extField3;

	private String extField4;

	private String extField5;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String[] getItemIds() {
		return itemIds;
	}

	public void setItemIds(String[] itemIds) {
		this.itemIds = itemIds;
	}

	public String getDictionaryId() {
		return dictionaryId;
	}

	public void setDictionaryId(String dictionaryId) {
		this.dictionaryId = dictionaryId;
	}

	public String getDictionaryCode() {
		return dictionaryCode;
	}

	public void setDictionaryCode(String dictionaryCode) {
		this.dictionaryCode = dictionaryCode;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName_ar() {
		return itemName_ar;
	}

	public void setItemName_ar(String itemName_ar) {
		this.itemName_ar = itemName_ar;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getItemStyle() {
		return itemStyle;
	}

	public void setItemStyle(String itemStyle) {
		this.itemStyle = itemStyle;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public String getFullCode() {
		return fullCode;
	}

	public void setFullCode(String fullCode) {
		this.fullCode = fullCode;
	}

	public String getBureauName() {
		return bureauName;
	}

	public void setBureauName(String bureauName) {
		this.bureauName = bureauName;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public Long getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Long sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getExtField1() {
		return extField1;
	}

	public void setExtField1(String extField1) {
		this.extField1 = extField1;
	}

	public String getExtField2() {
		return extField2;
	}

	public void setExtField2(String extField2) {
		this.extField2 = extField2;
	}

	public String getExtField3() {
		return extField3;
	}

	public void setExtField3(String extField3) {
		this.extField3 = extField3;
	}

	public String getExtField4() {
		return extField4;
	}

	public void setExtField4(String extField4) {
		this.extField4 = extField4;
	}

	public String getExtField5() {
		return extField5;
	}

	public void setExtField5(String extField5) {
		this.extField5 = extField5;
	}

	/**
	 * For example, DictionaryItemVO[i1 SEX M=1 Male region=r1 valid=1]. The IDs array,
	 * descriptions, codes, bureau name, sort order and extension fields are left out.
	 */
	public String toString() {
		return "DictionaryItemVO[" + itemId + " " + dictionaryCode + " " + itemCode + "=" + itemValue + " " + itemName
				+ " region=" + regionId + " valid=" + isValid + "]";
	}
}
