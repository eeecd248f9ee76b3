/*
 * Declares a single operation that fetches a user's extension record, a UserExtVO, by user id and
 * reports failures as BIException.
 */
package com.lanrolin.baf.external.org.user.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;

public interface IUserExtBI extends IBaseBusinessImplement{
	/**
	 * 取得用户的扩展信息。
	 * @param userId
	 */
	public UserExtVO selectExtByUserId(String userId)throws BIException;

}
