/*
 * Serves dictionary-category lookups, applying login-based access rules before returning lists
 * from IDictCategoryDAO. Each public method first copies the shared strCurrentThread label into
 * the DAO, and into IOrganizationDAO where posts are looked up, so setCurrentThread should be
 * called beforehand for errors to be logged under that label. The list methods choose between
 * three sources. Administrators get an unfiltered query. A user with a post whose organization has
 * authdataflag "Y" gets an organization-based query. Anyone else gets a per-user authorized query
 * that is then pruned in memory. Every failure is logged and rethrown as BOException with its
 * cause attached.
 */
package com.lanrolin.baf.external.dict.category.bo;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.external.dict.category.dao.IDictCategoryDAO;
import com.lanrolin.baf.external.org.organization.dao.IOrganizationDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DictCategoryBOImpl implements IDictCategoryBO {
  private BLogger logger = BLogger.getBLogger(getClass());
  
  /**
   * Log label shared by all methods of this instance. It is pushed into the DAOs at the start of
   * each public call and passed to the logger when not null. As a plain field, the last value set
   * applies to every later call.
   */
  private String strCurrentThread;
  private IDictCategoryDAO dictCategoryDao;
  /**
   * Only the two list methods use orgDao, to map the user's posts to organizations.
   */
  private IOrganizationDAO orgDao;
  
  public IDictCategoryDAO getDictCategoryDao() {
    return dictCategoryDao;
  }

  public void setDictCategoryDao(IDictCategoryDAO dictCategoryDao) {
    this.dictCategoryDao = dictCategoryDao;
  }

  public IOrganizationDAO getOrgDao() {
    return orgDao;
  }

  public void setOrgDao(IOrganizationDAO orgDao) {
    this.orgDao = orgDao;
  }

  public void setCurrentThread(String currentThread) {
    strCurrentThread = currentThread;
  }
  
  /**
   * 根据分类ID获取字典分类对象
   * @param dictCategoryId
   * @return
   * @throws BOException
   */
  public DictionaryCategoryVO getDictCategory(String dictCategoryId) throws BOException {
    dictCategoryDao.setCurrentThread(strCurrentThread);
    DictionaryCategoryVO dictCategory = null;
    
    try {
      // An id that StringHelper.convertStringNull reduces to an empty string returns null without
      // querying.
      if(!StringHelper.convertStringNull(dictCategoryId).equals("")){
        dictCategory = dictCategoryDao.getDictCategory(dictCategoryId);
      }
      
      return dictCategory;
    } catch (DAOException ex) {
      // Both catch blocks log with the thread label when one is set and wrap the cause in
      // BOException. Callers see one exception type whether the DAO failed or something else, such
      // as a null pointer, was thrown.
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.dict.category.bo.DictCategoryBOImpl::getDictCategory() fail to execute!", ex);
    } catch (Exception e){
      if(strCurrentThread != null){
        logger.logError(e, strCurrentThread);
      } else {
        logger.logError(e);
      }
      throw new BOException("com.lanrolin.baf.dict.category.bo.DictCategoryBOImpl::getDictCategory() fail to execute!", e);
    }
  }

  /**
   * 根据这个分类ID，获取子字典
   * 
   * @param user
   * @param rightFactorCode
   * @param parentDictCateId
   * @return
   * @throws BOException
   */
  public List<DictionaryCategoryVO> getDictChildren(UserVO user, String rightFactorCode, String parentDictCateId) throws BOException {
    // Both DAOs get the label because the non-admin branch may query organizations as well as
    // categories.
    dictCategoryDao.setCurrentThread(strCurrentThread);
    orgDao.setCurrentThread(strCurrentThread);
    List<DictionaryCategoryVO> list = null;
    
    try {
      // A null user skips every query and the method returns null. So does a non-"sa" user with a
      // blank rightFactorCode, since no branch assigns list.
      if(user != null){
        // The text "null" in any case is treated like a missing parent, meaning the top level is
        // requested.
        if(parentDictCateId == null || parentDictCateId.equalsIgnoreCase("null"))
          parentDictCateId = "";
          
        // The "sa" login, matched ignoring case, bypasses rights and lists the children of the
        // given parent directly.
        if(user.getLoginName().equalsIgnoreCase("sa")){//用户为系统管理员
          list = dictCategoryDao.getDictChildren(parentDictCateId);
        } else if ( (rightFactorCode != null) && (rightFactorCode.trim().length() > 0) ){
          String postId = user.getPostIds();
          boolean isSpecial = false;
          if( (postId != null) && (postId.length() > 0) ){
            // Post ids arrive as one '#'-separated string; "p1#p2" becomes ["p1","p2"], and both
            // are looked up in a single organization query.
            String[] postIds = postId.split("#");
            OrganizationVO o = new OrganizationVO();
            o.setPostIds(postIds);
            List<OrganizationVO> orgList = orgDao.selectSeveralOrg(o);
            if(orgList != null){
              for(OrganizationVO org : orgList){                
                // The first organization with authdataflag "Y" wins. Its orgid replaces postId and
                // marks the user special, and later organizations are not examined.
                if(org.getAuthdataflag().equalsIgnoreCase("Y")){
                  postId = org.getOrgid();
                  isSpecial = true;
                  break;
                }
              }
            }
          }
          
          // Rights only shape the top level. Once a parent id is given, its children are listed
          // unfiltered, for special and ordinary users alike.
          if("".equals(parentDictCateId)){
            if(isSpecial){
              list = dictCategoryDao.getSpecialAuthChildren(postId, rightFactorCode);
            } else {
              // Per-user rights can grant a category together with its descendants, so
              // removeRepeatData keeps only the topmost granted ones.
              list = removeRepeatData(dictCategoryDao.getAuthChildren(user.getUserId(), rightFactorCode));
            }
          } else {
            list = dictCategoryDao.getDictChildren(parentDictCateId);
          }
        } 
      }
      
      // Flags come from the counts returned by the query. childNum 0 gives isLeaf "Y", and dictNum
      // 0 gives isExistDict "N". Null entries are skipped.
      if(list != null && list.size() > 0){
        for(DictionaryCategoryVO dictCategory : list){
          if(dictCategory != null){
            //判断该分记录下是否有子分类，设置出否为叶子节点
            if(dictCategory.getChildNum() == 0){
              dictCategory.setIsLeaf("Y");
            } else {
              dictCategory.setIsLeaf("N");
            }
            
            //判断该分记录下是否有子字典，设置出否有字典
            if(dictCategory.getDictNum() == 0){
              dictCategory.setIsExistDict("N");
            } else {
              dictCategory.setIsExistDict("Y");
            }
          }
        }
      }
      
      return list;
    } catch (DAOException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextObject() fail to execute!", ex);
    } catch (Exception ex){
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextObject() fail to execute!!", ex);
    }
  }
  
  /**
   * 判断字典分类编码是否存在
   * @param dictCategoryCode
   * @return
   * @throws BOException
   */
  public boolean checkCode(String dictCategoryCode) throws BOException {
    dictCategoryDao.setCurrentThread(strCurrentThread);
    boolean isExist = false;
    try {
      // A null code returns false without querying; any positive count, e.g. 1, means the code is
      // already used.
      if(dictCategoryCode != null){
        int count = dictCategoryDao.countCode(dictCategoryCode);
        if (count > 0) {
          isExist = true;
        } 
      }
      return isExist;
    } catch (DAOException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.dict.category.bo.DictCategoryBOImpl::checkCode() fail to execute!", ex);
    } catch (Exception ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.dict.category.bo.DictCategoryBOImpl::checkCode() fail to execute!", ex);
    }
  }
  
  /**
   * 层层删除重复数据
   * @param dictCateList
   * @return
   */
  private List<DictionaryCategoryVO> removeRepeatData(List<DictionaryCategoryVO> dictCateList){
    // Null input passes through as null. The result never holds two entries where one tree code is
    // a strict prefix, treated as an ancestor, of the other. Each incoming category evicts listed
    // descendants and is dropped if a listed ancestor exists. For input codes ["0102","01","03"],
    // "0102" is added, "01" removes it and is added, and "03" matches neither, giving ["01","03"].
    if(dictCateList == null)
      return null;
    
    List<DictionaryCategoryVO> list = new ArrayList<DictionaryCategoryVO>();
    for(DictionaryCategoryVO dictCategory : dictCateList){
      String treeCode = dictCategory.getTreeCode();
      //默认添加，如果在后续循环中，出现父分类的情况，则不再加入
      String flag = "A";
      Iterator it = list.iterator();
      while(it.hasNext()){
        // Codes of equal length match neither test, so two entries with the same tree code are
        // both kept.
        DictionaryCategoryVO entity = (DictionaryCategoryVO)it.next();
        //已经加入集合中的分类，为当前分类的子分类
        if(entity.getTreeCode().length() > treeCode.length() && 
                          entity.getTreeCode().substring(0, treeCode.length()).equals(treeCode)){
          // Removal goes through the iterator so the list can shrink mid-scan without a
          // ConcurrentModificationException.
          it.remove();
          continue;
        }
        
        //已经加入集合中的分类，为当前分类的父分类
        if(entity.getTreeCode().length() < treeCode.length() && 
            treeCode.substring(0, entity.getTreeCode().length()).equals(entity.getTreeCode())){
          flag = "L";
          break;
        }
      }
      
      if(flag.equals("A")){
        list.add(dictCategory);
      }
    }
    return list;
  }

  public List<DictionaryCategoryVO> getAllDictCategory(UserVO user, String rightFactorCode)
      throws BOException {
    dictCategoryDao.setCurrentThread(strCurrentThread);
    orgDao.setCurrentThread(strCurrentThread);
    List<DictionaryCategoryVO> list = null;
    
    try {
      if(user != null){        
        // Unlike getDictChildren, an isAdmin value of "Y" also grants the unfiltered list here.
        if(user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y")){//用户为系统管理员
          list = dictCategoryDao.getAllDictCategory();
        } else if ( (rightFactorCode != null) && (rightFactorCode.trim().length() > 0) ){
          String postId = user.getPostIds();
          boolean isSpecial = false;
          if( (postId != null) && (postId.length() > 0) ){
            String[] postIds = postId.split("#");
            OrganizationVO o = new OrganizationVO();
            o.setPostIds(postIds);
            List<OrganizationVO> orgList = orgDao.selectSeveralOrg(o);
            if(orgList != null){
              for(OrganizationVO org : orgList){
                if(org.getAuthdataflag().equalsIgnoreCase("Y")){
                  postId = org.getOrgid();
                  isSpecial = true;
                  break;
                }
              }
            }
          }
          
          // The special branch queries by the organization's orgid, not by the user.
          if(isSpecial){
            list = dictCategoryDao.getAllSpecialAuthDictCate(postId, rightFactorCode);
          } else {
            List<DictionaryCategoryVO> tempList = dictCategoryDao.getAllAuthDictCategory(user.getUserId(), rightFactorCode);
            //获取到授权所有字典分类后，做原生数据判断，如不是父节点，直接加入集合，并在tempList中remove
            if(tempList != null && !tempList.isEmpty()){
              list = new ArrayList<DictionaryCategoryVO>();
              Iterator it = tempList.iterator();
              while(it.hasNext()){
                DictionaryCategoryVO vo = (DictionaryCategoryVO)it.next();
                if(vo.getChildNum() == 0){
                  list.add(vo);
                  it.remove();
                }
              }
              
              if(!tempList.isEmpty()){
                // treeCodes is seeded with the leaves already added, so a category granted
                // directly is not added again. For example, with leaf "0101" listed and parent
                // "01" yielding "0101" and "0102", add returns false for "0101" and only "0102" is
                // appended.
                Set<String> treeCodes = new HashSet<String>();
                for(DictionaryCategoryVO added : list){
                  treeCodes.add(added.getTreeCode());
                }
                //遍历已确定出的父节点，找到它们的分类子集
                for(DictionaryCategoryVO vo : tempList){
                  // One query runs per remaining parent. A parent itself enters the result only if
                  // getAllChildrenByTreecode returns it.
                  List<DictionaryCategoryVO> tempList2 = dictCategoryDao.getAllChildrenByTreecode(vo.getTreeCode());
                  if(tempList2 != null && !tempList2.isEmpty()){
                    for(DictionaryCategoryVO child : tempList2){
                      if(treeCodes.add(child.getTreeCode())){
                        list.add(child);
                      }
                    }
                  }
                }
              }
            }
          }
        } 
      }     
      return list;
    } catch (DAOException ex) {
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::getAllDictCategory() fail to execute!", ex);
    } catch (Exception ex){
      if(strCurrentThread != null){
        logger.logError(ex, strCurrentThread);
      } else {
        logger.logError(ex);
      }
      throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::getAllDictCategory() fail to execute!!", ex);
    }
  }

}
