/*
 * Declares the query contract for user templates, matching the organization-template one:
 * primary-key lookup, filtering by example record, paging by skip and max, counting matches, and a
 * duplicate check on the template code. Errors surface as DAOException.
 */
package com.lanrolin.baf.external.template.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;

import java.util.List;

public interface IUserTemplateDAO extends ILogThread{
		
	// 根据主键查询UserTemplate对象
	public UserTemplateVO selectByPrimaryKey(String usertemplateid) throws DAOException;  

    // 根据查询条件查询所有满足条件的UserTemplate用户模板
	public List<UserTemplateVO> selectByMulti(UserTemplateVO record)throws DAOException; 
                           
    
    // 根据查询条件分页查询所有满足条件的UserTemplate用户模板
    public List<UserTemplateVO> selectForPage(UserTemplateVO record, int skip, int max) throws DAOException;                  
    
                          
    // 根据查询条件返回满足条件的UserTemplate用户模板条数
    public int selectForCount(UserTemplateVO record)throws DAOException;
    
    // 查询该用户模板代码是否重复
    public boolean isExistTemplateCode(String userTemplateCode)throws DAOException;
}
