/*
 * Wraps the injected IOrgBusDAO, which must be set through setOrgBusDAO before use, and rethrows
 * any DAO or runtime failure as BOException naming the method. Most methods return the DAO result
 * unchanged. getExpData instead folds the flat rows, each carrying user fields, into one ExpData
 * per run of equal object ids, with that run's users held as UserData entries.
 */
package com.lanrolin.baf.external.orgBus.bo;

import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.external.orgBus.common.valobject.UserData;
import com.lanrolin.baf.external.orgBus.dao.IOrgBusDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

import java.util.ArrayList;
import java.util.List;

public class OrgBusBOImpl implements IOrgBusBO{
	
	private IOrgBusDAO orgBusDAO;

	public IOrgBusDAO getOrgBusDAO() {
		return orgBusDAO;
	}

	public void setOrgBusDAO(IOrgBusDAO orgBusDAO) {
		this.orgBusDAO = orgBusDAO;
	}
	
	/**
	 * 获取模板表达式信息，按对象ID分组合并用户信息
	 * @param businessId
	 * @throws BOException
	 */
	@Override
	public List<ExpData> getExpData(String businessId)throws BOException {
		List<ExpData> list = null;
		List<ExpData> newList = new ArrayList<ExpData>();
		try{
			
			list=orgBusDAO.getExpData(businessId);
			
			// A null or empty DAO result skips grouping and returns an empty list, never null.
			if(list != null && list.size() > 0){
				
				// The first row becomes the head of the current group. Later rows with the same
				// object id contribute only their user fields to it, and the head row itself is
				// kept as the group's ExpData.
				ExpData Edata = list.get(0);
				
				List<UserData> ulist = new ArrayList<UserData>();
				
				// Each row is compared only with the current head, so only adjacent rows merge:
				// ids A, A, B, A give three groups (A with two users, B with one, A with one), not
				// two.
				for(ExpData data : list){
					// On the first iteration the head is compared with itself, so the first row's
					// user is added to its own group.
					if(Edata.getObjectId().equals(data.getObjectId())){
						
						UserData user  = new UserData();
						
						user.setLoginName(data.getLoginName());
						
						user.setUserName(data.getUserName());
						
						user.setUserSkill(data.getUserSkill());
						
						ulist.add(user);
					}else{
						// When a new object id appears, the finished group is closed and stored,
						// and the current row starts the next group with a fresh user list.
						Edata.setUserList(ulist);
						
						newList.add(Edata);
						
						Edata = data;
						
						ulist = new ArrayList<UserData>();
						
						UserData user  = new UserData();
						
						user.setLoginName(data.getLoginName());
						
						user.setUserName(data.getUserName());
						
						user.setUserSkill(data.getUserSkill());
						
						ulist.add(user);
					}
				}
				// The loop closes a group only when a different id appears, so the last group has
				// to be closed here.
				Edata.setUserList(ulist);
				
				newList.add(Edata);
			}
			
			return newList;

		}catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getExpData() fail to execute!",e);
		}
		catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getExpData() fail to execute!",ex);
		}

	}

	@Override
	public List<OrgBusVO> getCellsList(OrgBusVO vo) throws BOException {
		try{

			return orgBusDAO.getCellsList(vo);

		}catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getCellsList() fail to execute!",e);
		}catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getCellsList() fail to execute!",ex);
		}
	}

	@Override
	public List<OrgBusVO> getChildsList(OrgBusVO vo) throws BOException {
		try{

			return orgBusDAO.getChildsList(vo);

		}catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getChildsList() fail to execute!",e);
		}catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getChildsList() fail to execute!",ex);
		}
	}

	@Override
	public List<OrgBusVO> getParentsList(OrgBusVO vo) throws BOException {
		try{

			return orgBusDAO.getParentsList(vo);

		}catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getParentsList() fail to execute!",e);
		}catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::getParentsList() fail to execute!",ex);
		}
	}

	@Override
	public List<OrgBusVO> selectByPrimaryKey(OrgBusVO vo) throws BOException {
		try{

			return orgBusDAO.selectByPrimaryKey(vo);

		}catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::selectByPrimaryKey() fail to execute!",e);
		}catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::selectByPrimaryKey() fail to execute!",ex);
		}
	}
	

	@Override
	public List<OrganizationVO> selectOrgByConditons(String userId, String businessId,String objectTypeId) throws BOException {
		List<OrganizationVO> list = null;
		try{
			
			list = orgBusDAO.selectOrgByConditons(userId, businessId, objectTypeId);

		}catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::selectOrgByConditons() fail to execute!",e);
		}catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.external.orgBus.bo.OrgBusBOImpl::selectOrgByConditons() fail to execute!",ex);
		}
		
		return list;
	}

}
