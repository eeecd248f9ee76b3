/*
 * Business-unit lookup service that sits between callers and the data layer. Nearly every method
 * first copies the stored thread tag into the DAO it is about to use, then forwards the call. Any
 * DAO or runtime failure is logged and rethrown as a BOException. The shared state is the injected
 * DAOs and the thread tag from setCurrentThread, so both must be set before queries run.
 * selectByExt and selectByExtAndParent first scan Constant.businessMap, an in-memory map of
 * BusinessVO values, and query the database only when that map is empty.
 */
package com.lanrolin.baf.external.business.bo;

import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.external.business.dao.IBusinessDAO;
import com.lanrolin.baf.external.business.dao.IBusinessRelDAO;
import com.lanrolin.baf.external.org.organization.dao.IOrgTreeDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The thread tag is one per instance, so every query made through this object carries whatever tag
 * was set last, until setCurrentThread is called again.
 */
public class BusinessBOImpl  implements IBusinessBO
{     
	/**
	 * A null tag means errors are logged through the untagged logError overload; a non-null tag is
	 * passed both to the logger and to each DAO before it is called.
	 */
	private String strCurrentThread;
	/**
	 * The DAOs are filled only through the setters below. Each method calls setCurrentThread on
	 * its DAO before entering its try block, so a DAO that was never injected fails with a
	 * NullPointerException that is not wrapped in BOException.
	 */
	private IBusinessDAO businessDao;
	private IBusinessRelDAO businessRelDao;
	private IOrgTreeDAO orgTreeDao;
	/**
	 * Uses getClass(), so log entries are tagged with the runtime class, which matters if this
	 * class is subclassed.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());
	
	public IOrgTreeDAO getOrgTreeDao() {
		return orgTreeDao;
	}

	public void setOrgTreeDao(IOrgTreeDAO orgTreeDao) {
		this.orgTreeDao = orgTreeDao;
	}

	public IBusinessRelDAO getBusinessRelDao() {
		return businessRelDao;
	}

	public void setBusinessRelDao(IBusinessRelDAO businessRelDao) {
		this.businessRelDao = businessRelDao;
	}

	public IBusinessDAO getBusinessDao() {
		return businessDao;
	}

	public void setBusinessDao(IBusinessDAO businessDao) {
		this.businessDao = businessDao;
	}

	/**
	 * Returns the DAO's VO unchanged. Both catch blocks log the exception, with the tag when one
	 * is set, and wrap it in a BOException whose message names the method; a DAOException and any
	 * other exception are handled the same way.
	 */
	public BusinessVO selectByPrimaryKey(String businessid) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try {
			return businessDao.selectByPrimaryKey(businessid);
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByPrimaryKey()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByPrimaryKey()执行过程中抛出(Exception)异常!", ex);
		}
	}
	
	/**
	 * Same forwarding and error-wrapping pattern, but returns only the name string that the DAO
	 * supplies for the id.
	 */
	public String selectNameByPrimaryKey(String businessid) throws BOException{
		businessDao.setCurrentThread(strCurrentThread);
		try {
			return businessDao.selectNameByPrimaryKey(businessid);
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectNameByPrimaryKey()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectNameByPrimaryKey()执行过程中抛出(Exception)异常!", ex);
		}
	}
	
	/**
	 * Returns the DAO's full list as is; no filtering or copying happens here.
	 */
	public List<BusinessVO> selectAllBusiness() throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try {
			return businessDao.selectAllBusiness();
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectAllBusiness()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectAllBusiness()执行过程中抛出(Exception)异常!", ex);
		}
	}  

	/**
	 * Only stores the value. It reaches a DAO when the next query method runs, because each method
	 * pushes the tag into its DAO at the start.
	 */
	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}
	
	/**
	 * The DAO reports existence as a string flag: exactly "0" maps to false, and any other value
	 * maps to true, so "1" or "2" both give true. A null flag makes equals throw a
	 * NullPointerException, which the generic catch logs and wraps.
	 */
	public boolean isExistBusinessCode(String businesscode) throws BOException{
		businessDao.setCurrentThread(strCurrentThread);
		boolean isExist=false;
		try {
			String flag = businessDao.isExistBusinessCode(businesscode);			
			if (flag.equals("0")){
				isExist = false;
			}else{
				isExist = true;
			}
			return isExist;
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::isExistBusinessCode()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::isExistBusinessCode() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Packs the three arguments into a map under the keys the DAO query reads. Each value first
	 * passes through StringHelper.convertStringNull, so callers may pass null here.
	 */
	public List<BusinessVO> selectChildren(String parentBusinessid,String businessProperty,String isOrgViewFlag) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		List<BusinessVO> list = null;
		try{
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("parentBusinessid", StringHelper.convertStringNull(parentBusinessid));
			params.put("businessProperty", StringHelper.convertStringNull(businessProperty));
			params.put("isOrgViewFlag", StringHelper.convertStringNull(isOrgViewFlag));			
			list = this.businessDao.selectChildren(params);			
			return list;
		}catch(DAOException de){
			if (strCurrentThread != null) {
				logger.logError(de, strCurrentThread);
			} else {
				logger.logError(de);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectChildren() 执行过程中抛出(Exception)异常!", de);
		}catch(Exception e){
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectChildren() 执行过程中抛出(Exception)异常!", e);
		}
	}
	
	/**
	 * Uses the relation DAO instead of the business DAO. Unlike selectChildren, the values go into
	 * the map unconverted, so a null argument stays null in the parameters.
	 */
	public List<BusinessRelVO> selectBusinessRel(String objectid, String objecttype) throws BOException {
		businessRelDao.setCurrentThread(strCurrentThread);
		List<BusinessRelVO> list = null;
		try{
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectid", objectid);
			param.put("objecttype", objecttype);
			list = this.businessRelDao.selectBusinessRel(param); 
			return list;
		}catch(DAOException de){
			if (strCurrentThread != null) {
				logger.logError(de, strCurrentThread);
			} else {
				logger.logError(de);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectBusinessRel() 执行过程中抛出(Exception)异常!", de);
		}catch(Exception e){
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectBusinessRel() 执行过程中抛出(Exception)异常!", e);
		}
	}
	
	/**
	 * Same as selectChildren, but filters by an owning object id and type instead of the org-view
	 * flag; all four values pass through convertStringNull.
	 */
	public List<BusinessVO> selectChildrenEx(String parentBusinessid, String businessProperty,String objectid, String objecttype) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		List<BusinessVO> list = null;
		try{
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("parentBusinessid", StringHelper.convertStringNull(parentBusinessid));
			params.put("businessProperty", StringHelper.convertStringNull(businessProperty));
			params.put("objectid", StringHelper.convertStringNull(objectid));
			params.put("objecttype", StringHelper.convertStringNull(objecttype));
			list = this.businessDao.selectChildrenEx(params);			
			return list;
		}catch(DAOException de){
			if (strCurrentThread != null) {
				logger.logError(de, strCurrentThread);
			} else {
				logger.logError(de);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectChildrenEx() 执行过程中抛出(Exception)异常!", de);
		}catch(Exception e){
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectChildrenEx() 执行过程中抛出(Exception)异常!", e);
		}
	}
	/**
	 * Looks up children by business code; the code goes into the map raw under the key
	 * "businessCode".
	 */
	public List<BusinessVO> selectChildrenByBusinessCode(String businessCode) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		List<BusinessVO> list = null;
		try{
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("businessCode", businessCode);
			list = this.businessDao.selectChildrenByBusinessCode(param);			
			return list;
		}catch(DAOException de){
			if (strCurrentThread != null) {
				logger.logError(de, strCurrentThread);
			} else {
				logger.logError(de);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectChildrenEx() 执行过程中抛出(Exception)异常!", de);
		}catch(Exception e){
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectChildrenEx() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * Returns whatever count the relation DAO yields for the object id, object type and business
	 * id triple; no interpretation of the number happens here.
	 */
	public int queryBusinessRel(String objectid, String objecttype,String businessid) throws BOException {
		businessRelDao.setCurrentThread(strCurrentThread);
		try{
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectid", objectid);
			param.put("objecttype", objecttype);
			param.put("businessid", businessid);

			return businessRelDao.queryBusinessRel(param);
		}catch(DAOException de){
			if (strCurrentThread != null) {
				logger.logError(de, strCurrentThread);
			} else {
				logger.logError(de);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::queryBusinessRel() 执行过程中抛出(Exception)异常!", de);
		}catch(Exception e){
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::queryBusinessRel() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * A single catch handles every exception. It prints the stack trace and logs without the
	 * thread tag even when one is set, then wraps the exception.
	 */
	public List<BusinessVO> selectBranchByBusinessCode(String businessCode)
			throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try{
			return businessDao.selectBranchByBusinessCode(businessCode);
		}
		catch(Exception e){
			e.printStackTrace();
			logger.logError(e);
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectBranchByBusinessCode() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * Same single-catch pattern as selectBranchByBusinessCode: untagged logging plus a stack
	 * trace, and a null result from the DAO is passed through.
	 */
	public BusinessVO selectBusinessByCode(String businessCode)
			throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try{
			return businessDao.selectBusinessByCode(businessCode);
		}
		catch(Exception e){
			e.printStackTrace();
			logger.logError(e);
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectBusinessByCode() 执行过程中抛出(Exception)异常!", e);
		}
		
	}	

	/**
	 * Uses the DAO's EXT lookup variant; error handling matches selectByPrimaryKey.
	 */
	public BusinessVO selectByPrimaryKeyEXT(String businessid) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try {
			return businessDao.selectByPrimaryKeyEXT(businessid);
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByPrimaryKeyEXT()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByPrimaryKeyEXT()执行过程中抛出(Exception)异常!", ex);
		}
	}
	/**
	 * Returns the first element of the DAO's list, or null when the list is null or empty. A blank
	 * id skips the DAO entirely; for example, an id of null or "" gives null without a query,
	 * provided convertStringNull turns null into "".
	 */
	public BusinessVO selectTopIdByBussnessId(String businessId) throws BOException{
		businessDao.setCurrentThread(strCurrentThread);
		try {
			BusinessVO vo=null;
			if(!"".equals(StringHelper.convertStringNull(businessId))){
				List<BusinessVO> list=businessDao.selectTopIdByBussnessId(businessId);
				if(list!=null && !list.isEmpty()){
					vo=list.get(0);
				}
			}
			return vo;
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectTopIdByBussnessId()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectTopIdByBussnessId()执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Passes the org id and object type straight to the DAO as two arguments rather than as a
	 * parameter map.
	 */
	public List<BusinessVO> selectBusinessByParentOrgId(String orgId, String objectType) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try {
			
			return businessDao.selectBusinessByParentOrgId(orgId,objectType);
		} 
		catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectBusinessidByParent()执行过程中抛出(Exception)异常!", ex);
		}catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectBusinessidByParent()执行过程中抛出(Exception)异常!", ex);
		}
		
	}

	/**
	 * Wraps the exception without a message text. It logs without the tag and prints the stack
	 * trace, the same as the other single-catch methods.
	 */
	@Override
	public List<String> selectObjectIdsByRel(String businessId, String unitIds,
			String objectType)throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		try{
		    return businessDao.selectObjectIdsByRel(businessId,unitIds,objectType);
		}catch(DAOException de){
			de.printStackTrace();
			logger.logError(de);
			throw new BOException(de);
		}catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BOException(e);
		}
	}

	/**
	 * When the cache is non-empty, the result comes only from the cache. A cache with no matches
	 * returns an empty list and never falls back to the database.
	 */
	@Override
	public List<BusinessVO> selectByExt(String extName,String extValue) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		List<BusinessVO> reList=new ArrayList<BusinessVO>();
		// Each value is cast to BusinessVO in the loop, so the map must hold only BusinessVO
		// instances or a ClassCastException escapes unwrapped, since this branch has no try block.
		Collection<Object> listBusiness=Constant.businessMap.values();
		if (!listBusiness.isEmpty()){
			Iterator<Object> it=listBusiness.iterator();
			while(it.hasNext()){
				BusinessVO vo=(BusinessVO)it.next();
				// extName is matched case-insensitively against EXTFIELD1 to EXTFIELD8, while
				// extValue must match exactly. For example, ("extfield3", "A") keeps each VO whose
				// ext field 3 equals "A". Because extName can equal only one name, each VO is
				// added at most once, and an unrecognised name yields an empty list.
				if (extName.equalsIgnoreCase("EXTFIELD1")&& extValue.equals(vo.getExtField1())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD2")&& extValue.equals(vo.getExtField2())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD3")&& extValue.equals(vo.getExtField3())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD4")&& extValue.equals(vo.getExtField4())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD5")&& extValue.equals(vo.getExtField5())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD6")&& extValue.equals(vo.getExtField6())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD7")&& extValue.equals(vo.getExtField7())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD8")&& extValue.equals(vo.getExtField8())){
					reList.add(vo);
				}
			}
			return reList;
		}else{
			// This fallback runs only when the cache map is empty. It is the only path where DAO
			// errors are logged and wrapped; a null extName in the cache branch throws a
			// NullPointerException directly.
			try {
				
				reList= businessDao.selectByExt(extName,extValue);
				return reList;
			} 
			catch (DAOException ex) {
				if (strCurrentThread != null) {
					logger.logError(ex, strCurrentThread);
				} else {
					logger.logError(ex);
				}
				throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByExt()执行过程中抛出(Exception)异常!", ex);
			}catch (Exception ex) {
				if (strCurrentThread != null) {
					logger.logError(ex, strCurrentThread);
				} else {
					logger.logError(ex);
				}
				throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByExt()执行过程中抛出(Exception)异常!", ex);
			}
		}		
	}

	/**
	 * Restricts the cache search to descendants of the given parent, matched by tree-code prefix,
	 * then applies the same ext-field match as selectByExt.
	 */
	@Override
	public List<BusinessVO> selectByExtAndParent(String parentBusinessId,
			String extName, String extValue) throws BOException {
		businessDao.setCurrentThread(strCurrentThread);
		List<BusinessVO> reList=new ArrayList<BusinessVO>();
		Collection<Object> listBusiness=Constant.businessMap.values();
		if (!listBusiness.isEmpty()){
			// A non-empty cache without the parent id returns null rather than an empty list, so
			// callers must check for both outcomes.
			BusinessVO parentVO=(BusinessVO)Constant.businessMap.get(parentBusinessId);
			if (parentVO==null){
				return null;
			}
			String parentTreeCode=parentVO.getTreecode();
			Iterator<Object> it=listBusiness.iterator();
			while(it.hasNext()){
				BusinessVO vo=(BusinessVO)it.next();
				// Skipping an exact match removes the parent itself, and the prefix test keeps
				// descendants at every depth, not only direct children. For example, with parent
				// code "001", the code "001" is skipped, "001002" and "001002003" are kept, and
				// "002001" is skipped. A VO with a null tree code raises a NullPointerException
				// here.
				if (vo.getTreecode().equals(parentTreeCode)){
					continue;
				}
				if (!vo.getTreecode().startsWith(parentTreeCode)){
					continue;
				}
				// Each VO passes at most one of these tests, since extName matches at most one
				// field name; the order of the checks has no effect on the result.
				if (extName.equalsIgnoreCase("EXTFIELD1")&& extValue.equals(vo.getExtField1())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD2")&& extValue.equals(vo.getExtField2())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD3")&& extValue.equals(vo.getExtField3())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD4")&& extValue.equals(vo.getExtField4())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD5")&& extValue.equals(vo.getExtField5())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD6")&& extValue.equals(vo.getExtField6())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD7")&& extValue.equals(vo.getExtField7())){
					reList.add(vo);
				}
				if (extName.equalsIgnoreCase("EXTFIELD8")&& extValue.equals(vo.getExtField8())){
					reList.add(vo);
				}
			}
			return reList;
		}else{
			// The database path is used only when the whole cache is empty. It receives the parent
			// id unchecked, so a missing parent yields whatever the DAO returns rather than null.
			try {
				
				reList= businessDao.selectByExtAndParent(parentBusinessId,extName,extValue);
				return reList;
			} 
			catch (DAOException ex) {
				if (strCurrentThread != null) {
					logger.logError(ex, strCurrentThread);
				} else {
					logger.logError(ex);
				}
				throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByExtAndParent()执行过程中抛出(Exception)异常!", ex);
			}catch (Exception ex) {
				if (strCurrentThread != null) {
					logger.logError(ex, strCurrentThread);
				} else {
					logger.logError(ex);
				}
				throw new BOException("com.lanrolin.baf.external.business.bo.BusinessBOImpl::selectByExtAndParent()执行过程中抛出(Exception)异常!", ex);
			}
		}				
	}

}
