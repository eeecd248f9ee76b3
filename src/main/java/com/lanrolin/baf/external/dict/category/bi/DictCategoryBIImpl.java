/*
 * Exposes dictionary-category lookups to callers that pass a Hashtable of named arguments and get
 * back a Hashtable holding the result under the method's own name. Each lookup method first reads
 * "currentThread" from the arguments and hands it to the category business object so its logging
 * carries the label. It then checks the input it needs, delegates to that object, and on failure
 * logs the error and wraps it in BIException with the cause kept. Lookups that find nothing, or
 * that lack required input, return null rather than an empty table; only checkCode always returns
 * a table.
 */
package com.lanrolin.baf.external.dict.category.bi;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.external.dict.category.bo.IDictCategoryBO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryBO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.external.pub.treecode.bo.ITreeCodeBO;
import com.lanrolin.baf.external.rig.authorize.bo.IDataRightAuthorizeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.Hashtable;
import java.util.List;

public class DictCategoryBIImpl implements IDictCategoryBI
{
	private BLogger					logger				= BLogger.getBLogger(this.getClass());
	/**
	 * Category business object that the lookup methods here call. It must be injected through
	 * setDictCategoryBo before any of them runs, because each one dereferences it outside its try
	 * block.
	 */
	private IDictCategoryBO			dictCategoryBo;
	private ITreeCodeBO					treeCodeBO;
	private IDictionaryBO				   dictionaryBo;
	private IDictionaryItemBO			dictionaryItemBo;
	private IDataRightAuthorizeBO dataAuthorizeBO;

	public IDictCategoryBO getDictCategoryBo()
	{
		return dictCategoryBo;
	}

	public void setDictCategoryBo(IDictCategoryBO dictCategoryBo)
	{
		this.dictCategoryBo = dictCategoryBo;
	}

	public ITreeCodeBO getTreeCodeBO()
	{
		return treeCodeBO;
	}

	public void setTreeCodeBO(ITreeCodeBO treeCodeBO)
	{
		this.treeCodeBO = treeCodeBO;
	}

	public IDictionaryBO getDictionaryBo()
	{
		return dictionaryBo;
	}

	public void setDictionaryBo(IDictionaryBO dictionaryBo)
	{
		this.dictionaryBo = dictionaryBo;
	}

	public IDictionaryItemBO getDictionaryItemBo()
	{
		return dictionaryItemBo;
	}

	public void setDictionaryItemBo(IDictionaryItemBO dictionaryItemBo)
	{
		this.dictionaryItemBo = dictionaryItemBo;
	}

	public IDataRightAuthorizeBO getDataAuthorizeBO()
	{
		return dataAuthorizeBO;
	}

	public void setDataAuthorizeBO(IDataRightAuthorizeBO dataAuthorizeBO)
	{
		this.dataAuthorizeBO = dataAuthorizeBO;
	}

	/**
	 * Inherited generic entry point; it ignores its argument and always returns null.
	 */
	@Override
	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception
	{
		return null;
	}
	
	/**
	 * @指定类别内码的分类代码详细信息
	 * @param param
	 * 		String(currentThread)<br>
	 * 		String(dictCategoryId)指定类别内码<br>
	 * @return
	 * 		DictionaryCategoryVO(getDictCategory)<br>
	 * @throws BIException
	 */
	@SuppressWarnings("unchecked")
	public Hashtable<String,DictionaryCategoryVO> getDictCategory(Hashtable<String,Object> param) throws BIException
	{
		// Read and set before the try, so a missing business object or a non-String value here
		// throws directly instead of as BIException.
		String currentThread = (String) param.get("currentThread");		
		this.dictCategoryBo.setCurrentThread(currentThread);
		Hashtable<String,DictionaryCategoryVO> hash= null;
		DictionaryCategoryVO dictCategory  = null;
		try
		{
			String id =(String) param.get("dictCategoryId");
			// The BO is called only when StringHelper.convertStringNull turns the ID into
			// something other than ""; otherwise dictCategory stays null and the method returns
			// null.
			if(!StringHelper.convertStringNull(id).equals(""))
				dictCategory = this.dictCategoryBo.getDictCategory(id);
		}
		catch (BOException ex)
		{
			if (currentThread != null)
			{
				this.logger.logError(ex, currentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::getDictCategory() fail to execute!",ex);
		}
		catch (Exception e)
		{
			if (currentThread != null)
			{
				this.logger.logError(e, currentThread);
			}
			else
			{
				this.logger.logError(e);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::getDictCategory() fail to execute!",e);
		}
		// To the caller, a null from the BO and a skipped lookup look the same: no table at all.
		// For example, {"dictCategoryId": ""} returns null, while a found category returns
		// {"getDictCategory": vo}.
		if(null != dictCategory){
			hash = new Hashtable();
			hash.put("getDictCategory" ,dictCategory);
		}
		return hash;
	}
	
	@SuppressWarnings("unchecked")
	public Hashtable<String, List<DictionaryCategoryVO>> getDictChildren(Hashtable<String, Object> param)
			throws BIException
	{
		String currentThread = (String) param.get("currentThread");		
		this.dictCategoryBo.setCurrentThread(currentThread);
		Hashtable returnHash = null;
		
		List<DictionaryCategoryVO> list = null;
		try
		{
			UserVO user = (UserVO) param.get("user");
			// Without a "user" entry the BO is never called and the method returns null. The
			// right-factor code and the parent category ID are passed through unchecked, so either
			// may be null.
			if (user != null) 
			{
				String parentDictCateId = (String) param.get("parentDictCategoryId");
				String rightFactorCode = (String) param.get("rightFactorCode");
				list = this.dictCategoryBo.getDictChildren( user ,rightFactorCode, parentDictCateId);
			}
		}
		catch (BOException ex)
		{
			if (currentThread != null)
			{
				this.logger.logError(ex, currentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::getDictChildren() fail to execute!!",ex);
		}
		catch (Exception ex)
		{
			if (currentThread != null)
			{
				this.logger.logError(ex, currentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::getDictChildren() fail to execute!!",ex);
		}

		// An empty list from the BO still produces a table, because only null is tested here.
		if (list != null) 
		{
			returnHash = new Hashtable<String, List>();
			returnHash.put("getDictChildren", list);
		}
		return returnHash;
	} 

	
	/**
	 * @检查该代码是否存在
	 * @param param
	 * 		String(currentThread)<br>
	 * 		String(dictCategoryCode)<br>
	 * @return
	 * 		String(checkCode)<br>
	 * @throws BIException
	 */
    @SuppressWarnings("unchecked")
	public Hashtable<String,String> checkCode(Hashtable<String, Object> param) throws BIException 
	{
		String currentThread = (String)param.get("currentThread");
		this.dictCategoryBo.setCurrentThread(currentThread);
		// Created before the try so that checkCode returns a table even when the code is blank.
		Hashtable<String,String> hash = new Hashtable<String,String>();
		boolean check = false;
		try{
			String dictCategoryCode = (String)param.get("dictCategoryCode");
			if(!StringHelper.convertStringNull(dictCategoryCode).equals(""))
				check = this.dictCategoryBo.checkCode(dictCategoryCode);
		}
		catch (BOException ex)
		{
			if (currentThread != null)
			{
				this.logger.logError(ex, currentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::checkCode() fail to execute!",ex);
		}
		catch (Exception e)
		{
			if (currentThread != null)
			{
				this.logger.logError(e, currentThread);
			}
			else
			{
				this.logger.logError(e);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::checkCode() fail to execute!",e);
		}
		// Flattens the boolean to "Y" or "N". A blank dictCategoryCode never reaches the BO and
		// yields "N", the same answer as a false from the BO.
		hash.put("checkCode",check?"Y":"N");
		return hash;
	}

    @SuppressWarnings("unchecked")
	public Hashtable<String, List<DictionaryCategoryVO>> getAllDictCategory(Hashtable<String, Object> param)	throws BIException
	{
    	String currentThread = (String) param.get("currentThread");		
		this.dictCategoryBo.setCurrentThread(currentThread);
		Hashtable returnHash = null;
		
		List<DictionaryCategoryVO> list = null;
		try
		{
			// Uses the same user gate as getDictChildren: no "user" entry means a null return;
			// otherwise the user and rightFactorCode are passed to the BO.
			UserVO user = (UserVO) param.get("user");
			if (user != null) 
			{
				String rightFactorCode = (String) param.get("rightFactorCode");
				list = this.dictCategoryBo.getAllDictCategory(user,rightFactorCode);
			}
		}
		catch (BOException ex)
		{
			if (currentThread != null)
			{
				this.logger.logError(ex, currentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::getAllDictCategory() fail to execute!!",ex);
		}
		catch (Exception ex)
		{
			if (currentThread != null)
			{
				this.logger.logError(ex, currentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.dict.category.bi.DictCategoryBIImpl::getAllDictCategory() fail to execute!!",ex);
		}
		if (list != null) 
		{
			returnHash = new Hashtable<String, List>();
			returnHash.put("getAllDictCategory", list);
		}
		return returnHash;
	} 

}
