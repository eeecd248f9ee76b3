package com.lanrolin.baf.external.org.organization.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 组织业务afb对外接口
 * 
 */
public interface IOrganizationBO extends ILogThread {
	/**
	 * 根据orgId 查询获得 组织数据对象
	 * 
	 * @param orgId
	 *            组织id
	 * @return OrganizationVO 组织数据对象
	 * @throws BOException
	 */
	public OrganizationVO selectByPrimaryKey(String orgId) throws BOException;

	/**
	 * 根据orgId 查询获得 组织名称
	 * 
	 * @param orgId
	 *            组织id
	 * @return 组织名称字符串
	 * @throws BOException
	 */
	public String selectNameByPrimaryKey(String orgId) throws BOException;

	/**
	 * 根据条件查询组织列表
	 * 
	 * @param org
	 *            组织实体
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每页大小
	 * @param sortType
	 *            排序类型（升序或降序）
	 * @return 组织列表
	 * @throws BOException
	 */
	public PageVO selectForPage(OrganizationVO org, int pageNo, int pageSize, int sortType) throws BOException;

	/**
	 * 根据条件查询组织列表
	 * 
	 * @param user
	 *            用户对象
	 * @param orgName
	 * @param orgCode
	 * @param businessId
	 * @param netId 网络Id
	 * @param pageNo 页码
	 * @param pageSize 每页大小
	 * @param sortType 排序类型（升序或降序）
	 * @return 组织列表
	 * @throws BOException
	 */
	public PageVO selectForPage(UserVO user, String orgName, String orgCode,
			String businessId, String netId, int pageNo, int pageSize, int sortType) throws BOException;
	
	/**
	 * 取得某一组织的同级部门
	 * 
	 * @param orgId
	 *            组织ID
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectNextOrg(String orgId) throws BOException;

	/**
	 * 获取某 层次的业务对象
	 * 
	 * @param orgId
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrgTreeVO> selectNextObject(String orgId) throws BOException;

	/**
	 * 获得实际的某 层次的业务对象<br>
	 * 比如：登录用户的所在行政组织结构，则以后的层次为 生产区
	 * 
	 * @param user
	 *            登录用户
	 * @param objectId
	 * @param businessId
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrgTreeVO> selectNextObject(UserVO user, String objectId, String businessId) throws BOException;

	/**
	 * 取得树状结构中的子组织
	 * 
	 * @param orgId
	 *            组织ID
	 * @param treeCode
	 *            上级组织树状码
	 * @return
	 * @throws BOException
	 */
	public List<OrgTreeVO> selectChildObject(String orgId, String treeCode) throws BOException;

	/**
	 * 创建树状码
	 * <p>
	 * 说明：已知父树状码，即应取其尾码，截取再加0Z，且32位要截取为16位 <br>
	 * 因为：一层最多一个5位，那么可以写入16个树状码 故32-5=27，27+5=32
	 * 否则，递归调用 <br>
	 * 
	 * @param parentOrgCode
	 *            父树状码
	 * @param businessId
	 *            业务对象业务编码
	 * @return MaxCode 当前层树状码
	 * @throws BOException
	 */
	public String createTreeCode(String parentOrgCode, String businessId) throws BOException;

	/**
	 * 树状码生成（与类型无关）
	 * 
	 * @param curEnt
	 * @return
	 * @throws BOException
	 */
	public String createTreeCode(String curEnt) throws BOException;

	/**
	 * 取得组织某一树结构的所有父组织
	 * 
	 * @param orgId
	 *            组织ID
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgTreeInfo(String orgId) throws BOException;

	/**
	 * 获得当前结点下所有的父结点
	 * 
	 * @param orgId
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrganizationVO> getAllParentOrg(String orgId) throws BOException;

	/**
	 * 取得同某业务编码的组织
	 * 
	 * @param orgId
	 *            组织ID
	 * @param businessId
	 *            业务编码
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> getOrgsByBusiness(String orgId,
			String businessId) throws BOException;

	/**
	 * 取得组织的所有父节点组织
	 * 
	 * @param orgId
	 *            组织ID
	 * @return 父组织
	 * @throws BOException
	 */
	public List<OrganizationVO> selectSuperOrgs(String orgId) throws BOException;

	/**
	 * 依条件查询本地结点
	 * <p>
	 * 设置传入参数 jobObjectId：业务对象ID jobOrgCode:对应所查询的部门树状码 网络id：决定了哪套网络
	 * 有了以上参数，查询有的结点
	 * 
	 * @param condition
	 * @return List
	 * @throws BOException
	 */
	public List<OrganizationVO> selectLocalOrgs(
			Hashtable<String, Object> condition) throws BOException;

	/**
	 * 依条件查询上级结点
	 * <p>
	 * 设置传入参数 jobObjectId：业务对象ID jobOrgCode:对应所查询的部门树状码 网络id：决定了哪套网络
	 * 有了以上参数，查询有的结点
	 * 
	 * 取得并返回上级
	 * 
	 * @param condition
	 * @return OrganizationVO
	 * @throws BOException
	 */
	public OrganizationVO selectSuperOrgInfo(Hashtable<String, Object> condition) throws BOException;

	/**
	 * 依唯一ID和树状码判断对象颜色
	 * 
	 * @param condition
	 * @return
	 * @throws BOException
	 */
	public int countObjectByIdAndCode(Hashtable<String, Object> condition) throws BOException;

	/**
	 * 依条件查询上级结点并列出不同业务编码的结点
	 * <p>
	 * 设置传入参数 jobObjectId：业务对象ID jobOrgCode:对应所查询的部门树状码 网络id：决定了哪套网络
	 * 有了以上参数，查询有的结点
	 * 
	 * 取得并返回上级
	 * 
	 * @param condition
	 * @return List
	 * @throws BOException
	 */
	public List<OrganizationVO> selectSuperOrgInfo_mult(
			Hashtable<String, Object> condition) throws BOException;

	/**
	 * 依对象ID查询组织树信息
	 * 
	 * @param object_id
	 *            对象ID
	 * @return 组织树状码对象列表
	 * @throws BOException
	 */
	public List<OrgTreeVO> selectByObjectid(String object_id) throws BOException;

	/**
	 * 依组织名称查询部门信息
	 * 
	 * @param orgName
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectByOrgName(String orgName) throws BOException;
	/**
	 * 根据组织ID和业务编码取得其下一层组织
	 * 
	 * @param orgId
	 *            父组织ID
	 * @param businessId
	 *            业务编码
	 * @param netId
	 *            网络ID
	 * @return list 组织列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectNextOrgByBusinessId(String orgId,
			String businessId, String netId) throws BOException;
	
	/**
	 * 根据组织ID和网络业务编码取得其下一层组织
	 * 
	 * @param orgId
	 *            父组织ID
	 * @param businessId
	 *            业务编码
	 * @param netId
	 *            网络ID
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgByNativeNetId(String orgId, 
			String businessId, String netId) throws BOException;
	/** 
	 * 根据父组织ID查询直接子节点, 加入权限控制
	 * @param orgId	父组织ID
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectNextOrgById(String orgId) throws BOException;
	/**
	 * 查询用户授权组织Ids
	 * @param userId
	 * @return 组织Ids
	 * @throws BOException
	 */
	public List<String> selectOrgIdByUserId(String userId) throws BOException;
	
	/**
	 * 根据BusinessCode查询用户授权组织
	 * @param orgId
	 * @param businessCode
	 * @param netId
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectNextOrgByBusinessCode(String orgId, String businessCode, String netId) throws BOException;
	
	/**
	 * 根据网络业务编码查询所有节点
	 * <p>数据结构必须包含父子关系的树
	 * @param businessCode
	 * @param netId
	 * @return 组织列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgByNativeNetIdAndBusinessCode(String businessCode, String netId)  throws BOException;
	/**
	 * 通过网络ID取得其父组织（同一业务）
	 * @param orgId 父组织ID
	 * @param businessCode	业务编码
	 * @param nativeNetId	网络ID
	 * @return List
	 * @throws BOException
	 */
	public List<OrganizationVO> selectParentOrgByNetId(String orgId,
			String businessCode, String nativeNetId) throws BOException;
	/**
	 * 根据条件查询QC小队
	 * @param condition	条件集合
	 * @return	查询结果列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectCrewByCondition(Hashtable<String, String> condition) throws BOException;
	/**
	 * 通过组织编码查询组织信息
	 * @param orgCode	组织编码
	 * @return	组织对象
	 * @throws BOException
	 */
	public OrganizationVO selectOrgByOrgCode(String orgCode) throws BOException;
	/**
	 * 通过组织ID集合查询组织列表
	 * @param orgIds	组织ID数组
	 * @return	组织对象列表
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgByOrgIds(String[] orgIds) throws BOException;
	/**
	 * 通过组织ID查询其父组织信息
	 * @param orgId	组织ID
	 * @return	组织对象
	 * @throws BOException
	 */
	public OrganizationVO selectParentOrgByOrgId(String orgId) throws BOException;
	
	/**
	 * 根据用户id获得关联单位，在person_unit关联表里查询
	 * @param userId
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectProfileUnitByUserId(String userId)
			throws BOException;
	/**
	 * 根据登录名查询用户关联的单位（在PERSON_PROFILE_UNIT表中）
	 * @param loginName
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectProfileUnitByLoginName(String loginName)
			throws BOException;
	/**
	 * 根据手机号和业务编码获得单位组织
	 * @param phone
	 * @param businessId
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectUnitByPhoneAndBusinessId(String phone,
			String businessId) throws BOException;
	
	/**
	 * 取得同业务编码的组织
	 * @param orgId	组织ID
	 * @param busCode	业务编码
	 * @param netId	网络ID
	 * @return
	 * @throws BOException
	 */
	public OrganizationVO selectParentOrgByConditon(String orgId,
			String busCode, String netId) throws BOException;
	/**
	 * 取得同业务编码的组织
	 * @param userId
	 * @param businessId
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgByUserIdAndBusinessId(String userId, String businessId)
		throws BOException;
	
	/**
	 * 根据扩展字段值查询组织信息
	 * @param propertyAlias
	 * @param value
	 * @param businessId
	 * @return
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgByExtCondition(String propertyAlias, String value, String businessId)
		throws BOException;
}
