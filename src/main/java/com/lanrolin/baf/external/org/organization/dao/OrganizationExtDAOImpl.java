/*
 * Loads an organization's extension record with the EXT_BAF_ORG_ORGANIZATION_EXT.selectExtByOrgId
 * statement and never returns null. Any failure is wrapped in a DAOException without being logged.
 * The currentThread label is simply stored and returned by its accessor.
 */
package com.lanrolin.baf.external.org.organization.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class OrganizationExtDAOImpl extends SqlMapClientDaoSupport implements
		IOrganizationExtDAO {
	private String currentThread;
	
	public String getCurrentThread() {
		return currentThread;
	}

	@Override
	public void setCurrentThread(String currentThread) {
		this.currentThread = currentThread;
	}

	@Override
	public OrganizationExtVO selectExtByOrgId(String orgid) throws DAOException {
		try {
			OrganizationExtVO extVO = (OrganizationExtVO) this
					.getSqlMapClientTemplate().queryForObject(
							"EXT_BAF_ORG_ORGANIZATION_EXT.selectExtByOrgId",
							orgid);
			// A missing row becomes a fresh empty OrganizationExtVO. Callers can skip null checks
			// but cannot tell "no record" apart from an empty one.
			if(extVO == null){
				extVO = new OrganizationExtVO();
			}
			return extVO;
		} catch (DataAccessException ex) {
			throw new DAOException(
					"com.lanrolin.baf.external.org.organization.dao.OrganizationExtDAOImpl::selectExtByOrgId() fail to execute!", ex);
		} catch (Exception ex) {
			throw new DAOException(
					"com.lanrolin.baf.external.org.organization.dao.OrganizationExtDAOImpl::selectExtByOrgId() fail to execute!", ex);
		}
	}

}
