/*
 * Implements IPinyinBI by unpacking the param table, calling one of two injected BOs and packing
 * the returned list under the method name. Both BOs must be set through their setters before use.
 * A missing one fails with NullPointerException, which, like every other exception in these
 * methods, is printed and wrapped in BIException.
 */
package com.lanrolin.baf.pinyin.bi;

import com.lanrolin.baf.external.pinyin.bo.IPinyinBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.pinyin.bo.IPinyinSuggestBO;

import java.util.Hashtable;
import java.util.List;

/**
 * 拼音提示底层业务实现: 关键字查询和使用次数由拼音BO(EXT_Pinyin)完成,
 * 业务、用户组织、动态sql及自定义拼音提示由拼音提示BO(Pinyin)完成。
 * 列表以方法名为键返回。
 */
public class PinyinBIImpl implements IPinyinBI {

	private IPinyinBO pinyinBO;

	private IPinyinSuggestBO pinyinSuggestBO;

	public IPinyinBO getPinyinBO() {
		return pinyinBO;
	}

	public void setPinyinBO(IPinyinBO pinyinBO) {
		this.pinyinBO = pinyinBO;
	}

	public IPinyinSuggestBO getPinyinSuggestBO() {
		return pinyinSuggestBO;
	}

	public void setPinyinSuggestBO(IPinyinSuggestBO pinyinSuggestBO) {
		this.pinyinSuggestBO = pinyinSuggestBO;
	}

	public Hashtable<String, Object> getSuggestListByKeyword(Hashtable<String, Object> param) throws BIException {
		try {
			// Only keyWord, searchType and tableName are read, and the last two BO arguments are
			// always passed as null. A non-String value under one of these keys fails the cast and
			// is wrapped like any other error.
			List list = pinyinBO.getSuggestListByKeyword((String) param.get("keyWord"), (String) param.get("searchType"),
					(String) param.get("tableName"), null, null);
			return result("getSuggestListByKeyword", list);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.pinyin.bi.PinyinBIImpl::getSuggestListByKeyword() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public Hashtable<String, Object> getBusinessSuggestList(Hashtable<String, Object> param) throws BIException {
		try {
			// These calls hand the whole param table to the BO, so the keys they need depend on
			// the BO and its queries.
			return result("getBusinessSuggestList", pinyinSuggestBO.getBusinessSuggestList(param));
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.pinyin.bi.PinyinBIImpl::getBusinessSuggestList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public Hashtable<String, Object> getUserOrgSuggestList(Hashtable<String, Object> param) throws BIException {
		try {
			return result("getUserOrgSuggestList", pinyinSuggestBO.getUserOrgSuggestList(param));
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.pinyin.bi.PinyinBIImpl::getUserOrgSuggestList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public Hashtable<String, Object> updateKeywordCount(Hashtable<String, Object> param) throws BIException {
		try {
			// ID must be a String and count a Long. An Integer count, for example 5 rather than
			// 5L, fails the cast and comes back as BIException.
			pinyinBO.updateKeywordCount((String) param.get("ID"), (Long) param.get("count"));
			return new Hashtable<String, Object>();
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.pinyin.bi.PinyinBIImpl::updateKeywordCount() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public Hashtable<String, Object> selectDynamicSQLSuggestionList(Hashtable<String, Object> param) throws BIException {
		try {
			return result("selectDynamicSQLSuggestionList", pinyinSuggestBO.selectDynamicSQLSuggestionList(param));
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.pinyin.bi.PinyinBIImpl::selectDynamicSQLSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public Hashtable<String, Object> pinyinDIYSuggestionList(Hashtable<String, Object> param) throws BIException {
		try {
			return result("pinyinDIYSuggestionList", pinyinSuggestBO.pinyinDIYSuggestionList(param));
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.pinyin.bi.PinyinBIImpl::pinyinDIYSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * Builds a one-entry table. A null list makes Hashtable.put throw NullPointerException, which
	 * the calling method catches and wraps in BIException.
	 */
	private Hashtable<String, Object> result(String key, List list) {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		ret.put(key, list);
		return ret;
	}
}
