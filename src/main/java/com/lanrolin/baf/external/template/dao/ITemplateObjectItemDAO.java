/*
 * Declares one filtered query that returns every template object item matching the fields of an
 * example record, failing with DAOException, and inherits ILogThread.
 */
package com.lanrolin.baf.external.template.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;

import java.util.List;

public interface ITemplateObjectItemDAO extends ILogThread{

    // 根据查询条件查询所有满足条件的TemplateObjectItem
	public List<TemplateObjectItemVO> selectByMulti(TemplateObjectItemVO record)throws DAOException;
        
}
