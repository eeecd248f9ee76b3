/*
 * Forwards task event log writes straight to the injected task log DAO, with no defaulting or
 * validation of its own. Every exception, DAOException or otherwise, is printed and rethrown as a
 * BOException built from its text. setLogDAO has to run before addLog.
 */
package com.lanrolin.baf.external.taskmange.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.taskmanage.dao.ITaskLogDAO;

/**
 * 任务管理 业务逻辑接口 实现
 */
public class TaskManageBOImpl implements ITaskManageBO{

	private ITaskLogDAO logDAO;


	public void addLog(String taskID, String eventName, String eventDetail,String nodeAddress)
			throws BOException {
		try {
			logDAO.addLog(taskID, eventName, eventDetail,nodeAddress);
		} catch (DAOException de) {
			de.printStackTrace();
			throw new BOException(de.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	
	public ITaskLogDAO getLogDAO() {
		return logDAO;
	}

	public void setLogDAO(ITaskLogDAO logDAO) {
		this.logDAO = logDAO;
	}
}
