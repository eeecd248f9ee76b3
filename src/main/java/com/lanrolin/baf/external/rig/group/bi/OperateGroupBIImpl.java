/*
 * Answers operate-group queries by unpacking a Hashtable of named parameters, passing them to an
 * injected IOperateGroupBO and wrapping the result in a new Hashtable keyed by the method's own
 * name. Each method first copies the currentThread entry onto the BO, then calls it inside a try
 * block. Failures there are logged and rethrown as BIException with the cause kept. Most lookups
 * return null rather than an empty table when the BO yields null or a required input is missing,
 * while isExistGroupCode always answers with a Y or N flag.
 */
package com.lanrolin.baf.external.rig.group.bi;

import com.lanrolin.baf.external.rig.group.bo.IOperateGroupBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class OperateGroupBIImpl implements IOperateGroupBI {
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Set through the setter before any lookup; every method dereferences it before its try block,
     * so an unset BO gives a NullPointerException that is not wrapped in BIException.
     */
    private IOperateGroupBO operateGroupBO;

    public IOperateGroupBO getOperateGroupBO() {
        return operateGroupBO;
    }

    public void setOperateGroupBO(IOperateGroupBO operateGroupBO) {
        this.operateGroupBO = operateGroupBO;
    }

    public Hashtable<String,List<OperateGroupVO>> getAllOperateGroup(Hashtable<String,Object> param) throws BIException {
        Hashtable<String,List<OperateGroupVO>> returnHash = new Hashtable<String,List<OperateGroupVO>>();
        List<OperateGroupVO> operateGroupList = null;
        String currentThread = (String)param.get("currentThread");
        // Set before the try so the BO call below runs with the caller's thread id; a null id is
        // passed through as is, and a non-String currentThread entry fails the cast above without
        // being wrapped.
        operateGroupBO.setCurrentThread(currentThread);
        try {
            operateGroupList = operateGroupBO.getAllOperateGroup();
        } catch (Exception e) {
            // The thread id is added to the error log only when the caller supplied one.
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup",
                    e);
        }
        // An empty list is still wrapped; only a null from the BO makes the whole result null, so
        // callers must test the table before reading the key.
        if (operateGroupList != null) {
            returnHash.put("getAllOperateGroup", operateGroupList);
            return returnHash;
        }
        return null;
    }

    public Hashtable<String,List<OperateGroupVO>> getOperateGroup(Hashtable<String,Object> param) throws BIException {
        Hashtable<String,List<OperateGroupVO>> returnHash = new Hashtable<String,List<OperateGroupVO>>();
        List<OperateGroupVO> operateGroupList = null;
        String currentThread = (String)param.get("currentThread");
        operateGroupBO.setCurrentThread(currentThread);
        try {
            // The cast sits inside the try, so a wrong type under operateGroup is logged and
            // rethrown as BIException like a BO failure.
            OperateGroupVO operateGroup = (OperateGroupVO) param.get("operateGroup");
            operateGroupList = operateGroupBO.getOperateGroup(operateGroup);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getOperateGroup() : Exception : fail to execute getOperateGroup", e);
        }
        if (operateGroupList != null) {
        	returnHash.put("getOperateGroup", operateGroupList);
            return returnHash;
        }
        return null;
    }

    /**
     * Returns null for every parameter; none of the typed lookups here route through it.
     */
    public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
        return null;
    }

	/**
	 * Looks up a single group by the groupId entry; a null result from the BO yields a null table
	 * rather than an empty one.
	 */
	public Hashtable<String,OperateGroupVO> getOperateGroupById(Hashtable<String,Object> param) throws BIException {
        String currentThread = (String)param.get("currentThread");
        operateGroupBO.setCurrentThread(currentThread);
        Hashtable<String,OperateGroupVO> returnHash = new Hashtable<String,OperateGroupVO>();
        OperateGroupVO operateGroup = null;
        try {              
    		String groupId = (String) param.get("groupId");	   
    		operateGroup = operateGroupBO.getOperateGroupById(groupId);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup",
                    e);
        }
        if (operateGroup != null) {
            returnHash.put("getOperateGroupById", operateGroup); 	            
            return returnHash;
        }
        return null;		
	}

	public Hashtable<String, String> isExistGroupCode(Hashtable<String, Object> param) throws BIException {
        String currentThread = (String)param.get("currentThread");
        operateGroupBO.setCurrentThread(currentThread);
        Hashtable<String,String> returnHash = new Hashtable<String,String>();
        boolean isExistGroupCode = false;
        // Starts as N so a false answer from the BO needs no extra branch; the flag becomes Y only
        // when the BO reports the code exists.
        String existFlag = "N";
        try {              
    		String groupCode = (String) param.get("groupCode");	   
    		isExistGroupCode = operateGroupBO.isExistGroupCode(groupCode);
    		if(isExistGroupCode){
    			existFlag = "Y";
    		}
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup",
                    e);
        }
    	// Reached only when the BO call succeeded, so the table always holds exactly one entry, Y
    	// or N, and is never null.
    	returnHash.put("isExistGroupCode", existFlag); 	            
		return returnHash;
	}

	public Hashtable<String, List<OperateGroupVO>> getAllOperateGroupByUser(Hashtable<String, Object> param) throws BIException {
  	  // Stays null unless the BO returns a list, which can happen only when a currentUser entry is
  	  // present.
  	  Hashtable<String,List<OperateGroupVO>> returnHash = null; 
        List<OperateGroupVO> operateGroupList = null;
        String currentThread = (String)param.get("currentThread");
        operateGroupBO.setCurrentThread(currentThread);
        try {
          	UserVO currentUser = (UserVO) param.get("currentUser");		      	      
          	// Without a user the BO is not queried and the method returns null instead of raising
          	// an error.
          	if (currentUser != null){
          	    operateGroupList = operateGroupBO.getAllOperateGroup(currentUser);
          	}
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getOperateGroup() : Exception : fail to execute getOperateGroup", e);
        }
        if (operateGroupList != null) {
        	//子节点数大于1才视为非叶子节点
            for(OperateGroupVO vo : operateGroupList){
                // Flags are written onto the BO's own objects in place; for example childNum 0 or
                // 1 gives Y and childNum 2 gives N.
                if(vo.getChildNum() > 1){
                    vo.setIsLeaf("N");
                }else{
                	vo.setIsLeaf("Y");
                }
            }
            returnHash = new Hashtable<String,List<OperateGroupVO>>();
            returnHash.put("getAllOperateGroupByUser", operateGroupList);
            return returnHash;
        }
        return returnHash;
    }

	/**
	 * Passes the operateAuthorize entry to the BO without a null check; the result table is
	 * created only for a non-null list.
	 */
	public Hashtable<String, List<OperateGroupVO>> getObjAuthOperateGroup(Hashtable<String, Object> param) throws BIException {
		Hashtable<String,List<OperateGroupVO>> returnHash = null;
        List<OperateGroupVO> operateGroupList = null;
        String currentThread = (String)param.get("currentThread");
        operateGroupBO.setCurrentThread(currentThread);
        try {
        	OperateAuthorizeVO operateAuthorize = (OperateAuthorizeVO) param .get("operateAuthorize");
        	operateGroupList = operateGroupBO.getObjAuthOperateGroup(operateAuthorize);       	        
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getObjAuthOperateGroup() : Exception : fail to execute getObjAuthOperateGroup", e);
        }        
        if (operateGroupList != null) {
        	returnHash = new Hashtable<String,List<OperateGroupVO>>();
        	returnHash.put("getObjAuthOperateGroup", operateGroupList);
        }
		return returnHash;
	}

	/**
	 * Queries only when currentUser and operateAuthorize are both present and the object category
	 * is set; in every other case the BO is skipped and null is returned.
	 */
	public Hashtable<String, List<OperateGroupVO>> getNoSelectOperateGroup(Hashtable<String, Object> param) throws BIException {
		Hashtable<String,List<OperateGroupVO>> returnHash = null;
        List<OperateGroupVO> operateGroupList = null;
        String currentThread = (String)param.get("currentThread");
        operateGroupBO.setCurrentThread(currentThread);
        try {
        	UserVO currentUser = (UserVO) param.get("currentUser");	
        	OperateAuthorizeVO operateAuthorize = (OperateAuthorizeVO) param.get("operateAuthorize");	
        	if (currentUser != null && operateAuthorize != null){
        		String objectId = operateAuthorize.getObjectId();
        	    String objectCategory = operateAuthorize.getObjectCategory();
        	    String[] objectIds = operateAuthorize.getObjectIds();
        	    if(objectCategory != null){
        	    	// A single objectId takes precedence: when it is set, objectIds is ignored and
        	    	// the VO goes to the BO unchanged.
        	    	if(objectId != null){
                		operateGroupList = operateGroupBO.getNoSelectOperateGroup(currentUser, operateAuthorize);
                	}else if(objectIds != null && objectIds.length>0){
                		//多个对象时将objectId置为空
                		operateAuthorize.setObjectId("");
                		// objectId was blanked on the caller's own VO just above, so the change is
                		// still visible after return; e.g. objectId null with two objectIds
                		// reaches the BO with objectId set to an empty string.
                		operateGroupList = operateGroupBO.getNoSelectOperateGroup(currentUser, operateAuthorize);
                	}
        	    }
        	}
             	        
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("OperateGroupBIImpl.getNoSelectOperateGroup() : Exception : fail to execute getNoSelectOperateGroup", e);
        }        
        // An empty list still produces a table; only a skipped query or a null list returns null.
        if (operateGroupList != null) {
        	returnHash = new Hashtable<String,List<OperateGroupVO>>();
        	returnHash.put("getNoSelectOperateGroup", operateGroupList);
        }
		return returnHash;
	}
}
