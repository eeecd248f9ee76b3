/*
 * Reads operate-authorization data through named iBATIS statements in the OperateAuthorize
 * namespace: authorization records for an object, the operate rights for a user, and preview lists
 * of member groups by user, post or unit and of a user's rights. Each method runs a single
 * statement through the template from SqlMapClientDaoSupport and returns its list unchanged.
 * Failures are logged, tagged with the thread marker when one was set via setCurrentThread, then
 * wrapped in a DAOException carrying the cause. Only the first two lookups check their input
 * before querying.
 */
package com.lanrolin.baf.external.rig.authorize.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 类功能描述/Description: 操作授权的DAO层实现类
 *
 */
public class OperateAuthorizeDaoImpl  extends
		SqlMapClientDaoSupport implements  IOperateAuthorizeDao {

	/** 日志对象 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/** 线程日志标识 */
	private String strCurrentThread;

	/**
	 * The tag is one field on the instance, read by every error branch below at the moment of
	 * failure.
	 */
	@Override
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}

	/**
	 * 方法功能描述：获得授权对象信息 
	 * @param operateAuthorize：查询条件
	 * @return List<OperateAuthorizeVO> ：授权对象列表
	 */
	@Override
	public List<OperateAuthorizeVO> getOperateAuthorizeByObjId(OperateAuthorizeVO operateAuthorize) throws DAOException{
		List<OperateAuthorizeVO> oaList = null;
		try {
			// A null query object skips the statement and returns null, so null means no query
			// ran, while an empty list means the query matched nothing.
			if(operateAuthorize!=null){
				oaList = getSqlMapClientTemplate().queryForList("OperateAuthorize.getOperateAuthorizeByObjId", operateAuthorize);
			}
		} catch (DataAccessException ex) {
			// Database errors are logged here before wrapping, and both catch branches behave
			// alike; DataAccessException is listed first because it is a subclass of Exception.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getOperateAuthorizeByObjId() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getOperateAuthorizeByObjId() fail to execute!",
					e);
		}
		return oaList;
	}
	
	/**
	 * 方法功能描述：获得可操作的权限列表
	 * @param userId：用户ID
	 * @return List<OperateRightVO> ：操作权限列表
	 */
	@Override
	public List<OperateRightVO> selectAllOperateAuthByUserId(String userId) throws DAOException{
		List<OperateRightVO> resultList = null;
		try {
			// Null, empty or whitespace-only ids return null without a query; for example "  "
			// trims to length 0. The untrimmed id is what gets passed to the statement, so
			// surrounding spaces reach the database.
			if(userId!=null&&userId.trim().length()>0){
				resultList = (List<OperateRightVO>)getSqlMapClientTemplate().queryForList("OperateAuthorize.selectAllOperateAuthByUserId", userId);
			}
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::selectAllOperateAuthByUserId() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::selectAllOperateAuthByUserId() fail to execute!",
					e);
		}
		return resultList;
	}
	
	/**
	 * 方法功能描述：查询以用户为对象的成员组
	 * @param userId：用户ID
	 * @return List<OperateAuthPreviewVO> ：成员组预览列表
	 */
	@Override
	public List<OperateAuthPreviewVO> getUserPreviewGroup(String userId) throws DAOException {
		List<OperateAuthPreviewVO> resultList = null;
		try {
			// No input check: a null or blank userId goes straight into the statement, so the
			// result depends on how the mapped SQL treats it, and the list is returned as is.
			resultList = (List<OperateAuthPreviewVO>)getSqlMapClientTemplate().queryForList("OperateAuthorize.getUserPreviewGroup", userId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getUserPreviewGroup() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getUserPreviewGroup() fail to execute!",
					e);
		}
		return resultList;
	}
	/**
	 * 方法功能描述：查询以岗位为对象的成员组
	 * @param postId：岗位ID
	 * @return List<OperateAuthPreviewVO> ：成员组预览列表
	 */
	@Override
	public List<OperateAuthPreviewVO> getPostPreviewGroup(String postId) throws DAOException {
		List<OperateAuthPreviewVO> resultList = null;
		try {
			// Same pattern as getUserPreviewGroup, keyed by post id and using the
			// getPostPreviewGroup statement; the cast to the preview type is unchecked.
			resultList = (List<OperateAuthPreviewVO>)getSqlMapClientTemplate().queryForList("OperateAuthorize.getPostPreviewGroup", postId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getPostPreviewGroup() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getPostPreviewGroup() fail to execute!",
					e);
		}
		return resultList;
	}
	/**
	 * 方法功能描述：查询以机构为对象的成员组
	 * @param unitId：机构ID
	 * @return List<OperateAuthPreviewVO> ：成员组预览列表
	 */
	@Override
	public List<OperateAuthPreviewVO> getUnitPreviewGroup(String unitId) throws DAOException {
		List<OperateAuthPreviewVO> resultList = null;
		try {
			// Unit-level counterpart: the unit id is passed unchecked as the single statement
			// parameter.
			resultList = (List<OperateAuthPreviewVO>)getSqlMapClientTemplate().queryForList("OperateAuthorize.getUnitPreviewGroup", unitId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getUnitPreviewGroup() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getUnitPreviewGroup() fail to execute!",
					e);
		}
		return resultList;
	}
	/**
	 * 方法功能描述：查询用户的操作权限
	 * @param userId：用户ID
	 * @return List<OperateAuthPreviewVO> ：操作权限预览列表
	 */
	@Override
	public List<OperateAuthPreviewVO> getUserPreviewRight(String userId) throws DAOException {
		List<OperateAuthPreviewVO> resultList = null;
		try {
			// Returns right previews rather than group previews, but with the same element type as
			// the group lookups, so the type alone does not tell a rights list from a groups list.
			resultList = (List<OperateAuthPreviewVO>)getSqlMapClientTemplate().queryForList("OperateAuthorize.getUserPreviewRight", userId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getUserPreviewRight() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.OperateAuthorizeDaoImpl::getUserPreviewRight() fail to execute!",
					e);
		}
		return resultList;
	}
}
