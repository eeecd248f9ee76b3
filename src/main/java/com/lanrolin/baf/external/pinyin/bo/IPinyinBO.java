/*
 * Declares the pinyin suggestion service: fetching suggestions for a keyword against a named
 * table's code columns, and updating a keyword's count.
 */
package com.lanrolin.baf.external.pinyin.bo;

import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.List;

public interface IPinyinBO {
	public List getSuggestListByKeyword(String keyWord, String searchType,String tableName,String shortCode,String fullCode) throws BOException;
	public void updateKeywordCount(String ID,Long count) throws BOException;
}
