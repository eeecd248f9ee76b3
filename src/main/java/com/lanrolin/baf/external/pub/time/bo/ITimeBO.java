package com.lanrolin.baf.external.pub.time.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.sql.Timestamp;

/**
 * 时间处理接口
 */
public interface ITimeBO extends ILogThread {
   
	/**
	 * 获取数据库服务器当前时间
	 *
	 *
	 * @return 当前时间
	 * @throws BOException
	 */
	 Timestamp getDatabaseCurrentTime() 
throws BOException;
    
}
