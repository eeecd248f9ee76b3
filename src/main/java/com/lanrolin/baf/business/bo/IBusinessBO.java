package com.lanrolin.baf.business.bo;

import com.lanrolin.baf.framework.common.exception.BOException;

/**
 * 业务关系维护：把一个对象关联到若干业务。
 */
public interface IBusinessBO {

	/**
	 * 为对象插入业务关系，每个业务ID一行。
	 * @param objectid 对象ID
	 * @param objecttype 对象类型（"O" 组织，"B" 局向）
	 * @param businessIds 业务ID数组
	 */
	public void insertBusinessRel(String objectid, String objecttype, String[] businessIds) throws BOException;
}
