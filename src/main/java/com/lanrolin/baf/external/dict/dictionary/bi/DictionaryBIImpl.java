/*
 * Entry layer for dictionary queries. Each public method reads its inputs from a Hashtable keyed
 * by name and copies the caller's currentThread value into the injected dictionary BO. It then
 * delegates the query and puts the result into a new Hashtable under a key equal to the method
 * name. Any exception from the BO or from casting the parameters is logged, with the currentThread
 * value when one is present, and rethrown as a BIException carrying the cause. The dictionary BO
 * must be injected through setDictionaryBo before any query method runs; the item BO is only
 * stored and exposed here.
 */
package com.lanrolin.baf.external.dict.dictionary.bi;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryBO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 业务实现类 数据字典
 */
    
public class DictionaryBIImpl implements IDictionaryBI {

    
	private BLogger logger = BLogger.getBLogger(this.getClass());


	/**
	 * 默认调用,直接返回null
	 * @param parameter Hashtable
	 * @return Object
	 * @throws Exception
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception{
		// Returns null for any parameter table and ignores its contents.
		return null;
	} 
    
    /**
     * Set through setDictionaryBo; getDict, getDictById and checkCode all call it, so it must be
     * present before any of them runs.
     */
    private IDictionaryBO dictionaryBo;

    private IDictionaryItemBO dictionaryItemBo;

    public IDictionaryBO getDictionaryBo() {
        return dictionaryBo;
    }
    
    public IDictionaryItemBO getDictionaryItemBo() {
        return dictionaryItemBo;
    }

    public void setDictionaryItemBo(IDictionaryItemBO dictionaryItemBo) {
        this.dictionaryItemBo = dictionaryItemBo;
    }

    public void setDictionaryBo(IDictionaryBO dictionaryBo) {
        this.dictionaryBo = dictionaryBo;
    }
    
    /**
     * 展现数据字典信息
     * @param param Hashtable
     * @return Hashtable<String, PageVO>。param包括currentThread,dictCategoryId,dictionaryName,dictionaryCode,
     *         dictCategoryList,pageNum,pageSize,totalCount.
     * @throws BIException
     */
    @SuppressWarnings("unchecked")
    public Hashtable<String, PageVO> getDict(Hashtable<String, Object> param)
            throws BIException {
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = null;

        String currentThread = (String) param.get("currentThread");
        // The BO keeps this value as state and hands it to its DAO at the start of each query, so
        // it must be set before the delegate call. This call is outside the try, so an exception
        // here is not wrapped in a BIException.
        dictionaryBo.setCurrentThread(currentThread);

        try {
            String dictCategoryId = (String) param.get("dictCategoryId");
            String dictionaryName = (String) param.get("dictionaryName");
            String dictionaryCode = (String) param.get("dictionaryCode");

            // Unchecked cast; whether this list is null, empty or filled decides which category
            // filter the BO applies.
            List<DictionaryCategoryVO> dictCategoryList = (List<DictionaryCategoryVO>) param.get("dictCategoryList");

            // Unboxing throws NullPointerException when pageNum or pageSize is absent, and the
            // generic catch below turns that into a BIException.
            int pageNum = (Integer) param.get("pageNum");
            int pageSize = (Integer) param.get("pageSize");
            
            //totalCount未传入时为0,由BO重新统计总数
            Object ob = param.get("totalCount");

            // A nonzero value is reused by the BO as the record total without recounting, so it
            // must match the current filters; for example 42 yields pages computed from 42 rows.
            int totalCount = 0;
            if (ob != null) {
            	totalCount = (Integer) ob;
            }

            pageVO = dictionaryBo.selectForPage(dictCategoryList, dictCategoryId, dictionaryName, dictionaryCode, pageNum, pageSize, totalCount);
            
        }catch (BOException ex) {
        	// Logs with the thread tag when one was supplied, then wraps the BO failure with this
        	// method's name in the message.
        	if (currentThread != null)
                logger.logError(ex, currentThread);
            else
                logger.logError(ex);
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryBIImpl::getDict() fail to execute!",ex);

        }catch (Exception ex){
        	// Catches everything else, such as a ClassCastException from a wrongly typed
        	// parameter, and handles it the same way.
        	if (currentThread != null)
                logger.logError(ex, currentThread);
            else
                logger.logError(ex);
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryBIImpl::getDict() fail to execute!",ex);
        }

        // DictionaryBOImpl returns a PageVO even when nothing matches, so this branch normally
        // runs; the caller reads the page under the key getDict and gets null only if the BO
        // returned null.
        if (pageVO != null) {
            returnHash = new Hashtable<String, PageVO>();
            returnHash.put("getDict", pageVO);
        }

        return returnHash;
    }
    
    /**
     * 根据dictionaryId取得数据字典信息
     * @param param Hashtable
     * @return Hashtable<String, DictionaryVO>。param包括currentThread,dictionaryId.
     * @throws BIException
     */
    public Hashtable<String, DictionaryVO> getDictById(Hashtable<String, Object> param) 
            throws BIException {

        String currentThread = (String) param.get("currentThread");
        dictionaryBo.setCurrentThread(currentThread);

        Hashtable<String, DictionaryVO> hash = null;
        
        DictionaryVO dictionary = null;
        try {
            String dictionaryId = (String) param.get("dictionaryId");

            // When the id, after StringHelper.convertStringNull, is empty, no lookup runs and the
            // method returns null rather than an empty table.
            if (!StringHelper.convertStringNull(dictionaryId).equals("")) {
                dictionary = dictionaryBo.getDictionaryById(dictionaryId);
            }

        } catch (BOException ex) {
        	if (currentThread != null)
                logger.logError(ex, currentThread);
            else
                logger.logError(ex);
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryBIImpl::getDictById() fail to execute!",ex);

        } catch (Exception e) {
        	if (currentThread != null)
                logger.logError(e, currentThread);
            else
                logger.logError(e);
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryBIImpl::getDictById() fail to execute!",e);

        }

        // An unknown id also yields null here, so the result alone does not tell an empty id from
        // a missing dictionary.
        if (dictionary != null) {
            hash = new Hashtable<String, DictionaryVO>();
            hash.put("getDictById", dictionary);
        }

        return hash;
    }
    
    /**
     * 检查数据字典编号唯一性
     * @param param Hashtable
     * @return Y数据字典编号与已增加的数据字典编号有重复。 
     *         N数据字典编号未与已增加的数据字典编号重复。
     * @throws BIException
     */
    public Hashtable<String, String> checkCode(Hashtable<String, Object> param) 
            throws BIException {

        String currentThread = (String) param.get("currentThread");
        dictionaryBo.setCurrentThread(currentThread);

        // Unlike the other queries, this table is created up front, so every successful call
        // returns a checkCode entry.
        Hashtable<String, String> hash = new Hashtable<String, String>();
        
        boolean check = false;
        try {
            String dictionaryCode = (String) param.get("dictionaryCode");

            // An empty code skips the BO query and leaves check false, so the answer is N.
            if (!StringHelper.convertStringNull(dictionaryCode).equals("")) {
                check = dictionaryBo.checkCode(dictionaryCode);
            }

        } catch (BOException ex) {
        	if (currentThread != null)
                logger.logError(ex, currentThread);
            else
                logger.logError(ex);
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryBIImpl::checkCode() fail to execute!",ex);

        } catch (Exception e) {
        	if (currentThread != null)
                logger.logError(e, currentThread);
            else
                logger.logError(e);
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryBIImpl::checkCode() fail to execute!",e);

        }

        // Y means the BO counted at least one dictionary with this code; N means it counted none
        // or no code was given.
        hash.put("checkCode", check ? "Y" : "N");
        
        return hash;
    }
}
