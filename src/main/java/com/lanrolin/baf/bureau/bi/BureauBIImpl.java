/*
 * Looks up a bureau for a city code. The DAO returns at most one BureauVO, and it is put in the
 * result table under the key getBureauByCityCode only when one was found. A DAOException is logged
 * and rethrown as BIException. The DAO must be injected through setBureauDao before use.
 */
package com.lanrolin.baf.bureau.bi;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.bureau.dao.IBureauDAO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;

/**
 * 按城市编码查询局向，经 bureauDao 读取 EXT_BAF_PUB_BUREAU.getBureauByCityCode。
 */
public class BureauBIImpl implements IBureauBI {

	private BLogger logger = BLogger.getBLogger(this.getClass());

	private IBureauDAO bureauDao;

	public IBureauDAO getBureauDao() {
		return bureauDao;
	}

	public void setBureauDao(IBureauDAO bureauDao) {
		this.bureauDao = bureauDao;
	}

	/**
	 * cityCode is read from param by cast; a missing key passes null to the DAO. A non-String
	 * value throws ClassCastException, which is not caught here because only DAOException is
	 * handled. A null param throws NullPointerException.
	 */
	public Hashtable<String, Object> getBureauByCityCode(Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> result = new Hashtable<String, Object>();
		try {
			BureauVO vo = bureauDao.getBureauByCityCode((String) param.get("cityCode"));
			// Hashtable rejects null values, so the key is added only when a bureau was found;
			// callers test for the key rather than for a null value.
			if (vo != null) {
				result.put("getBureauByCityCode", vo);
			}
		} catch (DAOException e) {
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::getBureauByCityCode() 执行过程中抛出(DAOException)异常!", e);
		}
		// Returned even when empty, so "not found" appears as an empty table rather than null.
		return result;
	}
}
