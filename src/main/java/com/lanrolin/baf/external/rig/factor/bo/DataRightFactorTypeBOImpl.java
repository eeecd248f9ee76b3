/*
 * Business-object layer over the factor type DAO. Each method copies the stored thread tag into
 * the DAO and delegates a lookup or count. On failure it logs the exception, tagged when a tag is
 * set, and rethrows it wrapped in BOException. The DAO comes in through setFactorTypeDao and must
 * be set before any call. isChild reuses the DAO's id lookup for two types and compares their tree
 * codes by prefix to decide whether one sits beneath the other.
 */
package com.lanrolin.baf.external.rig.factor.bo;

import com.lanrolin.baf.external.rig.factor.dao.IDataRightFactorTypeDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

/**
 * 权限要素类别业务接口实现
 *
 */
public class DataRightFactorTypeBOImpl implements IDataRightFactorTypeBO {

	private BLogger logger = BLogger.getBLogger(getClass());

	/**
	 * Tag set by setCurrentThread and reused by every later call on this instance; when null,
	 * errors are logged untagged.
	 */
	private String strCurrentThread;


	/**
	 * Injected by setter; every query method calls it before any null check, so it must be set
	 * first.
	 */
	private IDataRightFactorTypeDao factorTypeDao;

	/**
	 * @return factorTypeDao
	 */
	public IDataRightFactorTypeDao getFactorTypeDao() {
		return factorTypeDao;
	}

	/**
	 * @param factorTypeDao 要设置的 factorTypeDao
	 */
	public void setFactorTypeDao(IDataRightFactorTypeDao factorTypeDao) {
		this.factorTypeDao = factorTypeDao;
	}

	/**
	 * 获取所有权限要素类别信息
	 * @return List 所有权限要素类别信息
	 */
	public List<DataRightFactorTypeVO> getAllFactorType() throws BOException {
		// The tag is pushed outside the try, so a missing DAO surfaces as a NullPointerException,
		// not a BOException.
		factorTypeDao.setCurrentThread(strCurrentThread);
		List<DataRightFactorTypeVO> factorTypeList = null;
		try {
			factorTypeList = factorTypeDao.getAllFactorType();
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorTypeBOImpl.getAllFactorType() : Exception : fail to execute getAllFactorType"
					, e);
		}
		return factorTypeList;
	}

	/**
	 * 根据权限要素类别Id获取对应的权限要素类别信息
	 * @param factorTypeId 权限要素类别ID
	 * @return 权限要素类别信息
	 */
	public DataRightFactorTypeVO getFactorTypeById(String factorTypeId)
			throws BOException {
		factorTypeDao.setCurrentThread(strCurrentThread);

		DataRightFactorTypeVO factorType = null;
		try {
			// A null, empty or whitespace-only id returns null without querying.
			if(factorTypeId==null || "".equals(factorTypeId.trim()))
				return factorType;
			factorType = factorTypeDao.getFactorTypeById(factorTypeId);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorTypeBOImpl.getFactorTypeById() : Exception : fail to execute getFactorTypeById"
					, e);
		}
		return factorType;
	}

	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}

	/**
	 *  根据权限要素类别获取子类别
	 * @param parentFactorTypeId 权限要素类别ID
	 * @return List 子类别信息
	 */
	public List<DataRightFactorTypeVO> getChildren(String parentFactorTypeId) throws BOException{
		factorTypeDao.setCurrentThread(strCurrentThread);
		List<DataRightFactorTypeVO> factorTypeList = null;
		try {
			// There is no blank check here, so the parent id goes to the DAO exactly as given,
			// null included.
			factorTypeList = factorTypeDao.getChildren(parentFactorTypeId);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorTypeBOImpl.getChildren() : Exception : fail to execute getChildren"
					, e);
		}
		return factorTypeList;
 	}

	/**
	 * 判断权限要素类别代码是否存在
	 * @param factorTypeCode 权限要素类别代码
	 * @return True的时候表示存在，False表示不存在
	 */
	public boolean isExistFactorTypeCode(String factorTypeCode) throws BOException {

		factorTypeDao.setCurrentThread(strCurrentThread);
		boolean result = false;
		try {
			if (factorTypeCode != null) {
				// Any count above zero means the code is taken; a null code returns false without
				// a query.
				int count = factorTypeDao.countFacotrTypeCode(factorTypeCode);
				if (count > 0)
					result = true;
			}
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorTypeBOImpl.isExistFactorTypeCode() : Exception : fail to execute isExistFactorTypeCode"
					, e);
		}
		return result;
	}

	/**
	 * 判断权限要素类别名称是否存在
	 * @param factorTypeName 权限要素类别名称
	 * @return True的时候表示存在，False表示不存在
	 */
	public boolean isExistFactorTypeName(String factorTypeName) throws BOException {

		factorTypeDao.setCurrentThread(strCurrentThread);
		boolean result = false;
		try {
			if (factorTypeName != null) {
				// Same rule as the code check: a count above zero is true, and a null name returns
				// false unqueried.
				int count = factorTypeDao.countFacotrTypeName(factorTypeName);
				if (count > 0)
					result = true;
			}
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			throw new BOException(
				"DataRightFactorTypeBOImpl.isExistFactorTypeName() : Exception : fail to execute isExistFactorTypeName"
					, e);
		}
		return result;
	}

	/**
	 *判断要素类别ID是否为同一树节结点
	 * @param srcFactorTypeId
	 * @param dstFactorTYpeId
	 * @return 是否为同一树节点的标记
	 * @throws BOException
	 */
	public boolean isChild(String srcFactorTypeId, String dstFactorTYpeId)
			throws BOException {

		factorTypeDao.setCurrentThread(strCurrentThread);

		// Stays false when either id is blank or either type is not found.
		boolean status = false;
		try {
			if (srcFactorTypeId == null || "".equals(srcFactorTypeId.trim()))
				return status;
			if (dstFactorTYpeId == null || "".equals(dstFactorTYpeId.trim()))
				return status;
			// Both types are fetched by id; if either lookup returns null, the result is false.
			DataRightFactorTypeVO srcFactorType = factorTypeDao.getFactorTypeById(srcFactorTypeId);
			DataRightFactorTypeVO dstFactorType = factorTypeDao.getFactorTypeById(dstFactorTYpeId);

			if (srcFactorType != null && dstFactorType != null) {
				// A destination type counts as under the source when its tree code begins with the
				// source's tree code.
				int srcLength = srcFactorType.getTreeCode().trim().length();
				int desLength = dstFactorType.getTreeCode().length();
				// Example: source "001" and destination "001002" give lengths 3 and 6, and the
				// first three characters match, so the result is true. Identical codes also give
				// true, since equal lengths pass this test.
				if (desLength >= srcLength) {
					// Only the src code is trimmed, and its trimmed length sets the prefix
					// width. A null tree code fails here and is wrapped as BOException.
					if (dstFactorType.getTreeCode().substring(0,
							srcLength).equals(srcFactorType.getTreeCode().trim()) && desLength >= srcLength)
						status = true;
				}
			}
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);

			// Errors from either lookup or from the tree code comparison end up here and are
			// rethrown.
			throw new BOException(
				"DataRightFactorTypeBOImpl.isChild() : Exception : fail to execute isChild"
					, e);
		}
		return status;
	}
}
