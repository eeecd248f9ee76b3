/*
 * Reads user templates through Spring's iBATIS SqlMapClientTemplate, mapping each method to one
 * statement in the EXT_UserTemplate namespace with the caller's id or example record as parameter.
 * Each method runs its query inside the same guard: log any exception, adding the thread label if
 * setCurrentThread provided one, then rethrow it inside DAOException. The paged query reuses the
 * selectByMulti statement with skip and max, while counting uses a separate statement. An injected
 * SqlMapClient is required by the inherited support class before any call.
 */
package com.lanrolin.baf.external.template.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class UserTemplateDAOImpl extends SqlMapClientDaoSupport implements
        IUserTemplateDAO {
	

    /**
     * getClass() gives the runtime class, so log entries carry the concrete class name.
     */
    private BLogger logger = BLogger.getBLogger(getClass());

    /**
     * Null means errors are logged without a label; being an instance field, the last label set is
     * seen by every caller of this DAO.
     */
    private String strCurrentThread;

    // 根据主键查询UserTemplate对象(用户模板对象)
    public UserTemplateVO selectByPrimaryKey(String usertemplateid) throws DAOException {
	
        UserTemplateVO record = null;
        try {
            // A missing id yields null instead of an exception; several matching rows make iBATIS
            // fail, which ends in DAOException.
            record = (UserTemplateVO) getSqlMapClientTemplate().queryForObject(
                    "EXT_UserTemplate.selectByPrimaryKey", usertemplateid);
        } catch (DataAccessException e) {
            // This catch must precede the Exception one because DataAccessException extends
            // RuntimeException; reversed, it could not compile.
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectByPrimaryKey() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        // Covers other failures, for example a ClassCastException if the mapped result is not
	        // a UserTemplateVO.
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",e);
        }	        
        
        return record;
    }
	
	
	// 根据查询条件查询所有满足条件的UserTemplate用户模板
    public List<UserTemplateVO> selectByMulti(UserTemplateVO record)throws DAOException {
        
        List<UserTemplateVO> userTemplates = null;
        try {
        	// No matching rows gives an empty list.
        	userTemplates = getSqlMapClientTemplate().queryForList("EXT_UserTemplate.selectByMulti", record);
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectByMulti() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectByMulti() 执行过程中抛出(Exception)异常!",e);
        }	        

        return userTemplates;
    }
	
	
    // 根据查询条件分页查询所有满足条件的UserTemplate用户模板
    public List<UserTemplateVO> selectForPage(UserTemplateVO record, int skip, int max) throws DAOException {
    	
        List<UserTemplateVO> userTemplates = null;
        try {
        	// Rows before index skip are discarded and at most max are kept: skip 0 and max 15
        	// gives the first 15 matches, skip 30 and max 15 gives matches 31 to 45.
        	userTemplates = getSqlMapClientTemplate().queryForList("EXT_UserTemplate.selectByMulti",
                    record, skip, max);
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectForPage() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectForPage() 执行过程中抛出(Exception)异常!",e);
        }	        
        
        return userTemplates;
    }
    
    
    // 根据查询条件返回满足条件的UserTemplate用户模板条数
    public int selectForCount(UserTemplateVO record)throws DAOException {
    	
        Integer rows = null;
        try {
            // Unboxing happens at the return, so a null result raises NullPointerException that
            // the generic catch turns into DAOException.
            rows = (Integer) getSqlMapClientTemplate().queryForObject(
                    "EXT_UserTemplate.selectForCount", record);
            return rows;
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectForPage() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.UserTemplateDAOImpl::selectForPage() 执行过程中抛出(Exception)异常!",e);
        }	        
    }

    // 设置线程名称接口
    public void setCurrentThread(String currentThread) {
        // Changes only the label on logged errors.
        strCurrentThread = currentThread;
    }
    
    
    // 查询该用户模板代码是否重复
    public boolean isExistTemplateCode(String userTemplateCode)throws DAOException{
    	
    	// Overwritten on the success path and skipped when an exception is thrown, so true here is
    	// never what the caller sees.
    	boolean isExist = true;
    	try {
			// The count must come back as a String; any other result type fails the cast and is
			// reported through DAOException.
			String strCount = (String) getSqlMapClientTemplate().queryForObject(
			            "EXT_UserTemplate.isExistTemplateCode", userTemplateCode);

			// The text is compared, not a number: exactly "0" means unused, while "1" or any other
			// text means the code already exists; a null result throws and is wrapped.
			if (strCount.compareTo("0") == 0) {
				isExist = false;
			} else {
			    isExist = true;
			}
		} catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.UserTemplateDAOImpl::isExistTemplateCode() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.UserTemplateDAOImpl::isExistTemplateCode() 执行过程中抛出(Exception)异常!",e);
        }	        
        
        return isExist;
    }
}
