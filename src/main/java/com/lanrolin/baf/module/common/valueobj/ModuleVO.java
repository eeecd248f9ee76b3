/*
 * Mutable bean for one module row: ids, code, name, parent link, tree code, leaf flag and sort
 * order, with no logic beyond getters and setters.
 */
package com.lanrolin.baf.module.common.valueobj;

/**
 * 一个模块(BAF_SYS_MODULE);isLeaf 为 Y/N,菜单中无可见子模块时置 F。
 */
public class ModuleVO {

	private String moduleId;

	private String moduleCode;

	private String moduleName;

	private String parentModuleId;

	/**
	 * Kept as an opaque string; no prefix or length rule is checked here.
	 */
	private String treeCode;

	private String isLeaf;

	/**
	 * Integer rather than int, so an unset order reads back as null, and unboxing it straight into
	 * an int would throw NullPointerException.
	 */
	private Integer sortOrder;

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getParentModuleId() {
		return parentModuleId;
	}

	public void setParentModuleId(String parentModuleId) {
		this.parentModuleId = parentModuleId;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

}
