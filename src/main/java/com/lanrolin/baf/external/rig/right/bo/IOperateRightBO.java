package com.lanrolin.baf.external.rig.right.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;

import java.util.List;

/**
 * IOperateRightBO.java
 * 操作权限BO接口类
 */
public interface IOperateRightBO extends ILogThread{

	/**
	 * 获得所有可选子结点
	 * 
	 * @param user 用户VO
	 * @param groupId 角色ID
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getChildren(UserVO user, String groupId, String parentRightId) throws BOException;

	
	/**
	 * 根据角色获得所有子结点
	 * 
	 * @param groupId 角色ID
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getChildrenByGroupId(String groupId, String parentRightId) throws BOException;

	
	/**
	 * 根据角色获得父结点下的操作权限，并标记是否叶子结点
	 * 
	 * @param groupId 角色ID
	 * @param parentRightId 父权限ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getRightByGroupId(String groupId, String parentRightId) throws BOException;

	
	/**
	 * 获得角色所拥有操作权限列表
	 * 
	 * @param user 用户VO
	 * @param objectId 角色对象ID
	 * @param objectCategory 角色对象类别
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getChildrenByUser(UserVO user, String objectId, String objectCategory, String parentRightId) throws BOException;

	
	/**
	 * 获得角色对象ID拥有的子结点
	 * 
	 * @param userId 用户ID
	 * @param objectCategory 角色对象类别
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getChildrenByObjectId(String userId, String objectCategory, String parentRightId) throws BOException;

	
	/**
	 * 根据端标识获得用户所拥有操作权限列表
	 * 
	 * @param userId 用户Id
	 * @param clientType 端标识
	 * @param moduleCode 模块代码，多个模块用“#”分隔
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<ElementVO> selectRightByUserId(String userId, String clientType, String moduleCode) throws BOException; 
	
	
	/**
	 * 获取可选操作权限
	 * 
	 * @param record 用户VO
	 * @param parentCde 父结点代码
	 * @return 操作权限列表
	 */
	public List<OperateRightVO> getOperateRights(UserVO record, String parentCde) throws BOException;
	
	
	/**
	 * 获取可选操作权限
	 * 
	 * @param record 用户VO
	 * @param clientType 端标识
	 * @return 操作权限列表
	 */
	public List<OperateRightVO> getOperateRightsByType(UserVO record, String clientType) throws BOException;
	
	
	/**
	 * 根据端标识获得所有操作权限列表
	 * 
	 * @param clientType 端标识
	 * @param moduleCode 模块代码
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<ElementVO> selectRightForSa(String clientType, String moduleCode) throws BOException; 
	
	
	/**
	 * 根据端标识获得用户所拥有操作权限列表(专用于业务权限控制)
	 * 
	 * @param userId 用户id
	 * @param clientType 端标识
	 * @param moduleCode 模块代码，多个模块用“#”分隔
	 * @param odOrgId 组织代码
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<ElementVO> selectOrgRightByUserId(String userId, String clientType, String moduleCode, String odOrgId) throws BOException;
	
}
