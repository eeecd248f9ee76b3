package com.lanrolin.baf.external.rig.authorize.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;

import java.util.Hashtable;
import java.util.List;

/**
 * Operate-right authorization queries. In OperateAuthorizeBOImpl, the thread tag set through
 * setCurrentThread is passed to the DAO and used in error logs. Every failure, including unchecked
 * exceptions, is rethrown as BOException.
 */
public interface IOperateAuthorizeBO extends ILogThread{
	/**
	 * <p>
	 * 取得给定的机构的所有操作权限
	 * </p>
	 * @param userId
	 * @return
	 */
	Hashtable<String, String>  selectAllOperateAuthByUserId(String userId) throws BOException;
	
	/**
	 * <p>
	 * 判定用户是否拥有传入参数的权限
	 * </p>
	 * @param user
	 * @param rightCode
	 * @return
	 */
	boolean isAuthorize(UserVO user, String rightCode) throws BOException;
	
	/**
	 * 取得给定机构的操作权限授权信息
	 * @param operateAuthorize
	 * @return
	 */
	List<OperateAuthorizeVO> getOperateAuthorizeByObjId(OperateAuthorizeVO operateAuthorize)  throws BOException;
	
	/**
	 * <p>查询给定用户（职位）的用户权限</P>
	 * @param userId
	 * @return
	 */
	List<OperateAuthPreviewVO> getUserPreviewOperateAuth(String userId) throws BOException;
	
	/**
	 * <p> 查询给定组织或职位的权限授权情况</p>
	 * @param objectId
	 * @param objectCategory
	 * @return
	 */
	List<OperateAuthPreviewVO> getUserPreviewOperateAuth(String objectId, String objectCategory)throws BOException;
	
	/**
	 * <p>
	 * 查询能授权给指定用户的权限
	 * </p>
	 * 
	 * @param userId
	 * @param treeCode
	 * @return
	 * @throws BOException
	 */
	List<OperateAuthPreviewVO> getUserPreviewRight(String userId, String treeCode) throws BOException;
}
