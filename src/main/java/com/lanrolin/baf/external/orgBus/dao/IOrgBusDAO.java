package com.lanrolin.baf.external.orgBus.dao;

import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

import java.util.List;

/**
 * 
 * @Description:组织业务树的数据操作层接口
 * 
 */
public interface IOrgBusDAO
{
	/** 根据业务ID获取扩展属性数据 */
	public List<ExpData> getExpData(String strBusinessID) throws DAOException;
	/** 获取组织业务树的父节点 */
	public List<OrgBusVO> getParentsList(OrgBusVO orgBusVO) throws DAOException;
	/** 获取组织业务树的子节点 */
	public List<OrgBusVO> getChildsList(OrgBusVO orgBusVO) throws DAOException;
	/** 获取组织业务树的格子节点 */
	public List<OrgBusVO> getCellsList(OrgBusVO orgBusVO) throws DAOException;
	/** 根据主键获取业务数据 */
	public List<OrgBusVO> selectByPrimaryKey(OrgBusVO orgBusVO) throws DAOException;
	/** 取出满足条件的组织信息 */
	public List<OrganizationVO> selectOrgByConditons(String userId,String businessId,String objectTypeId) throws DAOException;
}
