/*
 * Declares the business call that returns the child modules a given user may see below a module
 * named by its code.
 */
package com.lanrolin.baf.external.module.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;

import java.util.List;

public interface IModuleBI extends IBaseBusinessImplement {
	public List<ModuleVO> getChildrenByUser(String userId, String moduleCode)
			throws BIException;
}
