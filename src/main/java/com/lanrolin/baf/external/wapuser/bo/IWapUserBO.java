package com.lanrolin.baf.external.wapuser.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;

/**
 * @desc
 * 用户添加/删除
 */
public interface IWapUserBO extends ILogThread {
    
    /**
     * 用户添加
     * 
     * @param loginName
     *            登陆账号
     * @param name
     *            用户名称
     * @param userStaff
     *            用户密码
     * @throws BOException
     */
    void add(String loginName, String name, String userStaff) throws BOException;
    
    /**
     * Returns the number of rows deleted for the login name. Every failure arrives as BOException.
     */
    int deleteByLoginName(String loginName) throws BOException; 
    
}
