/*
 * Fetches template object items matching an example record through Spring's iBATIS template, using
 * the EXT_TemplateObjectItem.selectByMulti statement. Failures are logged, with the thread label
 * from setCurrentThread when one is set, then rethrown as DAOException with the original cause.
 */
package com.lanrolin.baf.external.template.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TemplateObjectItemDAOImpl extends SqlMapClientDaoSupport implements ITemplateObjectItemDAO {

    private BLogger logger = BLogger.getBLogger(this.getClass());
    /**
     * Null until setCurrentThread is called; the value is kept on the instance and used by every
     * later call.
     */
    private String strCurrentThread;
    
    // 设置当前线程名称
    public void setCurrentThread(String currentThread) {
        strCurrentThread = currentThread;
    }

    // 根据查询条件查询所有满足条件的TemplateObjectItem
    public List<TemplateObjectItemVO> selectByMulti(TemplateObjectItemVO record)throws DAOException {
    	
    	List<TemplateObjectItemVO> templateObjectItems = null;
        try {
        	// Yields an empty list when nothing matches the record's fields.
        	templateObjectItems = getSqlMapClientTemplate().queryForList("EXT_TemplateObjectItem.selectByMulti", record);
        } catch (DataAccessException e) {
            if(strCurrentThread!=null){
            	logger.logError( e, strCurrentThread);
            }else{
            	logger.logError( e);
            }
            throw new DAOException("com.lanrolin.baf.template.dao.TemplateObjectItemDAOImpl::selectByMulti() 执行过程中抛出(DataAccessException)异常!",e);
        }catch (Exception e) {
	        // Reached only for failures that are not DataAccessException; that subclass must keep
	        // its catch first or this one would make it unreachable.
	        if(strCurrentThread!=null){
	        	logger.logError( e, strCurrentThread);
	        }else{
	        	logger.logError( e);
	        }
	        throw new DAOException("com.lanrolin.baf.template.dao.TemplateObjectItemDAOImpl::selectByMulti() 执行过程中抛出(Exception)异常!",e);
        }
        
        return templateObjectItems;
    }
          
}
