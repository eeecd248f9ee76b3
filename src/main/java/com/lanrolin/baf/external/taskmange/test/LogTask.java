package com.lanrolin.baf.external.taskmange.test;

import com.lanrolin.baf.external.taskmange.bi.ITaskManageBI;
import com.lanrolin.baf.taskmanage.common.SpringUtil;
import com.lanrolin.baf.taskmanage.common.valueobj.TaskVO;

/**
 * Task whose execute looks up the task-management business bean and writes one fixed log entry for
 * the inherited taskID. The node address is read from the inherited htab map under "address".
 * Progress is printed to standard output.
 */
public class LogTask extends TaskVO {

	@Override
	public void execute() throws Exception {
		System.out.println("  test getAddress==========="+htab.get("address"));
		System.out.println("  task id get===="+taskID);
		System.out.println("  写日志开始%%%%%%%%%%%");
		// The bean is fetched by the name "ext_baf_taskmanageBI" on every run, not cached in a
		// field.
		ITaskManageBI taskbi=(ITaskManageBI) SpringUtil.getBean("ext_baf_taskmanageBI",ITaskManageBI.class);
		String address= (String)htab.get("address");
		taskbi.addLog(taskID, "写日志", "写日志详细~~~~~~~~~~~~~~~~~~~~~~~~", address);
		System.out.println("  写日志结束%%%%%%%%%%%");
	}

}
