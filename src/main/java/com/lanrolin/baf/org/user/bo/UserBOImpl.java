/*
 * Business layer for platform users. The org-tree lookup and the login-name/phone check go through
 * the injected IUserDAO, while password SMS sending and sign-in checks call SmsGatewayStub and
 * SignInStub. A thread label set through setCurrentThread is kept on the instance, copied to the
 * DAO before each DAO call and used to tag error logs. Each DAO or gateway failure is logged, then
 * rethrown as BOException.
 */
package com.lanrolin.baf.org.user.bo;

import java.util.Hashtable;
import java.util.List;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.dao.IUserDAO;
import com.lanrolin.baf.org.user.stub.SignInStub;
import com.lanrolin.baf.org.user.stub.SmsGatewayStub;
import com.lanrolin.bdf.framework.common.log.BLogger;

/**
 * 平台用户BO实现。短信网关与登录状态由 stubs 下的替身提供。
 */
public class UserBOImpl implements IUserBO {

	private static BLogger logger = BLogger.getBLogger(UserBOImpl.class);

	private IUserDAO dao;

	private String strCurrentThread;

	public IUserDAO getDao() {
		return dao;
	}

	public void setDao(IUserDAO dao) {
		this.dao = dao;
	}

	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}

	public List<OrganizationVO> selectOrgTreeInfo(String userId) throws BOException {
		try {
			// Copied on every call, so the DAO uses the label most recently set on this BO, null
			// included, even if the label changed after the DAO was injected.
			dao.setCurrentThread(strCurrentThread);
			return dao.selectOrgTreeInfo(userId);
		} catch (DAOException ex) {
			// Logs with the thread label only when one was set, then wraps the cause so callers
			// see a BOException.
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.UserBOImpl::selectOrgTreeInfo() fail to execute!", ex);
		}
	}

	public void sendUserPassword(Hashtable<String, Object> param) throws BOException {
		try {
			// Any exception, checked or runtime, is caught, logged and wrapped.
			SmsGatewayStub.send(param);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.UserBOImpl::sendUserPassword() fail to execute!", ex);
		}
	}

	public boolean isUserLogin(String userId) throws BOException {
		// Unlike the other methods, nothing is caught or logged here.
		return SignInStub.isSignedIn(userId);
	}

	public int validateUser(String loginName, String phone) throws BOException {
		try {
			dao.setCurrentThread(strCurrentThread);
			return dao.validateUser(loginName, phone);
		} catch (DAOException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.UserBOImpl::validateUser() fail to execute!", ex);
		}
	}
}
