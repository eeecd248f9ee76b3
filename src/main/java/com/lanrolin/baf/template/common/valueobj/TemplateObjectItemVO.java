/*
 * One content item of a template, tied to it by templateId, with its object type, code, name and
 * sort order stored unchecked. sortOrder is an Integer, so it is null until set, and any sort on
 * it must handle null.
 */
package com.lanrolin.baf.template.common.valueobj;

/**
 * 模板内容项
 */
public class TemplateObjectItemVO {

	private String itemId;
	private String templateId;
	private String objectType;
	private String itemCode;
	private String itemName;
	private Integer sortOrder;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
}
