/*
 * Passes data-right authorization requests to injected business objects and wraps their results
 * for callers. The query reads its inputs from an untyped Hashtable, sets the caller's
 * currentThread tag on the query BO, and returns the BO's list under a key equal to the method
 * name, or null when the BO gives null. The insert resolves each record's right-factor code to an
 * id through the factor BO, then writes the record through a second authorization BO. Failures are
 * logged and rethrown as BIException, so each BO a method uses must be injected through its setter
 * first.
 */
package com.lanrolin.baf.external.rig.authorize.bi;

import com.lanrolin.baf.external.rig.authorize.bo.IDataRightAuthorizeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightVO;
import com.lanrolin.baf.external.rig.factor.bo.IDataRightFactorBO;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class DataRightAuthorizeBIImpl implements IDataRightAuthorizeBI{
	/**
	 * Write-side BO from the non-external package; only insertDataRightAuthorize uses it, while
	 * the query goes through dataAuthorizeBO.
	 */
	private com.lanrolin.baf.rig.authorize.bo.IDataRightAuthorizeBO dataBO;
	/**
	 * Looks up right factors by code so inserts can carry the factor id.
	 */
	private IDataRightFactorBO factorBO;
	/**
	 * Query-side BO; it also receives the currentThread tag at the start of each query.
	 */
	private IDataRightAuthorizeBO dataAuthorizeBO;
	
	public IDataRightAuthorizeBO getDataAuthorizeBO() {
		return dataAuthorizeBO;
	}
	public void setDataAuthorizeBO(IDataRightAuthorizeBO dataAuthorizeBO) {
		this.dataAuthorizeBO = dataAuthorizeBO;
	}
	private BLogger logger = BLogger.getBLogger(this.getClass());

	public com.lanrolin.baf.rig.authorize.bo.IDataRightAuthorizeBO getDataBO() {
		return dataBO;
	}

	public void setDataBO(
			com.lanrolin.baf.rig.authorize.bo.IDataRightAuthorizeBO dataBO) {
		this.dataBO = dataBO;
	}

	public IDataRightFactorBO getFactorBO() {
		return factorBO;
	}

	public void setFactorBO(IDataRightFactorBO factorBO) {
		this.factorBO = factorBO;
	}
	@Override
	public Object defaultInvoke(Hashtable<String,Object> parameter) throws Exception{
		return null;
	}
	@Override
	public Hashtable<String,List<DataRightVO>> getDataRightAuthByUser(Hashtable<String,Object> param) throws BIException{
		String currentThread=(String) param.get("currentThread");
		// The tag is read and set before the try, so a non-String value here escapes as an
		// unwrapped ClassCastException.
		this.dataAuthorizeBO.setCurrentThread(currentThread);
		Hashtable<String,List<DataRightVO>> hash=null;
		List<DataRightVO> list = null;
		try
		{
			UserVO user=(UserVO)param.get("user");			
			DataRightAuthorizeVO dataRightAuth=(DataRightAuthorizeVO)param.get("dataRightAuth");
			String showCheckBox=(String)param.get("showCheckBox");
			String authDataFlag=(String)param.get("authDataFlag");
			// All four values are cast from the map; a value of the wrong type throws
			// ClassCastException, which the generic catch wraps as BIException.
			list =  dataAuthorizeBO.getDataRightAuthByUser(user, dataRightAuth, showCheckBox, authDataFlag);
		}
		catch(BOException ex)
		{
			// Logs with the thread tag when one was given, then wraps the failure with the method
			// name in the message.
			if(currentThread!=null)
			{
				logger.logError(ex, currentThread);
			}
			else
			{
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.DataRightAuthorizeBIImpl::getDataRightAuthByUser() fail to execute!", ex);
		}
		catch(Exception e)
		{
			if(currentThread!=null)
			{
				logger.logError(e, currentThread);
			}
			else
			{
				logger.logError(e);
			}			
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.DataRightAuthorizeBIImpl::getDataRightAuthByUser() fail to execute!", e);
		}
		// An empty list is still wrapped; only a null list from the BO makes the method return
		// null.
		if(list!=null){
			hash=new Hashtable<String,List<DataRightVO>>();
			hash.put("getDataRightAuthByUser", list);
		}
		return hash;
	}
	@Override
	public void insertDataRightAuthorize(
			List<DataRightAuthorizeVO> dataRightAuth) throws BIException {
		try{
			// Null or empty input returns at once without touching either BO.
			if(dataRightAuth==null||dataRightAuth.size()==0){
				return;
			}
			for(DataRightAuthorizeVO vo:dataRightAuth){
				// Records whose code has no factor, or whose factor id is null or empty, are
				// skipped without error; e.g. a code with no matching factor leaves that VO
				// unchanged and not inserted.
				DataRightFactorVO fvo = factorBO.getDataRightFactorByCode(vo.getRightFactorCode());
				if(fvo!=null){
					String id = fvo.getRightFactorId()==null?"":fvo.getRightFactorId();
					if(!"".equals(id)){
						// The resolved id is written onto the caller's own VO before the insert,
						// so the passed-in list is modified.
						vo.setRightFactorId(id);
						dataBO.insertDataRightAuthorize(vo);
					}
				}
			}
		}catch (BOException ex) {
			// The loop stops at the first failure, and this method logs without a thread tag.
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.DataRightAuthorizeBIImpl::insertDataRightAuthorize() fail to execute!", ex);
		} catch (Exception e) {
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.DataRightAuthorizeBIImpl::insertDataRightAuthorize() fail to execute!", e);
		}
	}

}
