/*
 * Data-access contract behind ICommonBO: row counting from a parameter map, string and Long
 * sequence values, and system parameter lookup, each failing with DAOException.
 */
package com.lanrolin.baf.external.pub.common.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;

public interface ICommonDAO extends ILogThread {

	public int countCode(HashMap param) throws DAOException;
	
	public String getNextSequence(String resultType) throws DAOException;
	
	public Long getLongNextSequence(String resultType) throws DAOException; 

	public String getParameterValue(String paramCode) throws DAOException;
}
