/*
 * Runs organization-template reads through Spring's iBATIS SqlMapClientTemplate, each method
 * naming one statement in the EXT_OrganizationTemplate namespace and passing the caller's key or
 * example record as its parameter. Every method follows the same pattern: run the query, and on
 * any failure log the exception, tagged with the thread label when setCurrentThread has supplied
 * one, then rethrow it wrapped in DAOException with the cause attached. Paging reuses the
 * selectByMulti statement and lets the template trim the rows, while counting runs its own
 * statement. The SqlMapClient must be injected through the inherited support class before any
 * method is called.
 */
package com.lanrolin.baf.external.template.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class OrganizationTemplateDAOImpl extends SqlMapClientDaoSupport implements
        IOrganizationTemplateDAO {

    /**
     * Bound to the runtime class through getClass(), so a subclass logs under its own name.
     */
    private BLogger logger = BLogger.getBLogger(getClass());

    /**
     * Optional label added to error logs; null until setCurrentThread runs. It lives on the DAO
     * instance, so the last value set applies to every later call on that instance, from any
     * thread.
     */
    private String strCurrentThread;

    // 根据主键查询OrgTemplate对象(组织模板)
    public OrganizationTemplateVO selectByPrimaryKey(String orgtemplateid) throws DAOException {
	
        OrganizationTemplateVO record = null;
        try {
            // queryForObject gives null when no row matches, so an unknown id comes back as null
            // rather than an exception; more than one matching row makes iBATIS fail, and that
            // failure is wrapped in DAOException.
            record = (OrganizationTemplateVO) getSqlMapClientTemplate().queryForObject(
                    "EXT_OrganizationTemplate.selectByPrimaryKey", orgtemplateid);
        } catch (DataAccessException e) {
            // DataAccessException is a runtime subclass of Exception, so it must be caught first;
            // in the other order this catch would be unreachable and the class would not compile.
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectByPrimaryKey() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        // Catches everything else, such as a ClassCastException when the statement's result
	        // type is not OrganizationTemplateVO.
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",e);
        }	        
        
        return record;
    }
    	
	
    // 根据查询条件查询所有满足条件的OrgTemplate组织模板
    public List<OrganizationTemplateVO> selectByMulti(OrganizationTemplateVO record)throws DAOException {
        
        List<OrganizationTemplateVO> organizationTemplates = null;
        try {
        	// Returns every row the statement yields for the example record; no match gives an
        	// empty list.
        	organizationTemplates = getSqlMapClientTemplate().queryForList("EXT_OrganizationTemplate.selectByMulti", record);
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectByMulti() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectByMulti() 执行过程中抛出(Exception)异常!",e);
        }	        

        return organizationTemplates;
    }
	                          

    // 根据查询条件分页查询所有满足条件的OrgTemplate组织模板
    public List<OrganizationTemplateVO> selectForPage(OrganizationTemplateVO record, int skip, int max) throws DAOException {
    	
        List<OrganizationTemplateVO> organizationTemplates = null;
        try {
        	// iBATIS drops the first skip rows and then returns at most max rows; with skip 20 and
        	// max 10 the caller gets rows 21 to 30 of the filtered result, or fewer near the end.
        	organizationTemplates = getSqlMapClientTemplate().queryForList("EXT_OrganizationTemplate.selectByMulti",
                    record, skip, max);
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectForPage() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectForPage() 执行过程中抛出(Exception)异常!",e);
        }	        
        
        return organizationTemplates;
    }
    
    
    // 根据查询条件返回满足条件的OrgTemplate组织模板条数
    public int selectForCount(OrganizationTemplateVO record)throws DAOException {
    	
        Integer rows = null;
        try {
            // The result is cast to Integer and unboxed on return, so a null count throws
            // NullPointerException, which the generic catch wraps in DAOException.
            rows = (Integer) getSqlMapClientTemplate().queryForObject(
                    "EXT_OrganizationTemplate.selectForCount", record);
            return rows;
        } catch (DataAccessException e) {
            if (strCurrentThread != null) {
            	logger.logError( e, strCurrentThread);
            } else {
            	logger.logError( e);
            }
            throw new DAOException(
                    "com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectForCount() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::selectForCount() 执行过程中抛出(Exception)异常!",e);
        }	        
    }

    // 设置线程名称接口
    public void setCurrentThread(String currentThread) {
        // Affects only how errors are logged, not the queries.
        strCurrentThread = currentThread;
    }
    
    
    // 查询该组织模板代码是否重复
    public boolean isExistTemplateCode(String orgTemplateCode)throws DAOException{
    	
    	// Each path either assigns this or throws, so the initial true is never returned.
    	boolean isExist = true;
    	try {
			// The statement's result is cast to String, so a statement that returns a numeric type
			// fails the cast and surfaces as DAOException.
			String strCount = (String) getSqlMapClientTemplate().queryForObject(
			            "EXT_OrganizationTemplate.isExistTemplateCode", orgTemplateCode);

			// Only the exact text "0" means the code is free; "2" gives true. A null result fails
			// compareTo and is wrapped by the generic catch.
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
                    "com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::isExistTemplateCode() 执行过程中抛出(DataAccessException)异常!", e);
        }catch (Exception e) {
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.OrgTemplateDAOImpl::isExistTemplateCode() 执行过程中抛出(Exception)异常!",e);
        }	        
        
        return isExist;
    }
}
