package com.lanrolin.baf.external.dict.dictionary.bi;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 业务逻辑接口 数据字典项
 */


public interface IDictionaryItemBI extends IBaseBusinessImplement {

    /**
     * 展现数据字典项信息
     * @param param Hashtable
     * @return Hashtable<String, PageVO>
     * @throws BIException
     */
    public Hashtable<String, PageVO> getDictItems(Hashtable<String, Object> param)
                throws BIException;
    
    /**
     * 根据dictionaryItemId取得数据字典项信息
     * @param param Hashtable
     * @return Hashtable<String, DictionaryItemVO>
     * @throws BIException
     */
    public Hashtable<String, DictionaryItemVO> getDictItemById(Hashtable<String, Object> param)
            throws BIException;

    /**
     * 检查数据字典项键值唯一性
     * @param param Hashtable
     * @return Y数据字典项键值与已增加的数据字典项键值有重复。 
     *         N数据字典项键值未与已增加的数据字典项键值重复。
     * @throws BIException
     */
    public Hashtable<String, String> checkCode(Hashtable<String, Object> param)
            throws BIException;    

    /**
     * 取得数据字典项的下级信息
     * @param param Hashtable
     * @return Hashtable<String, List<DictionaryItemVO>>
     * @throws BIException
     */
    public Hashtable<String, List<DictionaryItemVO>> getChildItemValue(
            Hashtable<String, Object> param) throws BIException;
    
    /**
     * 取得数据字典项的下级信息
     * @param strDictionaryCode String
     * @param strItemValue String
     * @param strParentItemValue String
     * @return DictionaryItemVO
     * @throws BIException
     */
    public DictionaryItemVO getChildItemValue(String strDictionaryCode, 
            String strItemValue, String strParentItemValue) throws BIException;

    /**
     * 取得数据字典项的下级信息
     * @param strDictionaryCode String
     * @param strParentItemId String
     * @return List<DictionaryItemVO>
     * @throws BIException
     */
    public List<DictionaryItemVO> getChildItemValue(String strDictionaryCode, 
            String strParentItemId) throws BIException;
    
    /**
     * 根据dictionaryCode条件取得数据字典项信息
     * @param param Hashtable
     * @return Hashtable<String, List<DictionaryItemVO>>
     * @throws BIException
     */
    public Hashtable<String, List<DictionaryItemVO>> getItemValueByDictCode(Hashtable<String, Object> param)
            throws BIException;    

    /**
     * 通过数据字典编号查询该数据字典的所有字典条目
     * @param param Hashtable
     * @return Hashtable<String, List<DictionaryItemVO>>
     * @exception BIException
     */
    public Hashtable<String, List<DictionaryItemVO>> getAllItemsByDictCode(Hashtable<String, Object> param) 
                throws BIException;

    /**
     * 通过数据字典编号查询该数据字典的所有字典条目
     * @param dictionaryCode 数据字典编号
     * @return List<DictionaryItemVO>
     * @exception BIException
     */
    public List<DictionaryItemVO> getAllItemsByDictCode(String dictionaryCode) 
                throws BIException;
    
    /**
     * 通过字典ID和父ID查询非树节点(下拉目录)
     * @param voFinder 查询条件
     * @return DictionaryItemVO
     * @throws BIException
     */
    public DictionaryItemVO getDictionaryItemByCondition(DictionaryItemVO voFinder)
    		throws BIException ;
    
    /**
     * This is the Hashtable-parameter form of the DictionaryItemVO overload above. It takes its
     * conditions from param and returns the match wrapped in a Hashtable, like the other Hashtable
     * methods here.
     */
    public Hashtable<String, DictionaryItemVO> getDictionaryItemByCondition(Hashtable<String, Object> param)
            throws BIException ;
    /**
     * 查询非树节点(下拉目录)
     * @param p Hashtable
     * @return Hashtable<String, List<DictionaryItemVO>>
     * @throws BIException
     */
    public Hashtable<String, List<DictionaryItemVO>> getAllItemByCondition(Hashtable<String, Object> p) 
                throws BIException;
    /**
     * 获取数据字典名称
     * @param strDictionaryCode String
     * @param strItemValue String
     * @param strParentItemValue String
     * @return DictionaryItemVO
     * @throws BIException
     */
    public  DictionaryItemVO getChildItemName(String strDictionaryCode, 
            String strItemValue, String strParentItemValue) throws BIException;
    /**
     * 取得数据字典项(不使用缓存)
     * @param strDictionaryCode String
     * @param strItemName String
     * @param strParentItemValue String
     * @return DictionaryItemVO
     * @throws BIException
     */
    public DictionaryItemVO getChildItemValue_nocache(String strDictionaryCode, 
    			String strItemName, String strParentItemValue) throws BIException;
    /**
     * 通过数据字典编号查询该数据字典的所有字典条目
     * @param dictionaryCode String
     * @return List<DictionaryItemVO>
     * @throws BIException
     */
    public List<DictionaryItemVO> getAllItemsByDictCode_forcost(String dictionaryCode) 
    		throws BIException;
    /**
     * 取得数据字典项的下级信息(不使用缓存)
     * @param strDictionaryCode String
     * @param strItemValue String
     * @param strParentItemValue String
     * @return DictionaryItemVO
     * @throws BIException
     */
    public DictionaryItemVO getChildItemValue_forcost(String strDictionaryCode, 
            String strItemValue, String strParentItemValue) throws BIException;
    /**
     * 取得数据字典项的下级信息(不使用缓存)
     * @param strDictionaryCode String
     * @param strItemValue String
     * @param strParentItemValue String
     * @return DictionaryItemVO
     * @throws BIException
     */
    public DictionaryItemVO getChildItemValue_all_forcost(String strDictionaryCode, 
            String strItemValue, String strParentItemValue) throws BIException;
     /**
      * 通过数据字典扩展属性查找字典项信息
      * @param dictionaryCode String
      * @param extendFieldName String
      * @param extendFieldValue String
      * @return List<DictionaryItemVO>
      * @throws BIException
      */
    public List<DictionaryItemVO> selectDictItemByDictCodeAndExt(String dictionaryCode,
    		String extendFieldName, String extendFieldValue) throws BIException;
    
    /**
     * 新增数据字典项
     * @param dictionaryItem 数据字典项信息
     * @throws BIException 数据字典BLC异常
     */
    public void trans_addDictItem(DictionaryItemVO dictionaryItem)
                throws BIException;
    
    /**
     * 修改数据字典项
     * @param dictionaryItem 数据字典项信息
     * @throws BIException 数据字典BLC异常
     */
    public void trans_updateDictItem(DictionaryItemVO dictionaryItem)
                throws BIException;
  
    /**
     * 删除数据字典项
     * @param strAryDictItemIDs 数据字典项IDs
     * @throws BIException 
     */
    public void trans_deleteDictItems(String[] strAryDictItemIDs)
                throws BIException;

 
   /**
    * 获取客体对象父子关系(不缓存) 
    * 
    * @param objectId
    * @param relationType
    * @param relationValue
    * @return List<DictionaryItemVO>
    * @throws BIException
    */
    public List<DictionaryItemVO> selectObjectRelByCondition(String objectId,
					String relationType, String relationValue) throws BIException;
    /**
     * 通过数据字典编号,其他字段查询字典项列表
     * @param dictionaryCode
     * @param otherFields
     * @return List<DictionaryItemVO>
     * @throws BIException
     */
    public List<DictionaryItemVO> selectItemsByCodeAndOtherProperties(String dictionaryCode, Map<String,String> otherFields) throws BIException;
}
