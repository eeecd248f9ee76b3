/*
 * Writes one business relation row by passing the caller's map to the iBatis statement
 * EXT_BAF_SYS_BUSINESS.insertBusinessRel through Spring's SqlMapClientTemplate. A Spring
 * DataAccessException is logged, then rethrown as the checked DAOException that BusinessBOImpl
 * catches.
 */
package com.lanrolin.baf.business.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 业务关系写入（EXT_BAF_SYS_BUSINESS.insertBusinessRel）。
 */
public class BusinessRelDAOImpl extends SqlMapClientDaoSupport implements IBusinessRelDAO {

	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * The value returned by insert is discarded.
	 */
	public void insertBusinessRel(HashMap<String, String> param) throws DAOException {
		try {
			getSqlMapClientTemplate().insert("EXT_BAF_SYS_BUSINESS.insertBusinessRel", param);
		} catch (DataAccessException ex) {
			this.logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.business.dao.BusinessRelDAOImpl::insertBusinessRel() 执行过程中抛出(DataAccessException)异常!", ex);
		}
	}
}
