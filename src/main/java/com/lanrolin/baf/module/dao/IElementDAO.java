/*
 * Data-access contract for fetching one module element by its id; ElementDAOImpl implements it.
 */
package com.lanrolin.baf.module.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;

/**
 * 模块元素数据访问接口
 */
public interface IElementDAO {
	public ElementVO selectElementById(String elementId) throws DAOException;
}
