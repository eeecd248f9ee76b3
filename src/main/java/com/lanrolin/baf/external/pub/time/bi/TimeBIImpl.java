/*
 * Supplies the current time as a Timestamp. It takes Calendar.getInstance(), which is the JVM
 * clock in the default zone, and converts it with DateHelper. The Hashtable overload returns that
 * value under the key "getDatabaseCurrentTime". Both overloads log conversion failures and rethrow
 * them as a BIException. defaultInvoke returns null for any input.
 */
package com.lanrolin.baf.external.pub.time.bi;

import com.lanrolin.baf.external.pub.time.bo.ITimeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.DateHelper;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * 获取时间
 */
public class TimeBIImpl implements ITimeBI{
	
	/**  
	 * 日志实例
	 */
	private BLogger logger= null;
	
	private ITimeBO timeBO;
	
	/** 
	 * 构造函数
	 */
	public TimeBIImpl(){
		this.logger = BLogger.getBLogger(this.getClass());  
	}

	/**
	 * @return the TimeBO
	 */
	public ITimeBO getTimeBO() {
		return timeBO;
	}

	/**
	 * @param timeBO the TimeBO to set
	 */
	public void setTimeBO(ITimeBO timeBO) {
		this.timeBO = timeBO;
	}

	@Override
	public Hashtable<String, Timestamp> getDatabaseCurrentTime(Hashtable<String,Object> param) throws BIException{
		Hashtable<String,Timestamp> hash = null;
		Timestamp  datebaseTime = null;
		
		try {
			Calendar c = Calendar.getInstance();
			datebaseTime = DateHelper.converCalendarToTimestamp(c);
		} catch (Exception e) {
			this.logger.logError(e);
			throw new BIException("com.lanrolin.baf.profile.bi.ShortCutBIImpl::deleteByPrimaryKey() 执行过程中抛出(Exception)异常!", e);
		}
		
		// Hashtable rejects null values, so the map is only built when a timestamp exists;
		// otherwise the caller receives null instead of an empty map.
		if(datebaseTime != null){
			hash = new Hashtable<String,Timestamp>();
			hash.put("getDatabaseCurrentTime", datebaseTime);
		}
		return hash;
	}

	@Override
	public Object defaultInvoke(
			Hashtable<String, Object> parameter) throws Exception {
		return null;
	}

	@Override
	public Timestamp getDatabaseCurrentTime() throws BIException {
		Timestamp  datebaseTime ;
		try {
			Calendar c = Calendar.getInstance();
			datebaseTime = DateHelper.converCalendarToTimestamp(c);
		} catch (Exception e) {
			this.logger.logError(e);
			throw new BIException("com.lanrolin.baf.profile.bi.ShortCutBIImpl::deleteByPrimaryKey() 执行过程中抛出(Exception)异常!", e);
		}
		return datebaseTime;
	}

}
