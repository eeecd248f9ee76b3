/*
 * Runs mapped statements through Spring's SqlMapClientTemplate and turns any DataAccessException
 * into DAOException, so callers handle one checked type.
 */
package com.lanrolin.baf.org.user.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

/**
 * 平台用户DAO实现，语句在命名空间 BAF_ORG_USER 中
 */
public class UserDAOImpl extends SqlMapClientDaoSupport implements IUserDAO {

	private String currentThread;

	/**
	 * UserBOImpl calls this before each query to pass on its thread label.
	 */
	public void setCurrentThread(String currentThread) {
		this.currentThread = currentThread;
	}

	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectOrgTreeInfo(String userId) throws DAOException {
		try {
			// The cast is unchecked: the element type comes from the statement's result mapping,
			// and a query with no rows gives an empty list.
			return (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList("BAF_ORG_USER.selectOrgTreeInfo", userId);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.user.dao.UserDAOImpl::selectOrgTreeInfo() fail to execute!", ex);
		}
	}

	public int validateUser(String loginName, String phone) throws DAOException {
		try {
			// The map keys must match the parameter names used by the validateUser statement.
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("loginName", loginName);
			param.put("phone", phone);
			Integer count = (Integer) this.getSqlMapClientTemplate().queryForObject("BAF_ORG_USER.validateUser", param);
			// A null result, for example when no row is returned, is reported as 0.
			return count == null ? 0 : count.intValue();
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.user.dao.UserDAOImpl::validateUser() fail to execute!", ex);
		}
	}
}
