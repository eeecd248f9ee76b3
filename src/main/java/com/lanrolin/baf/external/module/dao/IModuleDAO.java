/*
 * Data-access contract behind IModuleBO: module children by code, modules by user id, and one
 * module by code, each failing with DAOException.
 */
package com.lanrolin.baf.external.module.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;

import java.util.List;

/**
 * ModuleDAO接口类
 * 
 */
public interface IModuleDAO extends ILogThread {
	public List<ModuleVO> getChildren(String moduleCode) throws DAOException;

	public List<ModuleVO> getAllModuleByUser(String userId)throws DAOException;
	
	public ModuleVO selectModuleByCode(String moduleCode)throws DAOException;
	

}
