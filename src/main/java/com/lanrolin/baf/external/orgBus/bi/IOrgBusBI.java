/*
 * Declares the business-layer entry points for organization-business data: template expression
 * rows for a business, related records chosen by a one-letter direction code, single-record
 * lookups, and organizations filtered by user and business. Every method reports failure as
 * BIException.
 */
package com.lanrolin.baf.external.orgBus.bi;

import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

import java.util.List;

/**
 * 组织机构业务管理接口
 */
public interface IOrgBusBI extends IBaseBusinessImplement{
	
	/**
	 * The implementation returns null rather than an empty list when nothing matches.
	 */
	public List<ExpData> getExpData(String businessId) throws BIException;

	public List<OrgBusVO> getDataList(String businessId,String objectId,String objectTypeId,String type) throws BIException;

	public List<OrgBusVO> selectByOrgId(String objectId) throws BIException;

	public OrgBusVO selectByPrimaryKey(String objectId, String businessId) throws BIException;
	
	public List<OrganizationVO> selectOrgByConditons(String userId,String businessId) throws BIException ;
	
	public List<OrganizationVO> selectOrgByIds(String userId,String businessId, String objectTypeId) throws BIException ;
	
}
