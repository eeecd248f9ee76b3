/*
 * Computes the next child code under a parent code stored in a table column. It builds a SELECT
 * MAX query, runs it through the injected tree-code DAO, and increments the last segment of the
 * result, zero-padded to the segment length. A blank table or field returns an empty string
 * without querying. Every failure, including a segment overflow, is logged with the thread tag and
 * rethrown as a BOException.
 */
package com.lanrolin.baf.external.pub.treecode.bo;

import com.lanrolin.baf.external.pub.treecode.dao.ITreeCodeDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.HashMap;

/**
 * 获取树状代码实现类
 */
public class TreeCodeBOImpl implements ITreeCodeBO {
	
	private BLogger logger = BLogger.getBLogger(this.getClass());
	
	private ITreeCodeDao treeCodeDao;
	
	private String strCurrentThread; 
	

	/**
	 * @return the treeCodeDao
	 */
	public ITreeCodeDao getTreeCodeDao() {
		return treeCodeDao;
	}
	
	
	
	/**
	 * @param treeCodeDao the treeCodeDao to set
	 */
	public void setTreeCodeDao(ITreeCodeDao treeCodeDao) {
		this.treeCodeDao = treeCodeDao;
	}

	
	/**
	 * 父组织下的子组织 树状代码获取
	 *
	 * @param table			用户存储treecode的表名
	 * @param field			用户存储treecode的字段名
	 * @param treeCodeLength		树状代码组织代码段的长度(默认长度为4)
	 * @param preTreeCode	父级树状代码
	 * @throws BOException
	 * @return 新的树状代码，表名或字段名为空时返回空串
	 */
	public String getMaxTreeCode(String table, String field,
			String treeCodeLength, String preTreeCode) 
		throws BOException {
		
		String maxTreeCode = null;
		String treeCode = "";
		
		try {
			
			if(table != null && !table.trim().equals("") && field != null && !field.trim().equals("")) { 

				

				StringBuilder sql = new StringBuilder();
				table = table.trim();
				field = field.trim();
				
				if( treeCodeLength == null ){
					
					treeCodeLength = "4";
				}
				preTreeCode = StringHelper.convertStringNull(preTreeCode);
				
				// sql: select max(field) from table where length(field) = length(preTreeCode)+treeCodeLength and field like 'preTreeCode%'
				sql.append("select max(").append(field).append(") from ");
				sql.append(table);
				// With parent "0001" and length "4", the query is: select max(code) from t where
				// length(code) = 4+4 and code like '0001%'. With no parent, it keeps only codes of
				// length 4. Single quotes in the parent are doubled so they stay inside the string
				// literal.
				if(preTreeCode != null && !preTreeCode.trim().equals("")) {
					
					sql.append(" where length(").append(field)
					.append(") = ").append(Integer.toString(preTreeCode.length()))
					.append("+").append(Integer.parseInt(treeCodeLength))
					.append(" and ").append(field).append(" like '")
					.append(preTreeCode.replace("'", "''")).append("%'");
				} else {
					
					sql.append(" where length(").append(field).append(") = ").append(Integer.parseInt(treeCodeLength));
				}
				
				logger.logInfo("TreeCodeBOImpl getMaxTreeCode() sql="+sql.toString());
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("sql", sql.toString());
				maxTreeCode = this.treeCodeDao.getMaxTreeCode(params);
				if(maxTreeCode != null && !maxTreeCode.trim().equals("")) {
					
					maxTreeCode = maxTreeCode.trim();
					// For example, max "00010007" splits into left "0001" and right "0007". The
					// right part becomes 8, which "%04d" formats as "0008", giving "00010008".
					String left = maxTreeCode.substring(0, preTreeCode.length()) ;
					String right = maxTreeCode.substring(maxTreeCode.length() - Integer.parseInt(treeCodeLength), maxTreeCode.length());
					int ri = Integer.parseInt(right) + 1;
					right = String.format("%0" + treeCodeLength + "d", ri);
					
					// Incrementing "9999" gives "10000", which is five digits for a four-digit
					// segment, so the codes under this parent are used up.
					if(right.length() > Integer.parseInt(treeCodeLength)) {
						
						if( strCurrentThread != null ){
							
							logger.logError(new Exception(),strCurrentThread);
						} else {
							
							logger.logError(new Exception());
						}
						// This exception is itself caught by the catch below, logged a second
						// time, and wrapped in another BOException.
						throw new BOException("com.lanrolin.baf.pub.treecode.bo.TreeCodeBOImpl::getMaxTreeCode() fail to execute! reached the maximum length of treecode!", new Exception());
					}
					
					treeCode = left + right;
					
				} else {
					
					// When the parent has no child yet, the first code is the parent followed by
					// "0001" for length 4.
					String right = String.format("%0" + treeCodeLength + "d", 1);
					treeCode = preTreeCode + right;
				}
			}
			
		} catch (Exception e) {
			
			if( strCurrentThread != null ){
			
				logger.logError(e,strCurrentThread);
			} else {
				
				logger.logError(e);
			}
			throw new BOException("com.lanrolin.baf.pub.treecode.bo.TreeCodeBOImpl::getMaxTreeCode() fail to execute!",e);
			
		}
		
		return treeCode;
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
