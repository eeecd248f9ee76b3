package com.lanrolin.baf.external.org.group.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;

import java.util.List;

/**
 * These are group lookups by group id, group code, user id or login name. Every failure is
 * reported as BIException, and GroupBIImpl may pass a null list back from the BO.
 */
public interface IGroupBI extends IBaseBusinessImplement {
	
	/**
	 * 根据角色ID查询用户
	 * @param groupId  角色id
	 * @return 包含GroupMemberVo的list
	 */
	public List<GroupMemberVo> getMembersByGroupId(String groupId) throws BIException;
	
	/**
	 * 根据角色Code查询用户
	 * @param groupCode 角色Code
	 * @return 包含GroupMemberVo的list
	 */
	public List<GroupMemberVo> getMembersByGroupCode(String groupCode) throws BIException;
	
	/**
	 * 根据用户ID查询该用户所拥有的角色
	 * @param userId 用户id
	 * @return 包含GroupVO的list
	 */
	public List<GroupVO> getGroupVOByUserId(String userId) throws BIException;
	
	/**
	 * 根据登录名查询用户所拥有的角色
	 * @param loginName 登录名
	 * @return 包含GroupVO的list
	 */
	public List<GroupVO> getGroupVOByLoginName(String  loginName) throws BIException;

}
