/*
 * Describes one dictionary by ID, code, name and category. dictCategoryIds carries a list of
 * category IDs used to filter a paged query.
 */
package com.lanrolin.baf.dict.dictionary.common.valueobj;

/**
 * 字典: one dictionary; dictCategoryIds is the category filter of a paged query.
 */
public class DictionaryVO {

	private String dictionaryId;

	private String dictionaryCode;

	private String dictionaryName;

	private String dictionaryCategoryId;

	private String dictionaryCategoryName;

	/**
	 * The setter keeps the caller's array itself, with no copy, so the caller's later changes to
	 * it show through here.
	 */
	private String[] dictCategoryIds;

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

	public String getDictionaryName() {
		return dictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		this.dictionaryName = dictionaryName;
	}

	public String getDictionaryCategoryId() {
		return dictionaryCategoryId;
	}

	public void setDictionaryCategoryId(String dictionaryCategoryId) {
		this.dictionaryCategoryId = dictionaryCategoryId;
	}

	public String getDictionaryCategoryName() {
		return dictionaryCategoryName;
	}

	public void setDictionaryCategoryName(String dictionaryCategoryName) {
		this.dictionaryCategoryName = dictionaryCategoryName;
	}

	public String[] getDictCategoryIds() {
		return dictCategoryIds;
	}

	public void setDictCategoryIds(String[] dictCategoryIds) {
		this.dictCategoryIds = dictCategoryIds;
	}

	/**
	 * For example, DictionaryVO[d1 SEX Gender category=c1]. Neither the category name nor the
	 * filter array is printed.
	 */
	public String toString() {
		return "DictionaryVO[" + dictionaryId + " " + dictionaryCode + " " + dictionaryName + " category=" + dictionaryCategoryId + "]";
	}
}
