package com.lanrolin.baf.external.org.organization.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;

/**
 * @description 组织的扩展信息数据访问接口
 */
public interface IOrganizationExtDAO extends ILogThread{
	/**
	 * 通过组织Id查询扩展信息
	 * @param orgId 组织Id
	 * @return OrganizationExtVO 组织扩展信息
	 */
	public OrganizationExtVO selectExtByOrgId(String orgId) throws DAOException;
}
