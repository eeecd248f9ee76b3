/*
 * Declares the read-only query contract for organization templates: lookup by key, filtered list,
 * a paged variant taking skip and max, a count of matches, and a check whether a template code is
 * already in use. Every method reports failure as DAOException, and the type also inherits
 * ILogThread.
 */
package com.lanrolin.baf.external.template.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;

import java.util.List;

public interface IOrganizationTemplateDAO extends ILogThread{

	// 根据主键查询OrganizationTemplate组织模板
    public OrganizationTemplateVO selectByPrimaryKey(String orgtemplateid) throws DAOException;
                            
                            
    // 根据查询条件查询所有满足条件的OrganizationTemplate组织模板
    public List<OrganizationTemplateVO> selectByMulti(OrganizationTemplateVO record)throws DAOException;
                          
                          
    // 根据查询条件分页查询所有满足条件的OrganizationTemplate组织模板
    public List<OrganizationTemplateVO> selectForPage(OrganizationTemplateVO record, int skip, int max) throws DAOException;
    
    
    // 根据查询条件返回满足条件的OrganizationTemplate组织模板条数
    public int selectForCount(OrganizationTemplateVO record)throws DAOException;

    // 查询该组织模板代码是否重复
    public boolean isExistTemplateCode(String userTemplateCode)throws DAOException;
}
