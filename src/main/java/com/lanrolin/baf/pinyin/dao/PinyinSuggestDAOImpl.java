/*
 * Runs the suggestion queries through the iBATIS SQL map template, and each statement id is the
 * method's own name under the Pinyin namespace. The four list lookups share queryForList, which
 * logs a DataAccessException and rethrows it as a DAOException naming the statement. getTreeSql
 * does the same around a single-object query.
 */
package com.lanrolin.baf.pinyin.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 拼音提示DAO实现(Pinyin.*)
 */
public class PinyinSuggestDAOImpl extends SqlMapClientDaoSupport implements IPinyinSuggestDAO {

	private BLogger logger = BLogger.getBLogger(getClass());

	public List getBusinessSuggestList(Hashtable<String, Object> param) throws DAOException {
		return queryForList("getBusinessSuggestList", param);
	}

	public List getUserOrgSuggestList(Hashtable<String, Object> param) throws DAOException {
		return queryForList("getUserOrgSuggestList", param);
	}

	public String getTreeSql(String treeAlias) throws DAOException {
		try {
			// queryForObject gives null when no row matches, which is how an alias with no
			// configured query comes back as null; the cast expects the mapped statement to return
			// a String column.
			return (String) getSqlMapClientTemplate().queryForObject("Pinyin.getTreeSql", treeAlias);
		} catch (DataAccessException e) {
			logger.logError(e);
			throw new DAOException("com.lanrolin.baf.pinyin.dao.PinyinSuggestDAOImpl::getTreeSql() 执行过程中抛出(DataAccessException)异常!", e);
		}
	}

	public List selectDynamicSQLSuggestionList(Map<String, Object> param) throws DAOException {
		return queryForList("selectDynamicSQLSuggestionList", param);
	}

	public List pinyinDIYSuggestionList(Hashtable<String, Object> param) throws DAOException {
		return queryForList("pinyinDIYSuggestionList", param);
	}

	/**
	 * The statement string is used twice: prefixed with "Pinyin." as the mapped id, and in the
	 * error text. For example "getUserOrgSuggestList" runs "Pinyin.getUserOrgSuggestList", so
	 * renaming a mapped statement means changing the string each caller passes. Only
	 * DataAccessException is caught; other runtime exceptions pass through unwrapped and unlogged.
	 */
	private List queryForList(String statement, Object param) throws DAOException {
		try {
			return getSqlMapClientTemplate().queryForList("Pinyin." + statement, param);
		} catch (DataAccessException e) {
			logger.logError(e);
			throw new DAOException("com.lanrolin.baf.pinyin.dao.PinyinSuggestDAOImpl::" + statement + "() 执行过程中抛出(DataAccessException)异常!", e);
		}
	}
}
