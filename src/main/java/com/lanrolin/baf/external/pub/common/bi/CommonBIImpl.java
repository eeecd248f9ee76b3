/*
 * A business-interface facade over ICommonBO for generated codes, serial numbers and
 * code-uniqueness checks. The Hashtable-based getCode and checkCode read an optional currentThread
 * value, hand it to the BO before calling it, log failures tagged with that value when present,
 * and return their result in a new Hashtable under a key named after the method. The typed getCode
 * and checkCode overloads call the BO directly without setting the thread or logging. Every BO
 * failure is rethrown as BIException with the cause attached.
 */
package com.lanrolin.baf.external.pub.common.bi;

import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;

/**
 * 通用的BI实现类
 * 
 */
public class CommonBIImpl implements ICommonBI {

	/** 定义日志类的对象logger */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Injected through setCommonBO and used by the getCode, getSerial and checkCode methods.
	 */
	private ICommonBO commonBO;

	public ICommonBO getCommonBO() {

		return commonBO;
	}

	public void setCommonBO(ICommonBO commonBO) {

		this.commonBO = commonBO;
	}

	/**
	 * 函数功能描述:默认接口实现类,当接口方法不对应时,进入此方法
	 * 
	 * @Title: defaultInvoke
	 * @param parameter
	 * @return
	 */
	@Override
	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {

		return null;
	}

	/**
	 * 函数功能描述:获取自定义编码
	 * 
	 * @Title: getCode
	 * @param param
	 * @return Hashtable<String, Object>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Hashtable<String, Object> getCode(Hashtable<String, Object> param) throws BIException {

		String currentThread = (String) param.get("currentThread");
		// The thread value, which may be null, is set on the BO before the getCode call that runs
		// under it.
		commonBO.setCurrentThread(currentThread);
		Hashtable<String, Object> retHashtable = new Hashtable<String, Object>();
		Object code = null;

		try {
			String type = (String) param.get("type");
			String content = (String) param.get("content");
			code = commonBO.getCode(type, content);
		} catch (Exception ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.pub.common.bi.CommonBIImpl::getCode fail to execute!", ex);
		}
		// The code is returned under the key "getCode", the name callers of this Hashtable variant
		// read.
		retHashtable.put("getCode", code);
		return retHashtable;
	}

	/**
	 * 函数功能描述:获取自定义编码
	 * @Title: getCode
	 * @param type
	 * @param content
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String getCode(String type, String content)throws BIException {

		try {
			return commonBO.getCode(type, content);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.pub.common.bi.CommonBIImpl::getCode fail to execute!", ex);
		}
	}
	
	/**
	 * 函数功能描述:获取序号
	 * @Title: getSerial
	 * @param type
	 * @return Long
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Long getSerial(String type)throws BIException {
		Long code=null;
		// A null or empty type returns null without calling the BO.
		if(type!=null && !"".equals(type)){
			try {
				code = commonBO.getSerial(type);
			} catch (Exception ex) {
				// Failures here are both printed and logged, and the log entry carries no thread
				// tag.
				ex.printStackTrace();
				logger.logError(ex);
				throw new BIException("com.lanrolin.baf.external.pub.common.bi.CommonBIImpl::getSerial fail to execute!",ex);
			}
		}
		return code;
	}

	public static void main(String[] args) {

		CommonBIImpl test = new CommonBIImpl();
		Hashtable<String, Object> param = new Hashtable<String, Object>();
		param.put("type", "1");
		param.put("content", "这是一个测试");
		Hashtable<String, Object> retHashtable = null;
		try {
			for (int i=0 ; i<10; i++) {
				retHashtable = test.getCode(param);
				if (retHashtable != null) {
					String value = (String)retHashtable.get("getCode");
					System.out.println("*********获取序列号为:"+value);
				}
			}
		} catch (BIException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 函数功能描述:验证编码是否成功
	 * @Title: checkCode
	 * @param param
	 * @return Hashtable<String, Boolean>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Hashtable<String, Boolean> checkCode(Hashtable<String, Object> param) throws BIException {

		String currentThread = (String) param.get("currentThread");
		commonBO.setCurrentThread(currentThread);
		Hashtable<String, Boolean> retHashtable = new Hashtable<String, Boolean>();
		boolean result = false;

		try {
			String tableName = (String)param.get("tableName");
			String codeField = (String)param.get("codeField");
			String codeValue = (String)param.get("codeValue");
			// If any of the three values is missing, the BO is not queried and the result stays
			// false.
			if (tableName != null && codeField != null && codeValue != null) {
				result = commonBO.checkCode(tableName, codeField, codeValue);
			}
		} catch (Exception ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.pub.common.bi.CommonBIImpl::checkCode fail to execute!", ex);
		}
		// The flag is autoboxed into the Boolean table under the key "checkCode".
		retHashtable.put("checkCode", result);
		return retHashtable;
	}

	/**
	 * 函数功能描述:验证编码是否成功
	 * @Title: checkCode
	 * @param tableName
	 * @param codeField
	 * @param codeValue
	 * @return Hashtable<String, Boolean>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Hashtable<String, Boolean> checkCode(String tableName,String codeField, String codeValue)throws BIException {
		Hashtable<String, Boolean> retHashtable = new Hashtable<String, Boolean>();
		boolean result = false;
		try {
			// Missing arguments yield false without a query, as in the Hashtable variant.
			if (tableName != null && codeField != null && codeValue != null) {
				result = commonBO.checkCode(tableName, codeField, codeValue);
			}
		}catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.pub.common.bi.CommonBIImpl::checkCode fail to execute!", ex);
		}
		retHashtable.put("checkCode", result);
		return retHashtable;
	}
}
