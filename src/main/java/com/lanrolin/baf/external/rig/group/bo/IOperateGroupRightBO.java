/*
 * Contract for reading the rights attached to one operate group by group id, with failures
 * reported as BOException.
 */
package com.lanrolin.baf.external.rig.group.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupRightVO;

import java.util.List;

public interface IOperateGroupRightBO extends ILogThread {
	public List<OperateGroupRightVO> getGroupRightByGroupId(String strGroupId) throws BOException;
}
