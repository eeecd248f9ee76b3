/*
 * Records one task event by packing its four arguments into a map and running the TaskLog.addLog
 * insert through the iBATIS template. A failure is logged, then rethrown as a DAOException whose
 * message says whether it came from data access or from some other exception.
 */
package com.lanrolin.baf.taskmanage.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 任务事件日志DAO实现
 */
public class TaskLogDAOImpl extends SqlMapClientDaoSupport implements ITaskLogDAO {

	private BLogger logger = BLogger.getBLogger(getClass());

	public void addLog(String taskID, String eventName, String eventDetail, String nodeAddress) throws DAOException {
		try {
			// The map keys must match the parameter names used by the TaskLog.addLog statement. A
			// null argument is stored as a null value, which HashMap allows.
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("taskID", taskID);
			param.put("eventName", eventName);
			param.put("eventDetail", eventDetail);
			param.put("nodeAddress", nodeAddress);
			getSqlMapClientTemplate().insert("TaskLog.addLog", param);
		} catch (DataAccessException e) {
			logger.logError(e);
			throw new DAOException("com.lanrolin.baf.taskmanage.dao.TaskLogDAOImpl::addLog() 执行过程中抛出(DataAccessException)异常!", e);
		} catch (Exception e) {
			logger.logError(e);
			throw new DAOException("com.lanrolin.baf.taskmanage.dao.TaskLogDAOImpl::addLog() 执行过程中抛出(Exception)异常!", e);
		}
	}
}
