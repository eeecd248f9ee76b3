/*
 * Mutable bean for one module element, with string identifiers, code, name, owning module, parent
 * element and a validity flag.
 */
package com.lanrolin.baf.module.common.valueobj;

/**
 * 一个模块元素(按钮,BAF_SYS_ELEMENT);unLeafElement 为批量查询的元素 id 数组。
 */
public class ElementVO {

	private String elementId;

	private String elementCode;

	private String elementName;

	private String moduleId;

	/**
	 * Plain string; this class neither resolves it nor checks for cycles.
	 */
	private String parentElementId;

	/**
	 * Validity is a String flag, not a boolean, so its accepted values come from the data rather
	 * than from this class.
	 */
	private String isValid;

	private String[] unLeafElement;

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public String getElementCode() {
		return elementCode;
	}

	public void setElementCode(String elementCode) {
		this.elementCode = elementCode;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getParentElementId() {
		return parentElementId;
	}

	public void setParentElementId(String parentElementId) {
		this.parentElementId = parentElementId;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String[] getUnLeafElement() {
		return unLeafElement;
	}

	/**
	 * The array is stored and returned by reference, so later changes the caller makes to it show
	 * through the getter.
	 */
	public void setUnLeafElement(String[] unLeafElement) {
		this.unLeafElement = unLeafElement;
	}

}
