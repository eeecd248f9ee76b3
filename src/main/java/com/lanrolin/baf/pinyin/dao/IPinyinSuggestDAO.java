/*
 * Declares the pinyin suggestion lookups, each returning a raw list except getTreeSql, whose query
 * text is what a caller passes as treeSql to selectDynamicSQLSuggestionList. Every method reports
 * failure as DAOException.
 */
package com.lanrolin.baf.pinyin.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 拼音提示DAO接口: 业务、用户组织、动态sql及自定义拼音提示
 */
public interface IPinyinSuggestDAO {

	/**
	 * The parameter is a Hashtable, so it cannot hold null keys or null values; put() with a null
	 * throws NullPointerException before any query runs.
	 */
	public List getBusinessSuggestList(Hashtable<String, Object> param) throws DAOException;

	public List getUserOrgSuggestList(Hashtable<String, Object> param) throws DAOException;

	/**
	 * 树别名对应的查询语句,没有配置时返回null
	 */
	public String getTreeSql(String treeAlias) throws DAOException;

	/**
	 * @param param treeSql 查询语句, pattern 匹配串, listNum 显示数目
	 */
	public List selectDynamicSQLSuggestionList(Map<String, Object> param) throws DAOException;

	public List pinyinDIYSuggestionList(Hashtable<String, Object> param) throws DAOException;
}
