/*
 * Runs the two business-relation queries of the EXT_BAF_SYS_BUSINESS iBatis SQL map through
 * Spring's SqlMapClientTemplate: one returns the matching BusinessRelVO rows and the other returns
 * a count. Both methods use the same error path. Any failure is logged, tagged with the thread
 * label from setCurrentThread when one has been set, and rethrown as DAOException with the
 * original exception as its cause.
 */
package com.lanrolin.baf.external.business.dao;

import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BusinessRelDAOImpl extends SqlMapClientDaoSupport implements IBusinessRelDAO
{
	/**
	 * Label passed to the logger on errors; it stays null until setCurrentThread is called, and
	 * while it is null the logger is called without a label.
	 */
	private String strCurrentThread;
	private BLogger	logger	= BLogger.getBLogger(this.getClass());
	
	public List<BusinessRelVO> selectBusinessRel(HashMap<String, String> param) throws DAOException
	{
		List<BusinessRelVO> list = null;
		
		try
		{
			// The map's entries are the statement's parameters; the unchecked cast relies on the
			// statement's result map producing BusinessRelVO rows.
			list = (List<BusinessRelVO>)getSqlMapClientTemplate().queryForList("EXT_BAF_SYS_BUSINESS.selectBusinessRel", param);
		}
		catch (DataAccessException ex)
		{
			if (this.strCurrentThread != null)
			{
				this.logger.logError(ex, this.strCurrentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessRelDAOImpl::selectBusinessRel() 执行过程中抛出(DataAccessException)异常!", ex);
		}
		catch (Exception ex)
		{
			if (this.strCurrentThread != null)
			{
				this.logger.logError(ex, this.strCurrentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessRelDAOImpl::selectBusinessRel() 执行过程中抛出(Exception)异常!", ex);
		}
		return list;
	}
	
	public void setCurrentThread(String currentThread)
	{
		this.strCurrentThread = currentThread;
	}
	
	public int queryBusinessRel(HashMap<String, String> param) throws DAOException
	{
		int count = 0;
		
		try
		{
			// The statement must return one numeric value. A null result fails in intValue(), and
			// a non-Integer result fails the cast; both are caught by the Exception branch and
			// rethrown as DAOException.
			count = ((Integer)getSqlMapClientTemplate().queryForObject("EXT_BAF_SYS_BUSINESS.queryBusinessRel", param)).intValue();
		}
		catch (DataAccessException ex)
		{
			if (this.strCurrentThread != null)
			{
				this.logger.logError(ex, this.strCurrentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessRelDAOImpl::queryBusinessRel() 执行过程中抛出(DataAccessException)异常!", ex);
		}
		catch (Exception ex)
		{
			if (this.strCurrentThread != null)
			{
				this.logger.logError(ex, this.strCurrentThread);
			}
			else
			{
				this.logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessRelDAOImpl::queryBusinessRel() 执行过程中抛出(Exception)异常!", ex);
		}
		return count;
	}
}
