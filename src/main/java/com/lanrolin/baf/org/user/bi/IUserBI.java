package com.lanrolin.baf.org.user.bi;

import java.util.Hashtable;

import com.lanrolin.baf.framework.common.exception.BIException;

/**
 * 平台用户BI
 */
public interface IUserBI {

	/**
	 * 校验登录名与联系电话
	 * @param param loginName 登录名，phone 手机号码
	 * @return 键 validateUser：登录名及手机号码都相符的有效用户数（数字字符串）
	 * @throws BIException
	 */
	@SuppressWarnings("rawtypes")
	public Hashtable validateUser(Hashtable<String, Object> param) throws BIException;
}
