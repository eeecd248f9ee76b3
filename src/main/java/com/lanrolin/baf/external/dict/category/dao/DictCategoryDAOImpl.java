/*
 * Runs the EXT_DictCategory statements of an iBATIS SQL map through the SqlMapClientTemplate
 * inherited from Spring's SqlMapClientDaoSupport. Each call's input becomes the statement argument
 * in one of three forms: a bare string, a HashMap keyed by "userId" or "postId" plus
 * "rightFactorCode", or a DictionaryCategoryVO carrying the parent id. Every method follows the
 * same shape. It queries and returns the result as given. On a Spring DataAccessException or any
 * other exception, it logs under strCurrentThread when that is set and rethrows wrapped in
 * DAOException. The SQL map client must be set on the superclass before any call, and
 * setCurrentThread affects only logging.
 */
package com.lanrolin.baf.external.dict.category.dao;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DictCategoryDAOImpl extends SqlMapClientDaoSupport implements IDictCategoryDAO {
  private BLogger logger = BLogger.getBLogger(getClass());
  /**
   * Log label supplied by the business layer before each call; when null, errors are logged
   * without it.
   */
  private String strCurrentThread;
  
  public void setCurrentThread(String currentThread) {
    strCurrentThread = currentThread;
  }

  public DictionaryCategoryVO getDictCategory(String dictCategoryId) throws DAOException {
    DictionaryCategoryVO dictCategory = null;
    
    try {
      // An id that StringHelper.convertStringNull reduces to an empty string returns null without
      // querying.
      if(!StringHelper.convertStringNull(dictCategoryId).equals("")){
        dictCategory = (DictionaryCategoryVO) getSqlMapClientTemplate()
                                        .queryForObject("EXT_DictCategory.selectDictCategory", dictCategoryId);
      }
      
      return dictCategory;
    } catch (DataAccessException ex) {
      // Logging uses the thread label when set. The DAOException message names the method and
      // keeps the original exception as cause, a pattern repeated by every method below.
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getDictCategory() fail to execute!", ex);
    } catch (Exception e){
      if(strCurrentThread != null){
        logger.logError(e, strCurrentThread);
      } else {
        logger.logError(e);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getDictCategory() fail to execute!", e);
    }
  }
  
  /**
   * 判断字典编码是否存在
   * @param dictCategoryCode
   * @return
   * @throws DAOException
   */
  public int countCode(String dictCategoryCode) throws DAOException {
    int count = 0;
    try {
      // The count comes back as a String and is parsed, so "3" gives 3. A null or non-numeric
      // result makes Integer.parseInt throw NumberFormatException, which the generic catch wraps
      // in DAOException instead of returning 0. A null code is passed through as is; the business
      // layer checks for null before calling.
      String result = (String) getSqlMapClientTemplate()
          .queryForObject("EXT_DictCategory.countCode", dictCategoryCode);
      count = Integer.parseInt(result);
      return count;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::countCode() fail to execute!", ex);
    } catch (Exception e) {
      if(strCurrentThread != null){
        logger.logError(e, strCurrentThread);
      } else {
        logger.logError(e);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::countCode() fail to execute!", e);
    }
  }

  /**
   * 根据这个分类ID，获取子字典
   * 
   * @param parentDictCategoryId
   * @return
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getDictChildren(String parentDictCategoryId) throws DAOException{
    List<DictionaryCategoryVO> list = null;
    try {
      // Null and the text "null" in any case both become an empty parent id, matching the rule the
      // business layer applies before calling.
      if (parentDictCategoryId == null || parentDictCategoryId.equalsIgnoreCase("null"))
        parentDictCategoryId = "";
      
      // The parent id travels inside a DictionaryCategoryVO, so the statement reads it as the
      // parentDictionaryCategoryId property.
      DictionaryCategoryVO dictCategory = new DictionaryCategoryVO();
      dictCategory.setParentDictionaryCategoryId(parentDictCategoryId);
      
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.selectChildren", dictCategory);
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getDictChildren() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getDictChildren() fail to execute!", ex);
    }
  }
  
  /**
   * 特殊用户，没有设置权限，获取子分类
   * @param postId
   * @param rightFactorCode
   * @return
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getSpecialAuthChildren(String postId, String rightFactorCode) throws DAOException{
    List<DictionaryCategoryVO> list = null;
    try {
      // The HashMap keys "postId" and "rightFactorCode" are the names the mapped statement sees,
      // so renaming a key changes its input. The business layer passes an organization's orgid as
      // postId.
      HashMap<String, String> param = new HashMap<String, String>();
      param.put("postId", postId);
      param.put("rightFactorCode", rightFactorCode);
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.selectSpecialAuthChildren", param);
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getSpecialAuthChildren() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getSpecialAuthChildren() fail to execute!", ex);
    }
  }
  
  /**
   * 根据用户权限，获取子分类
   * @param userId
   * @param rightFactorCode
   * @return
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getAuthChildren(String userId, String rightFactorCode) throws DAOException{
    List<DictionaryCategoryVO> list = null;
    try {
      HashMap<String, String> param = new HashMap<String, String>();
      param.put("userId", userId);
      param.put("rightFactorCode", rightFactorCode);
      // Results may contain a category together with its descendants; the business layer prunes
      // them with removeRepeatData.
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.selectAuthChildren", param);
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::selectAuthChildren() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::selectAuthChildren() fail to execute!", ex);
    }
  }

  public List<DictionaryCategoryVO> getAllDictCategory() throws DAOException {
    List<DictionaryCategoryVO> list = null;
    try { 
      // The statement takes no parameter and returns the full category list.
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.getAllDictCategory");
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllDictCategory() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllDictCategory() fail to execute!", ex);
    }
  }

  public List<DictionaryCategoryVO> getAllSpecialAuthDictCate(
      String postId, String rightFactorCode) throws DAOException {
    List<DictionaryCategoryVO> list = null;
    try { 
      HashMap<String, String> param = new HashMap<String, String>();
      param.put("postId", postId);
      param.put("rightFactorCode", rightFactorCode);
      // Uses the same keys as getSpecialAuthChildren but a separate statement that is not limited
      // to one level.
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.getAllSpecialAuthDictCate", param);
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllSpecialAuthDictCate() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllSpecialAuthDictCate() fail to execute!", ex);
    }
  }

  public List<DictionaryCategoryVO> getAllAuthDictCategory(String userId,
      String rightFactorCode) throws DAOException {
    List<DictionaryCategoryVO> list = null;
    try { 
      HashMap<String, String> param = new HashMap<String, String>();
      param.put("userId", userId);
      param.put("rightFactorCode", rightFactorCode);
      // The second argument is stored under "rightFactorCode", whatever name the caller gives it.
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.getAllAuthDictCategory", param);
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllAuthDictCategory() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllAuthDictCategory() fail to execute!", ex);
    }
  }

  public List<DictionaryCategoryVO> getAllChildrenByTreecode(String treeCode) throws DAOException {
    List<DictionaryCategoryVO> list = null;
    try { 
      // The tree code goes in as a bare string parameter. The business layer calls this once per
      // granted parent and removes duplicates itself.
      list = getSqlMapClientTemplate().queryForList("EXT_DictCategory.getAllChildrenByTreecode", treeCode);
      return list;
    } catch (DataAccessException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllChildrenByTreecode() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getAllChildrenByTreecode() fail to execute!", ex);
    }
  }

}
