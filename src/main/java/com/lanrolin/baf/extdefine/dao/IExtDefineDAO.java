/*
 * Data-access contract for looking up extension-property definitions by object type;
 * ExtDefineDAOImpl implements it.
 */
package com.lanrolin.baf.extdefine.dao;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;

/**
 * 扩展属性定义数据访问API
 */
public interface IExtDefineDAO {

	public List<ExtDefineVO> selectExtDefineByObjectType(String objectType) throws DAOException;
}
