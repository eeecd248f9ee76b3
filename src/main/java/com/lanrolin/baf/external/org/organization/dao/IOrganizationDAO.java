package com.lanrolin.baf.external.org.organization.dao;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 组织DAO对外接口
 * 
 */
public interface IOrganizationDAO extends ILogThread {
	/**
	 * 根据orgId 查询获得 组织数据对象
	 * 
	 * @param orgId
	 *            组织id
	 * @return OrganizationVO
	 * @throws DAOException
	 */
	public OrganizationVO selectByPrimaryKey(String orgId) throws DAOException;

	/**
	 * 根据orgId 查询获得 组织名称
	 * 
	 * @param orgId
	 * @return 组织名称
	 * @throws DAOException
	 */
	public String selectNameByPrimaryKey(String orgId) throws DAOException;

	/**
	 * 根据组织实体计算满足条件的组织总数
	 * 
	 * @param org 数据组织实体
	 * @return N：没有记录 Y：计算的总数
	 * @throws DAOException
	 */
	public int selectForCount(OrganizationVO org) throws DAOException;

	/**
	 * 根据条件计算满足条件的组织总数
	 * 
	 * @param name 组织名
	 * @param code 组织编码
	 * @param businessId 业务编码
	 * @return N：没有记录 Y：计算的总数
	 * @throws DAOException
	 */
	public int selectForCount(String name, String code, String businessId) 
			throws DAOException;
	
	/**
	 * 用于左树结构，取得某组织下的用户数目
	 * <p>例如：SELECT count(*) FROM ORGANIZATION o JOIN ORG_TREE t ON o.ORG_ID = t.object_id WHERE o.ORG_NAME like ... and o.BUSINESS_ID like ... and t.parent_id = 'id' ORDER BY o.ORG_CODE ASC 
	 * 
	 * @param name 组织名
	 * @param code 组织编码
	 * @param businessId 业务编码
	 * @param userId 用户ID
	 * @param netId 网络ID
	 * @return int
	 * @throws DAOException
	 */
	public int selectSpecialForCount(String name, String code, String businessId, String userId, String netId) throws DAOException;
	
	/**
	 * 查询某一用户下级的部门组织总数
	 * 
	 * @param name 组织名
	 * @param code 组织编码
	 * @param businessId 业务编码
	 * @param userId 用户Id
	 * @param netId 网络ID
	 * @return int 数目
	 * @throws DAOException
	 */
	public int selectForCount(String name, String code, String businessId,	String userId, String netId) throws DAOException;
	
	/**
	 * 按条件分页查询组织
	 * <p>根据组织实体相应属性的查分页询组织列表 
	 * @param org 组织实体
	 * @param pageNo 查询开始条数
	 * @param pageSize 查询总条数
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectForPage(OrganizationVO org, int pageNo, int pageSize) throws DAOException;

	/**
	 * 按条件分页查询组织
	 * @param pageSize	记'每页显示的条数'
	 * @param pageNo	记'当前页数'
	 * @param orgName	记'数据实体相应属性值'
	 * @param orgCode	记'数据实体相应属性值'
	 * @param businessId	记'数据实体相应属性值'
	 * @return List<OrganizationVO>	组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectForPage(String orgName, String orgCode, String businessId, 
			int pageNo, int pageSize) throws DAOException;
	
	/**
	 * 按条件分页查询组织列表
	 * <p>该方法与selectForPage(String, String, String, int ,int)方法的主要区别在于是否有权限过滤
	 * @param orgName 记'数据实体相应属性值'
	 * @param orgCode 记'数据实体相应属性值'
	 * @param businessId 记'数据实体相应属性值'
	 * @param userId 用户ID
	 * @param netId 网络ID
	 * @param pageNo 当前页数
	 * @param pageSize	每页显示的条数
	 * @return	 List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectSpecialForPage(String orgName,
			String orgCode, String businessId, String userId, String netId,
			int pageNo, int pageSize) throws DAOException;
	
	/**
	 * 按指定的用户信息查询组织信息
	 * @param orgName 记'数据实体相应属性值'
	 * @param orgCode 记'数据实体相应属性值'
	 * @param businessId 记'数据实体相应属性值'
	 * @param userId 用户ID
	 * @param netId 网络ID
	 * @param pageNo 当前页数
	 * @param pageSize 每页显示的总条数
	 * @return List<OrganizationVO>	组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectForPage(String orgName, String orgCode, String businessId, 
			String userId, String netId, int pageNo, int pageSize) throws DAOException;

	/**
	 * 组织实体，指定组织ID集合（兼容原来的）
	 * @param org 数据实体对象
	 * @return List<OrganizationVO>	组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectSeveralOrg(OrganizationVO org) throws DAOException;

	/**
	 * 依父节点Id取得其下一层组织
	 * @param parentId 父组织ID
	 * @return	List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectNextOrg(String parentId) throws DAOException;

	/**
	 * 取得某一组织所在树的所有组织<p>即取得该组织的整个树
	 * 
	 * @param orgTreeCode
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectOrgTreeInfo(String orgTreeCode) throws DAOException;

	/**
	 * 获得当前结点下所有的父结点
	 * @param orgTreeCode
	 * @return	List<OrganizationVO> 父组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> getAllParentOrg(String orgTreeCode) throws DAOException;

	/**
	 * 取得状态同某组织相同的结点
	 * 
	 * @param orgTreeCode 树状码
	 * @param status 组织状态
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> getOrgsByBusiness(String orgTreeCode,
			String status) throws DAOException;

	/**
	 * 取得组织的所有父节点组织
	 * 
	 * @param orgTreeCode 树状码
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectSuperOrgs(String orgTreeCode) throws DAOException;

	/**
	 * 依条件查询本地结点
	 * 
	 * @param condition 查询条件
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectLocalOrgs(
			Hashtable<String, Object> condition) throws DAOException;

	/**
	 * 依条件查询上级结点
	 * <p>取得结果后提取第一（最大）者返回
	 * @param condition 查询条件
	 * @return OrganizationVO 组织对象
	 * @throws DAOException
	 */
	public OrganizationVO selectSuperOrgInfo(Hashtable<String, Object> condition)
			throws DAOException;

	/**
	 * 依唯一ID和树状码判断对象颜色
	 * <p>该方法用于根据明显一点关系对象，显示其子树部分所有结点颜色。
	 * 
	 * @param condition
	 * @return
	 * @throws DAOException
	 */
	public int countObjectByIdAndCode(Hashtable<String, Object> condition)
			throws DAOException;
	
	/**
	 * 依条件查询上级结点并列出不同业务编码的结点
	 * 
	 * @param condition 查询条件
	 * @return	List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectSuperOrgInfo_mult(
			Hashtable<String, Object> condition) throws DAOException;

	/**
	 * 依组织名称查询部门信息
	 * 
	 * @param orgName
	 * @return	List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectByOrgName(String orgName) throws DAOException;

	/**
	 * 根据组织ID和业务编码取得其下一层组织
	 * @param orgId	父组织id
	 * @param businessId	业务编码
	 * @param netId	网络ID
	 * @return	List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectNextOrgByBusinessId(String orgId, String businessId, String netId) throws DAOException;

	/**
	 * 根据组织ID和网络业务编码取得其下一层组织
	 * @param orgId	父组织ID
	 * @param businessId 业务编码
	 * @param netId 网络ID
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectNextOrgByNativeNetId(String orgId, 
			String businessId, String netId) throws DAOException;
	
	/**
	 * 根据父组织ID查询所有子节点
	 * <p>注：该方法数据结构是包含父子节点信息。
	 * @param objectId 父组织ID
	 * @param businessId 业务编码
	 * @param netId 网络ID
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectAllOrgByNativeNetId(String objectId,
			String businessId, String netId) throws DAOException;
	/**
	 * 根据父组织ID查询直接子节点, 加入权限控制
	 * @param orgId	父组织ID
	 * @return	List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectNextOrgById(String orgId) throws DAOException;
	
	/**
	 * 查询用户授权组织Ids
	 * @param userId
	 * @return 组织Ids
	 * @throws DAOException
	 */
	public List<String> selectOrgIdByUserId(String userId)throws DAOException;

	/**
	 * 根据BusinessCode查询用户授权组织
	 * @param orgId
	 * @param businessCode
	 * @param netId
	 * @return List<OrganizationVO> 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectNextOrgByBusinessCode(String orgId, String businessCode, String netId) throws DAOException;

	/**
	 * 根据网络业务编码查询所有节点
	 * <p>数据结构必须包含父子关系的树
	 * @param businessCode
	 * @param netId
	 * @return 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectAllOrgByNativeNetIdAndCode(String businessCode, String netId) throws DAOException;

	/**
	 * 根据网络业务编码查询下一节点
	 * <p>数据结构必须包含父子关系的树
	 * @param businessCode
	 * @param netId
	 * @return 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectNextOrgByNativeNetIdAndCode(String businessCode, String netId) throws DAOException;
	
	/**
	 * 通过网络ID取得其父组织（同一业务）
	 * @param orgId 父组织ID
	 * @param businessCode	业务编码
	 * @param nativeNetId	网络ID
	 * @return 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectParentOrgByNetId(String orgId,
			String businessCode, String nativeNetId)throws DAOException;
	
	/**
	 * 通过网络ID取得所有父组织（同一业务）
	 * <p>数据结构必须包含父子关系的树
	 * @param parentId 父组织ID
	 * @param businessId 业务编码
	 * @param nativeNetId 网络ID
	 * @return 组织列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectAllParentOrgByNetId(String parentId,
			String businessId, String nativeNetId)throws DAOException;
	/**
	 * 根据条件查询QC小队
	 * @param condition	条件集合
	 * @return	查询结果列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectCrewByCondition(Hashtable<String, String> condition) throws DAOException;
	
	/**
	 * 通过组织编码查询组织信息
	 * @param orgCode	部门编码
	 * @return	组织对象
	 * @throws DAOException
	 */
	public OrganizationVO selectOrgByOrgCode(String orgCode)throws DAOException;
	
	/**
	 * 通过组织ID集合查询组织列表
	 * @param orgIds	组织ID数组
	 * @return	组织对象列表
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectOrgByOrgIds(String[] orgIds)throws DAOException;
	
	/**
	 * 通过组织ID查询其父组织信息
	 * @param orgId	组织ID
	 * @return	组织对象
	 * @throws DAOException
	 */
	public OrganizationVO selectParentOrgByOrgId(String orgId) throws DAOException;
	
	/**
	 * 根据用户id获得关联单位，在person_unit关联表里查询
	 * @param userId
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectProfileUnitByUserId(String userId)
			throws DAOException;

	/**
	 * 根据登录名查询用户关联的单位（在PERSON_PROFILE_UNIT表中）
	 * @param loginName
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectProfileUnitByLoginName(String loginName)
			throws DAOException;

	/**
	 * 根据手机号和业务编码获得单位组织
	 * @param phone
	 * @param businessId
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectUnitByPhoneAndBusinessId(String phone,
			String businessId) throws DAOException;

	/**
	 * 取得同业务编码的组织
	 * @param orgTreeCode
	 * @param status
	 * @param netId
	 * @return
	 * @throws DAOException
	 */
	public OrganizationVO selectParentOrgByConditon(String orgTreeCode,
			String status, String netId) throws DAOException;
	/**
	 * 取得同业务编码的组织
	 * @param userId
	 * @param businessId
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectOrgByUserIdAndBusinessId(String userId, String businessId) throws DAOException;
	
	/**
	 * 根据扩展信息查询配置信息
	 * @param propertyAlias
	 * @return
	 * @throws DAOException
	 */
	public ExtDefineVO selectExtByPropertyAlias(String propertyAlias) throws DAOException;
	
	/**
	 * 根据扩展信息和业务编码组织
	 * @param orgExt
	 * @param businessId
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectOrgByExtCondition(OrganizationExtVO orgExt, String businessId) throws DAOException;
}
