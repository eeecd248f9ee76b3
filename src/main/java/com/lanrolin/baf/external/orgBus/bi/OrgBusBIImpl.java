/*
 * Validates caller arguments, builds an OrgBusVO query object from them and delegates to the
 * injected IOrgBusBO, which must be set through setOrgBusBo before any query runs. Blank required
 * arguments short-circuit to null without touching the BO. Every checked or unchecked failure
 * inside a query method is rethrown as BIException carrying the method name. Several methods also
 * turn an empty result into null, so callers need to test only for null.
 */
package com.lanrolin.baf.external.orgBus.bi;

import com.lanrolin.baf.external.orgBus.bo.IOrgBusBO;
import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.Hashtable;
import java.util.List;

public class OrgBusBIImpl implements IOrgBusBI{
	
	/**
	 * BO层接口
	 * */
	public IOrgBusBO orgBusBo;
	
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * 根据所给查询条件获取模板表达式信息
	 * @param businessId
	 * @return 无数据时返回null
	 * @throws BIException
	 */
	@Override
	public List<ExpData> getExpData(String businessId)throws BIException {
		List<ExpData> list = null;
		try{
			list=orgBusBo.getExpData(businessId);
		}catch (BOException e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::getExpData() fail to execute!",e);
		}
		catch (Exception ex) {
			
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::getExpData() fail to execute!",ex);
		}
		// An empty BO result is turned into null, matching the documented contract.
		if(list == null || list.size() <=0){
			return null;
		}
		return list;

	}
	
	public IOrgBusBO getOrgBusBo() {
		return orgBusBo;
	}

	public void setOrgBusBo(IOrgBusBO orgBusBo) {
		this.orgBusBo = orgBusBo;
	}

	@Override
	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
		return null;
	}

	@Override
	public List<OrgBusVO> getDataList(String businessId,String objectId, String objectTypeId, String type)
			throws BIException {
		List<OrgBusVO> list=null;
		
		try{
			// Any argument that converts to an empty string ends the call with null before a query
			// object is built.
			if(StringHelper.convertStringNull(businessId).equals("") 
					|| StringHelper.convertStringNull(objectId).equals("") 
					|| StringHelper.convertStringNull(objectTypeId).equals("")
					|| StringHelper.convertStringNull(type).equals("") )
			return null;
			OrgBusVO vo=new OrgBusVO();
			vo.setBusinessId(businessId);
			vo.setObjectTypeId(objectTypeId);
			vo.setObjectId(objectId);
			// The three checks are independent ifs: P asks the BO for parents, M for cells and C
			// for children. Any other type matches none of them, so list stays null and null is
			// returned.
			if("P".equals(type))
				list=orgBusBo.getParentsList(vo);
			if("M".equals(type))
				list=orgBusBo.getCellsList(vo);
			if("C".equals(type))
				list=orgBusBo.getChildsList(vo);
		}catch (BOException e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::getDataList() fail to execute!",e);
		}catch (Exception e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::getDataList() fail to execute!",e);
		}
		return list;
	}

	@Override
	public List<OrgBusVO> selectByOrgId(String objectId) throws BIException {
		List<OrgBusVO> list=null;
		try{
			// Only objectId is filled in; businessId stays unset on the query object, unlike in
			// selectByPrimaryKey below.
			if(StringHelper.convertStringNull(objectId).equals("") ) return null;
			OrgBusVO vo=new OrgBusVO();
			vo.setObjectId(objectId);

			list=orgBusBo.selectByPrimaryKey(vo );

		}catch (BOException e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectByOrgId() fail to execute!",e);
		}catch (Exception e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectByOrgId() fail to execute!",e);
		}
		return list;
	}

	@Override
	public OrgBusVO selectByPrimaryKey(String objectId, String businessId)
			throws BIException {
		List<OrgBusVO> list=null;
		OrgBusVO orgBusVO = null;
		try{
			if(StringHelper.convertStringNull(businessId).equals("")
					|| StringHelper.convertStringNull(objectId).equals("") ) return null;
			OrgBusVO vo=new OrgBusVO();
			vo.setObjectId(objectId);
			vo.setBusinessId(businessId);
			list=orgBusBo.selectByPrimaryKey(vo);
			// Only the first match is returned; an empty list yields null.
			if(list.size()>0){
			    orgBusVO = list.get(0);
			}

		}catch (BOException e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectByPrimaryKey() fail to execute!",e);
		}catch (Exception e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectByPrimaryKey() fail to execute!",e);
		}
		return orgBusVO;
	}

	@Override
	public List<OrganizationVO> selectOrgByConditons(String userId,String businessId)throws BIException {
		List<OrganizationVO> list = null;
		try{

			// Normalizing first lets the emptiness test below use plain equals on both ids.
			userId = StringHelper.convertStringNull(userId);

			businessId = StringHelper.convertStringNull(businessId);
			
			if("".equals(businessId) || "".equals(userId)){
				// list is still null here, so blank input returns null just as an empty result
				// does.
				return list;
			}
			
			// Passing null as objectTypeId is the only difference from selectOrgByIds, which
			// forwards its type argument unchanged and without the blank check applied to the
			// other two ids.
			list = orgBusBo.selectOrgByConditons(userId,businessId,null);

		}catch (BOException e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectOrgByConditons() fail to execute!",e);
		}
		catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectOrgByConditons() fail to execute!",ex);
		}
		if(list == null || list.size() <=0){
			return null;
		}
		return list;
	}
	
	@Override
	public List<OrganizationVO> selectOrgByIds(String userId,String businessId,String objectTypeId)throws BIException {
		List<OrganizationVO> list = null;
		try{

			userId = StringHelper.convertStringNull(userId);

			businessId = StringHelper.convertStringNull(businessId);
			
			if("".equals(businessId) || "".equals(userId)){
				return list;
			}
			
			list = orgBusBo.selectOrgByConditons(userId,businessId,objectTypeId);

		}catch (BOException e) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectOrgByIds() fail to execute!",e);
		}
		catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.orgBus.bi.OrgBusBIImpl::selectOrgByIds() fail to execute!",ex);
		}
		if(list == null || list.size() <=0){
			return null;
		}
		return list;
	}


}
