package com.lanrolin.baf.external.rig.group.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;

import java.util.List;

/**
 * Data access for operate groups. Every method wraps any failure in DAOException, and an optional
 * thread tag set through ILogThread labels the error log entries.
 */
public interface IOperateGroupDao extends ILogThread {
    /**
     * 函数功能：获取所有权限组信息
     * 
     * @return List<OperateGroupVO> 所有权限组信息值
     * @throws DAOException 数据访问层异常
     */
    public List<OperateGroupVO> getAllOperateGroup() throws DAOException;
	
	/**
     * 函数功能：获取所有权限组信息，根据用户ID
     * 
     * @param userId 用户ID值
     * @return List<OperateGroupVO> 指定用户权限组信息信息值
     * @throws DAOException 数据访问层异常
     */
    public List<OperateGroupVO> getAllOperateGroup(String userId) throws DAOException;
	
    /**
     * 函数功能：查询操作权限组信息
     * 
     * @param operateGroup 操作权限组信息实例
     * @return List<OperateGroupVO> 操作权限组信息值
     * @throws DAOException 数据访问层异常
     */
    public List<OperateGroupVO> getOperateGroup(OperateGroupVO operateGroup) throws DAOException;

    /**
     * 向数据库中查询权限组组代码个数
     * 
     * @param groupCode 组代码
     * @return int 组代码个数
     * @throws DAOException 数据访问层异常
     */
    public int countGroupCode(String groupCode) throws DAOException;

    /**
     * 查询dataObject中的权限组信息
     * 
     * @param groupId 权限组ID
     * @return OperateGroupVO 权限组信息值
     * @throws DAOException 数据访问层异常
     */
    public OperateGroupVO getOperateGroupById(String groupId) throws DAOException;

    /**
     * Returns the largest tree code in the operate group tree, read from the query as a String.
     */
    public String getMaxOperateGroupTreeCode() throws DAOException;
	
	/**
	 * 获取人员拥有操作权限组信息，根据对象权限
	 * 
	 * @param operateAuthorize 操作权限信息值对象
	 * @return List<OperateGroupVO> 操作权限组信息值
	 * @throws DAOException 数据访问层异常
	 */
	public List<OperateGroupVO> getObjAuthOperateGroup(OperateAuthorizeVO operateAuthorize) throws DAOException;
	
	/**
	 * Returns the number of matching records for the user and group code rather than a boolean;
	 * zero means no match.
	 */
	public int isAdminOperateGroup(String userId, String groupCode) throws DAOException;
}
