/*
 * Reads the current time from the database by running the iBATIS mapped statement
 * "Time.getDatabaseCurrentTime" through Spring's SqlMapClientTemplate, and returns it as a
 * Timestamp. Any failure is logged, with the thread string when one was set, and rethrown as a
 * DAOException.
 */
package com.lanrolin.baf.external.pub.time.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.sql.Timestamp;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 时间处理接口实现类
 */
public class TimeDaoImpl extends SqlMapClientDaoSupport implements ITimeDao {

	/**
	 * 错误日志记录
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * 线程相关信息
	 */
	private String strCurrentThread;
	
	
	/**
	 *
	 *
	 * @param currentThread 设置线程相关字符串
	 */

	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}

	
	/**
	 * 获取数据库服务器当前时间
	 *
	 * 
	 * @return 当前时间
	 * @throws DAOException
	 */
	public Timestamp getDatabaseCurrentTime() throws DAOException {
	
		Timestamp databaseTime = null;
		
		try{
			
			// The statement takes no parameter object, and its result must map to a Timestamp; any
			// other type fails the cast, and the general catch below wraps the ClassCastException.
			databaseTime = (Timestamp)(getSqlMapClientTemplate()).queryForObject("Time.getDatabaseCurrentTime");
			
		}
		catch (DataAccessException ex) {
		
			if( strCurrentThread != null ){
			
				logger.logError(ex,strCurrentThread);
			} else {
				
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.pub.time.dao.TimeDaoImpl::getDatabaseCurrentTime() fail to execute!",ex);
			
		} catch (Exception e) {
			
			if( strCurrentThread != null ){
			
				logger.logError(e,strCurrentThread);
			} else {
				
				logger.logError(e);
			}
			throw new DAOException("com.lanrolin.baf.pub.time.dao.TimeDaoImpl::getDatabaseCurrentTime() fail to execute!",e);

		}
		
		return databaseTime;
	}

  
}
