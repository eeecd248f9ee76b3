package com.lanrolin.baf.external.rig.right.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;

import java.util.List;

/**
 * 操作权限Dao接口(Y)
 * 
 */
public interface IOperateRightDao extends ILogThread {

	/**
	 * 查询所有操作(Y)
	 * 
	 * @return 返回OperateRightVO的List
	 */
	public List<OperateRightVO> getAllOperateRight() throws DAOException;

	/**
	 * 获得所有该操作树子树下所有操作(Y)
	 * 
	 * @param rightIds 根操作id数组
	 * @return 操作树是list形式的所有子操作
	 */
	public List<OperateRightVO> getAllChildren(Object[] rightIds) throws DAOException;

	/**
	 * 查询计算最大树代码(Y)
	 * 
	 * @param preTreeCode 匹配树代码
	 * @return 返回树代码字符串
	 */
	public String maxTreeCode(String preTreeCode) throws DAOException;

	/**
	 * 查询树代码的数量(Y)
	 * 
	 * @param TreeCode 树代码
	 * @return 返回树代码的int数量
	 */
	public int countOperateRightTreeCode(String TreeCode) throws DAOException;

	/**
	 * 查询操作代码的数量(Y)
	 * 
	 * @param RightCode 操作代码
	 * @return 返回操作代码的int数量
	 */
	public int countRightCode(String RightCode) throws DAOException;

	/**
	 * 获得操作树结构(Y)
	 * 
	 * @param operateRight 根操作对象
	 * @return 操作树是list形式的子操作树
	 */
	public List<OperateRightVO> getChildren(OperateRightVO operateRight) throws DAOException;

	/**
	 * 根据用户的组查询功能树(Y)
	 * 
	 * @param groupId 组编码
	 * @param parentRightId 父操作标识
	 * @return 返回list形式的功能树
	 */
	public List<OperateRightVO> getChildrenByGroupId(String groupId, String parentRightId) throws DAOException;

	/**
	 * 根据Group ID获得所有操作树(Y)
	 * 
	 * @param groupId 组的ID
	 */
	abstract public List<OperateRightVO> getAllChildrenByGroupId(String groupId) throws DAOException;

	/**
	 * 根据用户查询功能树(Y)
	 * 
	 * @param userId 用户标识
	 * @param parentRightId 父操作标识
	 * @return 返回list形式的功能树
	 */
	public List<OperateRightVO> getChildrenByUser(String userId, String parentRightId) throws DAOException;

	/**
	 * 根据用户标识/组标识/角色标识查询功能树(Y)
	 * 
	 * @param objectId 对象标识（用户标识/组标识/角色标识）
	 * @param objectCategory 对象类别
	 * @param parentRightId 父操作标识
	 * @return 返回list形式的功能树
	 */
	public List<OperateRightVO> getChildrenByObjectId(String objectId, String objectCategory, String parentRightId)
		throws DAOException;

	/**
	 * 根据操作id查询操作对象(Y)
	 * 
	 * @param RightId 操作代码
	 * @return 返回OperateRight
	 */
	public OperateRightVO getOperateRightById(String RightId) throws DAOException;

	/**
	 * 根据用户id和操作id查询元素权限(Y)
	 * 
	 * @param userId 用户id
	 * @param moduleCode 模块id
	 * @param elementCode 元素id
	 * @return 返回List<ElementVO>类型
	 */
	public List<ElementVO> selectRightByUserId(String userId, String moduleCode, String elementCode)
		throws DAOException;

	/**
	 * 根据用户id和功能树代码查询功能树(Y)
	 * 
	 * @param userId 用户id
	 * @param treeCode 功能树代码
	 * @return 返回List<OperateRightVO>类型
	 */
	public List<OperateRightVO> getAllRightByUserIdAndTreeCode(String userId, String treeCode) throws DAOException;

	/**
	 * 根据用户id和客户端类型查询功能树(Y)
	 * 
	 * @param userId 用户id
	 * @param clientType 客户端类型
	 * @return 返回List<OperateRightVO>类型
	 */
	public List<OperateRightVO> getAllRightByUserIdAndClientType(String userId, String clientType) throws DAOException;

	/**
	 * 根据功能树代码查询功能树(Y)
	 * 
	 * @param treeCode 功能树代码
	 * @return 返回List<OperateRightVO>类型
	 */
	public List<OperateRightVO> getAllRightByTreeCode(String treeCode) throws DAOException;

	/**
	 * 根据客户端类型查询功能树(Y)
	 * 
	 * @param clientType 客户端类型
	 * @return 返回List<OperateRightVO>类型
	 */
	public List<OperateRightVO> getAllRightByClientType(String clientType) throws DAOException;

	/**
	 * 给超级管理员选择权限(Y)
	 * 
	 * @param moduleCode 模块id
	 * @param elementCode 元素id
	 * @return 返回List<ElementVO>类型
	 */
	public List<ElementVO> selectRightForSa(String moduleCode, String elementCode) throws DAOException;

	/**
	 * 根据用户编码和操作编码查询权限(Y)
	 * 
	 * @param userId 用户编码
	 * @param moduleCode 所属模块编码
	 * @param elementCode 元素编码
	 * @return 返回元素/权限列表
	 */
	public List<ElementVO> selectRightByUserId_mul(String userId, String moduleCode, String elementCode)
		throws DAOException;

	/**
	 * 根据用户编码和组织,查询操作权限(Y)
	 * 
	 * @param userId 用户编码
	 * @param moduleCode 所属模块编码
	 * @param elementCode 元素编码
	 * @param loginOrg 用户组织
	 * @return 返回元素/权限列表
	 */
	public List<ElementVO> selectOrgRightByUserId_mul(String userId, String moduleCode, String elementCode,
		String loginOrg) throws DAOException;

	/**
	 * 根据用户编码和组织查询权限
	 * 
	 * @param userId 用户编码
	 * @param moduleCode 所属模块编码
	 * @param elementCode 元素编码
	 * @param loginOrg 用户组织
	 * @return 返回元素/权限列表
	 */
	public List<ElementVO> selectOrgRightByUserId(String userId, String moduleCode, String elementCode, String loginOrg)
		throws DAOException;
}
