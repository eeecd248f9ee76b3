package com.lanrolin.baf.org.group.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;

import java.util.List;

/**
 * 用户组业务逻辑处理API
 */
public interface IGroupBO {

	/**
	 * 查询用户所属的用户组
	 * @param userId 用户Id
	 * @return 用户组列表
	 * @throws BOException
	 */
	public List<GroupVO> queryGroupList(String userId) throws BOException;

	/**
	 * 按登录名查询用户所属的用户组
	 * @param loginName 登录名
	 * @return 用户组列表
	 * @throws BOException
	 */
	public List<GroupVO> queryGroupListByLoginName(String loginName) throws BOException;

	/**
	 * 按用户组编码查询组成员
	 * @param groupCode 用户组编码
	 * @return 组成员列表
	 * @throws BOException
	 */
	public List<GroupMemberVo> getMembersByGroupCode(String groupCode) throws BOException;

	/**
	 * 按用户组Id查询组成员
	 * @param groupId 用户组Id
	 * @return 组成员列表
	 * @throws BOException
	 */
	public List<GroupMemberVo> getMembersByGroupId(String groupId) throws BOException;
}
