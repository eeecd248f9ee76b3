package com.lanrolin.baf.business.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;

/**
 * 业务关系写入。
 */
public interface IBusinessRelDAO {

	/**
	 * 插入一行业务关系，参数键：businessid、objectid、objecttype。
	 */
	public void insertBusinessRel(HashMap<String, String> param) throws DAOException;
}
