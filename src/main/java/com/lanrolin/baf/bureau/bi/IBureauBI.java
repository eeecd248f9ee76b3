package com.lanrolin.baf.bureau.bi;

import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;

/**
 * 按城市编码查询局向。
 */
public interface IBureauBI {

	/**
	 * 参数键 cityCode；结果键 getBureauByCityCode 下是 BureauVO（无记录时无此键）。
	 */
	public Hashtable<String, Object> getBureauByCityCode(Hashtable<String, Object> param) throws BIException;
}
