package com.lanrolin.baf.external.dict.dictionary.bo;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.common.vo.PageVO;

import java.util.List;
import java.util.Map;

/**
 * 数据字典项维护bo接口
 */
public interface IDictionaryItemBO extends ILogThread {
	
	/**
	 * 判断字典编码是否存在
	 * @param  dictionaryCode 需要验证的编码
	 * @return 如果存在 返回 true 否则 false 
	 */
	public boolean checkCode(String dictionaryCode) throws BOException;
	
	/**
	 * 分页包装 之后 返回 分页对象 pageVo 
	 * @param dictCategoryId
	 * @param dictionaryName
	 * @param dictionaryCode
	 * @param skip  
	 * @param pageSize 
	 * @param maxRows  
	 * @return 分页对象 pageVo
	 * @throws BOException
	 */
	public PageVO selectForPage(String dictCategoryId,String dictionaryName,String dictionaryCode, int skip, int pageSize, int maxRows) throws BOException;
	
	/**
	 * 根据数据字典项ID 返回 字典项对象
	 * @param dictionaryItemId 
	 * @return 字典项对象
	 */
	public DictionaryItemVO getDictItemById(String dictionaryItemId) throws BOException;
	
	/**
	 * 根据字典编码 和 父字典项编码 返回 子字典项对对象
	 * @param dictCode
	 * @param parentItemCode
	 * @return 子字典项对对象
	 */
	public List<DictionaryItemVO> getChildItemValue(String dictCode,String parentItemCode) throws BOException;
	
	/**
	 * 根据父字典项ID 返回 子字典项对对象 
	 * @param parentItemId
	 * @return 子字典项对对象
	 */
	public List<DictionaryItemVO> getChildItemValue(String parentItemId) throws BOException;
	
	/**
	 * 根据字典编码 返回 字典项集合对象
	 * @param dictCode
	 * @return 字典项集合对象
	 */
	public List<DictionaryItemVO> getAllItemsByDictCode(String dictCode) throws BOException;
	
	/**
	 * 根据 DictionaryItemVO 条件 查询 字典项(返回单个对象)
	 * @param ditemVO DictionaryItemVO 条件
	 * @return 字典项对象
	 */
	public DictionaryItemVO getDictionaryItemByCondition(DictionaryItemVO ditemVO) throws BOException;
	
	
	/**
	 * 根据 字典ID、字典项编码、字典项值 查询 字典项
	 * @param dictId
	 * @param itemCode
	 * @param itemValue
	 * @return 字典项对象集合
	 */
	public List<DictionaryItemVO> getAllItemByCondition(String dictId,String itemCode,String itemValue) throws BOException;
	
	/**
	 * 根据父字典项ID 返回 子字典项对对象
	 * @param parentItemId 
	 * @return 子字典项对象集合
	 */
	public List<DictionaryItemVO> getChildItemValue_Cache(String parentItemId) throws BOException;
	
	/**
	 * Returns a single DictionaryItemVO, unlike the list lookups around it, and takes both an item
	 * ID and a dictionary code. Any failure reaches the caller as a BOException.
	 */
	public DictionaryItemVO getItemByIdOrCode(String itemId, String dictCode) throws BOException;
	/**
	 * 根据父字典项ID 返回 所有的子字典项对对象
	 * @param parentItemId 
	 * @return 子字典项对象集合
	 */
	public List<DictionaryItemVO> getChildItemValue_Cache_all(String parentItemId) throws BOException;
	
	
	/**
	 * 根据父字典项ID 返回 子字典项对对象
	 * @param parentItemId 
	 * @return 子字典项对象集合
	 */
	public List<DictionaryItemVO> getChildItemValue_all(String parentItemId) throws BOException;
	
	/**
	 * 根据字典编码 和 扩展属性配置字段 返回 字典项 对象集合
	 * @param dictCode 字典编码
	 * @param extProperty 扩展属性编码
	 * @param extValue 扩展属性值
	 * @return 字典项 对象集合
	 * @throws BOException
	 */
	public List<DictionaryItemVO> selectDictItemByDictCodeAndExt(String dictCode, String extProperty, String extValue) throws BOException;
	
	/**
	 * 插入字典数据
	 * @param ditem
	 */
	public void insertDictionaryItem(DictionaryItemVO ditem)  throws BOException;
	
	/***
	 * 修改字典项
	 * @param ditem
	 */
	public void updateDictionaryItem(DictionaryItemVO ditem)  throws BOException;
	
	/**
	 * 删除 字典项
	 * @param ditem
	 */
	public void deleteDictionaryItems(DictionaryItemVO ditem)  throws BOException;

	/**
	 * 根据运行对象返回其对象所拥有的岗位集合
	 * @param dictId 代码
	 * @param itemCode 传入 对象Id
	 * @param relaDataId 传入 RelaDataRels 运行属性
	 * @return 岗位集合
	 */
    List<DictionaryItemVO> selectObjectRelByCondition(String dictId,String itemCode,String relaDataId)throws BOException;

    /**
     * 选择项目通过代码和其他属性
     * @param params 选择项目参数
     * @return 选择项目
     * @throws BOException
     */
    List<DictionaryItemVO> selectItemsByCodeAndOtherProperties(Map<String, String> params) throws BOException;

    /**
     * 根据字典code和字典项code得到字典项,没有时返回null
     * @param dictCode 字典code
     * @param itemCode 字典项code
     * @return 字典项
     * @throws BOException
     */
    DictionaryItemVO getItemByDictCodeAndItemCode(String dictCode, String itemCode) throws BOException;
}
