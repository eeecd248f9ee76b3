/*
 * Declares the lookup of an operate group's right holders: the caller puts currentThread and
 * groupId into a Hashtable and gets back a table whose getGroupRightByGroupId entry holds the
 * OperateGroupRightVO list.
 */
package com.lanrolin.baf.external.rig.group.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupRightVO;

import java.util.Hashtable;
import java.util.List;

public interface IOperateGroupRightBI extends IBaseBusinessImplement {

    /**
     * 根据传入的操作组Id获取对应的权限人信息
     * 
     * @param param : Hashtable<String,Object>:currentThread:String,groupId:String
     * @return Hashtable<String,Object>: getGroupRightByGroupId:List<OperateGroupRightVO>
     * @exception BIException
     */    
    public  Hashtable<String,List<OperateGroupRightVO>> getGroupRightByGroupId(Hashtable<String,Object> param) throws BIException;
  
}
