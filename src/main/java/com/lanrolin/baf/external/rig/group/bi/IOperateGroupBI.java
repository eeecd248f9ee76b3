package com.lanrolin.baf.external.rig.group.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;

import java.util.Hashtable;
import java.util.List;

/**
 * The parameter keys listed for each method are read from the table by name, and every method
 * reads "currentThread". A result is a table with a single entry keyed by the method's name.
 * Implementations here return null instead of a table when the lookup yields nothing. For
 * getAllOperateGroupByUser and getNoSelectOperateGroup, this also happens when a required
 * parameter is missing.
 */
public interface IOperateGroupBI extends IBaseBusinessImplement {

    /**
     * 获取全部操作组
     * 
     * @param param: Hashtable<String,Object>:
     *            currentThread:String
     * @return Hashtable<String,Object>: getAllOperateGroup:List<OperateGroupVO>
     * @exception BIException
     * @see OperateGroupVO
     */
    public  Hashtable<String,List<OperateGroupVO>> getAllOperateGroup(Hashtable<String,Object> param) throws BIException;
    
    /**
     * 获取操作组
     * 
     * @param param :
     *            Hashtable<String,Object>: currentThread:String,operateGroup:OperateGroupVO
     * @return Hashtable<String,Object>: getOperateGroup:List<OperateGroupVO>
     * @exception BIException
     */
    public  Hashtable<String,List<OperateGroupVO>> getOperateGroup(Hashtable<String,Object> param) throws BIException;

    /**
     * 根据传入的操作组Id获取操作组
     * 
     * @param param : Hashtable<String,Object>:currentThread:String,groupId:String
     * @return Hashtable<String,Object>: getOperateGroupById:OperateGroupVO
     * @exception BIException
     */   
    public  Hashtable<String,OperateGroupVO> getOperateGroupById(Hashtable<String,Object> param) throws BIException;

    /**
     * 判断传入的操作组code是否存在
     * 
     * @param param : Hashtable<String,Object>:currentThread:String,groupCode:String
     * @return Hashtable<String,Object>: isExistGroupCode:String (Y/N)
     * @exception BIException
     */   
    public  Hashtable<String,String> isExistGroupCode(Hashtable<String,Object> param) throws BIException;    
    
    /**
     * 获取一个用户所有的操作组列表
     * 
     * @param param :
     *            Hashtable<String,Object>: currentThread:String,currentUser:UserVO
     * @return Hashtable<String,Object>: getAllOperateGroupByUser:List<OperateGroupVO>
     * @exception BIException
     */
    public  Hashtable<String,List<OperateGroupVO>> getAllOperateGroupByUser(Hashtable<String,Object> param) throws BIException;  
    
    /**
     * 获取拥有授权Obj的所有操作组列表
     * 
     * @param param :
     *            Hashtable<String,Object>: currentThread:String,operateAuthorize:OperateAuthorizeVO
     * @return Hashtable<String,Object>: getObjAuthOperateGroup:List<OperateGroupVO>
     * @exception BIException
     */
    public  Hashtable<String,List<OperateGroupVO>> getObjAuthOperateGroup(Hashtable<String,Object> param) throws BIException;       
    
    /**
     * 获取指定用户没有选择的操作操作组集合
     * 
     * @param param :
     *            Hashtable<String,Object>:currentThread:String,currentUser:UserVO,operateAuthorize:OperateAuthorizeVO
     * @return Hashtable<String,Object>: getNoSelectOperateGroup:List<OperateGroupVO>
     * @exception BIException
     */
	public Hashtable<String, List<OperateGroupVO>> getNoSelectOperateGroup(
			Hashtable<String, Object> param) throws BIException;      
}
