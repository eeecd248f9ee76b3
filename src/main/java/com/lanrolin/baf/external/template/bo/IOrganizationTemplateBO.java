/*
 * Declares a read-only query contract for organization templates, returning single records, lists
 * or a PageVO and reporting every failure as BOException. Through ILogThread, callers can set a
 * thread tag that implementations pass along and use in logging before each query.
 */
package com.lanrolin.baf.external.template.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

public interface IOrganizationTemplateBO extends ILogThread {
	
//	@Param & @Return ----- [只读]方法-----------------------------------------	
//	根据主键ID查询对象
	public OrganizationTemplateVO selectByPrimaryKey(String orgtemplateid) throws BOException;
//	多条件查询
	public List<OrganizationTemplateVO> selectByMulti(OrganizationTemplateVO record) throws BOException;
//	多条件查询(分页)
	public PageVO selectForPage(OrganizationTemplateVO record, int pageNum, int pageSize, int totalCount) throws BOException;
//	根据模板代码检测数据库是否存在此模板
	public boolean isExistTemplateCode(String orgTemplateCode) throws BOException;
}
