package com.lanrolin.baf.external.rig.authorize.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;

import java.util.Hashtable;
import java.util.List;

/**
 * Every method expects a non-null params table and reads string keys from it. The optional
 * currentThread is passed to the BO and used when logging errors. Results hold one entry keyed by
 * the method name, except isAuthorize, which always returns a table.
 */
public interface IOperateAuthorizeBI extends IBaseBusinessImplement{
	/**
	 * 根据用户的Id获取该用户拥有的全部操作权限
	 * @param params 参数，包含userId及currentThread
	 * @return 以"selectAllOperateAuthByUserId"为键的权限集合；无权限时返回null
	 */
	Hashtable<String,Hashtable<String,String>> selectAllOperateAuthByUserId(Hashtable<String,Object> params) throws BIException;
	/**
	 * 判断某一操作是否被授权
	 * @param params 该对象包含用户对象及权限编码 
	 * (用户对象或者权限编码为空，则视为未授权)
	 * @return  键"isAuthorize"的值为"Y"即有操作权限，"N"即没有操作权限
	 */
	Hashtable<String,String> isAuthorize(Hashtable<String,Object> params) throws BIException;
	/**
	 * 根据对象编码查询该对象被授权的权限
	 * @param params 参数，包含objectId、objectCategory及rightObjectType
	 * @return 查询到的对象集合
	 */
	Hashtable<String,List<OperateAuthorizeVO>> getOperateAuthorizeByObjId(Hashtable<String,Object> params)
		throws BIException;
	/**
	 * 获取用户拥有的直接权限及路径；未给出userId时按objectId及objectCategory查询
	 * @param params 参数，包含userId，或objectId及objectCategory
	 * @return 用户拥有的直接权限及路径 查询结果为空时返回null
	 */
	Hashtable<String,List<OperateAuthPreviewVO>> getUserPreviewOperateAuth(Hashtable<String,Object> params) throws BIException;
	/**
	 * 根据用户编码及树编码查询子菜单权限
	 * @param params 参数，包含userId及treeCode
	 * @return 子菜单权限列表
	 */
	Hashtable<String,List<OperateAuthPreviewVO>> getChildrenOperateAuthRight(Hashtable<String,Object> params)throws BIException; 
}
