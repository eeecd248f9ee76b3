/*
 * Hashtable-in, Hashtable-out contract for pinyin suggestions. Callers put named arguments in the
 * param table and read the result under the method's own name, while failures arrive as
 * BIException.
 */
package com.lanrolin.baf.pinyin.bi;

import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;

/**
 * 拼音提示底层业务接口: 参数按名称放入Hashtable, 结果以方法名为键返回
 */
public interface IPinyinBI {

	public Hashtable<String, Object> getSuggestListByKeyword(Hashtable<String, Object> param) throws BIException;

	public Hashtable<String, Object> getBusinessSuggestList(Hashtable<String, Object> param) throws BIException;

	public Hashtable<String, Object> getUserOrgSuggestList(Hashtable<String, Object> param) throws BIException;

	/**
	 * PinyinBIImpl returns an empty table here, as there is no list to report.
	 */
	public Hashtable<String, Object> updateKeywordCount(Hashtable<String, Object> param) throws BIException;

	public Hashtable<String, Object> selectDynamicSQLSuggestionList(Hashtable<String, Object> param) throws BIException;

	public Hashtable<String, Object> pinyinDIYSuggestionList(Hashtable<String, Object> param) throws BIException;
}
