/*
 * Business wrapper that fetches a user's extra-information record through the injected
 * IUserExtDAO. It rewraps any failure as a BOException without logging it.
 */
package com.lanrolin.baf.external.org.user.bo;

import com.lanrolin.baf.external.org.user.dao.IUserExtDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;

public class UserExtBOImpl implements IUserExtBO {
    private IUserExtDAO userExtDao;
    /**
     * Kept only for its getter and setter; no method here reads it.
     */
    private String currentThread;

    public String getCurrentThread() {
        return currentThread;
    }

    public void setCurrentThread(String currentThread) {
        this.currentThread = currentThread;
    }

    public IUserExtDAO getUserExtDao() {
        return userExtDao;
    }

    public void setUserExtDao(IUserExtDAO userExtDao) {
        this.userExtDao = userExtDao;
    }

    public UserExtVO selectExtByUserId(String userId) throws BOException {
        try {
            // When UserExtDAOImpl is injected, a missing row arrives as an empty UserExtVO rather
            // than null.
            UserExtVO extVO = userExtDao.selectExtByUserId(userId);
            return extVO;
        }
        catch (DAOException daoe) {
            throw new BOException("com.lanrolin.baf.external.org.user.bo.UserExtBOImpl::selectExtByUserId() fail to execute!",
                    daoe);
        }
        catch (Exception ex) {
            // Also catches runtime errors, such as a NullPointerException when no DAO was
            // injected.
            throw new BOException("com.lanrolin.baf.external.org.user.bo.UserExtBOImpl::selectExtByUserId() fail to execute!",
                    ex);
        }
    }
}
