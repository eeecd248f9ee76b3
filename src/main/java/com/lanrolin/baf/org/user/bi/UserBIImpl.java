/*
 * Wraps IUserBO for Hashtable callers: validateUser reads loginName and phone, gets the match
 * count from the injected BO and returns it as a string, turning BOException into BIException.
 */
package com.lanrolin.baf.org.user.bi;

import java.util.Hashtable;

import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.bo.IUserBO;

/**
 * 平台用户BI实现
 */
public class UserBIImpl implements IUserBI {

	private IUserBO bo;

	public IUserBO getBo() {
		return bo;
	}

	public void setBo(IUserBO bo) {
		this.bo = bo;
	}

	@SuppressWarnings("rawtypes")
	public Hashtable validateUser(Hashtable<String, Object> param) throws BIException {
		try {
			// A missing key reaches the BO as null; a count of 2 is returned under the key
			// validateUser as "2".
			int count = bo.validateUser((String) param.get("loginName"), (String) param.get("phone"));
			Hashtable<String, String> result = new Hashtable<String, String>();
			result.put("validateUser", String.valueOf(count));
			return result;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.org.user.bi.UserBIImpl::validateUser() fail to execute!", ex);
		}
	}
}
