/*
 * Business-interface layer that checks the department id and delegates the extension lookup to an
 * injected IOrganizationExtBO, rethrowing every failure as BIException.
 */
package com.lanrolin.baf.external.org.organization.bi;

import com.lanrolin.baf.external.org.organization.bo.IOrganizationExtBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;

import java.util.Hashtable;

public class OrganizationExtBIImpl implements IOrganizationExtBI {

    private IOrganizationExtBO organizationExtBO;

    public IOrganizationExtBO getOrganizationExtBO() {
        return organizationExtBO;
    }

    public void setOrganizationExtBO(
            IOrganizationExtBO organizationExtBO) {
        this.organizationExtBO = organizationExtBO;
    }

    public OrganizationExtVO selectExtByOrgId(String orgid) throws BIException {
        OrganizationExtVO vo = null;
        try {
            // A null or empty id returns null without calling the BO, so callers must handle a
            // null result.
            if (orgid != null && !"".equals(orgid)) {
                vo = organizationExtBO.selectExtByOrgId(orgid);
            }
            return vo;
        } catch (BOException ex) {
            throw new BIException(
                    "com.lanrolin.baf.external.org.organization.dao.OrganizationExtBIImpl::selectExtByOrgId() fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException(
                    "com.lanrolin.baf.external.org.organization.dao.OrganizationExtBIImpl::selectExtByOrgId() fail to execute!", ex);
        }

    }

    /**
     * Generic entry point from the base contract; it ignores the parameter table and returns null.
     */
    public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
        return null;
    }
}
