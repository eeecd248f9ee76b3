/*
 * Data-access contract for user groups: two lookups of a user's groups, by user id or by login
 * name, and two lookups of a group's members, by group code or by group id.
 */
package com.lanrolin.baf.org.group.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;

import java.util.List;

/**
 * 用户组数据访问API
 */
public interface IGroupDAO {

	public List<GroupVO> queryGroupList(String userId) throws DAOException;

	public List<GroupVO> queryGroupListByLoginName(String loginName) throws DAOException;

	public List<GroupMemberVo> getMembersByGroupCode(String groupCode) throws DAOException;

	public List<GroupMemberVo> getMembersByGroupId(String groupId) throws DAOException;
}
