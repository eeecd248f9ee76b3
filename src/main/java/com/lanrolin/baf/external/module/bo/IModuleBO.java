/*
 * Business-layer contract for module lookups: children of a module code, modules for a user id,
 * and one module by code, each failing with BOException.
 */
package com.lanrolin.baf.external.module.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;

import java.util.List;

/**
 * ModuleBO接口类
 * 
 */
public interface IModuleBO extends ILogThread {

	public List<ModuleVO> getChildren(String moduleCode) throws BOException;

	public List<ModuleVO> getAllModuleByUser(String userId)throws BOException;
	
	public ModuleVO selectModuleByCode(String moduleCode)throws BOException;

}
