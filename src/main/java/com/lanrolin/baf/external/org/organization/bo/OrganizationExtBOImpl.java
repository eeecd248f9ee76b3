/*
 * Looks up an organization's extension record by passing the id to an injected DAO and rewrapping
 * every failure as a BOException. The DAO must be set through its setter before the lookup runs;
 * the stored thread name is only kept and returned.
 */
package com.lanrolin.baf.external.org.organization.bo;

import com.lanrolin.baf.external.org.organization.dao.IOrganizationExtDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;

/**
 * @description 组织扩展信息的业务实现
 */
public class OrganizationExtBOImpl implements IOrganizationExtBO {

	private String currentThread;	
	public String getCurrentThread() {
		return currentThread;
	}
	@Override
	public void setCurrentThread(String currentThread) {
		this.currentThread = currentThread;
	}
	
	/** 组织扩展信息的数据实现类*/
	private IOrganizationExtDAO organizationExtDAO;
	 public IOrganizationExtDAO getOrganizationExtDAO() {
		return organizationExtDAO;
	}
	public void setOrganizationExtDAO(IOrganizationExtDAO organizationExtDAO) {
		this.organizationExtDAO = organizationExtDAO;
	}
	
	/**
	 * 通过组织Id查询扩展信息
	 * @param orgid 组织Id
	 * @return OrganizationExtVO 组织扩展信息
	 */
	@Override
	public OrganizationExtVO selectExtByOrgId(String orgid) throws BOException{
		try{
			// The DAO result is returned unchanged, so a null from the DAO reaches the caller as
			// null.
			OrganizationExtVO extVO = organizationExtDAO.selectExtByOrgId(orgid);
			return extVO;
		}catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.external.org.organization.dao.OrganizationExtBOImpl::selectExtByOrgId() fail to execute!", ex);
		}catch (Exception ex) {
			// Any other exception, including one from a DAO that was never set, gets the same
			// message as a DAOException.
			throw new BOException("com.lanrolin.baf.external.org.organization.dao.OrganizationExtBOImpl::selectExtByOrgId() fail to execute!", ex);
		}
	}
}
