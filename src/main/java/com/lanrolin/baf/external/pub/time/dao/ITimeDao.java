package com.lanrolin.baf.external.pub.time.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.sql.Timestamp;

/**
 * 时间处理接口
 */
public interface ITimeDao extends ILogThread {
   
	/**
	 * 获取数据库服务器当前时间
	 */
	Timestamp getDatabaseCurrentTime() 
		throws DAOException;

}
