/*
 * Contract for data-right queries and inserts that take string-keyed Hashtable parameters and
 * return results wrapped under the method name. By extending the base business interface,
 * implementations also supply defaultInvoke; failures reach callers as BIException.
 */
package com.lanrolin.baf.external.rig.authorize.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightVO;

import java.util.Hashtable;
import java.util.List;

public interface IDataRightAuthorizeBI extends IBaseBusinessImplement{
	/**
	 * 获取用户已授权的数据权限
	 * @param params 参数，包含user、dataRightAuth、showCheckBox、authDataFlag及currentThread
	 * @return 用户拥有的权限，以"getDataRightAuthByUser"为键；查询结果为空时返回null
	 */
	Hashtable<String,List<DataRightVO>> getDataRightAuthByUser(Hashtable<String,Object> params) throws BIException;
	/**
	 * 添加数据权限，按权限因子编码查出因子ID后写入；找不到因子ID的记录跳过
	 * @param dataRightAuth 数据权限的值对象集合
	 */
	void insertDataRightAuthorize(List<DataRightAuthorizeVO> dataRightAuth)throws BIException;
}
