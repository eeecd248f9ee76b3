package com.lanrolin.baf.external.org.organization.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;

import java.util.HashMap;
import java.util.List;

/**
 * 组织树状码业务DAO对外接口
 * 
 */
public interface IOrgTreeDAO extends ILogThread {
	
	/**
	 * 根据orgId 查询获得 组织树状码数据对象
	 * 
	 * @param orgId
	 * @return OrgTreeVO
	 * @throws DAOException
	 */
	public OrgTreeVO selectByPrimaryKey(String orgId) throws DAOException;
	
	/**
	 * 获得当前某一层次树状码中最大的一位
	 * 
	 * @param orgCode 父亲树状码
	 * @return 1：获得的最大树状码的位数
	 * @throws DAOException
	 */
	public String orgMaxTreeCode(String orgCode) throws DAOException;
	
	/**
	 * 获得下一层次的业务对象
	 * @param object_code
	 * @return List 业务对象列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectNextObject(String object_code) throws DAOException;
	
	/**
	 * 获得实际的某 层次的业务对象<br>
	 * 比如：登录用户的所在行政组织结构，则以后的层次为 生产区
	 * 
	 * @param orgCode
	 * @param userId
	 * @return List 业务对象列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectAuthOrg(String orgCode, String userId) 
			throws DAOException;
	
	/**
	 * 
	 * @param orgCode 条件树状码
	 * @param userId 登录用户
	 * @return List 业务对象列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectSpecialAuthOrg(String orgCode, String userId)
			throws DAOException;

	/**
	 * 取得最大的树状码
	 * 
	 * @return OrgCode 部门上级编码
	 * @throws DAOException
	 */
	public String selectMaxFirstTreecode() throws DAOException;
	
	/**
	 * 获得全部下一层次的业务对象
	 * 
	 * @param objectId 上级对象标识
	 * @return List 业务对象列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectNextAllObject(String objectId) throws DAOException;

	/**
	 * 取得树状结构中的子组织（依parent_id）<p>主用于树状结构显示
	 * 
	 * @param objectRegistry
	 * @param parentId
	 * @return List 子组织列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectChildOrg(String objectRegistry, String parentId) throws DAOException;

	/**
	 * 查询上一级别的对象
	 * 
	 * @param level
	 * @param objectId
	 * @return
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectChildOrg(int level, String objectId) throws DAOException;
	
	/**
	 * 取得树状结构中的子组织（依parent_id）<p>主用于树状结构显示
	 * 
	 * @param parentId 父 对象标识
	 * @return List 子组织列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectChildOrg(String parentId) throws DAOException;

	/**
	 * 取当前对象的所有父节点（根据treeCode比较取值）
	 * 
	 * @param map
	 * @return List 子组织列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectNextAllObjectByObjectIds(HashMap<String,Object> map) throws DAOException;
	
	/**
	 * 取组织的所有父节点组织
	 * 
	 * @param map
	 * @return List<OrgTreeVO> 父组织列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectAllParentObject(HashMap<String,Object> map) throws DAOException;

	/**
	 * 根据对象ID查询组织树状码
	 * 
	 * @param objectId
	 * @return 树状码
	 * @throws DAOException
	 */
	public String selectTreeCodeByobjectId(String objectId) throws DAOException;
	
	/**
	 * 依对象ID查询组织树信息
	 * 
	 * @param objectId
	 * @return
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectByObjectid(String objectId) throws DAOException;
	
}
