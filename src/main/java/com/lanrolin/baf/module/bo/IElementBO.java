package com.lanrolin.baf.module.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;

/**
 * 模块元素业务接口
 */
public interface IElementBO {
	/**
	 * 按元素ID取元素
	 * @param elementId 元素ID
	 * @return 元素,找不到时为null
	 * @throws BOException
	 */
	public ElementVO getElement(String elementId) throws BOException;
}
