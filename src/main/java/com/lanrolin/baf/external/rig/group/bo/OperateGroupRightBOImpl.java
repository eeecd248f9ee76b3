/*
 * Fetches the rights of one operate group through an injected IOperateGroupRightDao, passing the
 * stored thread tag to the DAO first and turning any failure into a logged BOException.
 */
package com.lanrolin.baf.external.rig.group.bo;

import com.lanrolin.baf.external.rig.group.dao.IOperateGroupRightDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

public class OperateGroupRightBOImpl implements IOperateGroupRightBO {
	private BLogger logger = BLogger.getBLogger(this.getClass());

	private String strCurrentThread;
	private IOperateGroupRightDao groupRightDao;

	public IOperateGroupRightDao getGroupRightDao() {
		return groupRightDao;
	}

	public void setGroupRightDao(IOperateGroupRightDao groupRightDao) {
		this.groupRightDao = groupRightDao;
	}

	@Override
	public List<OperateGroupRightVO> getGroupRightByGroupId(String groupId) throws BOException {
		// setGroupRightDao must be called first, and setCurrentThread too for tagged logs; the tag
		// is copied into the DAO on each call.
		groupRightDao.setCurrentThread(strCurrentThread);
		List<OperateGroupRightVO> groupRightList = null;

		try {
			// The id is passed on unchecked, so null or blank ids go straight to the DAO.
			groupRightList = groupRightDao.getGroupRightByGroupId(groupId);

		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupRightBOImpl.getGroupRightByGroupId() : Exception : fail to execute getGroupRightByGroupId",
					e);
		}
		return groupRightList;
	}

	public void setCurrentThread(String strCurrentThread) {
		this.strCurrentThread = strCurrentThread;
	}
}
