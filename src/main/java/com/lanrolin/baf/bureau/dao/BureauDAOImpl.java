/*
 * Reads bureau rows for a city code through the EXT_BAF_PUB_BUREAU.getBureauByCityCode statement
 * and returns the first one, or null when there are none. A Spring DataAccessException is logged
 * and rethrown as DAOException.
 */
package com.lanrolin.baf.bureau.dao;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 按城市编码查询局向（EXT_BAF_PUB_BUREAU.getBureauByCityCode），取第一行。
 */
public class BureauDAOImpl extends SqlMapClientDaoSupport implements IBureauDAO {

	private BLogger logger = BLogger.getBLogger(this.getClass());

	public BureauVO getBureauByCityCode(String cityCode) throws DAOException {
		try {
			// queryForList is used instead of queryForObject so that several rows for one city
			// yield the first row instead of an error; which row is first depends on the
			// statement's ordering.
			List<?> list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.getBureauByCityCode", cityCode);
			// Treats a null or empty list as "not found" and returns null, which BureauBIImpl
			// turns into an absent result key.
			if (list == null || list.size() == 0) {
				return null;
			}
			return (BureauVO) list.get(0);
		} catch (DataAccessException ex) {
			// Only DataAccessException is caught and logged here; BureauBIImpl logs the wrapped
			// DAOException again when it rethrows it.
			this.logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::getBureauByCityCode() 执行过程中抛出(DataAccessException)异常!", ex);
		}
	}
}
