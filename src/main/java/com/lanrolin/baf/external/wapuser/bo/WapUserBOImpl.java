/*
 * Sits between the BI layer and the DAO. add builds a WapUserVO from the three strings and inserts
 * it. deleteByLoginName returns the DAO's deleted-row count. The thread name given through
 * setCurrentThread is kept in a field, forwarded to the DAO before each operation, and used to tag
 * error logs. Every failure is logged and rethrown as a BOException with the cause attached.
 */
package com.lanrolin.baf.external.wapuser.bo;

import com.lanrolin.baf.external.wapuser.common.valueobj.WapUserVO;
import com.lanrolin.baf.external.wapuser.dao.IWapUserDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;

/**
 * @desc
 * 用户添加/删除
 */
public class WapUserBOImpl implements IWapUserBO {
    
    private BLogger logger = BLogger.getBLogger(getClass());
    /**
     * Null until setCurrentThread runs; while it is null, errors are logged without a thread tag.
     */
    private String strCurrentThread;  // 当前线程名
    
    private IWapUserDao wapUserDao;
    
    
    /**
     * 用户添加
     * @param loginName
     * @param name
     * @param userStaff
     * @throws BOException
     */     
    @Override
    public void add(String loginName, String name, String userStaff) throws BOException {
        // Forwarded before the try so that DAO-level logs carry the same thread name as this
        // layer's.
        wapUserDao.setCurrentThread(strCurrentThread);

        try {
            // Building the VO inside the try means a failure in its constructor is also logged and
            // wrapped as a BOException.
            WapUserVO wapUser = new WapUserVO(loginName, name, userStaff);
            wapUserDao.add(wapUser);
        } catch (DAOException de) {
            if (strCurrentThread != null) {
                logger.logError(de, strCurrentThread);
            } else {
                logger.logError(de);
            }
            // The DAO has already logged this exception before throwing it, so a single database
            // failure is logged once per layer it passes through.
            throw new BOException("com.lanrolin.baf.external.wapuser.bo.WapUserBOImpl:add() 执行过程中抛出(DAOException)异常!", de);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new BOException("com.lanrolin.baf.external.wapuser.bo.WapUserBOImpl:add() 执行过程中抛出(Exception)异常!", e);
        }
        
    }
    
    @Override
    public int deleteByLoginName(String loginName) throws BOException {
        wapUserDao.setCurrentThread(strCurrentThread);
        
        try {
            // Passes the DAO's affected-row count through unchanged.
            return wapUserDao.deleteByLoginName(loginName);
        } catch (DAOException de) {
            if (strCurrentThread != null) {
                logger.logError(de, strCurrentThread);
            } else {
                logger.logError(de);
            }
            throw new BOException("com.lanrolin.baf.external.wapuser.bo.WapUserBOImpl:deleteByLoginName() 执行过程中抛出(DAOException)异常!", de);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new BOException("com.lanrolin.baf.external.wapuser.bo.WapUserBOImpl:deleteByLoginName() 执行过程中抛出(Exception)异常!", e);
        }
        
    }

    public void setWapUserDao(IWapUserDao wapUserDao) {
        this.wapUserDao = wapUserDao;
    }


    @Override
    public void setCurrentThread(String currentThread) {
        // Only stores the name; it reaches the DAO at the next add or deleteByLoginName call.
        this.strCurrentThread = currentThread;
        
    }

}
