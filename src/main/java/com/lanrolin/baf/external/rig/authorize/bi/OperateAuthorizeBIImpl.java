/*
 * Turns Hashtable-based operate-right requests into calls on one injected IOperateAuthorizeBO and
 * returns the answers in Hashtables keyed by the method name. Each of the five query methods first
 * reads an optional currentThread tag and sets it on the BO, then calls the BO inside a try; on
 * failure it logs, with the tag when present, and rethrows a BIException. Most methods skip the BO
 * call when required inputs are missing, so callers receive null, or "N" from isAuthorize, instead
 * of an error. setOperateAuthorizeBO must be called before any query.
 */
package com.lanrolin.baf.external.rig.authorize.bi;

import com.lanrolin.baf.external.rig.authorize.bo.IOperateAuthorizeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class OperateAuthorizeBIImpl implements IOperateAuthorizeBI{
	/**
	 * The only BO all queries delegate to; each call overwrites the thread tag stored on it.
	 */
	private IOperateAuthorizeBO operateAuthorizeBO;
	private BLogger logger = BLogger.getBLogger(this.getClass());

	public IOperateAuthorizeBO getOperateAuthorizeBO() {
		return operateAuthorizeBO;
	}

	public void setOperateAuthorizeBO(IOperateAuthorizeBO operateAuthorizeBO) {
		this.operateAuthorizeBO = operateAuthorizeBO;
	}
	@Override
	public Object defaultInvoke(Hashtable<String,Object> parameter) throws Exception{
		return null;
	}

	@Override
	public Hashtable<String, Hashtable<String, String>> selectAllOperateAuthByUserId(Hashtable<String,Object> param) throws BIException{
		// Read outside the try, so a non-String tag reaches the caller as an unwrapped
		// ClassCastException.
		String currentThread=(String) param.get("currentThread");
		this.operateAuthorizeBO.setCurrentThread(currentThread);
		Hashtable<String, Hashtable<String, String>> resultHash = null;
		Hashtable<String,String> operateCache = null;
		try
		{
			String userId=(String)param.get("userId");			
			// A null, empty or whitespace-only userId such as "  " skips the BO, leaving
			// operateCache null and the result null.
			if(userId != null && 0 < userId.trim().length()){
				operateCache = operateAuthorizeBO.selectAllOperateAuthByUserId(userId);
			}
		}
		catch(BOException ex)
		{
			if(currentThread!=null)
			{
				logger.logError(ex, currentThread);
			}
			else
			{
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::selectAllOperateAuthByUserId() fail to execute!", ex);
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
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::selectAllOperateAuthByUserId() fail to execute!", e);
		}
		// Unlike the list-returning methods, an empty map also counts as no result, so the caller
		// gets null rather than an empty wrapper.
		if(operateCache != null && 0 < operateCache.size()){
			resultHash = new Hashtable<String,Hashtable<String, String>>();
			resultHash.put("selectAllOperateAuthByUserId", operateCache);
		}
		return resultHash;
	}

	@Override
	public Hashtable<String, String> isAuthorize(Hashtable<String,Object> param)
			throws BIException {
		String currentThread=(String) param.get("currentThread");
		this.operateAuthorizeBO.setCurrentThread(currentThread);
		// Created up front so a normal return always carries exactly one key, isAuthorize.
		Hashtable<String,String> checkResult = new Hashtable<String,String>();
		boolean isAuthorize = false;
		try
		{
			UserVO user=(UserVO)param.get("user");			
			// A null user, or a null or blank rightCode, leaves isAuthorize false without asking
			// the BO; e.g. rightCode " " trims to length 0 and yields "N".
			if(user != null){
				String rightCode=(String)param.get("rightCode");
				if(rightCode != null && 0 < rightCode.trim().length()){
					isAuthorize = operateAuthorizeBO.isAuthorize(user,rightCode);
				}
			}
		}
		catch(BOException ex)
		{
			if(currentThread!=null)
			{
				logger.logError(ex, currentThread);
			}
			else
			{
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::isAuthorize() fail to execute!", ex);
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
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::isAuthorize() fail to execute!", e);
		}
		// The boolean is encoded as the string "Y" or "N".
		if(isAuthorize){
			checkResult.put("isAuthorize", "Y");
		}else{
			checkResult.put("isAuthorize", "N");
		}
		return checkResult;
	}
	@Override
	public Hashtable<String, List<OperateAuthorizeVO>> getOperateAuthorizeByObjId(Hashtable<String,Object> param)
			throws BIException {
		String currentThread=(String) param.get("currentThread");
		this.operateAuthorizeBO.setCurrentThread(currentThread);
		Hashtable<String,List<OperateAuthorizeVO>> hash=null;
		List<OperateAuthorizeVO> list = null;
		try
		{
			String objectId=(String)param.get("objectId");
			String objectCategory=(String)param.get("objectCategory");
			String rightObjectType=(String)param.get("rightObjectType");
			// No validation here: missing keys become null fields on the query VO, and they are
			// passed to the BO as they are.
			OperateAuthorizeVO oa = new OperateAuthorizeVO();
			oa.setObjectCategory(objectCategory);
			oa.setObjectId(objectId);
			oa.setRightObjectType(rightObjectType);
			list =  operateAuthorizeBO.getOperateAuthorizeByObjId(oa);
		}
		catch(BOException ex)
		{
			if(currentThread!=null)
			{
				logger.logError(ex, currentThread);
			}
			else
			{
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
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
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::getOperateAuthorizeByObjId() fail to execute!", e);
		}
		// A null list gives a null result; an empty list is still wrapped.
		if(list!=null){
			hash=new Hashtable<String,List<OperateAuthorizeVO>>();
			hash.put("getOperateAuthorizeByObjId", list);
		}
		return hash;
	}
	@Override
	public Hashtable<String, List<OperateAuthPreviewVO>> getUserPreviewOperateAuth(Hashtable<String,Object> param) throws BIException{
		String currentThread=(String) param.get("currentThread");
		this.operateAuthorizeBO.setCurrentThread(currentThread);
		Hashtable<String,List<OperateAuthPreviewVO>> hash=null;
		List<OperateAuthPreviewVO> list = null;
		try
		{
			String userId=(String)param.get("userId");
			// A non-blank userId wins; otherwise both objectId and objectCategory must be
			// non-null, e.g. userId "" with objectCategory missing leaves list null and returns
			// null.
			if(userId != null && 0 < userId.trim().length())
			{								
				list =  operateAuthorizeBO.getUserPreviewOperateAuth(userId);
			}else{
				String objectId =(String)param.get("objectId");
				String objectCategory =(String)param.get("objectCategory");
				if(objectId != null && objectCategory != null){
					// Same BO method name with the two-argument overload, used for the
					// object-based lookup.
					list = operateAuthorizeBO.getUserPreviewOperateAuth(objectId,objectCategory);
				}
			}
		}
		catch(BOException ex)
		{
			if(currentThread!=null)
			{
				logger.logError(ex, currentThread);
			}
			else
			{
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::getUserPreviewOperateAuth() fail to execute!", ex);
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
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::getUserPreviewOperateAuth() fail to execute!", e);
		}
		if(list!=null){
			hash=new Hashtable<String,List<OperateAuthPreviewVO>>();
			hash.put("getUserPreviewOperateAuth", list);
		}
		return hash;
	}
	@Override
	public Hashtable<String, List<OperateAuthPreviewVO>> getChildrenOperateAuthRight(
			Hashtable<String, Object> param) throws BIException {
		String currentThread=(String) param.get("currentThread");
		this.operateAuthorizeBO.setCurrentThread(currentThread);
		Hashtable<String,List<OperateAuthPreviewVO>> hash=null;
		List<OperateAuthPreviewVO> list = null;
		try
		{
			String userId=(String)param.get("userId");	
			String	treeCode = (String)param.get("treeCode");	
			// Only a null userId is rejected; an empty or blank userId and a null treeCode go to
			// the BO unchanged, unlike the blank check in the other user queries.
			if(userId!= null)
			{								
				// Delegates to getUserPreviewRight, not getUserPreviewOperateAuth, though the
				// result has the same element type.
				list =  operateAuthorizeBO.getUserPreviewRight(userId,treeCode);
			}
		}
		catch(BOException ex)
		{
			if(currentThread!=null)
			{
				logger.logError(ex, currentThread);
			}
			else
			{
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::getChildrenOperateAuthRight() fail to execute!", ex);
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
			throw new BIException("com.lanrolin.baf.rig.authorize.bi.OperateAuthorizeBIImpl::getChildrenOperateAuthRight() fail to execute!", e);
		}
		// As in the other list queries, only a null list yields null.
		if(list!=null){
			hash=new Hashtable<String,List<OperateAuthPreviewVO>>();
			hash.put("getChildrenOperateAuthRight", list);
		}
		return hash;
	}
}
