/*
 * Business wrapper that looks up a module element through an injected IElementDAO and turns any
 * failure into BOException.
 */
package com.lanrolin.baf.module.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.module.dao.IElementDAO;

/**
 * ElementBOImpl实现类
 */
public class ElementBOImpl implements IElementBO {

	/**
	 * Set via setElementDAO before getElement is called; if it is left null, the resulting
	 * NullPointerException is caught and wrapped like any other error.
	 */
	private IElementDAO elementDAO;

	public IElementDAO getElementDAO() {
		return elementDAO;
	}

	public void setElementDAO(IElementDAO elementDAO) {
		this.elementDAO = elementDAO;
	}

	public ElementVO getElement(String elementId) throws BOException {
		try {
			return elementDAO.selectElementById(elementId);
		} catch (Exception e) {
			throw new BOException(
					"ElementBOImpl.getElement() : Exception : fail to execute getElement", e);
		}
	}
}
