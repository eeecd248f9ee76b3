/*
 * Declares the business-layer call that records one task event log entry, returning a status
 * string or throwing BIException.
 */
package com.lanrolin.baf.external.taskmange.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

public interface ITaskManageBI extends IBaseBusinessImplement {

	public String addLog(String taskID,String eventName,String eventDetail,String nodeAddress) throws BIException;
	
}
