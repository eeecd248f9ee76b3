/*
 * Runs the pinyin iBATIS statements through Spring's SqlMapClientTemplate, passing the caller's
 * Hashtable as the parameter object, so its keys must match the names the EXT_Pinyin statements
 * reference.
 */
package com.lanrolin.baf.external.pinyin.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.Hashtable;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PinyinDAOImpl extends SqlMapClientDaoSupport implements IPinyinDAO {
	
	@Override
	public List getSuggestListByKeyword(Hashtable<String, Object> param)throws DAOException {
		return getSqlMapClientTemplate().queryForList("EXT_Pinyin.getSuggestListByKeyword", param);
		
	}

	@Override
	public void updateKeywordCount(Hashtable<String, Object> param) throws DAOException {
		getSqlMapClientTemplate().update("EXT_Pinyin.updateKeywordCount",param);
	}

}
