/*
 * Data-access contract for inserting a WapUserVO and deleting by login name, plus the thread-name
 * setter inherited from ILogThread.
 */
package com.lanrolin.baf.external.wapuser.dao;

import com.lanrolin.baf.external.wapuser.common.valueobj.WapUserVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

/**
 * @desc
 * 用户添加/删除
 */
public interface IWapUserDao extends ILogThread {
    
    void add(WapUserVO wapUser) throws DAOException;
    
    int deleteByLoginName(String loginName) throws DAOException;
    
}
