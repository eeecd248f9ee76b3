package com.lanrolin.baf.external.org.organization.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;

/**
 * @description 组织对外的扩展信息业务接口
 */
public interface IOrganizationExtBO extends ILogThread {
	/**
	 * 根据组织Id查询扩展信息
	 * @param orgId 组织Id
	 * @return OrganizationExtVO 组织扩展信息
	 * @throws BOException
	 */
	public OrganizationExtVO selectExtByOrgId(String orgId) throws BOException;
}
