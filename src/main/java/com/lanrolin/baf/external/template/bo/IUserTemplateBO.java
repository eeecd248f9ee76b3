/*
 * Declares the read-only query contract for user templates, parallel to the organization one:
 * single lookup, filtered list, PageVO paging and a template-code existence check, each failing
 * with BOException. ILogThread adds the thread tag setter used for logging.
 */
package com.lanrolin.baf.external.template.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

public interface IUserTemplateBO extends ILogThread {
	
//	@Param & @Return ----- [只读]方法-----------------------------------------	
//	根据主键ID查询对象
	public UserTemplateVO selectByPrimaryKey(String usertemplateid) throws BOException;
//	多条件查询
	public List<UserTemplateVO> selectByMulti(UserTemplateVO record) throws BOException;
//	多条件查询(分页)
	public PageVO selectForPage(UserTemplateVO record, int pageNum, int pageSize, int totalCount) throws BOException;
//	根据模板代码检测数据库是否存在此模板
	public boolean isExistTemplateCode(String userTemplateCode) throws BOException;
}
