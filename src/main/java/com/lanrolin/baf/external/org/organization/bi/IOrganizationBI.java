package com.lanrolin.baf.external.org.organization.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 部门业务逻辑处理API接口
 */
public interface IOrganizationBI extends IBaseBusinessImplement
	{
	/**
	 * 根据部门主键查询部门信息
	 * @param parameter 查询条件
	 * @return
	 * @throws BIException
	 */
	public Hashtable<String, OrganizationVO> selectByPrimaryKey(Hashtable<String, Object> parameter) throws BIException;

	/**
	 * 根据部门编号查询部门信息
	 * @param OrgId 部门编号
	 * @return
	 * @throws BIException
	 */
	public OrganizationVO selectByPrimaryKey(String OrgId) throws BIException;

	/**
	 * 根据岗位ID查询岗位名称
	 * @param parameter 查询条件
	 * @return
	 * @throws BIException
	 */
	public Hashtable<String, Object> selectPostNameById(Hashtable<String, Object> parameter) throws BIException;

	/**
	 * 根据岗位ID查询岗位名称
	 * @param postId 岗位ID
	 * @return
	 * @throws BIException
	 */
	public String selectPostNameById(String postId) throws BIException;

	/**
	 * 根据部门ID查询部门名称
	 * @param postId 部门ID
	 * @return
	 * @throws BIException
	 */
	public String selectOrgNameById(String postId) throws BIException;

	/**
	 * 根据部门ID查询部门名称
	 * @param parameter 查询条件
	 * @return
	 * @throws BIException
	 */
	public Hashtable<String, Object> selectOrgNameById(Hashtable<String, Object> parameter) throws BIException;

	/**
	 * 根据起始位置查询部门信息列表，用于分页查询(查询上一级部门信息)
	 * @param parameter 查询条件
	 * @return
	 * @throws BIException
	 */
	public Hashtable<String, PageVO> selectForPage(Hashtable<String, Object> parameter) throws BIException;

	/**
	 * Typed form of the Hashtable-based selectForPage. Here the query conditions come from the VO,
	 * and the page window comes from currentPage, beginRow and endRow.
	 */
	public Hashtable<String, PageVO> selectForPage(OrganizationVO vo, int currentPage, int beginRow, int endRow) throws BIException;

	/**
	 * 根据起始位置查询部门信息列表，用于分页查询(根据部门类型和部门编号查询)
	 * @param parameter 查询条件
	 * @return
	 * @throws BIException
	 */
	public Hashtable<String, PageVO> selectForPageByConditions(Hashtable<String, Object> parameter) throws BIException;

	/**
     *
     * @param orgVO
     * @param OrName
     * @param OrClass
     * @param OrFlag
     * @param order
     * @param currentPage
     * @param beginRow
     * @param endRow
     * @return
     * @throws BIException
     */
	public Hashtable<String, PageVO> selectForPageByConditions(UserVO orgVO, String OrName, String OrClass, String OrFlag, String order, int currentPage, int beginRow, int endRow) throws BIException;

	/**
     * 根据部门Id查询该部门机构树形结构（显示上一层的数据，所以列表中没有自身部门的数据）
     * 列表中会有部门类型或部门岗的信息
     *
     * @param parameter 查询条件
     * @return
     * @throws BIException
     */
	public Hashtable<String, List<OrganizationVO>> selectNextOrg(Hashtable<String, Object> parameter) throws BIException;

	/**
     * 根据部门Id查询该部门机构树形结构（显示上一层的数据，所以列表中没有自身部门的数据）
     * 列表中会有部门类型或部门岗的信息
     *
     * @param orgId 部门Id
     * @return
     * @throws BIException
     */
	public Hashtable<String, List<OrganizationVO>> selectNextOrg(String orgId) throws BIException;

	/**
	 * 根据当前登录部门信息查询该部门的或回管辖单位业务的信息
     * 列表中会有部门类型或部门岗的信息
     *
	 * @param parameter 查询条件
	 * @return
	 * @throws BIException
	 */
	public Hashtable<String, List<OrgTreeVO>> selectNextObject(Hashtable<String, Object> parameter) throws BIException;

	/**
	 * 根据当前登录部门信息查询该部门的或回管辖单位业务的信息
     * 列表中会有部门类型或部门岗的信息
     *
     * @param OrgVO 当前登录人所在部门信息
     * @param StartPosition 开始位置
     * @param EndPosition 结束位置
     * @return
     * @throws BIException
	 */
	public Hashtable<String, List<OrgTreeVO>> selectNextObject(UserVO OrgVO, String StartPosition, String EndPosition) throws BIException;

	/**
     * 通过部门编号验证部门编号是否重复
     * @param parameter 查询条件
     * @return
     * @throws BIException
     */
	public Hashtable<String, String> checkCode(Hashtable<String, Object> parameter) throws BIException;

	/**
     * 通过部门编号验证部门编号是否重复
     * @param OrgId 部门ID
     * @return
     * @throws BIException
     */
	public Hashtable<String, String> checkCode(String OrgId) throws BIException;

	/**
     * 根据上级部门ID查询下一级部门信息的方法接口
     * @param parameter 查询条件
     * @return
     * @throws BIException
     */
	public Hashtable<String, List<OrgTreeVO>> selectChildObject(Hashtable<String, Object> parameter) throws BIException;

	/**
     * 根据上级部门ID查询下一级部门信息的方法接口
     * @param OrgId 上级部门ID
     * @param OrgType 部门类型
     * @return
     * @throws BIException
     */
	public List<OrgTreeVO> selectChildObject(String OrgId, String OrgType) throws BIException;

	/**
     * 取得部门信息，包括所属局的信息等
     * @param orgId 上级部门ID
     * @return
     * @throws BIException
     */
	public OrganizationVO selectBureauInfo(String orgId) throws BIException;

	/**
     * 根据部门ID查询部门信息,部门扩展表信息
     * @param orgId 上级部门ID
     * @return
     * @throws BIException
     */
	public OrganizationVO selectOrgAndExtOrgById(String orgId) throws BIException;

	/**
     * 取得部门的真实路径名称，向上递归查询部门的上级部门（直到最高级
     * @param orgid 部门编号
     * @param displayRoot 真实路径下是否显示根目录
     * @return
     * @throws BIException
     */
	public String getOrgFullPath_nocache(String orgid, boolean displayRoot) throws BIException;

	/**
     * 取得部门的真实路径名称，向上递归查询部门的上级部门（直到最高级（从缓存中取数据）
     * @param parameter 查询条件
     * @return
     * @throws BIException
     */
	public Hashtable<String, String> getOrgFullPath(Hashtable<String, Object> parameter) throws BIException;

	/**
     * 根据业务编号查询部门信息列表
     * @param businessId 业务编号
     * @param businessType 业务编号类型（1:业务类型 2:机构类别）
     * @return
     * @throws BIException
     */
	public List<OrganizationVO> getOrgsByBusiness(String businessId, String businessType) throws BIException;

	/**
     * 递归查询部门上级部门信息（到业务类型为变电的部门为止）
     * @param orgId 部门编号
     * @param businessId 业务编号
     * @return
     * @throws BIException
     */
	public OrganizationVO selectSuperOrgs(String orgId, String businessId) throws BIException;

	/**
     * 根据部门编号、业务编号、所属系统编号查询上级部门信息
     * @param orgId 部门编号
     * @param businessId 业务编号
     * @param netId 所属系统编号
     * @return
     * @throws BIException
     */
	public List<OrganizationVO> selectLocalOrgs(String orgId, String businessId, String netId) throws BIException;

	/**
     * 根据部门编号、业务编号、所属系统编号查询上级部门信息
     * @param orgId 部门编号
     * @param businessId 业务编号
     * @param netId 所属系统编号
     * @return
     * @throws BIException
     */
	public OrganizationVO selectSuperOrgInfo(String orgId, String businessId, String netId) throws BIException;

	/**
     * 取得部门的真实路径名称，向上递归查询部门的上级部门（直到最高级
     * @param orgid 部门编号
     * @param displayRoot 真实路径下是否显示根目录
     * @return
     * @throws BIException
     */
	public String getOrgFullPath(String orgid, boolean displayRoot) throws BIException;

	/**
     * 根据业务编号判断是否统有业务
     * @param userId 部门编号
     * @param businessId 业务编号
     * @return
     * @throws BIException
     */
	public boolean HasBussiness(String userId, String businessId) throws BIException;

	/**
     * 取得部门机构信息(从缓存中获取数据)，包括所属局的信息等
     * @param orgId 上级部门ID
     * @return
     * @throws BIException
     */
	public OrganizationVO selectBureauInfo_cache(String orgId) throws BIException;

	/**
     * 递归查询部门上级部门信息（到业务类型为变电的部门为止）(从缓存中获取数据)
     * @param orgId 部门编号
     * @param businessId 业务编号
     * @return
     * @throws BIException
     */
	public OrganizationVO selectSuperOrgs_cache(String orgId, String businessId) throws BIException;

	/**
     * 根据部门编号、业务编号、所属系统编号查询上级部门信息(有可能查询结果是多个上级部门)
     * @param orgId 部门编号
     * @param businessId 业务编号
     * @param netId 所属系统编号(不用)
     * @return
     * @throws BIException
     */
	public List<OrganizationVO> selectSuperOrgInfo_mult(String orgId, String businessId, String netId) throws BIException;

    /**
     * 根据部门编号查询部门关联企业及部门信息
     * @param orgId
     * @return
     * @throws BIException
     */
    public List<OrgTreeVO> selectByObjectid(String orgId) throws BIException;

    /**
     * 根据部门名称模糊查询部门信息
     * @param orgName
     * @return
     * @throws BIException
     */
    public List<OrganizationVO> selectOrgListByName(String orgName) throws BIException;

    /**
     * 根据部门名称查询部门信息列表
     * @param orgId
     * @param businessId
     * @param networkId
     * @return
     * @throws BIException
     */
    public List<OrganizationVO> selectNextOrgByBusinessId(String orgId, String businessId, String networkId) throws BIException;

    /**
     * 递归查询部门上级部门信息（归属系统编号 为系统参数中指定的参数）
     * @param orgId 部门编号
     * @return
     * @throws BIException
     */
    public List<OrganizationVO> selectOrgByNativeNetId(String orgId, String netId, String businessId) throws BIException;
    /***
     * 根据部门ID查找下级单位
     * @param orgId
     * @return
     * @throws BIException
     */
    public List<OrganizationVO> selectNextOrgById(String orgId) throws BIException;

    /**
     * Returns the org ids linked to the given user id, as plain strings.
     */
    public List<String> selectOrgIdByUserId(String userId) throws BIException;

    /***
     * 根据SAP PM 的业务编码  机构编码 业务类型获得 下一层单位的信息
     * @param orgid
     * @param business
     * @param netid
     * @return
     */
    public List<OrganizationVO> selectNextOrgByBusinessCode(String orgid,String business,String netid) throws BIException;

    /**
     * Looks up organizations by native system id and business code. Note that the parameter order
     * is netId first, then BusinessCode.
     */
    public List<OrganizationVO> selectOrgByNativeNetIdAndBusinessCode(String netId, String BusinessCode) throws BIException;
    /***
     * @param orgId
     * @param netId
     * @param businessCode
     * @return
     * @throws BIException
     */
    public List<OrganizationVO> selectParentOrgByNetId(String orgId, String netId,String businessCode) throws BIException;

    /***
     * 根据部门类型、部门编码、业务编码 查 班组信息
     * @param loginName
     * @param orgCode
     * @param businessCode
     * @return
     */
    public OrganizationVO selectCrewByCondition(String loginName, String orgCode,String businessCode) throws BIException ;

    /**
     * Looks up a single organization by its org code, not by its primary key id.
     */
    public OrganizationVO selectOrgByOrgCode(String orgCode) throws BIException;

    /**
     * Fetches several organizations in one call, one id per array element.
     */
    public List<OrganizationVO> selectOrgByOrgIds(String[] orgIds) throws BIException;

    /**
     * Returns the direct parent of the given organization as one VO.
     */
    public OrganizationVO selectParentOrgByOrgId(String orgId) throws BIException;

    /**
     * Returns the profile units for a user, looked up by user id.
     */
    public List<OrganizationVO> selectProfileUnitByUserId(String userId) throws BIException;

    /**
     * Same lookup as selectProfileUnitByUserId, but keyed by login name.
     */
    public List<OrganizationVO> selectProfileUnitByLoginName(String loginName) throws BIException;

    /**
     * Finds units by phone number, limited to the given business id.
     */
    public List<OrganizationVO> selectUnitByPhoneAndBusinessId(String phone, String businessId)  throws BIException;

    /**
     * Returns one parent organization for a user, filtered by business id and system id.
     */
    public OrganizationVO selectParentOrgByConditon(String userId, String businessid,String netid) throws BIException;

    /**
     * Like selectParentOrgByConditon, but the business is given by code. Note that the argument
     * order here is businessCode, then netId.
     */
    public OrganizationVO selectParentOrgUserId(String userId, String businessCode,String netId) throws BIException;

    /**
     * Lists the user's organizations that match the given business code.
     */
    public List<OrganizationVO> selectOrgByUserIdAndBusinessId(String userId,String businessCode) throws BIException;

    /**
     * Lists the user's organizations filtered by system id and business code, using the extended
     * org conditions.
     */
    public List<OrganizationVO> selectOrgByExtCondition(String userId, String netid, String businessCode) throws BIException;

    /**
     * Returns a yes/no answer for the given user id instead of a VO.
     */
    public boolean isDeptDuty(String userId) throws BIException;
}
