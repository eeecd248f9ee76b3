/*
 * Serves business-category lookups to callers in two styles, often in pairs: one method takes a
 * Hashtable of named parameters and one takes plain arguments, and both delegate to the injected
 * businessBo. Most Hashtable forms read "currentThread" from the table, pass it to
 * businessBo.setCurrentThread before querying, and log failures with that tag when it is present.
 * Results go back either unwrapped or in a fresh table under a key usually named after the method,
 * with null or an empty table when there is nothing to return. Each caught exception is rethrown
 * as BIException. The second collaborator, bo, is used only by insertBusinessRel, so each setter
 * must be called before the methods that use its service.
 */
package com.lanrolin.baf.external.business.bi;

import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.external.business.bo.IBusinessBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Adds no query logic of its own beyond blank-argument guards, argument unpacking and result
 * packaging; the data comes from the two injected services.
 */
public class BusinessBIImpl implements IBusinessBI {
	
	/**
	 * 属性声明：service
	 */
	private IBusinessBO businessBo;	
	/*
	 * 日志
	 */
	private BLogger logger = BLogger.getBLogger(getClass());
	
	public IBusinessBO getBusinessBo() {
		return businessBo;
	}

	/**
	 * Injection point for the service that every query method calls; it must be set before any
	 * query runs, since no method checks it for null.
	 */
	public void setBusinessBo(IBusinessBO businessBo) {
		this.businessBo = businessBo;
	}
	/**
	 * A service type from a different package than businessBo; only insertBusinessRel calls it,
	 * and only to write relations.
	 */
	private com.lanrolin.baf.business.bo.IBusinessBO bo;

	public com.lanrolin.baf.business.bo.IBusinessBO getBo() {
		return bo;
	}

	public void setBo(com.lanrolin.baf.business.bo.IBusinessBO bo) {
		this.bo = bo;
	}

	/**
	 * Returns null for any input; param is never read.
	 */
	public Hashtable<String, Object> defaultInvoke(
			Hashtable<String, Object> param) throws BIException {
		return null;
	}

	/**
	 * Reads currentThread and businessid from param and returns the BusinessVO under the key
	 * selectByPrimaryKey; when no record is found the result is null, not an empty table.
	 */
	public Hashtable<String, Object> selectByPrimaryKey(
			Hashtable<String, Object> param) throws BIException {
		  // setCurrentThread runs before the try block, so an exception thrown here reaches the
		  // caller as it is, without logging or wrapping.
		  String currentThread = (String) param.get("currentThread");       
		  businessBo.setCurrentThread(currentThread);
		  Hashtable<String, Object> retHashtable = null;
		  try {
			 	String businessid = (String) param.get("businessid");
				BusinessVO vo = businessBo.selectByPrimaryKey(businessid);
				if (vo != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectByPrimaryKey", vo);
				}
				return retHashtable;
			} catch (Exception ex) {
				// Log with the caller's thread tag when one was supplied, else without it; either
				// way the exception is wrapped in BIException with the original as its cause.
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectByPrimaryKey()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
    }
	/***
	 * 主键查询对象方法，不需要当前线程
	 */
	public Hashtable<String, Object> selectByPrimaryKey(String businessid)
			throws BIException {
	       // Same packaging as the Hashtable form, but setCurrentThread is not called and errors
	       // are wrapped without being logged.
	       Hashtable<String, Object> retHashtable = null;
		  try {
				BusinessVO vo = businessBo.selectByPrimaryKey(businessid);
				if (vo != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectByPrimaryKey", vo);
				}
				return retHashtable;
			} catch (Exception ex) {
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectByPrimaryKey()"
						+ "执行过程中抛出(Exception)异常!", ex);
          }
		
	}
	@Override
	public BusinessVO selectBusinessByPrimaryKey(String businessid)
			throws BIException {
		// Unlike the selectByPrimaryKey forms, the VO is returned unwrapped, and businessid goes
		// to businessBo as given with no blank check.
		BusinessVO vo=null;
		try {			
			vo = businessBo.selectByPrimaryKey(businessid);
			return vo;
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessByPrimaryKey()"
					+ "执行过程中抛出(Exception)异常!", ex);
		}
	}
    /**
     * 根据业务ID获取业务名称
     * @param param
     * @return
     * @throws BIException
     */
	public Hashtable<String, Object> selectBusinessNameById(Hashtable<String, Object> param)
			throws BIException {
			// The table is created first, so a blank id and an unknown name both yield an empty
			// table rather than null; callers must test for the key.
			Hashtable<String, Object> table = new Hashtable<String, Object>();
			try{
				String businessId=(String)param.get("businessId");
				// A missing or empty businessId returns early without a query, so {businessId=""}
				// gives {}.
				if(businessId==null||"".equals(businessId))return table;
				String businessName = null;
				businessName = businessBo.selectNameByPrimaryKey(businessId);
				if(businessName!=null){
					table.put("selectBusinessNameById", businessName);
				}
				return table;
			}catch(Exception e){
				// Prints the stack trace and logs without a thread tag, since this form never
				// reads currentThread.
				e.printStackTrace();
				logger.logError(e);
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBureauNameById()"
						+ "执行过程中抛出(Exception)异常!", e);
			}
	}
	/**
	 * 根据业务ID获取业务名称
	 */
	public String  selectBusinessNameById(String businessId)
			throws BIException {
		    String businessName = null;
			try{				
				// Returns null for a blank id; otherwise whatever name businessBo returns, null
				// included, is passed through.
				if(businessId==null||"".equals(businessId))return businessName;				
				businessName = businessBo.selectNameByPrimaryKey(businessId);				
				return businessName;
			} catch (Exception e) {
				e.printStackTrace();
				logger.logError(e);
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBureauNameById()"
						+ "执行过程中抛出(Exception)异常!", e);
			}
	}
	/**
	 * 获取业务信息
	 */
	public Hashtable<String, Object> selectAllBusiness(
			Hashtable<String, Object> param) throws BIException {
          // Only currentThread is read from param; nothing else in the table filters the list.
          String currentThread = (String) param.get("currentThread");           
		  businessBo.setCurrentThread(currentThread);
		  Hashtable<String, Object> retHashtable = null;
		  try {			 
				List<BusinessVO> list = businessBo.selectAllBusiness();			
				// A null list from businessBo gives a null result, while an empty list still
				// produces a table holding it.
				if (list != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectAllBusiness", list);
				}
				return retHashtable;
			} catch (Exception ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectAllBusiness()"
						+ "执行过程中抛出(Exception)异常!", ex);
           }		
	}
	public Hashtable<String, Object> selectAllBusiness()
			throws BIException {
		 // Same as the Hashtable form without setting the thread tag or logging.
		 Hashtable<String, Object> retHashtable  = null;
		  try {			 
				List<BusinessVO> list = businessBo.selectAllBusiness();			
				if (list != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectAllBusiness", list);
				}
				return retHashtable;
			} catch (Exception ex) {				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectAllBusiness()"
						+ "执行过程中抛出(Exception)异常!", ex);
           }
	}

	/**
	 * 业务分类编码是否存在
	 */
	public Hashtable<String, Object> isExistBusinessCode(
			Hashtable<String, Object> param) throws BIException {
		   String currentThread = (String) param.get("currentThread");       
		  businessBo.setCurrentThread(currentThread);
		  // The table is always created, so a successful call always returns exactly one entry.
		  Hashtable<String, Object> retHashtable = new Hashtable<String, Object>();
		  try {						
				String businesscode = (String) param.get("businesscode");	
				boolean isExist = businessBo.isExistBusinessCode(businesscode);			
				
				// The boolean is stored under the key selectByPrimaryKey, not isExistBusinessCode,
				// so callers must read that key; autoboxing stores it as a Boolean.
				retHashtable.put("selectByPrimaryKey", isExist);			
				return retHashtable;
			} catch (Exception ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::isExistBusinessCode()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}
	public Hashtable<String, Object> isExistBusinessCode(String businesscode)
			throws BIException {
		  Hashtable<String, Object> retHashtable = new Hashtable<String, Object>();
		  try {						
				boolean isExist = businessBo.isExistBusinessCode(businesscode);			
				
				// Uses the same selectByPrimaryKey key as the Hashtable form, so both forms can be
				// read the same way.
				retHashtable.put("selectByPrimaryKey", isExist);			
				return retHashtable;
			} catch (Exception ex) {				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::isExistBusinessCode()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}

	/**
	 * 业务分类树形查询
	 */
	public Hashtable<String, Object> selectChildren(
			Hashtable<String, Object> param) throws BIException {
		   String currentThread = (String) param.get("currentThread");       
		  businessBo.setCurrentThread(currentThread);
		  Hashtable<String, Object> retHashtable = null;
		  try {						
				// All three filters may be null and are passed to businessBo unchanged, with no
				// blank checks.
				String parentBusinessid = (String) param.get("parentBusinessid");	
				String businessProperty = (String) param.get("businessProperty");
				String isOrgViewFlag = (String) param.get("isOrgViewFlag");	
				
				List<BusinessVO> list = businessBo.selectChildren(parentBusinessid,businessProperty,isOrgViewFlag);
				
				// A null list gives a null result; an empty list is still wrapped under
				// selectChildren.
				if (list != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectChildren", list);
					
				}
				return retHashtable;
			} catch (Exception ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectChildren()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}
	/**
	 * Returns the list unwrapped; null from businessBo comes back as null.
	 */
	public List<BusinessVO>selectChildren(String parentBusinessid,String businessProperty,String isOrgViewFlag)
			throws BIException {
		 List<BusinessVO> list = null;
		  try {						
				
				list = businessBo.selectChildren(parentBusinessid,businessProperty,isOrgViewFlag);
				
				return list;
			} catch (Exception ex) {
				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectChildren()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}

	/**
	 * 根据objectid获取业务分类-业务组联系信息
	 */
	public Hashtable<String, Object> selectBusinessRel(
			Hashtable<String, Object> param) throws BIException {
		   String currentThread = (String) param.get("currentThread");       
		  businessBo.setCurrentThread(currentThread);
		  Hashtable<String, Object> retHashtable = null;
		  try {						
				// objectid and objecttype select the relation rows, which come back as
				// BusinessRelVO objects under selectBusinessRel.
				String objectid = (String) param.get("objectid");	
				String objecttype = (String) param.get("objecttype");			
				
				List<BusinessRelVO> list = businessBo.selectBusinessRel(objectid, objecttype);
				
				if (list != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectBusinessRel", list);
					
				}
				return retHashtable;
			} catch (BOException ex) {
				// BOException is caught first but handled exactly like any other exception; only
				// the message text differs, naming BOException.
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessRel()"
						+ "执行过程中抛出(BOException)异常!", ex);
			} catch (Exception ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessRel()"
						+ "执行过程中抛出(Exception)异常!", ex);
           }
	}
	public Hashtable<String, Object> selectBusinessRel(
			String objectid,String objecttype)throws BIException {
		 		// Mirrors the Hashtable form with no thread tag and no logging; both catch blocks
		 		// only wrap.
		 		Hashtable<String, Object> retHashtable = null;
		 		try {						
						
						List<BusinessRelVO> list = businessBo.selectBusinessRel(objectid, objecttype);
						
						if (list != null) {
							retHashtable = new Hashtable<String, Object>();
							retHashtable.put("selectBusinessRel", list);
							
						}
						return retHashtable;
					} catch (BOException ex) {
						
						throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessRel()"
								+ "执行过程中抛出(BOException)异常!", ex);
					} catch (Exception ex) {
						throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessRel()"
								+ "执行过程中抛出(Exception)异常!", ex);
		           }
	}

	/**
	 * 根据扩展信息查询业务分类列表
	 */
	public Hashtable<String, Object> selectChildrenEx(
			Hashtable<String, Object> param) throws BIException {
		   String currentThread = (String) param.get("currentThread");       
		  businessBo.setCurrentThread(currentThread);
		  Hashtable<String, Object> retHashtable = null;
		  try {
			    // Combines the tree filters of selectChildren with an object id and type; all four
			    // pass through without checks.
			    String parentBusinessid = (String) param.get("parentBusinessid");	
				String businessProperty = (String) param.get("businessProperty");
				String objectid = (String) param.get("objectid");	
				String objecttype = (String) param.get("objecttype");	
				
				
				List<BusinessVO> list = businessBo.selectChildrenEx(parentBusinessid, businessProperty, objectid, objecttype);
				if (list != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectChildrenEx", list);
				}
				return retHashtable;
			} catch (Exception ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectChildrenEx()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}
	public Hashtable<String, Object> selectChildrenEx(String parentBusinessid,String businessProperty, 
			String objectid,String objecttype)throws BIException {
		 // Same as the Hashtable form, without setCurrentThread or logging.
		 Hashtable<String, Object> retHashtable = null;
		  try {			  		
				
				
				List<BusinessVO> list = businessBo.selectChildrenEx(parentBusinessid, businessProperty, objectid, objecttype);
				if (list != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectChildrenEx", list);
				}
				return retHashtable;
			} catch (Exception ex) {
				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectChildrenEx()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}

	/**
	 * 返回根据业务分类编码查询下级业务组列表
	 */
	public Hashtable<String, Object> selectChildrenByBusinessCode(
			Hashtable<String, Object> param) throws BIException {
		  // Unlike most Hashtable forms, this one neither reads currentThread nor logs on failure.
		  Hashtable<String, Object> retHashtable = new Hashtable<String, Object>();
		  try {
			   String businessCode = (String) param.get("businessCode"); 
			   // A blank code returns the empty table, and a null list also leaves it empty, so
			   // this method never returns null.
			   if(businessCode == null || "".equals(businessCode)) return retHashtable;

				List<BusinessVO> list = businessBo.selectChildrenByBusinessCode(businessCode);
				if (list != null) {
					retHashtable.put("selectChildrenByBusinessCode", list);
				}
				return retHashtable;
			} catch (Exception ex) {				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectChildrenByBusinessCode()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}
	public List<BusinessVO> selectChildrenByBusinessCode(String businessCode)throws BIException {
		List<BusinessVO> list=null;
		  try {
			 
			   // Returns null both for a blank code and when businessBo returns null, so callers
			   // cannot tell the two apart.
			   if(businessCode == null || "".equals(businessCode)) return list;
				 list = businessBo.selectChildrenByBusinessCode(businessCode);			
				
				return list;
			} catch (Exception ex) {				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectChildrenByBusinessCode()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}

	/**
	 * 查询指定对象已存在业务的个数
	 */
	public Hashtable<String, Object> queryBusinessRel(
			Hashtable<String, Object> param) throws BIException {
		   String currentThread = (String) param.get("currentThread");       
		  businessBo.setCurrentThread(currentThread);
		  Hashtable<String, Object> retHashtable = new Hashtable<String, Object>();
		  try {						
				// The three values narrow the count and are passed without blank checks; a count
				// of 2 comes back as {queryBusinessRel=2}, boxed as an Integer.
				String objectid = (String) param.get("objectid");	
				String objecttype = (String) param.get("objecttype");	
				String businessid = (String) param.get("businessid");	
				
				
				int count = businessBo.queryBusinessRel(objectid, objecttype, businessid);		
				
				
				// The key is always written, so a count of zero still yields a one-entry table.
				retHashtable.put("queryBusinessRel", count);
				
				return retHashtable;
			} catch (BOException ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::queryBusinessRel()"
						+ "执行过程中抛出(BOException)异常!", ex);
			} catch (Exception ex) {
				if(currentThread!=null){
					logger.logError(ex,currentThread);
		        }else{
		        	logger.logError(ex);
		        }
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::queryBusinessRel()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}
	public int queryBusinessRel(String objectid,String objecttype,String businessid)throws BIException {
		
		  try {						
				
				
				// Returns the primitive count directly; both exception kinds are wrapped without
				// logging.
				int count = businessBo.queryBusinessRel(objectid, objecttype, businessid);		
				
				
				
				
				return count;
			} catch (BOException ex) {
				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::queryBusinessRel()"
						+ "执行过程中抛出(BOException)异常!", ex);
			} catch (Exception ex) {				
				throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::queryBusinessRel()"
						+ "执行过程中抛出(Exception)异常!", ex);
            }
	}
	/**
	 * 根据业务分类编码查询分支业务组
	 * @param param
	 * @return
	 */
	public Hashtable<String, Object> selectBranchByBusinessCode(Hashtable<String, Object> param)
	throws BIException{
		Hashtable<String, Object> table = new Hashtable<String, Object>();
		try{
			
			String businessCode=(String)param.get("businessCode");
			// Blank code returns the empty table; a null list also leaves it empty.
			if(businessCode==null||"".equals(businessCode))return table;
			List<BusinessVO> list = businessBo.selectBranchByBusinessCode(businessCode);
			if(list!=null){
				table.put("selectBranchByBusinessCode", list);
			}
			return table;
		}catch(Exception e){
			// Prints and logs without a thread tag; param is never read for currentThread here.
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBranchByBusinessCode()"
					+ "执行过程中抛出(Exception)异常!", e);
		}		
	}
	/**
	 * 根据业务分类编码查询分支业务组
	 */
	public List<BusinessVO> selectBranchByBusinessCode(String businessCode)
	throws BIException{		
		List<BusinessVO> list=null;
		try{		
			// Returns null for a blank code before calling businessBo.
			if(businessCode==null||"".equals(businessCode))return list;
			list = businessBo.selectBranchByBusinessCode(businessCode);			
			return list;
		}catch(Exception e){
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBranchByBusinessCode()"
					+ "执行过程中抛出(Exception)异常!", e);
		}		
	}
	/**
	 * 根据业务分类编码查询业务分类
	 */
	public BusinessVO selectBusinessByCode(String businessCode)
	throws BIException{		
		BusinessVO vo=null;
		try{		
			// Blank codes short-circuit to null; otherwise the VO from businessBo is returned as
			// is.
			if(businessCode==null||"".equals(businessCode))return vo;
			vo = businessBo.selectBusinessByCode(businessCode);			
			return vo;
		}catch(Exception e){
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessByCode()"
					+ "执行过程中抛出(Exception)异常!", e);
		}		
	}
	/**
	 * Calls businessBo's own selectByPrimaryKeyEXT lookup with no blank check and no logging.
	 */
	public BusinessVO selectByPrimaryKeyEXT(String businessid) throws BIException {
		BusinessVO vo=null;
		try {			
			
			vo = businessBo.selectByPrimaryKeyEXT(businessid);
			return vo;
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectByPrimaryKeyEXT()"
					+ "执行过程中抛出(Exception)异常!", ex);
		}
	}

	public List<BusinessVO> selectBusinessInfo(String objectid,
			String objecttype) throws BIException {
		List<BusinessVO> list = null;
		try {
			// Both objectid and objecttype must be non-null and non-empty, else null is returned
			// without a query.
			if (objectid == null || "".equals(objectid) || objecttype == null
					|| "".equals(objecttype))
				return list;
			List<BusinessRelVO> rellist = businessBo.selectBusinessRel(objectid, objecttype);
			// A null relation list yields null, while an empty one yields an empty ArrayList.
			if(rellist!=null){
				list = new ArrayList<BusinessVO>();
				// Resolves each relation row to its BusinessVO with one businessBo lookup per row,
				// so n relations cost n+1 calls; order follows the relation list, and a lookup
				// that returns null adds a null element.
				for(BusinessRelVO businessRelVO : rellist){
					BusinessVO vo = businessBo.selectByPrimaryKey(businessRelVO.getBusinessId());
					list.add(vo);
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectBusinessInfo()"
					+ "执行过程中抛出(Exception)异常!", e);
		}
	}
	// bussinessids 为逗号分隔的业务ID列表
	public void insertBusinessRel(String objectid, String objecttype,
			String bussinessids) throws BIException {
		try {
			// Any null argument makes the call return without doing anything. The ids are split on
			// commas with no trimming: "a, b" gives "a" and " b", and "a,b," gives "a" and "b"
			// because split drops trailing empty parts.
			if(objectid!=null&&objecttype!=null&&bussinessids!=null){
				String[] businessId = bussinessids.split(",");
				// Uses bo rather than businessBo, so setBo must have been called before this
				// method.
				bo.insertBusinessRel(objectid, objecttype, businessId);			
			}	
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::insertBusinessRel()"
					+ "执行过程中抛出(Exception)异常!", e);
		}
		
	}
	/**
	 * 根据业务分类ID查询最顶层上级。
	 */
	public BusinessVO selectTopIdByBussnessId(String businessId)
			throws BIException {
		BusinessVO vo = null;
		try {
			// The lookup runs only when StringHelper.convertStringNull(businessId) is not the
			// empty string; otherwise null is returned.
			if (!"".equals(StringHelper.convertStringNull(businessId))) {
				vo = businessBo.selectTopIdByBussnessId(businessId);
			}
			return vo;
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.external.business.bi.BusinessBIImpl::selectTopIdByBussnessId()"
					+ "执行过程中抛出(Exception)异常!", ex);
		}
	}
	public List<BusinessVO> selectBusinessByParentOrgId(String orgId,
			String objectType) throws BIException {
		List<BusinessVO> list = null;
		try{
			// The values returned by convertStringNull replace the arguments, and those are what
			// businessBo receives.
			orgId = StringHelper.convertStringNull(orgId);
			objectType = StringHelper.convertStringNull(objectType);
			if(!"".equals(orgId) && !"".equals(objectType)){
				list = businessBo.selectBusinessByParentOrgId(orgId,objectType);			
			}
			return list;
		}catch (BOException be) {
			// Unlike the methods above, the BIException is built from the cause's toString()
			// without chaining the cause, and nothing is logged, only printed.
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch(Exception e){
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}
	/**
	 * 根据扩展信息查询业务组
	 */
	public List<BusinessVO> selectByExt(String extName, String extValue)
			throws BIException {
		List<BusinessVO> list = null;
		try{
			// Both values are normalised first; the query runs only when neither is the empty
			// string, else null is returned.
			extName = StringHelper.convertStringNull(extName);
			extValue = StringHelper.convertStringNull(extValue);
			if(!"".equals(extName) && !"".equals(extValue)){
				list = businessBo.selectByExt(extName, extValue);			
			}
			return list;
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch(Exception e){
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}
	public List<BusinessVO> selectByExtAndParent(String parentBusinessId,
			String extName, String extValue) throws BIException {
		List<BusinessVO> list = null;
		try{
			// All three values must be non-empty after normalisation; if any is empty the query is
			// skipped and null is returned.
			parentBusinessId = StringHelper.convertStringNull(parentBusinessId);
			extName = StringHelper.convertStringNull(extName);
			extValue = StringHelper.convertStringNull(extValue);
			if(!"".equals(parentBusinessId) && !"".equals(extName) && !"".equals(extValue)){
				list = businessBo.selectByExtAndParent(parentBusinessId,extName, extValue);			
			}
			return list;
		}catch (BOException be) {
			// Same handling as the two methods above: stack trace printed, and the new BIException
			// carries only the cause's toString() text.
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch(Exception e){
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}
}
