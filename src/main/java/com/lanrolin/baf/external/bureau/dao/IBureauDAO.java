package com.lanrolin.baf.external.bureau.dao;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

import java.util.HashMap;
import java.util.List;

/**
 * 单位操作接口类
 */

public interface IBureauDAO extends ILogThread {

    /**
     * 根据单位ID查询单位数据表记录信息
     *
     * @param bureauid 单位ID
     * @return 单位值对象
     */
    public BureauVO selectByPrimaryKey(String bureauid) throws DAOException;
    
    /**
     * 根据单位ID查询单位名称信息
     *
     * @param bureauid 单位ID
     * @return 单位名称
     */
    public String selectNameByPrimaryKey(String bureauid) throws DAOException;
    
    /**
     * 静态查询下级单位记录信息
     *
     * @return 下级单位信息列表
     */
    public List<BureauVO> selectChildren(HashMap<String,String> param) throws DAOException;
    
    /**获取最大sortorder*/
    public String getMaxSortOrder(HashMap<String,String> param) throws DAOException;
    
    /**根据父ID获取下一个sortorder*/
    public String selectNextCount(String parentBureauid) throws DAOException;
 
    /**验证单位编号是否存在
     *
     * @param bureaucode 单位编号
     * @return 查询结果
     */
    public String isExistBureauCode(String bureaucode) throws DAOException;
    
    /**通过BureauType的对应关系获取单位信息
     *
     * @param bureautype 单位类型
     * @return 单位信息列表
     */
	public List<BureauVO> selectBureauByType(String bureautype) throws DAOException;
	
	/**
	 * 查询关联的部门
	 * @return
	 * @throws DAOException
	 */
	public List<OrganizationVO> selectOrganization() throws DAOException;
	
	/**
	 *	通过单位ID获取序排序后上级行政单位信息.
	 */
	public List<BureauVO> selectSuperBureauList(String bureauId) throws DAOException;
	
	/**
   	 * 根据编号查询单位信息 
   	 * @param bureauCode 单位编号
   	 * @return 对象
   	 */
	public BureauVO selectBureauByCode(String bureauCode) throws DAOException;

	/**
	 * 通过扩展字段1查询单位信息
	 * @param extend1
	 * @return
	 * @throws DAOException
	 */
	public BureauVO getBureauListByExtend1(String extend1) throws DAOException;

	/**
	 * 通过扩展字段3查询单位信息
	 * @param extend3
	 * @return
	 * @throws DAOException
	 */
	public BureauVO getBureauListByExtend3(String extend3) throws DAOException;

	/**
	 * 执行动态sql语句返回单位信息
	 * @param extendField
	 * @param extendValue
	 * @return
	 * @throws DAOException
	 */
	public BureauVO getBureauByDynamicSQL(String extendField,String extendValue) throws DAOException;

	/**
	 * 通过单位ID查询单位扩展信息
	 * @param bureauId
	 * @return
	 * @throws DAOException
	 */
	public BureauVO selectByPrimaryKeyEXT(String bureauId) throws DAOException;
	
	/**
	 * 更新单位扩展信息
	 * @param vo
	 * @throws DAOException
	 */
	public void updateEXTInfo(BureauVO vo)
			throws DAOException;
	
	/**
	   * 根据扩展字段和扩展字段值查询单位信息
	   *
	   * @param extName 扩展字段名
	   * @param extValue 扩展字段值
	   * @return List 对象
	   * @exception DAOException
	   */
	public List<BureauVO> selectBureauByExt(String extName,String extValue) throws DAOException;
	
	 /**
	  * 根据扩展字段和扩展字段值查询下级单位信息
	  *
	  * @param parentBureauId 父单位信息
	  * @param extName 扩展字段名
	  * @param extValue 扩展字段值
	  * @return List 对象
	  * @exception DAOException
	  */
	public List<BureauVO> selectByExtAndParent(String parentBureauId, String extName, String extValue) throws DAOException;
}
