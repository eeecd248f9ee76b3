package com.lanrolin.baf.external.rig.authorize.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;

import java.util.List;

/**
 * 类功能描述/Description： IOperateAuthorizeDao
 *
 */
public interface IOperateAuthorizeDao extends ILogThread {
	/**
	 * 方法功能描述：获得授权对象信息 
	 * @param operateAuthorize：查询条件
	 * @return List<OperateAuthorizeVO> ：授权对象列表
	 */
	public List<OperateAuthorizeVO> getOperateAuthorizeByObjId(OperateAuthorizeVO operateAuthorize)throws DAOException;
	
	/**
	 * 方法功能描述：获得可操作的权限列表
	 * @param userId：用户ID
	 * @return List<OperateRightVO> ：操作权限列表
	 */
	public List<OperateRightVO> selectAllOperateAuthByUserId(String userId)throws DAOException;
	
	/**
	 * 方法功能描述：查询以用户为对象的成员组
	 * @param userId：用户ID
	 * @return List<OperateAuthPreviewVO> ：成员组预览列表
	 */
	public List<OperateAuthPreviewVO> getUserPreviewGroup(String userId) throws DAOException;
	/**
	 * 方法功能描述：查询以岗位为对象的成员组
	 * @param postId：岗位ID
	 * @return List<OperateAuthPreviewVO> ：成员组预览列表
	 */
	public List<OperateAuthPreviewVO> getPostPreviewGroup(String postId) throws DAOException;
	/**
	 * 方法功能描述：查询以机构为对象的成员组
	 * @param unitId：机构ID
	 * @return List<OperateAuthPreviewVO> ：成员组预览列表
	 */
	public List<OperateAuthPreviewVO> getUnitPreviewGroup(String unitId) throws DAOException;
	/**
	 * 方法功能描述：查询用户的操作权限
	 * @param userId：用户ID
	 * @return List<OperateAuthPreviewVO> ：操作权限预览列表
	 */
	public List<OperateAuthPreviewVO> getUserPreviewRight(String userId) throws DAOException;
}
