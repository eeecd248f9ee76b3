/*
 * Business layer for a user's dynamic password records. Each of the four methods passes its value
 * object to the injected IUserDpwDAO and turns any failure into a BOException. The DAO must be set
 * through setExt_baf_userDpwDao before any call; without it the call raises a
 * NullPointerException, which the generic catch also wraps. Each failure is logged before it is
 * rethrown. There is no validation here, so the caller decides the order of writes to the current
 * table and the history table.
 */
package com.lanrolin.baf.external.org.user.bo;

import com.lanrolin.baf.external.org.user.dao.IUserDpwDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

/**
 * <p>
 * Title: UserDpwBOImpl.java
 * </p>
 */

public class UserDpwBOImpl implements IUserDpwBO {
    /**
     * Logger keyed to the runtime class, so a subclass logs under its own name.
     */
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Data-access object that every method delegates to; it has no default value and must be
     * injected.
     */
    private IUserDpwDAO ext_baf_userDpwDao;

    /**
     * @return ext_baf_userDpwDao the ext_baf_userDpwDao getter method
     */

    public IUserDpwDAO getExt_baf_userDpwDao() {
        return ext_baf_userDpwDao;
    }

    /**
     * @param ext_baf_userDpwDao IUserDpwDAO the ext_baf_userDpwDao to set
     */

    public void setExt_baf_userDpwDao(IUserDpwDAO ext_baf_userDpwDao) {
        this.ext_baf_userDpwDao = ext_baf_userDpwDao;
    }

    /**
     * Ignores the given value; the thread name is never stored.
     * @param strCurrentThread String strCurrentThread
     */

    @Override
    public void setCurrentThread(String strCurrentThread) {

    }

    private String strCurrentThread;

    /**
     * <p>
     * Description:插入用户动态密码历史表
     * </p>
     * 
     * @param vo UserDynPwVO vo
     * @throws BOException
     */
    public void insertDynPwHis(UserDynPwVO vo) throws BOException {
        try {
            ext_baf_userDpwDao.insertDynPwHis(vo);
        }
        catch (DAOException daoe) {
            // Adds the thread name to the log entry only when it is non-null, so a null name never
            // reaches the two-argument log call.
            if ( strCurrentThread != null ) {
                logger.logError(daoe, strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }

            // The DAO exception becomes the cause, so the original database error stays in the
            // chain the caller receives.
            throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::insertDynPwHis() fail to execute!",
                    daoe);
        }
        catch (Exception ex) {
            // Reached for anything other than a DAOException, such as a runtime error from the DAO
            // call; it is logged and wrapped the same way.
            if ( strCurrentThread != null ) {
                logger.logError(ex, strCurrentThread);
            }
            else {
                logger.logError(ex);
            }

            throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::insertDynPwHis() fail to execute!", ex);
        }

    }

    /**
     * <p>
     * Description:根据条件查询用户动态密码表
     * </p>
     * 
     * @param vo UserDynPwVO vo
     * @return 用户动态密码表
     * @throws BOException
     */
    public List<UserDynPwVO> selectDpwByCondition(UserDynPwVO vo) throws BOException {
        List<UserDynPwVO> list = null;

        try {
            // A null condition skips the DAO, and the method then returns null rather than an
            // empty list, so callers must check for null.
            if ( vo != null ) {
                list = ext_baf_userDpwDao.selectDpwByCondition(vo);
            }

            return list;
        }
        catch (DAOException daoe) {
            if ( strCurrentThread != null ) {
                logger.logError(daoe, strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }

            throw new BOException(
                    "com.lanrolin.baf.ext.org.user.bo.userDpwBOImpl::selectDpwByCondition() fail to execute!", daoe);
        }
        catch (Exception ex) {
            if ( strCurrentThread != null ) {
                logger.logError(ex, strCurrentThread);
            }
            else {
                logger.logError(ex);
            }

            throw new BOException(
                    "com.lanrolin.baf.ext.org.user.bo.userDpwBOImpl::selectDpwByCondition() fail to execute!", ex);
        }

    }

    /**
     * <p>
     * Title:insertDpw
     * </p>
     * <p>
     * Description:插入用户动态密码表
     * </p>
     * 
     * @param record UserDynPwVO record
     * @throws BOException
     */
    public void insertDpw(UserDynPwVO record) throws BOException {

        try {
            // Writes only the current dynamic-password row; a history copy needs a separate
            // insertDynPwHis call.
            ext_baf_userDpwDao.insertDpw(record);
        }
        catch (DAOException daoe) {
            if ( strCurrentThread != null ) {
                logger.logError(daoe, strCurrentThread);
            }
            else {
                logger.logError(daoe);
            }
            throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::sendUserPassword() fail to execute!", daoe);
        }
        catch (Exception ex) {
            if ( strCurrentThread != null ) {
                logger.logError(ex, strCurrentThread);
            }
            else {
                logger.logError(ex);
            }
            throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::sendUserPassword() fail to execute!", ex);
        }

    }
    
    /**
	 * <p>
	 * Description:删除用户动态密码表
	 * </p>
	 * 
	 * @param userDynPwVO UserDynPwVO userDynPwVO
	 * @throws BOException boexception
	 */
	public void deleteDpw(UserDynPwVO userDynPwVO) throws BOException {
		try {
			// Removes whatever rows the given object matches; a match of zero rows is not treated
			// as a failure here.
			ext_baf_userDpwDao.deleteDpw(userDynPwVO);
		}
		catch (DAOException daoe) {
			if (strCurrentThread != null) {
				logger.logError(daoe, strCurrentThread);
			} else {
				logger.logError(daoe);
			}
			// Unlike the other methods, this message carries only the method name.
			throw new BOException("deleteDpw() fail to execute!", daoe);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("deleteDpw() fail to execute!", ex);
		}
	}
}
