/*
 * Declares the business-object operations the BI layer calls: grouped expression data, parent,
 * child and cell lists for a query object, primary-key lookup and filtering of organizations by
 * user and business, each reporting failure as BOException.
 */
package com.lanrolin.baf.external.orgBus.bo;

import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

import java.util.List;

public interface IOrgBusBO {
	/**
	 * 获取表达式数据，同一对象的用户合并到其用户列表中
	 * 
	 * @param businessId
	 * @throws BOException
	 */
	public List<ExpData> getExpData(String businessId)throws BOException;

	public List<OrgBusVO> getParentsList(OrgBusVO vo) throws BOException;
	public List<OrgBusVO> getChildsList(OrgBusVO vo) throws BOException;
	public List<OrgBusVO> getCellsList(OrgBusVO vo) throws BOException;
	public List<OrgBusVO> selectByPrimaryKey(OrgBusVO vo) throws BOException;
	
	/**
	 * The BI layer passes null here from selectOrgByConditons.
	 */
	public List<OrganizationVO> selectOrgByConditons(String userId, String businessId,String objectTypeId) throws BOException ;

}
