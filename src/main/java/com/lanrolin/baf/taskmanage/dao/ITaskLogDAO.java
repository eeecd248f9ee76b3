package com.lanrolin.baf.taskmanage.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;

/**
 * 任务事件日志DAO接口
 */
public interface ITaskLogDAO {

	/**
	 * 纪录一条任务事件日志
	 * 
	 * @param taskID 任务ID
	 * @param eventName 事件名称
	 * @param eventDetail 日志信息
	 * @param nodeAddress 节点地址
	 */
	public void addLog(String taskID, String eventName, String eventDetail, String nodeAddress) throws DAOException;
}
