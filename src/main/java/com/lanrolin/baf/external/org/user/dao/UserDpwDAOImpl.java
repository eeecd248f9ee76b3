/*
 * iBATIS-backed data access for dynamic password records, built on Spring's
 * SqlMapClientDaoSupport. Each method runs one mapped statement from the EXT_DPASSWORD namespace
 * through getSqlMapClientTemplate and passes its value object as the parameter. Spring's unchecked
 * DataAccessException, or any other exception, is logged and then converted into a checked
 * DAOException. A SqlMapClient must be configured on the support class before any method is
 * called.
 */
package com.lanrolin.baf.external.org.user.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <p>
 * Title: UserDpwDAOImpl.java
 * </p>
 */

public class UserDpwDAOImpl extends SqlMapClientDaoSupport implements IUserDpwDAO {
    // 日志记录
    private BLogger logger = BLogger.getBLogger(this.getClass());

    private String strCurrentThread;

    /**
     * Ignores the given value; the thread name is never stored.
     * @param strCurrentThread String strCurrentThread
     */

    @Override
    public void setCurrentThread(String strCurrentThread) {

    }

    /**
	 * <p>
	 * Description:插入用户动态密码历史表
	 * </p>
	 * 
	 * @param vo UserDynPwVO vo
	 * @throws DAOException daoexception
	 */
    public void insertDynPwHis(UserDynPwVO vo) throws DAOException {
        try {
            // Runs the mapped insert for the history table; the value that the iBATIS insert
            // returns is discarded.
            this.getSqlMapClientTemplate().insert("EXT_DPASSWORD.insertDynPwHis", vo);

        }
        catch (DataAccessException daoe) {
            // Includes the thread name in the log entry only when it is non-null.
            if ( this.strCurrentThread != null ) {
                logger.logError(daoe, this.strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }

            // The Spring exception is kept as the cause, so the SQL error reaches the business
            // layer inside a checked DAOException.
            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::insertDynPwHis() fail to execute!",
                    daoe);
        }
        catch (Exception ex) {
            if ( this.strCurrentThread != null ) {
                // Handles anything that is not a DataAccessException, such as a runtime error from
                // the template, with the same log-then-wrap steps.
                logger.logError(ex, this.strCurrentThread);
            }
            else {
                logger.logError(ex);
            }

            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::insertDynPwHis() fail to execute!", ex);
        }

    }
    
    /**
     * <p>
     * Description:根据条件查询用户动态密码
     * </p>
     * 
     * @param vo UserDynPwVO vo
     * @return 用户动态密码
     * @throws DAOException daoexception
     */
    public List<UserDynPwVO> selectDpwByCondition(UserDynPwVO vo) throws DAOException {
        List<UserDynPwVO> list = null;

        try {
            // Returns the mapped rows as they are, and a query with no matches gives an empty
            // list. The raw List from the template is assigned without a type check, so a
            // statement that maps to another class fails only when its elements are read.
            list = this.getSqlMapClientTemplate().queryForList("EXT_DPASSWORD.selectDpwByCondition", vo);

            return list;
        }
        catch (DataAccessException daoe) {
            if ( this.strCurrentThread != null ) {
                logger.logError(daoe, this.strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }

            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::selectDpwByCondition() fail to execute!",
                    daoe);
        }
        catch (Exception ex) {
            if ( this.strCurrentThread != null ) {
                logger.logError(ex, this.strCurrentThread);
            }
            else {
                logger.logError(ex);
            }

            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::selectDpwByCondition() fail to execute!",
                    ex);
        }

    }

    /**
     * <p>
     * Description:插入用户动态密码表
     * </p>
     * 
     * @param record UserDynPwVO record
     * @throws DAOException daoexception
     */
    public void insertDpw(UserDynPwVO record) throws DAOException {
        try {
            // Writes the current dynamic-password row; the history copy goes through the separate
            // insertDynPwHis statement.
            this.getSqlMapClientTemplate().insert("EXT_DPASSWORD.insertDpw", record);

        }
        catch (DataAccessException daoe) {
            if ( this.strCurrentThread != null ) {
                logger.logError(daoe, this.strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }

            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::insertDpw() fail to execute!", daoe);
        }
        catch (Exception ex) {
            if ( this.strCurrentThread != null ) {
                logger.logError(ex, this.strCurrentThread);
            }
            else {
                logger.logError(ex);
            }

            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::insertDpw() fail to execute!", ex);
        }

    }

    /**
	 * <p>
	 * Description:删除用户动态密码表
	 * </p>
	 * 
	 * @param userDynPwVO UserDynPwVO userDynPwVO
	 * @throws DAOException daoexception
	 */
    public void deleteDpw(UserDynPwVO userDynPwVO) throws DAOException {
        try {
            // The affected-row count from delete is ignored, so a condition that matches no rows
            // completes without error.
            this.getSqlMapClientTemplate().delete("EXT_DPASSWORD.deleteDpw", userDynPwVO);
        }
        catch (DataAccessException daoe) {
            if ( this.strCurrentThread != null ) {
                logger.logError(daoe, this.strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }

            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::deleteDpw() fail to execute!", daoe);
        }
        catch (Exception ex) {
            if ( this.strCurrentThread != null ) {
                logger.logError(ex, this.strCurrentThread);
            }
            else {
                logger.logError(ex);
            }
            throw new DAOException("com.lanrolin.baf.org.user.dao.UserDpwDAOImpl::deleteDpw() fail to execute!", ex);
        }
    }

}
