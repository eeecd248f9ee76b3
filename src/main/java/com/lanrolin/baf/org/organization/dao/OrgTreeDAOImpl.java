/*
 * Runs the organization-tree statements of the BAF_ORG_TREE map through Spring's iBATIS template:
 * a lookup of a user's nodes, two max-tree-code queries, a max-sort-order query and an insert.
 * Each method catches DataAccessException and logs it through the shared static logger, tagged
 * with currentThread when that has been set. It then rethrows the exception wrapped in
 * DAOException naming the method.
 */
package com.lanrolin.baf.org.organization.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

/**
 * 组织树DAO实现，语句在命名空间 BAF_ORG_TREE 中
 */
public class OrgTreeDAOImpl extends SqlMapClientDaoSupport implements IOrgTreeDAO {

	private static BLogger logger = BLogger.getBLogger(OrgTreeDAOImpl.class);

	/**
	 * Instance state shared by all calls on this object: once set, every later failure logs with
	 * it until it is set back to null.
	 */
	private String currentThread;

	public void setCurrentThread(String currentThread) {
		this.currentThread = currentThread;
	}

	@SuppressWarnings("unchecked")
	public List<OrgTreeVO> selectUserForOrg(String userId) throws DAOException {
		try {
			return (List<OrgTreeVO>) this.getSqlMapClientTemplate().queryForList("BAF_ORG_TREE.selectUserForOrg", userId);
		} catch (DataAccessException ex) {
			// Picks the logger overload by whether a thread tag is present; the same branch
			// repeats in each method below.
			if (currentThread != null)
				logger.logError(ex, currentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectUserForOrg() fail to execute!", ex);
		}
	}

	public int getMaxSortOrderByParentObjectId(String parentObjectId, String objectCategory) throws DAOException {
		try {
			// Keys must match the parameter names used by the getMaxSortOrderByParentObjectId
			// statement; a new HashMap per call keeps concurrent calls apart.
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("parentObjectId", parentObjectId);
			param.put("objectCategory", objectCategory);
			Integer max = (Integer) this.getSqlMapClientTemplate().queryForObject("BAF_ORG_TREE.getMaxSortOrderByParentObjectId", param);
			// A null result becomes 0, so callers get an int either way: null gives 0 and 7 gives
			// 7.
			return max == null ? 0 : max.intValue();
		} catch (DataAccessException ex) {
			if (currentThread != null)
				logger.logError(ex, currentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::getMaxSortOrderByParentObjectId() fail to execute!", ex);
		}
	}

	public String selectMaxFirstTreecode() throws DAOException {
		try {
			// Takes no parameter; when the statement finds no row, queryForObject yields null and
			// that null is returned unchanged.
			return (String) this.getSqlMapClientTemplate().queryForObject("BAF_ORG_TREE.selectMaxFirstTreecode");
		} catch (DataAccessException ex) {
			if (currentThread != null)
				logger.logError(ex, currentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectMaxFirstTreecode() fail to execute!", ex);
		}
	}

	public String orgMaxTreeCode(String treeCode) throws DAOException {
		try {
			return (String) this.getSqlMapClientTemplate().queryForObject("BAF_ORG_TREE.orgMaxTreeCode", treeCode);
		} catch (DataAccessException ex) {
			if (currentThread != null)
				logger.logError(ex, currentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::orgMaxTreeCode() fail to execute!", ex);
		}
	}

	public void insert(OrgTreeVO record) throws DAOException {
		try {
			this.getSqlMapClientTemplate().insert("BAF_ORG_TREE.insert", record);
		} catch (DataAccessException ex) {
			if (currentThread != null)
				logger.logError(ex, currentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::insert() fail to execute!", ex);
		}
	}
}
