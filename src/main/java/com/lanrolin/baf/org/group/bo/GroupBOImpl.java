/*
 * Business layer for user groups: each query method passes its single argument straight to the
 * injected IGroupDAO and returns the DAO's list unchanged. Only DAOException is turned into
 * BOException, with the method name in the message. Unchecked exceptions, such as a
 * NullPointerException when groupDAO was never set, propagate unwrapped.
 */
package com.lanrolin.baf.org.group.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;
import com.lanrolin.baf.org.group.dao.IGroupDAO;

import java.util.List;

/**
 * 用户组业务逻辑实现
 */
public class GroupBOImpl implements IGroupBO {

	/** 用户组数据访问 */
	private IGroupDAO groupDAO;

	public IGroupDAO getGroupDAO() {
		return groupDAO;
	}

	/**
	 * Must be called before any query method, because all four methods use groupDAO without a null
	 * check.
	 */
	public void setGroupDAO(IGroupDAO groupDAO) {
		this.groupDAO = groupDAO;
	}

	public List<GroupVO> queryGroupList(String userId) throws BOException {
		try {
			// The list comes back exactly as the DAO returned it; no copy, filter or null-to-empty
			// conversion happens here.
			return groupDAO.queryGroupList(userId);
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.group.bo.GroupBOImpl::queryGroupList() fail to execute!", ex);
		}
	}

	public List<GroupVO> queryGroupListByLoginName(String loginName) throws BOException {
		try {
			return groupDAO.queryGroupListByLoginName(loginName);
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.group.bo.GroupBOImpl::queryGroupListByLoginName() fail to execute!", ex);
		}
	}

	public List<GroupMemberVo> getMembersByGroupCode(String groupCode) throws BOException {
		try {
			return groupDAO.getMembersByGroupCode(groupCode);
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.group.bo.GroupBOImpl::getMembersByGroupCode() fail to execute!", ex);
		}
	}

	public List<GroupMemberVo> getMembersByGroupId(String groupId) throws BOException {
		try {
			return groupDAO.getMembersByGroupId(groupId);
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.group.bo.GroupBOImpl::getMembersByGroupId() fail to execute!", ex);
		}
	}
}
