/*
 * Runs the iBATIS mapped statement "TreeCode.getMaxTreeCode" through Spring's SqlMapClientTemplate
 * with the caller's parameter map and returns the single String result. TreeCodeBOImpl fills that
 * map with a complete SQL text under the "sql" key. Failures are logged, with the thread string
 * when one was set, and rethrown as a DAOException.
 */
package com.lanrolin.baf.external.pub.treecode.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 获取树状代码实现类
 */
public class TreeCodeDaoImpl extends SqlMapClientDaoSupport implements ITreeCodeDao {
	
	private BLogger logger = BLogger.getBLogger(this.getClass());
	
	private String strCurrentThread; 


	/**
	 * 父组织下的子组织 树状代码获取
	 *
	 * @param param			key:sql 查询最大树状代码的语句
	 * @throws DAOException
	 * @return maxTreeCode	树状代码，没有结果返回null
	 */
	public String getMaxTreeCode(HashMap<String, String> param) throws DAOException{
		
		String maxTreeCode = null;
		
		try {
			
			// The result must be a String; any other column type fails the cast and ends in the
			// general catch below.
			maxTreeCode = (String)(getSqlMapClientTemplate()).queryForObject("TreeCode.getMaxTreeCode", param);
			
		} catch (DataAccessException ex) {

			if( strCurrentThread != null ){
			
				logger.logError(ex,strCurrentThread);
			} else {
				
				logger.logError(ex);
			}
            throw new DAOException("com.lanrolin.baf.pub.treecode.dao.TreeCodeDaoImpl::getMaxTreeCode() fail to execute!",ex);

		} catch (Exception e) {
		
			if( strCurrentThread != null ){
			
				logger.logError(e,strCurrentThread);
			} else {
				
				logger.logError(e);
			}
			throw new DAOException("com.lanrolin.baf.pub.treecode.dao.TreeCodeDaoImpl::getMaxTreeCode() fail to execute!",e);
			
		}
		
		return maxTreeCode;
	}


	/**
	 *
	 *
	 * @param currentThread 设置线程相关字符串
	 */

	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}

  
}
