/*
 * Business layer for dictionary records: it reads dictionaries page by page or by id and tests
 * whether a code is already used, all through the injected dictionary DAO. The caller first sets a
 * thread tag with setCurrentThread, and every query copies that tag into the DAO before doing any
 * work and uses it when logging errors. selectForPage picks one of three category filters and
 * counts matching rows unless a total is supplied. It then clamps the page number and loads one
 * page with the same filter. DAO and other failures are logged and rethrown as BOException with
 * the cause attached.
 */
package com.lanrolin.baf.external.dict.dictionary.bo;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.external.dict.dictionary.dao.IDictionaryDAO;
import com.lanrolin.baf.external.pub.common.dao.ICommonDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

/**
 * 业务实现类 数据字典
 */
public class DictionaryBOImpl implements IDictionaryBO{

    private BLogger logger = BLogger.getBLogger(this.getClass());
    
    /**
     * Thread tag shared by all queries on this instance; each setCurrentThread call overwrites it,
     * and the next query reads it both when it starts and when it logs.
     */
    private String strCurrentThread;
    
    
    /**数据字典DAO**/
    private IDictionaryDAO dictionaryDao;

    /**基本操作DAO**/
    private ICommonDAO commonDAO;
    
    
    public ICommonDAO getCommonDAO() {
        return commonDAO;
    }

    public void setCommonDAO(ICommonDAO commonDAO) {
        this.commonDAO = commonDAO;
    }

    public IDictionaryDAO getDictionaryDao() {
        return dictionaryDao;
    }

    public void setDictionaryDao(IDictionaryDAO dictionaryDao) {
        this.dictionaryDao = dictionaryDao;
    }
    
    public void setCurrentThread(String currentThread) {
        strCurrentThread = currentThread;
    }

    /**
     * 分页查询数据字典信息.
     * @param dictCategoryList 字典目录列表
     * @param dictionaryCategoryId 字典目录ID
     * @param strDictionaryName 字典名称
     * @param dictionaryCode 字典编号
     * @param pageNum 当前页
     * @param pageSize 每页条数
     * @param totalCount 总条数,为0时重新统计
     * @return PageVO
     * @throws BOException
     */
    public PageVO selectForPage(List<DictionaryCategoryVO> dictCategoryList,String dictionaryCategoryId,
            String strDictionaryName, String dictionaryCode, int pageNum, int pageSize,int totalCount) throws BOException {
    
    	// Passes the tag to the DAO before any query, so the DAO works with the same tag as this
    	// call.
    	dictionaryDao.setCurrentThread(strCurrentThread);
        try {

            int pageCount;
            //查询begin
            
            if(strDictionaryName == null){
                // Null name and code become empty strings, so the DAO always receives non-null
                // name and code filters.
                strDictionaryName = "";
            }
            
            if(dictionaryCode == null){
                dictionaryCode = "";
            }
            
            // A caller-supplied nonzero total is used as is and the count query is skipped; only 0
            // triggers a recount.
            if (totalCount == 0) {
            	
	            // Three filter modes, repeated identically below for the page query. A non-empty
	            // category list with an explicit category id filters by that single id. A
	            // non-empty list without an id filters by every id in the list. A null or empty
	            // list filters by dictionaryCategoryId as given, which may be null or empty.
	            if(dictCategoryList!=null && !dictCategoryList.isEmpty()){
	            	if(dictionaryCategoryId != null && dictionaryCategoryId.length()>0){
	            		totalCount = this.dictionaryDao.selectForCount(dictionaryCategoryId,
	                                                strDictionaryName, dictionaryCode);
	            	}else{
	            		// Collects the ids of all listed categories in list order; for example,
	            		// categories A and B give the array [A, B], which is sent together with
	            		// name and code in a DictionaryVO.
	            		String[] ids = new String[dictCategoryList.size()];
	            		for(int i=0;i<dictCategoryList.size();i++){
	            			
	                    	DictionaryCategoryVO vo = dictCategoryList.get(i);
	                    	
	                    	ids[i] = vo.getDictionaryCategoryId();
	            		}
	                    DictionaryVO vo = new DictionaryVO();
	                    vo.setDictCategoryIds(ids);
	                    vo.setDictionaryName(strDictionaryName);
	                    vo.setDictionaryCode(dictionaryCode);
	                    totalCount =this.dictionaryDao.selectForCount(vo);
	            	}
	            }else{
	                 totalCount =this.dictionaryDao.selectForCount(dictionaryCategoryId,
	                                                 strDictionaryName, dictionaryCode);
	            }
            }    
               
            //得到目录总页数    
            pageCount = (totalCount + pageSize - 1) / pageSize;
            
            //传到客户端的当前页
            pageNum = pageNum > pageCount ? pageCount : pageNum;
            
            // The page count above rounds up: 25 records at 10 per page gives (25 + 9) / 10 = 3,
            // and a requested page 5 was clamped to 3, so skip becomes (3 - 1) * 10 = 20. With no
            // records pageCount is 0, so the earlier clamp yields 0 and this line lifts it to 1,
            // making skip 0.
            pageNum = pageNum < 1 ? 1 : pageNum;
            
            //分页参数
            int skip = (pageNum - 1) * pageSize;
            
            // When the total is 0, no page query runs and setList is never called; only the paging
            // numbers are filled in.
            PageVO pageVO = new PageVO();

            //当前页
            if (totalCount != 0) {
	            if(dictCategoryList!=null && !dictCategoryList.isEmpty()){
	            	// Must follow the same branch as the count above, so that the page rows and
	            	// the total describe the same filter.
	            	if(dictionaryCategoryId != null && dictionaryCategoryId.length()>0){
	            		pageVO.setList(this.dictionaryDao.selectForPage(dictionaryCategoryId,
	                                                strDictionaryName, dictionaryCode, skip,
	                                            pageSize));
	            	}else{
	            		String[] ids = new String[dictCategoryList.size()];
	            		for(int i=0;i<dictCategoryList.size();i++){
	                    	DictionaryCategoryVO vo = dictCategoryList.get(i);
	                    	ids[i] = vo.getDictionaryCategoryId();
	            		}
	                    DictionaryVO vo = new DictionaryVO();
	                    vo.setDictCategoryIds(ids);
	                    vo.setDictionaryName(strDictionaryName);
	                    vo.setDictionaryCode(dictionaryCode);
	                    pageVO.setList(this.dictionaryDao.selectForPage(vo,skip,pageSize));
	            	}
	            }else{
	                pageVO.setList(this.dictionaryDao.selectForPage(dictionaryCategoryId,
	                                               strDictionaryName, dictionaryCode, skip,
	                                           pageSize));
	            }
            }
            
            // Paging metadata is set in every case, including an empty result where pageCount is 0
            // and pageNum is 1.
            pageVO.setPageCount(pageCount);
            pageVO.setPageSize(pageSize);
            pageVO.setTotalRecord(totalCount);
            pageVO.setPageNum(pageNum);

            return pageVO;
            
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::selectForPage() fail to execute!",ex);
            
        } catch (Exception ex) {
            // The generic catch also covers runtime errors, such as a pageSize of 0, which makes
            // the page count division throw ArithmeticException; it is logged and wrapped just
            // like a DAO failure.
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::selectForPage() fail to execute!",ex);
        }
    }

    /**
     * 根据dictionaryId取得字典信息.
     * @param strDictionaryId String
     * @return DictionaryVO
     * @throws BOException
     */
    public DictionaryVO getDictionaryById(String strDictionaryId) throws BOException {
        
    	// Same tag handoff as in selectForPage, done before the id check.
    	dictionaryDao.setCurrentThread(strCurrentThread);

        DictionaryVO dictionary = null;

        try {
        	
            // When the id, after StringHelper.convertStringNull, is empty, the DAO is not called
            // and null is returned.
            if (!StringHelper.convertStringNull(strDictionaryId).equals("")) {
            	dictionary = dictionaryDao.getDictionaryById(strDictionaryId);

            }

            return dictionary;
            
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::getDictionaryById() fail to execute!",ex);
            
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::getDictionaryById() fail to execute!",e);
        }
    }

   
    /**
     * 检查数据字典编号唯一性
     * 
     * @param dictionaryCode
     * @return boolean
     * @throws BOException
     */

    public boolean checkCode(String dictionaryCode) throws BOException {

    	dictionaryDao.setCurrentThread(strCurrentThread);

        boolean isExist = false;

        try {
            // A null code is reported as not existing without a query, while an empty string is
            // still passed to the DAO count.
            if (dictionaryCode != null) {
                int count = dictionaryDao.countCode(dictionaryCode);
                // Any positive count, for example 2 matching rows, means the code is taken; 0
                // leaves the result false.
                if (count > 0) {
                    isExist = true;
                }
            }

        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::checkCode() fail to execute!",ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::checkCode() fail to execute!",ex);
        }

        return isExist;
    }
}
