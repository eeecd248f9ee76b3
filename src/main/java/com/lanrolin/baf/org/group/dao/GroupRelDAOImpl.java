/*
 * Inserts one group relation through the insertGroupRel statement of the EXT_BAF_ORG_GROUP map and
 * converts DataAccessException into DAOException.
 */
package com.lanrolin.baf.org.group.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupRel;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 用户组关系数据访问实现（SQL映射 EXT_BAF_ORG_GROUP）
 */
public class GroupRelDAOImpl extends SqlMapClientDaoSupport implements IGroupRelDAO {

	public void insert(GroupRel rel) throws DAOException {
		try {
			// The value returned by insert is discarded, so callers get no generated id back from
			// this method.
			this.getSqlMapClientTemplate().insert("EXT_BAF_ORG_GROUP.insertGroupRel", rel);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.group.dao.GroupRelDAOImpl::insert() fail to execute!", ex);
		}
	}
}
