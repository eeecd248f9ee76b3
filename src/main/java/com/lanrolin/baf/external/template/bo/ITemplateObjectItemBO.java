/*
 * Declares one read-only filtered query over template object items, reporting failures as
 * BOException, plus the thread tag setter from ILogThread that implementations use when logging.
 */
package com.lanrolin.baf.external.template.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;

import java.util.List;

public interface ITemplateObjectItemBO extends ILogThread {
	
//	@Param & @Return ----- [只读]方法-----------------------------------------	
//	多条件查询
	public List<TemplateObjectItemVO> selectByMulti(TemplateObjectItemVO record) throws BOException;
}
