package com.lanrolin.baf.rig.authorize.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;

/**
 * 数据权限授权的保存
 */
public interface IDataRightAuthorizeBO {
	/**
	 * 保存一条数据权限授权
	 * @param dataRightAuth 对象ID、对象类别、因子ID、授权值
	 * @throws BOException
	 */
	public void insertDataRightAuthorize(DataRightAuthorizeVO dataRightAuth) throws BOException;
}
