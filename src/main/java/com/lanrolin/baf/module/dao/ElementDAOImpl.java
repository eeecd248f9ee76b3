/*
 * Reads one module element by id through Spring's iBATIS template and wraps any exception in
 * DAOException.
 */
package com.lanrolin.baf.module.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * ElementDAOImpl实现类
 */
public class ElementDAOImpl extends SqlMapClientDaoSupport implements IElementDAO {

	public ElementVO selectElementById(String elementId) throws DAOException {
		try {
			// queryForObject yields null when no row matches and fails when the statement returns
			// more than one row; that failure is wrapped below.
			return (ElementVO) getSqlMapClientTemplate().queryForObject(
					"EXT_Element.selectElementById", elementId);
		} catch (Exception e) {
			throw new DAOException(
					"ElementDAOImpl.selectElementById() : Exception : fail to execute selectElementById", e);
		}
	}
}
