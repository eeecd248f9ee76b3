/*
 * Runs the iBATIS statements EXT_WapUser.add and EXT_WapUser.deleteByLoginName through Spring's
 * SqlMapClientTemplate. Spring's DataAccessException and any other exception are logged, tagged
 * with the stored thread name when one is set, and then wrapped in a DAOException. The thread name
 * arrives through setCurrentThread, which the BO calls before each operation.
 */
package com.lanrolin.baf.external.wapuser.dao;

import com.lanrolin.baf.external.wapuser.common.valueobj.WapUserVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @desc
 * 用户添加/删除
 */
public class WapUserDaoImpl extends SqlMapClientDaoSupport implements IWapUserDao {
    
    private BLogger logger = BLogger.getBLogger(getClass());
    /**
     * Set only through setCurrentThread; stays null if no caller sets it.
     */
    private String strCurrentThread;
    
    /**
     * 用户添加
     * @param wapUser
     * @throws DAOException
     */
    @Override
    public void add(WapUserVO wapUser) throws DAOException {
        try {
            // The value returned by insert is ignored; only success or failure matters here.
            this.getSqlMapClientTemplate().insert("EXT_WapUser.add", wapUser);
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("com.lanrolin.baf.external.wapuser.dao.WapUserDaoImpl:add() 执行过程中抛出(DataAccessException)异常!", e);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("com.lanrolin.baf.external.wapuser.dao.WapUserDaoImpl:add() 执行过程中抛出(Exception)异常!", e);
        }
        
    }
    

    @Override
    public int deleteByLoginName(String loginName) throws DAOException {
        try {
            // delete returns the number of rows removed, for example 1 for one matching login name
            // or 0 when none match; Integer.valueOf boxes it and the return unboxes it again.
            return Integer.valueOf(this.getSqlMapClientTemplate().delete("EXT_WapUser.deleteByLoginName", loginName));
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("com.lanrolin.baf.external.wapuser.dao.WapUserDaoImpl:deleteByLoginName() 执行过程中抛出(DataAccessException)异常!", e);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("com.lanrolin.baf.external.wapuser.dao.WapUserDaoImpl:deleteByLoginName() 执行过程中抛出(Exception)异常!", e);
        }
        
    }

    @Override
    public void setCurrentThread(String currentThread) {
        this.strCurrentThread = currentThread;
        
    }
    
}
