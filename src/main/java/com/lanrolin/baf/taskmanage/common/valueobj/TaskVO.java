package com.lanrolin.baf.taskmanage.common.valueobj;

import java.util.Hashtable;

/**
 * A scheduled task: the scheduler sets its id and parameters, then calls execute().
 */
public abstract class TaskVO {

	protected String taskID;

	protected Hashtable<String, Object> htab = new Hashtable<String, Object>();

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public void setHtab(Hashtable<String, Object> htab) {
		this.htab = htab;
	}

	public abstract void execute() throws Exception;
}
