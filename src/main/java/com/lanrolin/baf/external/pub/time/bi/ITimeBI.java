/*
 * Business interface for the current time: one overload returns a Timestamp directly, the other
 * returns it inside a Hashtable.
 */
package com.lanrolin.baf.external.pub.time.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.sql.Timestamp;
import java.util.Hashtable;

/**
 * 时间接口
 *
 */
public interface ITimeBI extends IBaseBusinessImplement{
	
	/** 
	 * 获取当前时间
	 * 
	 * @param param
	 * 
	 * @return Hashtable
	 * @throws BIException
	 */
	public Hashtable<String, Timestamp> getDatabaseCurrentTime(Hashtable<String,Object> param) throws BIException;
	
	
	/**
	 * Returns the same instant as the Hashtable overload, without the map wrapper.
	 */
	public  Timestamp getDatabaseCurrentTime() throws BIException;
	
	

}
