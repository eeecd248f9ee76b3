/*
 * A business-layer wrapper over IPinyinDAO. Each method packs its arguments into a Hashtable of
 * named parameters and hands it to the injected DAO. Any exception is printed and rethrown as a
 * BOException carrying the cause, so callers deal with one checked type.
 */
package com.lanrolin.baf.external.pinyin.bo;

import com.lanrolin.baf.external.pinyin.dao.IPinyinDAO;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.Hashtable;
import java.util.List;

public class PinyinBOImpl implements IPinyinBO {

	/**
	 * Must be injected through setPinyinDAO before either method runs, since both methods
	 * dereference it.
	 */
	private IPinyinDAO pinyinDAO;
	
	
	public IPinyinDAO getPinyinDAO() {
		return pinyinDAO;
	}

	public void setPinyinDAO(IPinyinDAO pinyinDAO) {
		this.pinyinDAO = pinyinDAO;
	}

	@Override
	public List getSuggestListByKeyword(String keyWord, String searchType,String tableName,String shortCode,String fullCode)
	throws BOException {
	try {
	
		// Hashtable rejects null values, so each argument is added only when present; the mapped
		// query then sees a missing key instead of a null.
		Hashtable<String, Object> param = new Hashtable<String, Object>();
		if (keyWord != null) {
		param.put("keyWord", keyWord);
		}
		if (searchType != null) {
		param.put("searchType", searchType);
		}
		if (tableName != null) {
		param.put("tableName", tableName);
		}
		if (shortCode != null) {
			param.put("shortCode", shortCode);
			}
		if (fullCode != null) {
			param.put("fullCode", fullCode);
			}
		return pinyinDAO.getSuggestListByKeyword(param);
	} catch (Exception e) {
		e.printStackTrace();
		throw new BOException("com.lanrolin.baf.external.pinyin.bo.PinyinBOImpl::getSuggestListByKeyword() 执行过程中抛出(Exception)异常!", e);
	}
	}
	
	@Override
	public void updateKeywordCount(String ID,Long count) throws BOException {
		try {
			Hashtable<String, Object> param = new Hashtable<String, Object>();
			// Both values are put without a check, so a null ID or count makes Hashtable.put throw
			// NullPointerException, which the catch below turns into BOException.
			param.put("count", count);
			param.put("ID", ID);
			pinyinDAO.updateKeywordCount(param);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.external.pinyin.bo.PinyinBOImpl::updateKeywordCount() 执行过程中抛出(Exception)异常!", e);
		}	
	}

}
