/*
 * Passes each module lookup straight to an injected IModuleDAO and rewraps any exception,
 * including a DAOException, as a BOException that keeps the cause and names the failing method.
 */
package com.lanrolin.baf.external.module.bo;

import com.lanrolin.baf.external.module.dao.IModuleDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;

import java.util.List;

/**
 * ModuleBOImpl实现类
 * 
 */
public class ModuleBOImpl implements IModuleBO {
	/**
	 * Must be injected through setModuleDAO before any lookup; if it is still null, the resulting
	 * NullPointerException is caught and surfaces as a BOException.
	 */
	private IModuleDAO moduleDAO;

	public IModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(IModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	public void setCurrentThread(String threadId) {

	}

	public List<ModuleVO> getAllModuleByUser(String userId) throws BOException {
		List<ModuleVO> children = null;
		try {
			children = moduleDAO.getAllModuleByUser(userId);
		} catch (Exception e) {
			throw new BOException(
					"ModuleBOImpl.getAllModuleByUser() : Exception : fail to execute getAllModuleByUser", e);
		}
		return children;
	}
	
	/**
	 * Null or blank codes are handled by the DAO, which returns the first-level modules for them.
	 */
	public List<ModuleVO> getChildren(String moduleCode) throws BOException {
		List<ModuleVO> children = null;
		try {
			children = moduleDAO.getChildren(moduleCode);
		} catch (Exception e) {
			throw new BOException(
					"ModuleBOImpl.getChildren() : Exception : fail to execute getChildren", e);
		}
		return children;
	}
	
	public ModuleVO selectModuleByCode(String moduleCode) throws BOException {
		try {
			return moduleDAO.selectModuleByCode(moduleCode);
		} catch (Exception e) {
			throw new BOException(
					"ModuleBOImpl.selectModuleByCode() : Exception : fail to execute selectModuleByCode", e);
		}
	}

}
