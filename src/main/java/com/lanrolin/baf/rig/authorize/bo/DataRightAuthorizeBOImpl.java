/*
 * Saves one data-right grant by handing the value object unchanged to the injected DAO, and wraps
 * any failure in a BOException. The DAO must be set through setDataRightAuthorizeDAO before
 * insertDataRightAuthorize is called.
 */
package com.lanrolin.baf.rig.authorize.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.baf.rig.authorize.dao.IDataRightAuthorizeDAO;

/**
 * DataRightAuthorizeBOImpl实现类(保存数据权限授权)
 */
public class DataRightAuthorizeBOImpl implements IDataRightAuthorizeBO {

	private IDataRightAuthorizeDAO dataRightAuthorizeDAO;

	public IDataRightAuthorizeDAO getDataRightAuthorizeDAO() {
		return dataRightAuthorizeDAO;
	}

	public void setDataRightAuthorizeDAO(IDataRightAuthorizeDAO dataRightAuthorizeDAO) {
		this.dataRightAuthorizeDAO = dataRightAuthorizeDAO;
	}

	public void insertDataRightAuthorize(DataRightAuthorizeVO dataRightAuth) throws BOException {
		try {
			dataRightAuthorizeDAO.insertDataRightAuthorize(dataRightAuth);
		} catch (Exception e) {
			throw new BOException(
					"DataRightAuthorizeBOImpl.insertDataRightAuthorize() : Exception : fail to execute insertDataRightAuthorize", e);
		}
	}
}
