/*
 * Business-object layer over the data right factor DAO. Most methods copy the stored thread tag
 * into the DAO, delegate one query, and on failure log the exception (with the tag when one is
 * set) and rethrow it wrapped in BOException. The DAO must be injected through
 * setDataRightFactorDao before use. Call setCurrentThread beforehand if log lines should carry a
 * tag, since each call copies the tag into the DAO at its start.
 */
package com.lanrolin.baf.external.rig.factor.bo;

import com.lanrolin.baf.external.rig.factor.dao.IDataRightFactorDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 数据权限要素接口实现类
 *
 */
public class DataRightFactorBOImpl implements IDataRightFactorBO {

	private BLogger logger = BLogger.getBLogger(getClass());

	/**
	 * Tag set by setCurrentThread and shared by all later calls on this instance; when null,
	 * errors are logged without it.
	 */
	private String strCurrentThread;


	/**
	 * Injected by setter; most methods dereference it with no null check, so calling them before
	 * injection fails.
	 */
	private IDataRightFactorDao dataRightFactorDao;

	/**
	 * @return dataRightFactorDao
	 */
	public IDataRightFactorDao getDataRightFactorDao() {
		return dataRightFactorDao;
	}

	/**
	 * @param dataRightFactorDao 要设置的 dataRightFactorDao
	 */
	public void setDataRightFactorDao(IDataRightFactorDao dataRightFactorDao) {
		this.dataRightFactorDao = dataRightFactorDao;
	}

	/**
	 * 获取所有数据权限要素信息
	 * @return List 所有数据权限要素信息
	 */
	public List<DataRightFactorVO> getAllDataRightFactor()
			throws BOException {
		// The tag is pushed before the try, so a missing DAO raises a NullPointerException here
		// rather than a BOException.
		dataRightFactorDao.setCurrentThread(strCurrentThread);
		List<DataRightFactorVO> rightFactorList = null;
		try {
			rightFactorList = dataRightFactorDao.getAllDataRightFactor();
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorBOImpl.getAllDataRightFactor() : Exception : fail to execute getAllDataRightFactor"
					, e);
		}
		return rightFactorList;
	}

	/**
	 * 根据权限要素Id获取对应的数据权限要素信息
	 * @param rightFactorId 数据权限要素ID
	 * @return 数据权限要素信息
	 */
	public DataRightFactorVO getDataRightFactorById(String rightFactorId)
			throws BOException {
		dataRightFactorDao.setCurrentThread(strCurrentThread);

		DataRightFactorVO rightFactor= null;
		try {
			// A null, empty or whitespace-only id such as "  " returns null without touching the
			// DAO.
			if(rightFactorId==null || "".equals(rightFactorId.trim()))
				return rightFactor;
			rightFactor = dataRightFactorDao.getDataRightFactorById(rightFactorId);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorBOImpl.getDataRightFactorById() : Exception : fail to execute getDataRightFactorById"
					, e);
		}
		return rightFactor;
	}

	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}

	/**
	 * 判断数据权限要素代码是否存在
	 * @param rightFactorCode 数据权限要素代码
	 * @return True的时候表示存在，False表示不存在
	 */
	public boolean isExistRightFactorCode(String rightFactorCode)
			throws BOException {
		dataRightFactorDao.setCurrentThread(strCurrentThread);

		boolean result = false;
		try {
			if (rightFactorCode != null) {
				// Any count above zero means the code exists; a null code skips the query and the
				// method returns false.
				int count = dataRightFactorDao.countRightFacotrCode(rightFactorCode);
				if (count > 0)
					result = true;
			}
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorBOImpl.isExistRightFactorCode() : Exception : fail to execute isExistRightFactorCode"
					, e);
		}
		return result;
	}

	/**
	 *
	 * @param factorTypeId
	 * @return 权限要素
	 * @throws BOException 业务对象异常
	 */
	public List<DataRightFactorVO> getRightFactorByTypeId(String factorTypeId) throws BOException {
		dataRightFactorDao.setCurrentThread(strCurrentThread);
		List<DataRightFactorVO> rightFactorList = null;
		try {
			// Same blank check as the id lookup: a blank type id yields a null list, not an empty
			// one.
			if(factorTypeId==null || "".equals(factorTypeId.trim()))
				return rightFactorList;
			rightFactorList = dataRightFactorDao.getRightFactorByTypeId(factorTypeId);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorBOImpl.getRightFactorByTypeId() : Exception : fail to execute getRightFactorByTypeId"
					, e);
		}
		return rightFactorList;
	}

	/**
	 *检查数据权限要素信息是否合法
	 * @param dataRightFactor
	 * @return 合法标记
	 * @throws BOException 业务对象异常
	 */
	public boolean isValidateField(DataRightFactorVO dataRightFactor) throws BOException {
		dataRightFactorDao.setCurrentThread(strCurrentThread);
		boolean result = true;
		try {
			// A DAO failure here is logged and turned into false instead of thrown, so a failed
			// check and an invalid factor both return false.
			result = dataRightFactorDao.isValidateField(dataRightFactor);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			result = false;
		}
		return result;
	}

	/**
	 * Does not push the thread tag or log anything; a null code returns null, and a DAO failure is
	 * only wrapped in BOException.
	 */
	public DataRightFactorVO getDataRightFactorByCode(String rightFactorCode)
			throws BOException {

		DataRightFactorVO vo = null;

		try {
			if (rightFactorCode != null) {
				vo = dataRightFactorDao.getDataRightFactorByCode(rightFactorCode);
			}
		} catch (Exception e) {
			throw new BOException(
				"DataRightFactorBOImpl.getDataRightFactorByCode() : Exception : fail to execute getDataRightFactorByCode"
					, e);
		}
		return vo;
	}

	/**
	 * Passes the SQL text to the DAO and returns its rows as string maps; when convertStringNull
	 * yields an empty string, nothing is queried and null is returned.
	 */
	public List<HashMap<String, String>> getUserDataRight(String sql) throws BOException {
			List<HashMap<String, String>> list = null;
		try {
			if(!StringHelper.convertStringNull(sql).equals(""))
				list = dataRightFactorDao.getDataBySql(sql);
		} catch (Exception e) {
			throw new BOException(
				"DataRightFactorBOImpl.getDataRightFactorByCode() : Exception : fail to execute getDataRightFactorByCode"
					, e);
		}
		return list;
	}
}
