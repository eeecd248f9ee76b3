/*
 * Business layer that saves a group relation by handing the GroupRel straight to
 * IGroupRelDAO.insert and wrapping DAOException in BOException.
 */
package com.lanrolin.baf.org.group.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupRel;
import com.lanrolin.baf.org.group.dao.IGroupRelDAO;

/**
 * 用户组关系业务逻辑实现
 */
public class GroupRelBOImpl implements IGroupRelBO {

	/** 用户组关系数据访问 */
	private IGroupRelDAO groupRelDAO;

	public IGroupRelDAO getGroupRelDAO() {
		return groupRelDAO;
	}

	public void setGroupRelDAO(IGroupRelDAO groupRelDAO) {
		this.groupRelDAO = groupRelDAO;
	}

	public void addGroupRel(GroupRel rel) throws BOException {
		try {
			// No validation happens before the insert: a null or incomplete rel reaches the DAO as
			// it is, and only DAOException is translated.
			groupRelDAO.insert(rel);
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.group.bo.GroupRelBOImpl::addGroupRel() fail to execute!", ex);
		}
	}
}
