/*
 * Adapts typed pinyin-suggestion calls to a delegate com.lanrolin.baf.pinyin.bi.IPinyinBI that
 * takes and returns Hashtable maps. Each method packs its non-null arguments under fixed keys,
 * calls the matching delegate method, and pulls the result list out of the returned table under a
 * key named after that delegate method. The delegate must be injected through setPinyinBI before
 * any call. Otherwise the NullPointerException raised inside the try is printed and rethrown as
 * BIException, like every other failure.
 */
package com.lanrolin.baf.external.pinyin.bi;

import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 
 * <p>描述: 拼音提示实现类,委托给底层拼音业务接口</p>
 */
public class PinyinBIImpl  implements IPinyinBI {
	
	/**
	 * Injected delegate that does the actual lookups; it stays null until setPinyinBI is called.
	 */
	private com.lanrolin.baf.pinyin.bi.IPinyinBI pinyinBI;	
	
	public com.lanrolin.baf.pinyin.bi.IPinyinBI getPinyinBI() {
		return pinyinBI;
	}

	public void setPinyinBI(com.lanrolin.baf.pinyin.bi.IPinyinBI pinyinBI) {
		this.pinyinBI = pinyinBI;
	}

	/**
	 * 按关键字查询建议列表,关键字为null时返回null
	 */
	public List getSuggestListByKeyword(String keyWord, String searchType, String tableName) throws BIException {
		List list = null;		
		Hashtable<String,Object> retHashtable = null;

		try{
			// A null keyword returns null without calling the delegate, whereas an empty string is
			// still sent as a query.
			if (keyWord == null){return list;}
			
			Hashtable<String,Object> param = new Hashtable<String,Object>();
			// Hashtable throws NullPointerException on null values, which is why each optional
			// argument below is only put when non-null. Absent arguments are therefore missing
			// keys, not null entries.
			param.put("keyWord", keyWord);

			if (searchType != null){param.put("searchType",searchType);}
			if (tableName != null){param.put("tableName", tableName);}
			
			// The result list is stored under a key equal to the delegate method name. A null
			// table or a missing key leaves list null.
			retHashtable = pinyinBI.getSuggestListByKeyword(param);
			if (retHashtable != null){
				list = (List)retHashtable.get("getSuggestListByKeyword");
			}

		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBIImpl::" 
	                + "getSuggestListByKeyword() 执行过程中抛出(Exception)异常!", e);
		}		
		return list;
	}
	

	/**
	 * 业务拼音过滤,关键字为null时按空串查询
	 */
	public List getBusinessSuggestList(String keyWord, String businessCode, String businessProperty) throws BIException {
		List list = null;		
		Hashtable<String,Object> retHashtable = null;

		try{
			// Unlike getSuggestListByKeyword, a null keyword becomes "" so the delegate always
			// receives a keyWord entry and runs a query.
			if (keyWord == null){keyWord = "";}
			
			Hashtable<String,Object> param = new Hashtable<String,Object>();
			param.put("keyWord", keyWord);

			if (businessCode != null){param.put("businessCode",businessCode);}
			if (businessProperty != null){param.put("businessProperty", businessProperty);}
			
			retHashtable = pinyinBI.getBusinessSuggestList(param);
			if (retHashtable != null){
				list = (List)retHashtable.get("getBusinessSuggestList");
			}

		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBIImpl::" 
	                + "getBusinessSuggestList() 执行过程中抛出(Exception)异常!", e);
		}		
		return list;
	}

	/**
	 * 用户组织过滤,关键字为null时按空串查询
	 */
	public List getUserOrgSuggestList(String keyWord, String userId, String rightfactorcode) throws BIException {
		List list = null;		
		Hashtable<String,Object> retHashtable = null;

		try{
			if (keyWord == null){keyWord = "";}
			
			Hashtable<String,Object> param = new Hashtable<String,Object>();
			param.put("keyWord", keyWord);

			if (userId != null){param.put("userId",userId);}
			if (rightfactorcode != null){param.put("rightfactorcode", rightfactorcode);}

			// A null userId or rightfactorcode is simply absent from param, so the delegate
			// decides how to filter without it.
			retHashtable = pinyinBI.getUserOrgSuggestList(param);
			if (retHashtable != null){
				list = (List)retHashtable.get("getUserOrgSuggestList");
			}
		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBIImpl::" 
	                + "getBusinessSuggestList() 执行过程中抛出(Exception)异常!", e);
		}		
		return list;
	}
	
	
	  /**
     * 功能: 此操作用于更新关键字使用次数,id为null时不做处理
     */
    public void updateKeywordCount(String id, Long count) throws BIException{
		try{
			// A null id returns silently without touching the delegate. A null count leaves the
			// "count" key out, so the delegate applies its own behaviour for a missing count.
			if (id == null){return;}			
			Hashtable<String,Object> param = new Hashtable<String,Object>();
			param.put("ID", id);
			if (count != null) {param.put("count", count);}
			
			pinyinBI.updateKeywordCount(param);
		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBOImpl::" 
	                + "updateKeywordCount() 执行过程中抛出(Exception)异常!", e);
		}		
	}
	

	/**
	 * 动态拼音提示
	 * @param keyWord String 关键字
	 * @param treeAlias String 树的别名,为空时返回空列表
	 * @param user UserVo 用户信息
	 * @param params String 参数列表
	 * @param listNum Integer 显示的数目,大于0时才传入
	 * @return List
	 * @throws BIException
	 */
	public List selectDynamicSQLSuggestionList(String keyWord, String treeAlias,UserVO user, String params,Integer listNum)throws BIException {
		List l = null;
		try{
		  // A null or empty alias returns a fresh empty list without calling the delegate.
		  if (treeAlias == null || "".equals(treeAlias)){return new ArrayList();}
		  Hashtable<String,Object> htable = new Hashtable<String,Object>();
		  htable.put("treeAlias",treeAlias);
		  if (keyWord != null){htable.put("keyWord",keyWord);}
		  if (user != null){htable.put("user",user);}
		  if (params != null){htable.put("params",params);}
		  // Only positive counts are sent. For example, listNum 0 or -5 omits the key, so the
		  // delegate's own limit applies.
		  if (listNum != null && listNum.intValue() > 0){htable.put("listNum",listNum);}
		 
		  Hashtable<String,Object> rettable = pinyinBI.selectDynamicSQLSuggestionList(htable);
		  // A null result table becomes an empty list, but a non-null table without this key still
		  // yields null.
		  if (rettable != null){ l = (List)rettable.get("selectDynamicSQLSuggestionList");}else{
			  l = new ArrayList();
		  }
		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBOImpl::" 
	                + "selectDynamicSQLSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}		
		return l;	
	}
	
	
	/**
	 * 动态拼音提示,指定列表匹配类型
	 * @param alignMatch String 匹配类型,为空时取right
	 * @param keyWord String 关键字
	 * @param treeAlias String 树的别名,为空时返回空列表
	 * @param user UserVo 用户信息
	 * @param params String 参数列表
	 * @param listNum Integer 显示的数目,大于0时才传入
	 * @return List
	 * @throws BIException
	 */
	public List selectDySQLSuggestByAlign(String alignMatch,String keyWord, String treeAlias,UserVO user, String params,Integer listNum)throws BIException {
		List l = null;
		try{
		  if (treeAlias == null || "".equals(treeAlias)){return new ArrayList();}
		  Hashtable<String,Object> htable = new Hashtable<String,Object>();
		  htable.put("treeAlias",treeAlias);
		  if (keyWord != null){htable.put("keyWord",keyWord);}
		  // Defaults to "right", so alignMatch is always present. This is the only parameter
		  // difference from selectDynamicSQLSuggestionList, which leaves the key out.
		  if (alignMatch == null || "".equals(alignMatch)){alignMatch = "right";}
		  htable.put("alignMatch",alignMatch);
		  if (user != null){htable.put("user",user);}
		  if (listNum != null && listNum.intValue() > 0){htable.put("listNum",listNum);}
		  if (params != null){htable.put("params",params);}
		
		  // Uses the same delegate method and result key as selectDynamicSQLSuggestionList; the
		  // delegate sees the extra alignMatch entry.
		  Hashtable<String,Object> rettable = pinyinBI.selectDynamicSQLSuggestionList(htable);
		  if (rettable != null){ l = (List)rettable.get("selectDynamicSQLSuggestionList");}else{
			  l = new ArrayList();
		  }
		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBOImpl::" 
	                + "selectDynamicSQLSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}	
		
		return l;
		
	}
	

	/**
	 * 自定义拼音提示
	 * @param keyWord String 关键字
	 * @param treeAlias String 树的别名,为空时返回空列表
	 * @param user UserVo 用户信息
	 * @param params String 参数列表
	 * @param listNum Integer 显示的数目,大于0时才传入
	 * @return List
	 * @throws BIException
	 */
	public List pinyinDIYSuggestionList(String keyWord, String treeAlias, UserVO user, String params, Integer listNum) throws BIException{
		List l = null;
		try{
		  if (treeAlias == null || "".equals(treeAlias)){return new ArrayList();}
		  Hashtable<String,Object> htable = new Hashtable<String,Object>();
		  
		  htable.put("treeAlias",treeAlias);
		  if (user != null){htable.put("user",user);}
		  if (keyWord != null){htable.put("keyWord",keyWord);}
		  if (listNum != null && listNum.intValue() > 0){htable.put("listNum",listNum);}
		  if (params != null){htable.put("params",params);}
		 
		  // Calls the delegate's custom-suggestion method, and the list is read back under the
		  // "pinyinDIYSuggestionList" key rather than the dynamic-SQL key.
		  Hashtable<String,Object> rettable = pinyinBI.pinyinDIYSuggestionList(htable);
		  if (rettable != null){ l = (List)rettable.get("pinyinDIYSuggestionList");}else{
			  l = new ArrayList();
		  }
		}catch(Exception e){
			e.printStackTrace();			
			throw new BIException("com.lanrolin.baf.external.pinyin.bi.PinyinBOImpl::" 
	                + "selectDynamicSQLSuggestionList() 执行过程中抛出(Exception)异常!", e);
		}		
		return l;	
		
	}
	

	/**
	 * Returns null for any parameter and never calls the delegate.
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter)throws Exception {
		return null;
	}

}
