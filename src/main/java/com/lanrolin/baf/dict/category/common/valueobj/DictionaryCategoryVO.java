/*
 * Describes one dictionary category: its code, name, parent ID, tree code and sort order. It also
 * carries counts of child categories and of dictionaries, plus two string flags. It is plain data
 * with accessors and a toString for logs.
 */
package com.lanrolin.baf.dict.category.common.valueobj;

/**
 * 字典分类: one dictionary category, with its child and dictionary counts.
 */
public class DictionaryCategoryVO {

	private String dictionaryCategoryId;

	private String dictionaryCategoryCode;

	private String dictionaryCategoryName;

	private String parentDictionaryCategoryId;

	private String treeCode;

	/**
	 * Sort order is a nullable Long, so an unset order reads as null rather than 0.
	 */
	private Long sortOrder;

	/**
	 * childNum and dictNum are primitive ints. A category whose counts were never set therefore
	 * reads as 0 children and 0 dictionaries, not as unknown.
	 */
	private int childNum;

	private int dictNum;

	/**
	 * isLeaf and isExistDict are separate string flags. Nothing here keeps them in step with
	 * childNum and dictNum, so setting a count leaves the flags as they were.
	 */
	private String isLeaf;

	private String isExistDict;

	public String getDictionaryCategoryId() {
		return dictionaryCategoryId;
	}

	public void setDictionaryCategoryId(String dictionaryCategoryId) {
		this.dictionaryCategoryId = dictionaryCategoryId;
	}

	public String getDictionaryCategoryCode() {
		return dictionaryCategoryCode;
	}

	public void setDictionaryCategoryCode(String dictionaryCategoryCode) {
		this.dictionaryCategoryCode = dictionaryCategoryCode;
	}

	public String getDictionaryCategoryName() {
		return dictionaryCategoryName;
	}

	public void setDictionaryCategoryName(String dictionaryCategoryName) {
		this.dictionaryCategoryName = dictionaryCategoryName;
	}

	public String getParentDictionaryCategoryId() {
		return parentDictionaryCategoryId;
	}

	public void setParentDictionaryCategoryId(String parentDictionaryCategoryId) {
		this.parentDictionaryCategoryId = parentDictionaryCategoryId;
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

	public int getChildNum() {
		return childNum;
	}

	public void setChildNum(int childNum) {
		this.childNum = childNum;
	}

	public int getDictNum() {
		return dictNum;
	}

	public void setDictNum(int dictNum) {
		this.dictNum = dictNum;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getIsExistDict() {
		return isExistDict;
	}

	public void setIsExistDict(String isExistDict) {
		this.isExistDict = isExistDict;
	}

	/**
	 * For example, DictionaryCategoryVO[c1 C01 Area treeCode=001 childNum=2 dictNum=0]. The
	 * parent, sort order and both flags are not printed.
	 */
	public String toString() {
		return "DictionaryCategoryVO[" + dictionaryCategoryId + " " + dictionaryCategoryCode + " " + dictionaryCategoryName
				+ " treeCode=" + treeCode + " childNum=" + childNum + " dictNum=" + dictNum + "]";
	}
}
