/*
 * Three of its methods pass the param table straight to the injected IPinyinSuggestDAO.
 * selectDynamicSQLSuggestionList first looks up a tree query by alias and builds a new query map
 * from it. Every method prints any exception and rethrows it wrapped in BOException, so a DAO left
 * unset also surfaces that way.
 */
package com.lanrolin.baf.pinyin.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.pinyin.dao.IPinyinSuggestDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * 拼音提示BO实现
 */
public class PinyinSuggestBOImpl implements IPinyinSuggestBO {

	private IPinyinSuggestDAO pinyinSuggestDAO;

	public IPinyinSuggestDAO getPinyinSuggestDAO() {
		return pinyinSuggestDAO;
	}

	public void setPinyinSuggestDAO(IPinyinSuggestDAO pinyinSuggestDAO) {
		this.pinyinSuggestDAO = pinyinSuggestDAO;
	}

	public List getBusinessSuggestList(Hashtable<String, Object> param) throws BOException {
		try {
			return pinyinSuggestDAO.getBusinessSuggestList(param);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.pinyin.bo.PinyinSuggestBOImpl::getBusinessSuggestList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public List getUserOrgSuggestList(Hashtable<String, Object> param) throws BOException {
		try {
			return pinyinSuggestDAO.getUserOrgSuggestList(param);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.pinyin.bo.PinyinSuggestBOImpl::getUserOrgSuggestList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * 运行树别名配置的查询语句(BAF_PUB_PINYIN_TREE),没有配置时返回空列表。
	 * alignMatch: left 左模糊, right(缺省) 右模糊, 其它 全模糊。
	 */
	public List selectDynamicSQLSuggestionList(Hashtable<String, Object> param) throws BOException {
		try {
			// Looked up first, because everything else in the query map is only needed when a
			// stored query exists.
			String treeSql = pinyinSuggestDAO.getTreeSql((String) param.get("treeAlias"));
			if (treeSql == null) {
				return new ArrayList();
			}
			HashMap<String, Object> query = new HashMap<String, Object>();
			query.put("treeSql", treeSql);
			String keyWord = (String) param.get("keyWord");
			// An absent or empty keyWord adds no pattern key at all, so the query map then holds
			// only treeSql and listNum.
			if (keyWord != null && !"".equals(keyWord)) {
				String alignMatch = (String) param.get("alignMatch");
				// Matching of alignMatch is case-insensitive. With keyWord zh, LEFT gives %zh,
				// null or Right gives zh%, and any other value such as both gives %zh%.
				if ("left".equalsIgnoreCase(alignMatch)) {
					query.put("pattern", "%" + keyWord);
				} else if (alignMatch == null || "right".equalsIgnoreCase(alignMatch)) {
					query.put("pattern", keyWord + "%");
				} else {
					query.put("pattern", "%" + keyWord + "%");
				}
			}
			// Passed through unchanged and may be null; this method does not check or convert it.
			query.put("listNum", param.get("listNum"));
			return pinyinSuggestDAO.selectDynamicSQLSuggestionList(query);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.pinyin.bo.PinyinSuggestBOImpl::selectDynamicSQLSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public List pinyinDIYSuggestionList(Hashtable<String, Object> param) throws BOException {
		try {
			return pinyinSuggestDAO.pinyinDIYSuggestionList(param);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.pinyin.bo.PinyinSuggestBOImpl::pinyinDIYSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}
	}
}
