/*
 * Reads organization-tree data through iBatis mapped statements in the EXT_BAF_ORG_TREE namespace,
 * using Spring's SqlMapClientTemplate, and returns OrgTreeVO rows, lists of them, or single
 * tree-code strings. Each query method runs at most one statement. On any exception it logs the
 * error and rethrows it as a DAOException that wraps the cause. The log entry carries the
 * currentThread label when one has been set. That label is instance state written by
 * setCurrentThread, so every later call on the same DAO shares it. selectNextObject is the only
 * method that changes results, marking child rows that have no children as leaves.
 */
package com.lanrolin.baf.external.org.organization.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class OrgTreeDAOImpl extends SqlMapClientDaoSupport implements IOrgTreeDAO{

	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Label passed to the logger alongside each error. While it is null, errors are logged without
	 * it. It is set once and reused for every later call on this instance until it is set again.
	 */
	private String currentThread;
	

	@Override
	public OrgTreeVO selectByPrimaryKey(String itemid) throws DAOException {
		OrgTreeVO record = null; 
		try{
			record = (OrgTreeVO)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_TREE.selectByPrimaryKey", itemid);
		}catch (DataAccessException ex) {
			// The two catch blocks log identically and throw the same DAOException with the cause
			// kept, so callers only ever see DAOException. The second block also covers non-Spring
			// failures, such as a ClassCastException from the cast if the statement returns
			// another type.
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectByPrimaryKey() fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectByPrimaryKey() fail to execute!", ex);
		}
		return record;
	}

	@Override
	public void setCurrentThread(String currentThread) {
		this.currentThread = currentThread;
	}

	@Override
	public String orgMaxTreeCode(String treeCode) throws DAOException {
		// The default is replaced whenever the query succeeds, and failures throw. Callers
		// therefore get null, not this initial value, when the statement finds nothing.
		String retString = "";
		try {
			retString = (String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_TREE.orgMaxTreeCode",treeCode);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::insert() fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::insert() fail to execute!", ex);
		}
		return retString;
	}

	@Override
	public String selectMaxFirstTreecode() throws DAOException {
		// As in orgMaxTreeCode, no matching row gives null rather than this default. The statement
		// takes no parameter.
		String retString = "";
		try {
			retString = (String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_TREE.selectMaxFirstTreecode");       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectMaxFirstTreecode() fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectMaxFirstTreecode() fail to execute!", ex);
		}
		return retString;
	}

	@Override
	public List selectNextObject(String orgid) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// Null is folded into the empty case. A blank such as " " is not empty, so it goes to
			// the child query rather than the top-level one.
			if (orgid == null)
				orgid = "";
			// The top-level branch returns rows exactly as selectFirstObject produced them,
			// without the leaf marking below.
			if (orgid.equalsIgnoreCase("")) {
				// 获取一级节点
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_TREE.selectFirstObject");
			} else {
				// 获取子节点
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_TREE.selectNextObject", orgid);
				
				// Only a non-empty child list is post-processed and returned here. A null or empty
				// result falls through to the final return unchanged.
				if (list != null && list.size() > 0){
					for (OrgTreeVO org:list){
						// Rows reporting zero children get isleaf "Y". For example, children with
						// counts 2 and 0 leave the first untouched and mark the second. Null
						// entries are skipped.
						if (org != null && org.getChildNum() == 0){
							org.setIsleaf("Y");
						}
					}
					return list;
				}
			}

		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextObject() fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextObject() fail to execute!", ex);
		}
		return list;
	}

	@Override
	public List selectNextAllObject(String treecode) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// The treecode is passed as the sole parameter object. The list holds whatever rows
			// the statement matches for it.
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectNextAllObject",treecode);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectNextAllObject() "+" fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectNextAllObject() "+" fail to execute!", ex);
		}
		return list;
	}

	@Override
	public List<OrgTreeVO> selectAuthOrg(String userId, String rightFactorCode) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// Missing arguments short-circuit to null with no query and no logging. Empty strings
			// are not caught here and still reach the database.
			if (userId == null || rightFactorCode == null)
				return null;
			// The map keys must match the property names the selectAuthOrg statement references.
			// Renaming them here breaks the binding silently.
			HashMap param = new HashMap();
			param.put("userId", userId);
			param.put("rightFactorCode", rightFactorCode);
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectAuthOrg",param);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectAuthOrg() "+" fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectAuthOrg() "+" fail to execute!", ex);
		}
		return list;
	}

	@Override
	public List<OrgTreeVO> selectSpecialAuthOrg(String postId, String rightFactorCode) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// Same null short-circuit as selectAuthOrg, keyed by post instead of user.
			if (postId == null || rightFactorCode == null)
				return null;
			// The keys postId and rightFactorCode are what selectSpecialAuthOrg binds to.
			HashMap param = new HashMap();
			param.put("postId", postId);
			param.put("rightFactorCode", rightFactorCode);
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectSpecialAuthOrg",param);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectSpecialAuthOrg() "+" fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectSpecialAuthOrg() "+" fail to execute!", ex);
		}
		return list;
	}

	@Override
	public List<OrgTreeVO> selectChildOrg(String objectCategory, String parentObjectId) throws DAOException {
		List<OrgTreeVO> retList = null;
		try {
			// There is no null check, so null arguments are stored as null map values and handed
			// to the statement as they are.
			HashMap<String,String> param = new HashMap<String,String>();
			param.put("objectCategory", objectCategory);
			param.put("parentObjectId", parentObjectId);
			retList = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectChildOrg",param);       
           
		} catch (DataAccessException ex) {
			// In the three selectChildOrg overloads, the throw sits inside each branch. The
			// outcome matches the other methods: log, then wrap the cause as DAOException.
			if (currentThread != null){
				logger.logError(ex, currentThread);
				throw new DAOException(
						"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
			} else {
				logger.logError(ex);
				throw new DAOException(
						"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
			}
			
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
		}
		return retList;
	}
	
	@Override
	public List<OrgTreeVO> selectChildOrg(String parentObjectId) throws DAOException {
		List<OrgTreeVO> retList = null;
		try {
			// Only parentObjectId is supplied, for the selectAllChildOrg statement.
			HashMap<String,String> param = new HashMap<String,String>();
			param.put("parentObjectId", parentObjectId);
			retList = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectAllChildOrg",param);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
				throw new DAOException(
						"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
			} else {
				logger.logError(ex);
				throw new DAOException(
						"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
			}
			
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
		}
		return retList;
	}

	@Override
	public List<OrgTreeVO> selectChildOrg(int index, String parentObjectId) throws DAOException {
		List<OrgTreeVO> retList = null;
		try {
			// The map carries only parentObjectId, for the selectChildOandE statement.
			HashMap<String,String> param = new HashMap<String,String>();
			param.put("parentObjectId", parentObjectId);
			retList = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectChildOandE",param);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
				throw new DAOException(
						"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
			} else {
				logger.logError(ex);
				throw new DAOException(
						"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
			}
			
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectChildOrg() "+" fail to execute!", ex);
		}
		return retList;
	}
	
	@Override
	public List<OrgTreeVO> selectNextAllObjectByObjectIds(HashMap<String, Object> param) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// The caller's map is passed through unchanged. Its keys must match what
			// selectNextAllObjectByObjectIds expects.
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectNextAllObjectByObjectIds",param);       
           
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectNextAllObjectByObjectIds() "+" fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectNextAllObjectByObjectIds() "+" fail to execute!", ex);
		}
		return list;
	}

	@Override
	public List<OrgTreeVO> selectAllParentObject(HashMap<String,Object> param) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// The caller's map goes straight to selectAllParentObject. Its key names and value
			// types are the caller's responsibility.
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectAllParentObject",param);
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectAllParentObject() "+" fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectAllParentObject() "+" fail to execute!", ex);
		}
		return list;
	}

	@Override
	public String selectTreeCodeByobjectId(String parentObjectId)
			throws DAOException {
		try {
			// The result is returned directly from the try block. A missing object gives null, and
			// more than one row fails as in selectByPrimaryKey.
			return (String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_TREE.selectTreeCodeByobjectId",parentObjectId);
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectTreeCodeByobjectId() fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectTreeCodeByobjectId() fail to execute!", ex);
		}
	}

	@Override
	public List<OrgTreeVO> selectByObjectid(String objectid) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			// Reuses the selectByPrimaryKey statement through queryForList. Every matching row is
			// returned, with an empty list rather than null when none match, and multiple rows do
			// not fail.
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectByPrimaryKey", objectid);
		} catch (DataAccessException ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectByObjectid() fail to execute!", ex);
		} catch (Exception ex) {
			if (currentThread != null){
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrgTreeDAOImpl::selectByObjectid() fail to execute!", ex);
		}
		return list;
	}

	
}
