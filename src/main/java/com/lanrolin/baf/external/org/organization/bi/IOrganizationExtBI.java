/*
 * Business-layer contract that adds a lookup of a department's extension record by department id
 * to the IBaseBusinessImplement contract it extends.
 */
package com.lanrolin.baf.external.org.organization.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;

public interface IOrganizationExtBI extends IBaseBusinessImplement {
    /**
     * 通过部门ID获取指定部门的扩展信息
     * @param orgId
     * @return
     */
    public OrganizationExtVO selectExtByOrgId(String orgId) throws BIException;
}
