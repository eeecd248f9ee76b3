package com.lanrolin.baf.external.dict.category.dao;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;

/**
 * Description: 字典管理数据访问
 */
public interface IDictCategoryDAO extends ILogThread {
  
  /**
   * System: DictCategory
   * Function: 获取字典分类
   * Calls:
   * Called By:
   * @param dictCategoryId 字典分类ID
   * @return  DictionaryCategoryVO 字典分类对象
   * @throws DAOException
   */
  public DictionaryCategoryVO getDictCategory(String dictCategoryId) throws DAOException;
  
  /**
   * System: DictCategory
   * Function: 获取指定类别ID下代表的某特定字典分类及子分类
   * Calls:
   * Called By:
   * @param parentdictionaryCategoryId 父类别ID
   * @return  List<DictionaryCategoryVO> 字典分类列表
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getDictChildren(String parentdictionaryCategoryId) throws DAOException;
  
  /**
   * System: DictCategory
   * Function: 根据用户权限，获取字典分类
   * Calls:
   * Called By:
   * @param userId
   * @param rightFactorCode
   * @return  List<DictionaryCategoryVO> 字典分类列表
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getAuthChildren(String userId, String rightFactorCode) throws DAOException;
  
  /**
   * System: DictCategory
   * Function: 特殊用户，没有设置权限，获取字典
   * Calls:
   * Called By:
   * @param postId
   * @param rightFactorCode
   * @return  List<DictionaryCategoryVO>
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getSpecialAuthChildren(String postId, String rightFactorCode) throws DAOException;
  
  /**
   * System: DictCategory
   * Function: 获取所有字典分类
   * Calls:
   * Called By:
   * @return  List<DictionaryCategoryVO>
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getAllDictCategory() throws DAOException;
  
  /**
   * System: DictCategory
   * Function: 特殊用户，没有设置权限，获取所有字典分类，按目录权限原则显示
   * Calls:
   * Called By:
   * @param postId
   * @param rightFactorCode
   * @return  List<DictionaryCategoryVO>
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getAllSpecialAuthDictCate(String postId, String rightFactorCode) throws DAOException;
    
  /**
   * System: DictCategory
   * Function: 获取某用户具有权限的所有分类
   * Calls:
   * Called By:
   * @param userId 用户Id
   * @param categoryType 权限分类类型
   * @return  List<DictionaryCategoryVO>
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getAllAuthDictCategory(String userId, String categoryType) throws DAOException;
  
  /**
   * System: DictCategory
   * Function: 获取指定treecode的所有子节点
   * Calls:
   * Called By:
   * @param treeCode
   * @return  List<DictionaryCategoryVO>
   * @throws DAOException
   */
  public List<DictionaryCategoryVO> getAllChildrenByTreecode(String treeCode) throws DAOException;
  
  /**
   * System:DictionaryCategory
   * Function:判断字典分类编码是否存在
   * Calls:
   * Called By:
   * @param dictCategoryCode
   * @return  
   * @throws DAOException
   */
  public int countCode(String dictCategoryCode) throws DAOException;
}
