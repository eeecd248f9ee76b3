package com.lanrolin.baf.external.dict.dictionary.dao;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;
import java.util.Map;

/**
 * Dictionary item lookups and writes. DictionaryItemDAOImpl returns null, not an empty list, from
 * several lookups given a null or empty key, and wraps most failures in DAOException.
 */
public interface IDictionaryItemDAO extends ILogThread {

	/**
	 * 统计字典项编码数
	 * 
	 * @param itemCode
	 *            编码
	 * @return
	 */
	public int countCode(String itemCode) throws DAOException;

	public int selectForCount(String dictionaryId, String itemCode,
			String itemName) throws DAOException;

	/**
	 * skip is the number of rows passed over and pageSize the most returned. Pair it with
	 * selectForCount using the same filters to get the total.
	 */
	public List<DictionaryItemVO> selectForPage(String dictionaryId,
			String itemCode, String itemName, int skip, int pageSize)
			throws DAOException;

	public DictionaryItemVO getDictItemById(String itemId) throws DAOException;

	/**
	 * 根据字典编码 返回子代码
	 */
	public List<DictionaryItemVO> getChildItemValue(String dictionaryCode)
			throws DAOException;

	public DictionaryItemVO getDictionaryItemByCondition(
			DictionaryItemVO dictionaryItem) throws DAOException;

	public List<DictionaryItemVO> getAllItemByCondition(String dictionaryCode,
			String dictionaryId, String regionId) throws DAOException;

	/**
	 * In DictionaryItemDAOImpl the _Cache variants read Constant.dicHashMap first and fall back to
	 * the database on a miss, without filling the cache.
	 */
	public List<DictionaryItemVO> getChildItemValue_Cache(String dictionaryCode)
			throws DAOException;

	/**
	 * At least one of itemId and itemCode must be non-null, or DAOException is thrown.
	 */
	public DictionaryItemVO getItemByIdOrCode(String itemId, String itemCode)
			throws DAOException;

	public List<DictionaryItemVO> getChildItemValue_Cache_all(
			String dictionaryCode) throws DAOException;

	public List<DictionaryItemVO> getChildItemValue_all(String dictionaryCode)
			throws DAOException;

	/**
	 * 根据字典代码dictCode 和扩展属性名、扩展属性值 返回字典值
	 * 
	 * @param dictCode
	 * @param extName
	 * @param extValue
	 * @return
	 * @throws DAOException
	 */
	public List<DictionaryItemVO> selectDictItemByDictCodeAndExt(
			String dictCode, String extName, String extValue)
			throws DAOException;

	/**
	 * 插入字典值表
	 * 
	 * @param dictionaryItem
	 * @throws DAOException
	 */
	public void insertDictionaryItem(DictionaryItemVO dictionaryItem)
			throws DAOException;

	/**
	 * 更新字典值表
	 * 
	 * @param dictionaryItem
	 * @throws DAOException
	 */
	public void updateDictionaryItem(DictionaryItemVO dictionaryItem)
			throws DAOException;

	/**
	 * 删除字典值表记录
	 * 
	 * @param dictionaryItem
	 * @throws DAOException
	 */
	public void deleteDictionaryItems(DictionaryItemVO dictionaryItem)
			throws DAOException;

	/**
	 * 根据对象id、对象类型和字典id,得到其字典值信息
	 * 
	 * @param objectId
	 * @param objectType
	 * @param dictionaryId
	 * @return
	 * @throws DAOException
	 */
	public List<DictionaryItemVO> selectObjectRelByCondition(String objectId,
			String objectType, String dictionaryId) throws DAOException;
	
	/**
	 * 根据字典code及字典表其他字段查询字典值信息
	 * @param map
	 * @return
	 * @throws DAOException
	 */
	public List<DictionaryItemVO> selectItemsByCodeAndOtherProperties(Map<String,String> map) throws DAOException;

	/**
	 * 根据字典code和字典项code得到字典项,没有时返回null
	 * @param dictCode
	 * @param itemCode
	 * @return
	 * @throws DAOException
	 */
	public DictionaryItemVO getItemByDictCodeAndItemCode(String dictCode, String itemCode) throws DAOException;

}
