/*
 * Fetches the right holders of an operate group for a groupId passed in a Hashtable, delegating to
 * an injected IOperateGroupRightBO and returning the list under the getGroupRightByGroupId key.
 */
package com.lanrolin.baf.external.rig.group.bi;

import com.lanrolin.baf.external.rig.group.bo.IOperateGroupRightBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class OperateGroupRightBIImpl implements IOperateGroupRightBI {
    private BLogger logger = BLogger.getBLogger(this.getClass());

    private IOperateGroupRightBO groupRightBO;

    public IOperateGroupRightBO getGroupRightBO() {
        return groupRightBO;
    }

    public void setGroupRightBO(IOperateGroupRightBO groupRightBO) {
        this.groupRightBO = groupRightBO;
    }  
   
    public Hashtable<String, List<OperateGroupRightVO>> getGroupRightByGroupId(Hashtable<String, Object> param) throws BIException {
    	  Hashtable<String,List<OperateGroupRightVO>> returnHash = null; 
        List<OperateGroupRightVO> groupRightList = null;
        String currentThread = (String)param.get("currentThread");
        // The thread id is pushed to the BO before the try, so a missing BO or a non-String entry
        // fails without being wrapped.
        groupRightBO.setCurrentThread(currentThread);        
        try {
        	  String groupId = (String)param.get("groupId");	 
        	  // A null, empty or blank groupId such as "  " skips the query, so the method returns
        	  // null.
        	  if (groupId != null && groupId.trim().length()>0){
        	      groupRightList = groupRightBO.getGroupRightByGroupId(groupId);  
        	  }
               
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("ModuleBIImpl.getModule() : Exception : fail to execute getModule", e);
        }
        // Unlike the group lookups, an empty list counts as no result: the method then returns
        // null, never an empty table.
        if (groupRightList != null && groupRightList.size()>0) {
      	  returnHash = new Hashtable<String,List<OperateGroupRightVO>>();
      	  returnHash.put("getGroupRightByGroupId", groupRightList);            
        }
        return returnHash;
    }

    /**
     * Returns null for any parameter.
     */
    public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
        return null;
    }

}
