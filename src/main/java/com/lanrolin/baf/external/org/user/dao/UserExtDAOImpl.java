/*
 * Reads one user's extra-information record through the iBATIS statement
 * EXT_BAF_ORG_USER_EXT.selectExtByUserId, with the user's key as the parameter, and wraps every
 * failure in a DAOException. Unlike the dynamic-password DAO, it logs nothing and leaves logging
 * to callers.
 */
package com.lanrolin.baf.external.org.user.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <p>
 * Title: UserExtDAOImpl.java
 * </p>
 * <p>
 * Description:组织结构用户表额外信息DAO
 * </p>
 */
public class UserExtDAOImpl extends SqlMapClientDaoSupport implements IUserExtDAO {
    /**
     * Stored and returned by the accessors only; the query never reads it.
     */
    private String currentThread;

    public String getCurrentThread() {
        return currentThread;
    }

    public void setCurrentThread(String currentThread) {
        this.currentThread = currentThread;
    }

    /**
     * <p>
     * method:根据id返回用户额外信息
     * </p>
     * 
     * @param userId
     *            user的主键
     * @return 用户额外信息，未查到时返回空对象
     * @throws DAOException
     *             fail to execute!
     */
    public UserExtVO selectExtByUserId(String userId) throws DAOException {

        try {

            UserExtVO extVO = (UserExtVO) this.getSqlMapClientTemplate().queryForObject(
                    "EXT_BAF_ORG_USER_EXT.selectExtByUserId", userId);

            // queryForObject gives null when no row matches, and an empty UserExtVO is substituted
            // so callers can read fields without a null check.
            if ( extVO == null ) {
                extVO = new UserExtVO();
            }
            return extVO;

        }
        catch (DataAccessException daoe) {
            throw new DAOException("com.lanrolin.baf.external.org.user.dao.UserExtDAOImpl::selectExtByUserId() fail to execute!",
                    daoe);
        }
        catch (Exception ex) {
            // Also covers a ClassCastException if the statement maps to a type other than
            // UserExtVO.
            throw new DAOException("com.lanrolin.baf.external.org.user.dao.UserExtDAOImpl::selectExtByUserId() fail to execute!",
                    ex);
        }

    }
}
