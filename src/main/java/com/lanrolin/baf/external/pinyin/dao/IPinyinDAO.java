/*
 * Declares data access for pinyin suggestions; both methods take a Hashtable of named parameters
 * built by the business layer.
 */
package com.lanrolin.baf.external.pinyin.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.Hashtable;
import java.util.List;

public interface IPinyinDAO {
	
	public List getSuggestListByKeyword(Hashtable<String, Object> param) throws DAOException;
	
	public void updateKeywordCount(Hashtable<String, Object> param) throws DAOException;
}
