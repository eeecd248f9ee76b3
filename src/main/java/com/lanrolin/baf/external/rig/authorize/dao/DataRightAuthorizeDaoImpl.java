/*
 * Reads data-right authorization records through named iBATIS statements in the DataRightAuthorize
 * namespace. Each statement runs with the caller's map or value object, through the template
 * inherited from SqlMapClientDaoSupport. Every query method starts with a null result, runs one
 * statement, and turns any failure into a DAOException that keeps the original exception as its
 * cause. The only state is the thread tag set through setCurrentThread, which the error branches
 * read to choose a logging overload.
 */
package com.lanrolin.baf.external.rig.authorize.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 类功能描述/Description: DataRightAuthorize表的DAO层实现类
 *
 */
public class DataRightAuthorizeDaoImpl extends SqlMapClientDaoSupport
		implements
			IDataRightAuthorizeDao {
	/** 日志对象 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/** 线程日志标识 */
	private String strCurrentThread;

	/**
	 * Stores the tag on this instance, where every later error log from any method here reads it;
	 * a null tag falls back to untagged logging.
	 */
	@Override
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}

	@Override
	public List selectData(HashMap<String, String> param)
			throws DAOException {
		List list = null;

		try {
			// queryForList returns one element per row, so a statement matching nothing gives an
			// empty list rather than null.
			list = getSqlMapClientTemplate().queryForList(
					"DataRightAuthorize.selectData", param);
		} catch (DataAccessException ex) {
			// DataAccessException must be caught before Exception because it is a subclass; here
			// the tag, when set, is passed so the log entry can be matched to the calling thread.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::selectData() fail to execute!",
					ex);
		} catch (Exception e) {
			// Anything else thrown while running the statement is logged and wrapped the same way,
			// so callers only ever see DAOException from this method.
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::selectData() fail to execute!",
					e);
		}
		return list;
	}

	/**
	 * 方法功能描述：查询此对象已经被授权的条件列表，参数不完整时返回null
	 * @param dataRightAuth：请求参数
	 * @return List<DataRightAuthorizeVO> ：被查询出的对象列表
	 * @throws DAOException
	 * @see com.lanrolin.baf.external.rig.authorize.dao.IDataRightAuthorizeDao#selectDataRightAuthorize(com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO)
	 */
	@Override
	public List<DataRightAuthorizeVO> selectDataRightAuthorize(
			DataRightAuthorizeVO dataRightAuth) throws DAOException {
		List<DataRightAuthorizeVO> resultList = null;
		try {
			// The query runs only when the value object and its objectId, objectCategory and
			// rightFactorId are all non-null; otherwise the method returns null without touching
			// the database, so callers must check for null as well as an empty list. Example:
			// objectId set but rightFactorId null yields null.
			if(dataRightAuth!=null&&dataRightAuth.getObjectId()!=null&&dataRightAuth.getObjectCategory()!=null&&dataRightAuth.getRightFactorId()!=null){
				// The cast is unchecked; the element type comes from the result mapping of the
				// statement.
				resultList = (List<DataRightAuthorizeVO>)getSqlMapClientTemplate().queryForList("DataRightAuthorize.selectDataRight", dataRightAuth);
			}
		} catch (DataAccessException ex) {
			// Database errors are wrapped and rethrown here without a log entry; only the generic
			// branch below logs.
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::deleteDataRightAuthorize() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::deleteDataRightAuthorize() fail to execute!",
					e);
		}
		return resultList;
	}

	/**
	 * 方法功能描述：得到此对象已经被授权的条件列表，包括其所有上级部门的授权列表
	 * @param dataRightAuth：请求参数
	 * @return ：__此对象已经被授权的条件列表
	 * @see com.lanrolin.baf.external.rig.authorize.dao.IDataRightAuthorizeDao#selectAllDataRightAuthorize(com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO)
	 */
	@Override
	public List<DataRightAuthorizeVO> selectAllDataRightAuthorize(
			DataRightAuthorizeVO dataRightAuth) throws DAOException {
		List<DataRightAuthorizeVO> resultList = null;
		try {
			// Same guard as selectDataRightAuthorize, but it runs the selectAllDataRight statement
			// instead.
			if(dataRightAuth!=null&&dataRightAuth.getObjectId()!=null&&dataRightAuth.getObjectCategory()!=null&&dataRightAuth.getRightFactorId()!=null){
				resultList = (List<DataRightAuthorizeVO>)getSqlMapClientTemplate().queryForList("DataRightAuthorize.selectAllDataRight", dataRightAuth);
			}
		} catch (DataAccessException ex) {
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::deleteDataRightAuthorize() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::deleteDataRightAuthorize() fail to execute!",
					e);
		}
		return resultList;
	}

	/**
	 * 方法功能描述：查询上级部门中授权记录的数量
	 * @param param：请求参数
	 * @see com.lanrolin.baf.external.rig.authorize.dao.IDataRightAuthorizeDao#isExistParentDataAuth(java.util.HashMap)
	 */
	@Override
	public int isExistParentDataAuth(
			HashMap<String, String> param) throws DAOException {
		int count = 0;
		try {
			// queryForObject yields a single Integer that is unboxed into the int; if it comes
			// back null, the unboxing throws NullPointerException, which the generic branch logs
			// and wraps as DAOException.
			count = (Integer) getSqlMapClientTemplate().queryForObject("DataRightAuthorize.isExistParentDataAuth", param);
		} catch (DataAccessException ex) {
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::deleteDataRightAuthorize() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::deleteDataRightAuthorize() fail to execute!",
					e);
		}
		return count;
	}

	/**
	 * 方法功能描述：__得到授权列表的父部门ID列表
	 * @param ：param
	 * @return ：__授权列表的父部门ID列表
	 * @see com.lanrolin.baf.external.rig.authorize.dao.IDataRightAuthorizeDao#getAllAuthParentId(java.util.HashMap)
	 */
	@Override
	public List<String> getAllAuthParentId(
			HashMap<String, String> param) throws DAOException {
		List<String> resultList = null;
		try {
			// No guard on the map here: a null or incomplete param is passed straight to the
			// statement, and the returned list holds String ids.
			resultList = (List<String>)getSqlMapClientTemplate().queryForList("DataRightAuthorize.getAllAuthParentId", param);
		} catch (DataAccessException ex) {
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::getAllAuthParentId() fail to execute!",
					ex);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
					"com.lanrolin.baf.rig.authorize.dao.DataRightAuthorizeDaoImpl::getAllAuthParentId() fail to execute!",
					e);
		}
		return resultList;
	}
}
