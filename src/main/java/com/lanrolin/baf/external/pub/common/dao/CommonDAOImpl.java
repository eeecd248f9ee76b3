/*
 * iBatis-backed data access behind CommonBOImpl. Each method runs one mapped statement in the
 * EXT_Time namespace through the Spring SqlMapClientTemplate, then logs any failure and rethrows
 * it as a DAOException. The inherited SqlMapClientDaoSupport must have its SqlMapClient configured
 * before use. The thread id set through setCurrentThread tags error logs only in countCode and
 * getNextSequence.
 */
package com.lanrolin.baf.external.pub.common.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CommonDAOImpl extends SqlMapClientDaoSupport implements ICommonDAO{
	
	private BLogger logger = null;

    //当前线程ID
	private String strCurrentThread;
	

	public CommonDAOImpl(){
		logger = BLogger.getBLogger(this.getClass());
	}
	
	public void setCurrentThread(String currentThreadId) {
    	this.strCurrentThread = currentThreadId;
    }

	public int countCode(HashMap param) throws DAOException {
		int count = 0;
		try{
			// The statement result is cast to String and parsed, so a null or non-numeric result
			// fails in parseInt and is rethrown as DAOException by the second catch.
			String result = (String)this.getSqlMapClientTemplate().queryForObject("EXT_Time.countCode",param);
			count = Integer.parseInt(result);
		}catch(DataAccessException ex){
			if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::countCode() fail to execute!",ex);
		} catch (Exception e){
			if(this.strCurrentThread != null){
			    this.logger.logError(e, this.strCurrentThread);
			} else {
			    this.logger.logError(e);
			}
			throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::countCode() fail to execute!",e);
		}
		return count;
	}
	public String getNextSequence(String resultType) throws DAOException{
		String nextSeq = null; //sequence的下一个值
		try{
			String seq = "SEQ_BAF_BASECODE";
			nextSeq = (String)this.getSqlMapClientTemplate().queryForObject("EXT_Time.getNextSequence",seq);
			
			// Padding applies to a null, empty or "STR" resultType; "INT" or any other value
			// returns the sequence string unpadded.
			if(resultType == null||"".equals(resultType)||"STR".equals(resultType)
				){
				String tempSeq = nextSeq;
				
				String sequenPrefix="0000000";
			    
				// Values of 1 to 6 characters are left-padded with zeros to 7, so "123" becomes
				// "0000" + "123" = "0000123"; values of 7 or more characters and empty strings are
				// left unchanged.
				if(tempSeq != null && tempSeq.length() > 0 && tempSeq.length() < sequenPrefix.length()){
					tempSeq = sequenPrefix.substring(0,sequenPrefix.length() - tempSeq.length()) + tempSeq;
				}
				nextSeq=tempSeq;
				
			}
			return nextSeq;
		}catch(DataAccessException ex){
			if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getNextSequence() fail to execute!",ex);
		} catch (Exception e){
			if(this.strCurrentThread != null){
			    this.logger.logError(e, this.strCurrentThread);
			} else {
			    this.logger.logError(e);
			}
			throw new DAOException("com.lanrolin.baf.dict.category.dao.DictCategoryDAOImpl::getNextSequence() fail to execute!",e);
		}
	}
	
	public Long getLongNextSequence(String resultType) throws DAOException{ 
		Long nextSeq=0l;
		try{
			String seq = "SEQ_BAF_BASECODE";
			// Reads the same SEQ_BAF_BASECODE sequence as getNextSequence, through a separate
			// statement whose result is cast to Long.
			nextSeq  = (Long)this.getSqlMapClientTemplate().queryForObject("EXT_Time.getLongNextSequence",seq);
			return nextSeq;	
		}catch(Exception ex){
			ex.printStackTrace();
			this.logger.logError(ex);			
			throw new DAOException("com.lanrolin.baf.external.pub.common.dao.DictCategoryDAOImpl::getNextSequence() fail to execute!",ex);
		}
	}

	public String getParameterValue(String paramCode) throws DAOException{
		try{
			// queryForObject returns null when the statement finds no row.
			return (String)this.getSqlMapClientTemplate().queryForObject("EXT_Time.getParameterValue",paramCode);
		}catch(Exception ex){
			this.logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.external.pub.common.dao.CommonDAOImpl::getParameterValue() fail to execute!",ex);
		}
	}

}
