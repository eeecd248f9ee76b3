package com.lanrolin.baf.external.rig.right.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 接口功能：操作权限的业务逻辑层接口 <br>
 * 这个类定义了操作权限的业务逻辑层接口
 */
public interface IOperateRightBI extends IBaseBusinessImplement {
    /**
     * 函数功能：获得操作权限信息
     * 
     * @param params 参数
     * @code.tdo in Hashtable params 参数 value 父节点权限信息值key是operateRightVO
     * @code.tdo out Hashtable 操作权限信息值list 状态码
     *           Hashtable中存放操作权限信息值key是optRightList，状态码key是StatusCode
     * @return Hashtable
     * @throws BIException 业务逻辑层异常
     */
    public Hashtable<String, List<OperateRightVO>> getChildren(Hashtable<String, Object> params) throws BIException;

    /**
     * 函数功能：根据权限组ID查询得到权限信息
     * 
     * @param params 参数
     * @code.tdo in Hashtable params 参数 value 权限组ID值 key是groupId
     * @code.tdo out Hashtable 操作权限信息值list 状态码 Hashtable中存放操作权限信息值key是
     *           optRightList，状态码key是StatusCode
     * @return Hashtable
     * @throws BIException 业务逻辑层异常
     */
    public Hashtable<String, List<OperateRightVO>> getChildrenByGroupId(Hashtable<String, Object> params) throws BIException;

    /**
     * 函数功能：根据用户权限查询得到可分配的权限信息，即得到包括下级所拥有的权限，用于权限分配
     * 
     * @param params 参数
     * @code.tdo in Hashtable params 参数 value 操作权限权限值对象 key是operateRightVO
     * @code.tdo out Hashtable 操作权限信息值list 状态码 Hashtable中存放操作权限信息值key是
     *           optRightList，状态码key是StatusCode
     * @return Hashtable
     * @throws BIException 业务逻辑层异常
     */
    public Hashtable<String, List<OperateRightVO>> getChildrenByUser(Hashtable<String, Object> params) throws BIException;

    /**
     * 函数功能：根据父对象和用户ID得到用户所拥有的对对象授权的权限信息，<br>
     * 
     * @param params 参数
     * @code.tdo in Hashtable params 参数 value 操作权限信息值 key是operateRightVO key
     *           public static final String LOGINED_USER_ID 当前操作人员 用户ID操作权限信息值
     * @code.tdo out Hashtable 操作权限信息值list 状态码 Hashtable中存放操作权限信息值key是
     *           optRightList，状态码key是StatusCode
     * @return Hashtable
     * @throws BIException 业务逻辑层异常
     */
    public Hashtable<String, List<OperateRightVO>> getChildrenByObjUserId(Hashtable<String, Object> params)
            throws BIException;

    /**
     * 函数功能：根据父节点得到用户拥有的权限信息,在菜单界面下初始化选中菜单
     * 
     * @param params 参数
     * @code.tdo in Hashtable params 参数 value 操作权限信息值 key是operateRightVO key
     *           public static final String LOGINED_USER_ID 当前操作人员用户ID
     * @code.tdo out Hashtable 权限信息列表 状态码 Hashtable中存放权限信息列表key是
     *           rightList，用户权限列表key是UserRightList，状态码key是StatusCode
     *           权限信息列表中的OperateRightVO的children得到用户所拥有的权限
     * @return Hashtable
     * @throws BIException 业务逻辑层异常
     */
    public Hashtable<String, List<ElementVO>> selectRightByUserId(Hashtable<String, Object> params) throws BIException;

    /**
     * 函数功能：根据用户ID及父级访问控制模块、功能得到用户所拥有的操作权限列表
     * 
     * @param userId 用户ID值
     * @param func1Code 父级访问控制模块值
     * @param func2Code 父级访问控制功能值
     * @return List<ElementVO> 父级包含正常带权限信息列表
     * @throws BIException 创建失败BI异常
     */
    public List<ElementVO> selectRightByUserId(String userId, String func1Code, String func2Code) throws BIException;

    /**
     * 函数功能：根据用户ID及父级访问控制模块、功能得到用户所拥有的操作权限列表2
     * 
     * @param userId 用户ID值
     * @param func1Code 父级访问控制模块值
     * @param func2Code 父级访问控制功能值
     * @return List<ElementVO> 父级包含正常带权限信息列表
     * @throws BIException 创建失败BI异常
     */
    public List<ElementVO> selectRightByUserId2(String userId, String func1Code, String func2Code) throws BIException;

	/**
	 * 函数功能：根据模块代码、功能代码、权限类型和用户ID得到用户所拥有的操作权限列表
	 * @param func1Code 模块代码
	 * @param func2Code 功能代码
	 * @param rightType 权限类型
	 * @param userId 用户ID
	 * @return List<OperateRightVO> 父级包含正常带权限信息列表
	 * @throws BIException 创建失败BI异常
	 */
	public List<OperateRightVO> getOperateList(String func1Code, String func2Code, String rightType, String userId) throws BIException;
	/**
	 * 函数功能：根据用户ID和系统代码获取用户拥有的操作权限列表
	 * 
	 * @param userId 用户ID值
	 * @param resourceId 资源ID
	 * @param func1Code 父级访问控制模块值
	 * @param func2Code 父级访问控制功能值
	 * @exception BIException
	 * @return list
	 */
	public List<ElementVO> selectOrgRightByUserId2(String userId, String resourceId, String func1Code, String func2Code)
			throws BIException;
}
