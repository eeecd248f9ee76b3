/*
 * Data access for object types, run through Spring's iBATIS SqlMapClientTemplate against
 * statements in the EXT_BAF_ORG_OBJECTTYPE namespace. Each method logs any DataAccessException or
 * other exception, tagged with the thread string when that string is not null, and rethrows it
 * wrapped in DAOException.
 */
package com.lanrolin.baf.external.org.objecttype.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 对象类别数据访问API
 */
@SuppressWarnings("unchecked")
public class ObjectTypeDAOImpl extends SqlMapClientDaoSupport implements IObjectTypeDAO {
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Starts empty; the business layer overwrites it before each call, possibly with null, which
	 * selects the untagged logError overload.
	 */
	private String strCurrentThread = "";
	public void setCurrentThread(String currentThread){
		this.strCurrentThread = currentThread;
	}
	public List<ObjectTypeVO> selectNextByTypeId(String objecttypeid) throws DAOException {
		List<ObjectTypeVO> list = null;
		try {
			// A null or empty id falls back to the selectAll statement instead of filtering by
			// parent, so callers get every object type rather than an empty list.
			if(objecttypeid != null && !objecttypeid.equalsIgnoreCase("")) {
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_OBJECTTYPE.selectNextByTypeId", objecttypeid);
			} else {
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_OBJECTTYPE.selectAll");
			}
			// The template's list is returned as is; the business layer may append to it.
			return list;
		} catch(DataAccessException ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeId() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch(Exception ex) {
			if (this.strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeId() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	public List<ObjectTypeVO> selectNextByTypeCode(String objecttypecode) throws DAOException {
		List<ObjectTypeVO> list = null;
		try {
			// The code is passed unchecked, so a null code reaches the statement as its parameter.
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_OBJECTTYPE.selectNextByTypeCode", objecttypecode);
			return list;
		} catch(DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeCode() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch(Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeCode() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	public String transNameToCode(String objectType) throws DAOException {
		String code = "";
		try {
			// The cast expects the statement to yield a String; any other result type throws
			// ClassCastException, which the generic catch turns into DAOException.
			code = (String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_OBJECTTYPE.transNameToCode", objectType);
			return code;
		} catch(DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::transNameToCode() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch(Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, this.strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::transNameToCode() 执行过程中抛出(Exception)异常!", ex);
		}
	}
}
