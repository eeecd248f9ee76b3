/*
 * Implements the template object item query by delegating to an injected ITemplateObjectItemDAO.
 * It first forwards the thread tag set through setCurrentThread, then turns any failure into a
 * logged BOException that keeps the original cause.
 */
package com.lanrolin.baf.external.template.bo;

import com.lanrolin.baf.external.template.dao.ITemplateObjectItemDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

public class TemplateObjectItemBOImpl implements ITemplateObjectItemBO
{
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Null until setCurrentThread is called; in that case errors are logged without a tag.
	 */
	private String strCurrentThread;
	private ITemplateObjectItemDAO templateObjectItemDao;
	
	public void setTemplateObjectItemDao(ITemplateObjectItemDAO dao) {
		this.templateObjectItemDao = dao;
	}
	
	public ITemplateObjectItemDAO getTemplateObjectItemDao() {
		return templateObjectItemDao;
	}
	
	@Override
	public List<TemplateObjectItemVO> selectByMulti(TemplateObjectItemVO record) throws BOException {
		// The DAO must be injected first: this call runs outside the try, so a null DAO escapes as
		// a NullPointerException instead of a BOException.
		templateObjectItemDao.setCurrentThread(strCurrentThread);
		try {
			return templateObjectItemDao.selectByMulti(record);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.TemplateObjectItemBOImpl::selectByMulti() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}
	
	@Override
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}
	
}
