/*
 * Business layer for extension-property definitions. It forwards each lookup by object type to the
 * injected DAO and turns a DAOException into a BOException. The DAO must be set before the first
 * call.
 */
package com.lanrolin.baf.extdefine.bo;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.extdefine.dao.IExtDefineDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;

/**
 * 扩展属性定义业务逻辑实现
 */
public class ExtDefineBOImpl implements IExtDefineBO {

	/** 扩展属性定义数据访问 */
	private IExtDefineDAO extDefineDAO;

	public IExtDefineDAO getExtDefineDAO() {
		return extDefineDAO;
	}

	public void setExtDefineDAO(IExtDefineDAO extDefineDAO) {
		this.extDefineDAO = extDefineDAO;
	}

	/**
	 * objectType reaches the DAO unchanged, and the DAO's list is returned as it is. Only
	 * DAOException is wrapped, so a call made before setExtDefineDAO fails with a
	 * NullPointerException rather than a BOException.
	 */
	public List<ExtDefineVO> selectExtDefineByObjectType(String objectType) throws BOException {
		try {
			return extDefineDAO.selectExtDefineByObjectType(objectType);
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.extdefine.bo.ExtDefineBOImpl::selectExtDefineByObjectType() fail to execute!", ex);
		}
	}
}
