/*
 * Looks up a user's extension record by delegating to an injected IUserExtBO. It skips the call
 * for a null or empty user id and wraps any failure in BIException.
 */
package com.lanrolin.baf.external.org.user.bi;

import com.lanrolin.baf.external.org.user.bo.IUserExtBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;

import java.util.Hashtable;

public class UserExtBIImpl implements IUserExtBI {
	
	/**
	 * Must be set through setUserExtBO before selectExtByUserId receives a non-empty id.
	 */
	private IUserExtBO       userExtBO;
	/**
	 * @return Returns the userExtBO.
	 */
	public IUserExtBO getUserExtBO() {
		return userExtBO;
	}

	/**
	 * @param userExtBO The userExtBO to set.
	 */
	public void setUserExtBO(IUserExtBO userExtBO) {
		this.userExtBO = userExtBO;
	}

	public UserExtVO selectExtByUserId(String userId) throws BIException{
		UserExtVO userExtVO = null;
		try{
			// A null or empty id returns null without calling the BO.
			if(userId!=null&&!"".equals(userId))
				userExtVO = this.userExtBO.selectExtByUserId(userId);
		}catch(BOException ex)
		{
			throw new BIException("com.lanrolin.baf.external.org.user.bi.UserExtBIImpl::selectExtByUserId()"
					+ " fail to execute!", ex);
		}catch(Exception ex)
		{
			throw new BIException("com.lanrolin.baf.external.org.user.bi.UserExtBIImpl::selectExtByUserId()"
					+ " fail to execute!", ex);
		}
		return userExtVO;
	}

	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {		
		// Ignores the parameter and returns null.
		return null;
	}
}
