/*
 * Reads dictionary records through iBATIS mapped statements in the EXT_Dictionary namespace by way
 * of Spring's SqlMapClientTemplate. Paging comes in pairs: a selectForCount supplies the total and
 * the matching selectForPage supplies one page of rows. One pair takes three separate filter
 * strings; the other takes a whole DictionaryVO and uses the Auth statements. Every method logs a
 * failure, tagged with strCurrentThread when it has been set, then wraps it in a DAOException.
 */
package com.lanrolin.baf.external.dict.dictionary.dao;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DictionaryDAOImpl extends SqlMapClientDaoSupport implements
		IDictionaryDAO {
	/**
	 * Built from getClass(), so a subclass logs under its own class name.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Stays null until setCurrentThread is called. It lives on the instance, so a value once set
	 * tags the error logs of every later call until it is replaced.
	 */
	private String strCurrentThread = null;

	public void setCurrentThread(String pCurrentThread) {
		this.strCurrentThread = pCurrentThread;
	}

	public DictionaryDAOImpl() {
	}

	/**
	 * 
	 * 分页统计条数
	 * 
	 * @param dictCategoryId
	 * @param dictionaryName
	 * @param dictionaryCode
	 * 
	 * @return int
	 * 
	 */
	@Override
	public int selectForCount(String dictCategoryId, String dictionaryName,
			String dictionaryCode) throws DAOException {

		try {
			Integer rows = 0;
			// The key names must match the parameter names used by the mapped statement. Null
			// filters are put into the map as they are, and the statement decides how to treat
			// them.
			HashMap param = new HashMap();
			param.put("dictCategoryId", dictCategoryId);
			param.put("dictionaryName", dictionaryName);
			param.put("dictionaryCode", dictionaryCode);
			// If the statement returns null, unboxing at the return throws a NullPointerException.
			// The generic catch below turns that into a DAOException.
			rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
					"EXT_Dictionary.selectForCount", param);
			return rows;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForCount() fail to execute!",
					ex);
		}
	}

	/**
	 * 
	 * 分页查询
	 * 
	 * @param dictCategoryId
	 * @param dictionaryName
	 * @param dictionaryCode
	 * @param skip
	 * @param pageSize
	 * 
	 * @return List<DictionaryVO>
	 * 
	 */
	@Override
	public List<DictionaryVO> selectForPage(String dictCategoryId,
			String dictionaryName, String dictionaryCode, int skip, int pageSize)
			throws DAOException {
		List<DictionaryVO> list = null;
		try {
			HashMap param = new HashMap();
			param.put("dictCategoryId", dictCategoryId);
			param.put("dictionaryName", dictionaryName);
			param.put("dictionaryCode", dictionaryCode);
			// The iBATIS skip/max form drops the first skip rows and returns at most pageSize
			// rows. For example, skip 20 with pageSize 10 gives rows 21 to 30, which is the third
			// page of ten.
			list = (List<DictionaryVO>) this.getSqlMapClientTemplate()
					.queryForList("EXT_Dictionary.selectForPage", param, skip,
							pageSize);
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForPage() fail to execute!",
					ex);
		}
		// An empty page comes back as whatever list iBATIS returns. Failures never reach this
		// line, because they are rethrown.
		return list;
	}

	/**
	 * 
	 * 根据ID 获得数据字典
	 * 
	 * @param dictionaryId
	 * 
	 * @return DictionaryVO
	 * 
	 */
	@Override
	public DictionaryVO getDictionaryById(String dictionaryId)
			throws DAOException {
		DictionaryVO dictionary = null;
		try {
			// When the id converts to an empty string, no query runs and null is returned. Callers
			// must therefore handle a null result as well as a missing row.
			if (!StringHelper.convertStringNull(dictionaryId).equals("")) {
				dictionary = (DictionaryVO) this.getSqlMapClientTemplate()
						.queryForObject("EXT_Dictionary.selectDictionaryById",
								dictionaryId);
			}
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::getDictionaryById() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::getDictionaryById() fail to execute!",
					e);
		}
		return dictionary;
	}

	/**
	 * 
	 * 查询已经存在的字典编码个数
	 * 
	 * @param dictionaryCode
	 * 
	 * @return int
	 * 
	 */
	@Override
	public int countCode(String dictionaryCode) throws DAOException {
		int count = 0;
		try {
			// The statement's result is cast to String and then parsed. For example, "3" gives 3.
			// A null result, a non-numeric text or a non-String type raises an exception, which
			// ends up as a DAOException rather than a zero.
			String result = (String) this.getSqlMapClientTemplate()
					.queryForObject("EXT_Dictionary.countCode", dictionaryCode);
			count = Integer.parseInt(result);
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::countCode() fail to execute!",
					ex);
		} catch (Exception e) {
			if (this.strCurrentThread != null) {
				logger.logError(e, this.strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::countCode() fail to execute!",
					e);
		}
		return count;
	}

	/**
	 * 
	 * 数据字典分页(带查询) 总数
	 * 
	 * @param dictionary
	 * 
	 * @return int
	 * 
	 */
	@Override
	public int selectForCount(DictionaryVO dictionary) throws DAOException {
		try {
			Integer rows = 0;
			// The whole DictionaryVO is the parameter object, so the Auth statement reads its
			// filters from the object's properties.
			rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
					"EXT_Dictionary.selectForCountAuth", dictionary);
			return rows;
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForCount() fail to execute!",
					ex);
		}
	}

	/**
	 * 
	 * 数据字典分页 查询
	 * 
	 * @return List<DictionaryVO>
	 * 
	 */
	@Override
	public List<DictionaryVO> selectForPage(DictionaryVO dictionary, int skip,
			int pageSize) throws DAOException {
		List<DictionaryVO> list = null;
		try {
			// Pass this method the same DictionaryVO that was given to
			// selectForCount(DictionaryVO). Otherwise the total and the page rows are filtered
			// differently.
			list = (List<DictionaryVO>) this.getSqlMapClientTemplate()
					.queryForList("EXT_Dictionary.selectForPageAuth",
							dictionary, skip, pageSize);
		} catch (DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.dict.dictionary.dao.DictionaryDAOImpl::selectForPage() fail to execute!",
					ex);
		}
		return list;
	}

}
