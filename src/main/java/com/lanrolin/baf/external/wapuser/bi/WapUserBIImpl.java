/*
 * Handles adding and removing a user by login name. Each call first stores the calling thread's
 * name on the injected BO, then delegates to it. Any failure is logged, tagged with that thread
 * name, and rethrown as a BIException with the original as cause. The BO is set through
 * setWapUserBO and must be injected before either call. defaultInvoke is a no-op that returns
 * null.
 */
package com.lanrolin.baf.external.wapuser.bi;

import com.lanrolin.baf.external.wapuser.bo.IWapUserBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;

/**
 * @desc
 * 用户添加/删除
 */
public class WapUserBIImpl implements IWapUserBI{
    
    
    private BLogger logger = BLogger.getBLogger(getClass());
    
    private IWapUserBO wapUserBO;
    
    
    
    @Override
    public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
        return null;
    }
    
    
    /**
     * 用户添加
     * @param loginName
     * @param name
     * @param userStaff
     * @return 1 成功
     * @throws BIException
     */
    @Override
    public int trans_add(String loginName, String name, String userStaff) throws BIException {
        
        String currentThread = Thread.currentThread().getName();
        
        // Must come before the BO call so that the BO, and through it the DAO, log failures under
        // this thread's name.
        wapUserBO.setCurrentThread(currentThread);
        // Starts at the success value 1. If add returns, 1 is returned; otherwise an exception is
        // thrown, so callers see 1 or an exception.
        int b = 1;
        try {
            wapUserBO.add(loginName, name, userStaff);
        } catch (BOException e) {
            b = 0;
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.external.wapuser.bi.WapUserBIImpl:trans_add() 执行过程中抛出(BOException)异常!", e);
        } catch (Exception e) {
            b = 0;
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.external.wapuser.bi.WapUserBIImpl:trans_add() 执行过程中抛出(Exception)异常!", e);
        }
        
        return b;
    }

    @Override
    public int trans_delete(String loginName) throws BIException {
        String currentThread = Thread.currentThread().getName();
        
        wapUserBO.setCurrentThread(currentThread);
        int b = 0;
        try {
            // The BO passes back the DAO's deleted-row count, for example 1 for one matching login
            // name and 0 when none match.
            b = wapUserBO.deleteByLoginName(loginName);
        } catch (BOException e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.external.wapuser.bi.WapUserBIImpl:trans_delete() 执行过程中抛出(BOException)异常!", e);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.external.wapuser.bi.WapUserBIImpl:trans_delete() 执行过程中抛出(Exception)异常!", e);
        }
        
        return b;
    }

    public void setWapUserBO(IWapUserBO wapUserBO) {
        this.wapUserBO = wapUserBO;
    }
    

}
