package com.lanrolin.baf.external.taskmange.bo;

import com.lanrolin.baf.framework.common.exception.BOException;

/**
 * Business layer for task event logs; failures are reported as BOException.
 */
public interface ITaskManageBO {

	/**
	 * 创建新的事件日志对象纪录事件日志信息	
	 * 
	 * @param taskID 任务ID
	 * @param eventName 事件名称
	 * @param eventDetail 日志信息
	 * @param nodeAddress 节点地址
	 */
	void addLog(String taskID, String eventName, String eventDetail,String nodeAddress)
			throws BOException;
}
