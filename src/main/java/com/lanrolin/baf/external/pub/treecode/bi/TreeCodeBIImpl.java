/*
 * Unpacks a Hashtable request with the keys table, field, treeCodeLength, preTreeCode and
 * currentThread, and passes the thread tag and the arguments to the injected tree-code BO. It
 * wraps the returned code in a new Hashtable under "getMaxTreeCode". Failures from the BO or from
 * reading the parameters are logged and rethrown as BIException.
 */
package com.lanrolin.baf.external.pub.treecode.bi;

import com.lanrolin.baf.external.pub.treecode.bo.ITreeCodeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.Hashtable;

/**
 * 树状代码接口实现类
 */
public class TreeCodeBIImpl implements ITreeCodeBI {
	
	private BLogger logger = BLogger.getBLogger(this.getClass());
	
	private ITreeCodeBO treeCodeBO;

	/**
	 * @return the treeCodeBO
	 */
	public ITreeCodeBO getTreeCodeBO() {
		return treeCodeBO;
	}

	/**
	 * @param treeCodeBO the treeCodeBO to set
	 */
	public void setTreeCodeBO(ITreeCodeBO treeCodeBO) {
		this.treeCodeBO = treeCodeBO;
	}




	@Override
	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}

	
	@Override
	public Hashtable<String, String> getMaxTreeCode(
			Hashtable<String, Object> param) throws BIException {

		// This is read before the try, so a null param map or a non-String thread value fails
		// without being wrapped in a BIException.
		String currentThread = (String)param.get("currentThread");

		this.treeCodeBO.setCurrentThread(currentThread);
	
		Hashtable<String, String> hash = null;
		String treeCode = null;
		
		
		try {

			String table = (String)param.get("table");
			String field = (String)param.get("field");
			String treeCodeLength = (String)param.get("treeCodeLength");
			String preTreeCode = (String)param.get("preTreeCode");
			
			// A missing length defaults to "4", the same default the BO applies.
			if( treeCodeLength == null ){
				
				treeCodeLength = "4";
			}
			preTreeCode = StringHelper.convertStringNull(preTreeCode);

			
			treeCode = this.treeCodeBO.getMaxTreeCode(table, field, treeCodeLength, preTreeCode);
			
		} catch(Exception e) {
			
			if( currentThread != null ){
				
				logger.logError(e, currentThread);
			} else {
				
				logger.logError(e);
			}
			throw new BIException("com.lanrolin.baf.pub.treecode.bo.TreeCodeBIImpl:getMaxTreeCode()" + " 执行过程中抛出(Exception)异常!", e);
		}
			
		// A null code yields a null result, not an empty map. The BO implementation shown returns
		// an empty string for a blank table or field, and that still produces a map.
		if(treeCode != null) {
			
			hash = new Hashtable<String, String>();
			hash.put("getMaxTreeCode", treeCode);
		}
		
		return hash;
	}
}
