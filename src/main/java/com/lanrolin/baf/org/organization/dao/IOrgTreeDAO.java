package com.lanrolin.baf.org.organization.dao;

import java.util.List;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;

/**
 * 组织树DAO（人员挂接到单位时使用）
 */
public interface IOrgTreeDAO extends ILogThread {

	/**
	 * 查询用户在组织树上的节点
	 * @param userId 用户ID
	 * @return 树节点列表
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectUserForOrg(String userId) throws DAOException;

	/**
	 * 取得某节点下某类对象的最大排序号，没有时为0
	 * @param parentObjectId 上级对象ID
	 * @param objectCategory 对象类别
	 * @return 最大排序号
	 * @throws DAOException
	 */
	public int getMaxSortOrderByParentObjectId(String parentObjectId, String objectCategory) throws DAOException;

	/**
	 * 取得第一级节点的最大树编码
	 * @return 树编码
	 * @throws DAOException
	 */
	public String selectMaxFirstTreecode() throws DAOException;

	/**
	 * 取得某树编码下一级节点的最大树编码
	 * @param treeCode 上级树编码
	 * @return 树编码
	 * @throws DAOException
	 */
	public String orgMaxTreeCode(String treeCode) throws DAOException;

	/**
	 * 增加树节点
	 * @param record 树节点
	 * @throws DAOException
	 */
	public void insert(OrgTreeVO record) throws DAOException;
}
