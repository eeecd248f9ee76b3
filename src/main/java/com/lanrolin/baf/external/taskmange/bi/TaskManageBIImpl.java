/*
 * Business-layer implementation of task event logging that fills in a default task ID and forwards
 * the call to the injected task BO. The BO has to be set through setTaskBO before addLog is
 * called. Any failure is printed and rethrown as a BIException carrying only the original
 * exception's text.
 */
package com.lanrolin.baf.external.taskmange.bi;

import com.lanrolin.baf.external.taskmange.bo.ITaskManageBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.Hashtable;

public class TaskManageBIImpl implements ITaskManageBI{
	
	private ITaskManageBO taskBO;

	public String addLog(String taskID, String eventName, String eventDetail,String nodeAddress)
			throws BIException {
		try {
			// Both a null and an empty task ID are stored under the fixed ID "business", so such
			// entries are grouped together rather than being rejected.
			if(taskID==null||"".equals(taskID))
				taskID="business";
			taskBO.addLog(taskID, eventName, eventDetail,nodeAddress);
			// The constant "succ" is returned only after the BO call finishes without throwing.
			return "succ";
		} catch (BOException be) {
			be.printStackTrace();
			// BIException is built from be.toString(), so the original stack trace survives only
			// in the printed output, not as a chained cause.
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}

	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
		return null;
	}

	public ITaskManageBO getTaskBO() {
		return taskBO;
	}

	public void setTaskBO(ITaskManageBO taskBO) {
		this.taskBO = taskBO;
	}

}
