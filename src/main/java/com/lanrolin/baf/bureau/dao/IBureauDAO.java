package com.lanrolin.baf.bureau.dao;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.framework.common.exception.DAOException;

/**
 * 按城市编码查询局向。
 */
public interface IBureauDAO {

	/**
	 * 城市编码对应的第一条局向，无记录时返回 null。
	 */
	public BureauVO getBureauByCityCode(String cityCode) throws DAOException;
}
