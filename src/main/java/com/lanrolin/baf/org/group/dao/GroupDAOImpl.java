/*
 * Runs the four group queries of the EXT_BAF_ORG_GROUP SQL map through Spring's iBATIS template,
 * each with one string parameter. Spring's DataAccessException is converted into DAOException
 * naming the failing method. The statement ids must match the map exactly, because a misspelt id
 * fails only at runtime.
 */
package com.lanrolin.baf.org.group.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 用户组数据访问实现（SQL映射 EXT_BAF_ORG_GROUP）
 */
@SuppressWarnings("unchecked")
public class GroupDAOImpl extends SqlMapClientDaoSupport implements IGroupDAO {

	public List<GroupVO> queryGroupList(String userId) throws DAOException {
		try {
			// queryForList returns a raw List, and the class-level unchecked suppression lets it
			// pass as List<GroupVO> without checking element types, so rows mapped to another type
			// would fail only where elements are used. When no rows match, the list is empty
			// rather than null.
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_GROUP.queryGroupList", userId);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.group.dao.GroupDAOImpl::queryGroupList() fail to execute!", ex);
		}
	}

	public List<GroupVO> queryGroupListByLoginName(String loginName) throws DAOException {
		try {
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_GROUP.queryGroupListByLoginName", loginName);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.group.dao.GroupDAOImpl::queryGroupListByLoginName() fail to execute!", ex);
		}
	}

	public List<GroupMemberVo> getMembersByGroupCode(String groupCode) throws DAOException {
		try {
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_GROUP.getMembersByGroupCode", groupCode);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.group.dao.GroupDAOImpl::getMembersByGroupCode() fail to execute!", ex);
		}
	}

	public List<GroupMemberVo> getMembersByGroupId(String groupId) throws DAOException {
		try {
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_GROUP.getMembersByGroupId", groupId);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.group.dao.GroupDAOImpl::getMembersByGroupId() fail to execute!", ex);
		}
	}
}
