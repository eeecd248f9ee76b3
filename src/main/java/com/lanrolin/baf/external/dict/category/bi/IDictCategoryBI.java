/*
 * Declares the four category calls of the business layer, each taking named arguments in a
 * Hashtable and returning a Hashtable. DictCategoryBIImpl keys each result by its method name and
 * may return null instead of a table, except for checkCode, which always answers "Y" or "N".
 */
package com.lanrolin.baf.external.dict.category.bi;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;
import java.util.List;

public interface IDictCategoryBI extends IBaseBusinessImplement
{
	//获得子分类
	@SuppressWarnings("unchecked")
	public Hashtable<String,List<DictionaryCategoryVO>> getDictChildren(Hashtable<String,Object> param) throws BIException;
	//获得所有分类信息
	@SuppressWarnings("unchecked")
	public Hashtable<String, List<DictionaryCategoryVO>> getAllDictCategory(Hashtable<String, Object> param) throws BIException;
	//获得指定代码内码的代码
	@SuppressWarnings("unchecked")
	public Hashtable<String,DictionaryCategoryVO> getDictCategory(Hashtable<String,Object> param) throws BIException;
	//判断该代码是否存在
	@SuppressWarnings("unchecked")
	public Hashtable<String,String> checkCode(Hashtable<String, Object> param) throws BIException;
}
