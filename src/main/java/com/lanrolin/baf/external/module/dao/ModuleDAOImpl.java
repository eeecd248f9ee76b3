/*
 * Runs named iBATIS statements from the EXT_Module namespace through Spring's
 * SqlMapClientTemplate, mapping results to ModuleVO, and rewraps every failure as a DAOException
 * carrying the cause; the template comes from the SqlMapClient set on SqlMapClientDaoSupport.
 */
package com.lanrolin.baf.external.module.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;

import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientTemplate;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * ModuleDaoImpl实现类
 * 
 */
public class ModuleDAOImpl extends SqlMapClientDaoSupport implements IModuleDAO {

	public void setCurrentThread(String threadId) {

	}

	public List<ModuleVO> getAllModuleByUser(String userId)throws DAOException {
		List<ModuleVO> allModules = null;
		try {
			allModules = getSqlMapClientTemplate().queryForList(
					"EXT_Module.selectAllModuleByUser",userId);
		} catch (Exception e) {
			throw new DAOException(
					"ModuleDaoImpl.getAllModuleByUser() : Exception : fail to execute getAllModule", e);
		}
		return allModules;
	}

	public List<ModuleVO> getChildren(String moduleCode) throws DAOException {
		List<ModuleVO> children = null;
		try {
			SqlMapClientTemplate sqlMapClientTemplate = getSqlMapClientTemplate();
			// A null code and a whitespace-only code both select the first-level modules with no
			// parameter; for example "  " trims to length 0 and takes the same path as null.
			if (moduleCode == null) {
				children = sqlMapClientTemplate.queryForList("EXT_Module.selectFirstModule");

			} else {
				if (moduleCode.trim().length() == 0) {
					children = sqlMapClientTemplate.queryForList("EXT_Module.selectFirstModule");
				} else {
					// The code is passed untrimmed, so " A1 " is bound as " A1 ", not "A1".
					children = sqlMapClientTemplate.queryForList("EXT_Module.selectChildrenModule",moduleCode);
				}
			}
		} catch (Exception e) {
			throw new DAOException(
					"ModuleDaoImpl.getChildren() : Exception : fail to execute getChildren", e);
		}
		return children;
	}

	public ModuleVO selectModuleByCode(String moduleCode) throws DAOException {
		try {
			// queryForObject returns a single mapped row, cast here to ModuleVO.
			return (ModuleVO)getSqlMapClientTemplate().queryForObject("EXT_Module.selectModuleByCode", moduleCode);

		} catch (Exception e) {
			throw new DAOException(
					"ModuleDaoImpl.selectModuleByCode() : Exception : fail to execute selectModuleByCode", e);
		}
	}
}
