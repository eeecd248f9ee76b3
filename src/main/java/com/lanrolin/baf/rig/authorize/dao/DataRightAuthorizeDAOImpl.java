/*
 * Writes one data-right grant by running the DataRightAuthorize.insertDataRightAuthorize statement
 * through the iBATIS template, using the value object as parameter. Any exception, not only
 * DataAccessException, becomes a DAOException, and nothing is logged here.
 */
package com.lanrolin.baf.rig.authorize.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * DataRightAuthorizeDAOImpl实现类
 */
public class DataRightAuthorizeDAOImpl extends SqlMapClientDaoSupport implements IDataRightAuthorizeDAO {

	public void insertDataRightAuthorize(DataRightAuthorizeVO dataRightAuth) throws DAOException {
		try {
			getSqlMapClientTemplate().insert("DataRightAuthorize.insertDataRightAuthorize", dataRightAuth);
		} catch (Exception e) {
			throw new DAOException(
					"DataRightAuthorizeDAOImpl.insertDataRightAuthorize() : Exception : fail to execute insertDataRightAuthorize", e);
		}
	}
}
