package com.lanrolin.baf.external.wapuser.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

/**
 * @desc
 * 用户添加/删除
 */
public interface IWapUserBI extends IBaseBusinessImplement {
    /**
     * 用户添加
     * @param loginName
     * @param name
     * @param userStaff
     * @return
     * @throws BIException
     */
    int trans_add(String loginName, String name, String userStaff) throws BIException;
    
    /**
     * Returns the number of rows deleted for the login name, 0 when none matched.
     */
    int trans_delete(String loginName) throws BIException;
    
}
