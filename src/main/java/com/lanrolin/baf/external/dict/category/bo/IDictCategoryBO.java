package com.lanrolin.baf.external.dict.category.bo;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.List;

/**
 * 字典管理
 */
public interface IDictCategoryBO extends ILogThread {
  
  /**
   * System:DictCategory
   * Function:获取指定类别ID下代表的某特定字典分类及子分类
   * Calls:
   * Called By:
   * @param user
   * @param rightFactorCode
   * @param parentDictCateId
   * @return  
   * @throws BOException
   */
  public List<DictionaryCategoryVO> getDictChildren(UserVO user, String rightFactorCode, String parentDictCateId) throws BOException;
  
  /**
   * System:DictCategory
   * Function:获取所有字典分类
   * Calls:
   * Called By:
   * @param user
   * @param rightFactorCode
   * @return  
   * @throws BOException
   */
  public List<DictionaryCategoryVO> getAllDictCategory(UserVO user, String rightFactorCode) throws BOException;
  
  /**
   * System:DictCategory
   * Function:根据分类ID，获取对象
   * Calls:
   * Called By:
   * @param dictCategoryId
   * @return  
   * @throws BOException
   */
  public DictionaryCategoryVO getDictCategory(String dictCategoryId) throws BOException;
  
  /**
   * System:DictCategory
   * Function:判断字典分类编码是否存在
   * Calls:
   * Called By:
   * @param dictCode
   * @return  
   * @throws BOException
   */
  public boolean checkCode(String dictCode) throws BOException;
}
