/*
 * Data-access contract with one operation, which stores a single group relation.
 */
package com.lanrolin.baf.org.group.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupRel;

/**
 * 用户组关系数据访问API
 */
public interface IGroupRelDAO {

	public void insert(GroupRel rel) throws DAOException;
}
