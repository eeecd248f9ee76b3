/*
 * Produces the current time as a Timestamp built from the local Calendar and converted through
 * DateHelper, and logs and wraps any failure in a BOException. The string stored by
 * setCurrentThread tags error logs and is handed to the injected time DAO, whose own time query is
 * not called here.
 */
package com.lanrolin.baf.external.pub.time.bo;

import com.lanrolin.baf.external.pub.time.dao.ITimeDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.DateHelper;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * 时间处理接口实现类
 */
public class TimeBOImpl implements ITimeBO {
	
	private BLogger logger = BLogger.getBLogger(this.getClass());
	
	private ITimeDao timeDao;
	/**
	 * Thread tag for error logs; it keeps its value until the next setCurrentThread call.
	 */
	private String strCurrentThread; 
	

	/**
	 * @return the timeDao
	 */
	public ITimeDao getTimeDao() {
		return timeDao;
	}
	
	
	
	/**
	 * @param timeDao the timeDao to set
	 */
	public void setTimeDao(ITimeDao timeDao) {
		this.timeDao = timeDao;
	}
	
	
	/**
	 *
	 *
	 * @param currentThread 设置线程相关字符串
	 */

	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}

	
	/**
	 * 获取当前时间（取自本机日历）
	 *
	 * 
	 * @return 当前时间
	 * @throws BOException
	 */
	public Timestamp getDatabaseCurrentTime() 
			throws BOException {
		
		// This runs outside the try, so if timeDao was never injected the NullPointerException
		// escapes unwrapped instead of becoming a BOException.
		this.timeDao.setCurrentThread(strCurrentThread);
		Timestamp databaseTime = null;
		
		try{
			
	        Calendar c = Calendar.getInstance();
	        //将日历的时间变为Timestamp类型
	        databaseTime = DateHelper.converCalendarToTimestamp(c); 
			
		} catch (Exception e) {
			
			if( strCurrentThread != null ){
			
				logger.logError(e,strCurrentThread);
			} else {
				
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.pub.time.bo.TimeBOImpl::getDatabaseCurrentTime() fail to execute!",e);
			
		}
		
		
		return databaseTime;
		
	}

  
}
