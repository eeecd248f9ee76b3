/*
 * Reads extension-property definitions with the iBatis statement
 * EXT_BAF_SYS_EXTDEFINE.selectExtDefineByObjectType, passing the object type as the sole
 * parameter. A Spring DataAccessException is rethrown as a DAOException for ExtDefineBOImpl to
 * wrap.
 */
package com.lanrolin.baf.extdefine.dao;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 扩展属性定义数据访问实现（SQL映射 EXT_BAF_SYS_EXTDEFINE）
 */
public class ExtDefineDAOImpl extends SqlMapClientDaoSupport implements IExtDefineDAO {

	/**
	 * queryForList returns a raw List. The annotation silences the unchecked conversion, so the
	 * element type depends on the SQL map's result mapping and is not checked here.
	 */
	@SuppressWarnings("unchecked")
	public List<ExtDefineVO> selectExtDefineByObjectType(String objectType) throws DAOException {
		try {
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_SYS_EXTDEFINE.selectExtDefineByObjectType", objectType);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.extdefine.dao.ExtDefineDAOImpl::selectExtDefineByObjectType() fail to execute!", ex);
		}
	}
}
