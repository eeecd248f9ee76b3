/*
 * Typed BO contract behind the pinyin BI: each method takes the caller's param table and returns a
 * raw List of suggestions, reporting failures as BOException.
 */
package com.lanrolin.baf.pinyin.bo;

import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.Hashtable;
import java.util.List;

/**
 * 拼音提示BO接口: 业务、用户组织、动态sql及自定义拼音提示
 */
public interface IPinyinSuggestBO {

	public List getBusinessSuggestList(Hashtable<String, Object> param) throws BOException;

	public List getUserOrgSuggestList(Hashtable<String, Object> param) throws BOException;

	public List selectDynamicSQLSuggestionList(Hashtable<String, Object> param) throws BOException;

	public List pinyinDIYSuggestionList(Hashtable<String, Object> param) throws BOException;
}
