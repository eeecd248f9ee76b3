/*
 * Declares the single insert that the data-right business layer calls; failures surface as
 * DAOException.
 */
package com.lanrolin.baf.rig.authorize.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;

/**
 * 数据权限授权的写入
 */
public interface IDataRightAuthorizeDAO {
	public void insertDataRightAuthorize(DataRightAuthorizeVO dataRightAuth) throws DAOException;
}
