/*
 * Reads and writes dictionary items through iBATIS mapped statements, run by Spring's
 * SqlMapClientTemplate; most statements are in the EXT_DictionaryItem namespace and two are in
 * DictionaryItem. Each method builds one parameter, runs one statement and returns its row, list
 * or count. The parameter is a plain string, a HashMap of named filters or the value object
 * itself. Most methods log any failure and rethrow it wrapped in DAOException, and the log entry
 * carries the thread tag set through setCurrentThread when one is set. The two cache methods look
 * in the shared Constant.dicHashMap before querying.
 */
package com.lanrolin.baf.external.dict.dictionary.dao;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DictionaryItemDAOImpl extends SqlMapClientDaoSupport implements
		IDictionaryItemDAO {

	/**
	 * Created for the runtime class, so a subclass logs under its own name.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Optional tag passed to every logError call; while it is null, errors are logged without it.
	 * It is one field per instance, so every method on this object uses whatever value was set
	 * last.
	 */
	private String strCurrentThread;

	/**
	 * Stores the tag used by all later error logging on this instance until it is set again.
	 */
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}

	/**
	 * 统计字典项编码数
	 * 
	 * @param itemCode
	 *            编码
	 * @return
	 */
	public int countCode(String itemCode) throws DAOException {
		int count = 0;

		try {
			// The mapped statement must return the count as a String for this cast to work; for
			// example "3" parses to 3. A null or non-numeric result makes parseInt throw, and the
			// general Exception handler wraps that in DAOException.
			String result = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_DictionaryItem.countCode", itemCode);
			count = Integer.parseInt(result);
			return count;
		} catch (DataAccessException ex) {
			// DataAccessException is unchecked, so it is caught before the general Exception
			// clause; both handlers log the same way and wrap the cause so callers only deal with
			// DAOException.
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::countCode() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::countCode() fail to execute!",
					e);
		}
	}

	public int selectForCount(String dictionaryId, String itemCode,
			String itemName) throws DAOException {

		try {
			Integer rows = 0;
			HashMap param = new HashMap();
			// Each filter goes through StringHelper.convertStringNull before it is stored under
			// the key the statement reads; selectForPage builds the same three keys, so a total
			// and its page use matching filters.
			param.put("dictionaryId", StringHelper
					.convertStringNull(dictionaryId));
			param.put("itemCode", StringHelper.convertStringNull(itemCode));
			param.put("itemName", StringHelper.convertStringNull(itemName));

			// The result is cast to Integer and unboxed when it is returned as int, so a null
			// result throws NullPointerException, which the general handler wraps in DAOException.
			rows = (Integer) getSqlMapClientTemplate().queryForObject(
					"EXT_DictionaryItem.selectForCount", param);

			return rows;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::selectForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			// Only this handler also prints the stack trace to standard error besides logging it.
			ex.printStackTrace();
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::selectForCount() fail to execute!",
					ex);
		}
	}

	public List<DictionaryItemVO> selectForPage(String dictionaryId,
			String itemCode, String itemName, int skip, int pageSize)
			throws DAOException {

		List<DictionaryItemVO> list = null;

		try {
			HashMap param = new HashMap();
			param.put("dictionaryId", StringHelper
					.convertStringNull(dictionaryId));
			param.put("itemCode", StringHelper.convertStringNull(itemCode));
			param.put("itemName", StringHelper.convertStringNull(itemName));
			// With the skip and max-row arguments, iBATIS drops the first skip rows and returns at
			// most pageSize rows; for example, skip 20 and pageSize 10 give rows 21 to 30 of the
			// filtered result.
			list = getSqlMapClientTemplate().queryForList(
					"EXT_DictionaryItem.selectForPage", param, skip, pageSize);

			return list;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::selectForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::selectForPage() fail to execute!",
					ex);
		}
	}

	public DictionaryItemVO getDictItemById(String itemId) throws DAOException {
		DictionaryItemVO item = null;

		try {
			// The query runs only when the converted id is not the empty string; otherwise null is
			// returned without touching the database, as it is when no row matches.
			if (!StringHelper.convertStringNull(itemId).equals(""))
				item = (DictionaryItemVO) getSqlMapClientTemplate()
						.queryForObject(
								"EXT_DictionaryItem.selectDictItemById", itemId);

			return item;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getDictItemById() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getDictItemById() fail to execute!",
					e);
		}
	}

	public List<DictionaryItemVO> getChildItemValue(String dictionaryCode)
			throws DAOException {
		List<DictionaryItemVO> list = null;

		try {
			// The code is passed unchecked, so a null or empty code reaches the statement as it
			// is.
			list = getSqlMapClientTemplate().queryForList(
					"EXT_DictionaryItem.getChildItemValue", dictionaryCode);
			return list;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue() fail to execute!",
					ex);
		}
	}

	public DictionaryItemVO getDictionaryItemByCondition(
			DictionaryItemVO dictionaryItem) throws DAOException {
		DictionaryItemVO item = null;

		try {

			// A null argument skips the query and returns null.
			if (dictionaryItem != null) {
				// Null itemId, itemCode and regionId are replaced with "" on the caller's own
				// object, so the caller sees these changes after the call.
				if (dictionaryItem.getItemId() == null) {
					dictionaryItem.setItemId("");
				}
				if (dictionaryItem.getItemCode() == null) {
					dictionaryItem.setItemCode("");
				}
				if (dictionaryItem.getRegionId() == null) {
					dictionaryItem.setRegionId("");
				}
				// Only itemCode or itemId can trigger the lookup; regionId alone does not. For
				// example, itemId "" with itemCode "A01" runs the query, and both "" return null.
				if (!("".equals(dictionaryItem.getItemCode()))
						|| !("".equals(dictionaryItem.getItemId()))) {

					// This statement and the one in getAllItemByCondition use the DictionaryItem
					// namespace rather than EXT_DictionaryItem.
					item = (DictionaryItemVO) getSqlMapClientTemplate()
							.queryForObject(
									"DictionaryItem.getDictionaryItemByCondition",
									dictionaryItem);
				}
			}
			return item;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getDictionaryItemByCondition() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getDictionaryItemByCondition() fail to execute!",
					e);
		}
	}

	public List<DictionaryItemVO> getAllItemByCondition(String dictionaryCode,
			String dictionaryId, String regionId) throws DAOException {
		List<DictionaryItemVO> list = null;

		try {
			HashMap param = new HashMap();
			// Unlike the paging methods, these values are not converted, so nulls reach the
			// statement as nulls.
			param.put("dictionaryCode", dictionaryCode);
			param.put("dictionaryId", dictionaryId);
			param.put("regionId", regionId);
			list = getSqlMapClientTemplate().queryForList(
					"DictionaryItem.getAllItemByCondition", param);
			return list;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getAllItemByCondition() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getAllItemByCondition() fail to execute!",
					ex);
		}
	}

	public List<DictionaryItemVO> getChildItemValue_Cache(String dictionaryCode)
			throws DAOException {

		List<DictionaryItemVO> list = null;

		try {
			// A null or empty code returns null, not an empty list.
			if (dictionaryCode == null || "".equals(dictionaryCode)) {
				return list;
			}
			// A list already held in Constant.dicHashMap under this code is returned without a
			// query. On a miss the database result is returned but not put into the map, so the
			// next call for the same code queries again.
			list = (List<DictionaryItemVO>) Constant.dicHashMap
					.get(dictionaryCode);
			if (list != null) {
				return list;
			} else {
				list = getSqlMapClientTemplate().queryForList(
						"EXT_DictionaryItem.getChildItemValue_Cache",
						dictionaryCode);
				return list;
			}

		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue_Cache() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue_Cache() fail to execute!",
					ex);
		}

	}

	/**
	 * Not wrapped in try/catch, so a DataAccessException from the query reaches the caller
	 * unwrapped instead of as DAOException.
	 */
	public DictionaryItemVO getItemByIdOrCode(String itemId, String itemCode)
			throws DAOException {

		// Null and empty strings both count as missing here; at least one must be given.
		if ((itemId == null || "".equals(itemId))
				&& (itemCode == null || "".equals(itemCode))) {
			throw new DAOException("字典ID和字典编码不能同时为空!");
		}
		Map map = new HashMap();
		// Only keys that have a non-empty value are put in the map, so the statement sees just the
		// given criteria; for example, itemId null and itemCode "M" give a map holding only
		// itemCode=M.
		if (itemId != null && !"".equals(itemId)) {
			map.put("itemId", itemId);
		}
		if (itemCode != null && !"".equals(itemCode)) {
			map.put("itemCode", itemCode);
		}
		List list = getSqlMapClientTemplate().queryForList(
				"EXT_DictionaryItem.getItemByIdOrCode", map);
		// Only the first row is used and any further matches are ignored; null means nothing
		// matched.
		if (list != null && list.size() > 0) {
			return (DictionaryItemVO) list.get(0);
		} else {
			return null;
		}

	}

	public List<DictionaryItemVO> getChildItemValue_Cache_all(
			String dictionaryCode) throws DAOException {

		List<DictionaryItemVO> list = null;

		try {
			if (dictionaryCode == null || "".equals(dictionaryCode)) {
				return list;
			}
			// This method reads the same map with the same key as getChildItemValue_Cache, so an
			// entry for a code is returned by both methods, even though their database statements
			// differ.
			list = (List<DictionaryItemVO>) Constant.dicHashMap
					.get(dictionaryCode);
			if (list != null) {
				return list;
			} else {
				list = getSqlMapClientTemplate().queryForList(
						"EXT_DictionaryItem.getChildItemValue_Cache_all",
						dictionaryCode);
				return list;
			}

		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue_Cache_all() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue_Cache_all() fail to execute!",
					ex);
		}

	}

	public List<DictionaryItemVO> getChildItemValue_all(String dictionaryCode)
			throws DAOException {
		List<DictionaryItemVO> list = null;

		try {
			// Unlike the cache variant, this method does not check the code and does not read the
			// shared map.
			list = getSqlMapClientTemplate().queryForList(
					"EXT_DictionaryItem.getChildItemValue_all", dictionaryCode);
			return list;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue_all() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::getChildItemValue_all() fail to execute!",
					ex);
		}
	}

	public List<DictionaryItemVO> selectDictItemByDictCodeAndExt(
			String dictCode, String extName, String extValue)
			throws DAOException {
		List<DictionaryItemVO> list = null;

		try {
			// The three values go into the map unchanged, under the names the statement reads.
			Map map = new HashMap();
			map.put("dictCode", dictCode);
			map.put("extName", extName);
			map.put("extValue", extValue);
			list = getSqlMapClientTemplate().queryForList(
					"EXT_DictionaryItem.selectDictItemByDictCodeAndExt", map);

			return list;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::selectDictItemByDictCodeAndExt() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::selectDictItemByDictCodeAndExt() fail to execute!",
					ex);
		}

	}

	public void insertDictionaryItem(DictionaryItemVO dictionaryItem)
			throws DAOException {
		try {
			// The whole value object is the parameter, so the statement reads its properties
			// directly.
			getSqlMapClientTemplate().insert(
					"EXT_DictionaryItem.insertDictionaryItem", dictionaryItem);

		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::insertDictionaryItem() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::insertDictionaryItem() fail to execute!",
					e);
		}

	}

	public void updateDictionaryItem(DictionaryItemVO dictionaryItem)
			throws DAOException {
		try {
			// The affected-row count returned by update is not passed on, so a call that matches
			// no row ends without any error.
			getSqlMapClientTemplate().update(
					"EXT_DictionaryItem.updateDictionaryItem", dictionaryItem);
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::updateDictionaryItem() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::updateDictionaryItem() fail to execute!",
					e);
		}
	}

	public void deleteDictionaryItems(DictionaryItemVO dictionaryItem)
			throws DAOException {
		try {
			// As with the update, the returned row count is discarded, and the value object
			// supplies the statement's conditions.
			getSqlMapClientTemplate().delete(
					"EXT_DictionaryItem.deleteDictionaryItems", dictionaryItem);
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::deleteDictionaryItems() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryDAOImpl::deleteDictionaryItems() fail to execute!",
					e);
		}

	}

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
			String objectType, String dictionaryId) throws DAOException {
		List<DictionaryItemVO> list = null;

		try {
			// The values go into the map as given, including nulls.
			Map map = new HashMap();
			map.put("objectId", objectId);
			map.put("objectType", objectType);
			map.put("dictionaryId", dictionaryId);
			list = getSqlMapClientTemplate().queryForList(
					"EXT_DictionaryItem.selectObjectRelByCondition", map);

			return list;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::selectObjectRelByCondition() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryItemDAOImpl::selectObjectRelByCondition() fail to execute!",
					ex);
		}
	}

	/**
	 * 根据字典code及字典表其他字段查询字典值信息
	 */
	@Override
	public List<DictionaryItemVO> selectItemsByCodeAndOtherProperties(
			Map<String, String> map) throws DAOException {
		// Has no try/catch, so a DataAccessException reaches the caller as it is rather than
		// wrapped, and the caller's map is passed straight to the statement.
		return getSqlMapClientTemplate().queryForList("EXT_DictionaryItem.selectItemsByCodeAndOtherProperties", map);
	}

	/**
	 * 根据字典code和字典项code得到字典项,没有时返回null
	 */
	public DictionaryItemVO getItemByDictCodeAndItemCode(String dictCode,
			String itemCode) throws DAOException {
		try {
			Map map = new HashMap();
			map.put("dictCode", dictCode);
			map.put("itemCode", itemCode);
			List list = getSqlMapClientTemplate().queryForList(
					"EXT_DictionaryItem.getItemByDictCodeAndItemCode", map);
			// Only the first row is returned when several match; an empty list gives null.
			if (list != null && list.size() > 0) {
				return (DictionaryItemVO) list.get(0);
			} else {
				return null;
			}
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryItemDAOImpl::getItemByDictCodeAndItemCode() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.dict.dictionary.dao.DictionaryItemDAOImpl::getItemByDictCodeAndItemCode() fail to execute!",
					ex);
		}
	}
}
