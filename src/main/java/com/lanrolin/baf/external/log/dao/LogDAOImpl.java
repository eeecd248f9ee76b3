/*
 * Runs the log SQL statements of the BAF_SYS_LOG namespace through Spring's SqlMapClientTemplate,
 * which requires a SqlMapClient configured on this DaoSupport base. Each method maps to one
 * statement id. On failure, each method logs Spring's DataAccessException, or any other exception,
 * and rethrows it wrapped in a DAOException. The log is tagged with the thread name given to
 * setCurrentThread when one is present.
 */
package com.lanrolin.baf.external.log.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.log.common.valueobj.LogVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 类描述：日志DAO层实现类
 */
public class LogDAOImpl extends SqlMapClientDaoSupport implements ILogDAO{
	
	private BLogger logger = BLogger.getBLogger(getClass());	
	/**
	 * Instance state set by the BO before each query; it only changes how errors are logged.
	 */
	private String strCurrentThread;

	public void setCurrentThread(String currentThread)
	{
		strCurrentThread = currentThread;
	}

	/**
	 * 方法描述：清空日志表数据
	 * @return 删除的记录数
	 * @throws DAOException
	 */	
	public int deleteLog() throws DAOException {
		try {
			// Returns the number of rows the delete statement reports as affected, 0 when the
			// table was already empty.
			int rows = getSqlMapClientTemplate().delete("BAF_SYS_LOG.deleteLog");
		
			return rows;

		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.log.dao.LogDAOImpl::deleteLog()" + " 执行过程中抛出(DataAccessException)异常!",ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.log.dao.LogDAOImpl::deleteLog()"+ " 执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	/**
	 * 方法描述：插入一条日志
	 * @param log LogVO
	 * @throws DAOException
	 */	
	public void insertLog(LogVO log) throws DAOException {
		try {
			// The LogVO is the statement's parameter object; whatever value the insert call
			// returns is discarded.
			getSqlMapClientTemplate().insert("BAF_SYS_LOG.insertLog",log);
			
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.log.dao.LogDAOImpl::insertLog()" + " 执行过程中抛出(DataAccessException)异常!",ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.log.dao.LogDAOImpl::insertLog()"+ " 执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	/**
	 * 方法描述：日志计数
	 * @param log LogVO 日志VO
	 * @return 日志总数量
	 * @throws DAOException
	 */
	public int countLog(LogVO log) throws DAOException{
		try
        {
			Integer rows = 0;
			// The cast expects the count statement to yield an Integer. A null result would fail
			// unboxing at the int return and surface through the generic catch as a DAOException.
			rows = (Integer) getSqlMapClientTemplate().queryForObject("BAF_SYS_LOG.countLog",log);

			return rows;

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.log.dao.LogDAOImpl::countLog()" + " 执行过程中抛出(DataAccessException)异常!",ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.log.dao.LogDAOImpl::countLog()"+ " 执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	/**
	 * 方法描述：取得日志
	 * @param log LogVO 日志VO 条件
	 * @param skip 开始行
	 * @param pageSize 每页显示的条数
	 * @return 结果列表
	 * @throws DAOException 当DAO层发生异常时,抛出该异常
	 */
	public List<LogVO> queryLogByConditions(LogVO log,int skip,int pageSize) throws DAOException{
		List<LogVO> logList = null;		
        
        try
        {
        	// skip and pageSize go to iBATIS as the number of result rows to skip and the maximum
        	// to return, so skip 40 with pageSize 10 yields rows 41 to 50 of the statement's
        	// result.
        	logList = getSqlMapClientTemplate().queryForList("BAF_SYS_LOG.queryLogByConditions",log,skip,pageSize);        	
            
            return logList;            
        } 
        catch (DataAccessException ex)  
        {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
            throw new DAOException("com.lanrolin.baf.log.dao.LogDAOImpl::queryLogByConditions() 执行过程中抛出(DataAccessException)异常!",ex);
        }
        catch (Exception ex)
        {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
            throw new DAOException("com.lanrolin.baf.log.dao.LogDAOImpl::queryLogByConditions() 执行过程中抛出(Exception)异常!",ex);
        }		
  
	}		
}
