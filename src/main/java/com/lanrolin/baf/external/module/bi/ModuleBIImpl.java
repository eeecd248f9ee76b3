/*
 * Finds the child modules a user may see below a module code, using module and user business
 * objects injected through setters before use. The login name sa (any case) gets
 * moduleBO.getChildren directly. Other users get their full module list filtered in memory by
 * parent id, and non-leaf modules with no visible children are marked F. Null is returned when
 * nothing matches, and every exception is rethrown as BIException.
 */
package com.lanrolin.baf.external.module.bi;

import com.lanrolin.baf.external.module.bo.IModuleBO;
import com.lanrolin.baf.external.org.user.bo.IUserBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ModuleBIImpl implements IModuleBI {

	private IModuleBO moduleBO = null;

	private IUserBO userBO = null;

	/**
	 * Always returns null and ignores the parameter.
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}

	public IModuleBO getModuleBO() {
		return moduleBO;
	}

	public void setModuleBO(IModuleBO moduleBO) {
		this.moduleBO = moduleBO;
	}

	public IUserBO getUserBO() {
		return userBO;
	}

	public void setUserBO(IUserBO userBO) {
		this.userBO = userBO;
	}

	@SuppressWarnings("unchecked")
	public List<ModuleVO> getChildrenByUser(String userId, String moduleCode)
			throws BIException {

		// Stays null unless a module matches, so a null or unknown user, no modules, an unknown
		// code or no matches all return null, not an empty list.
		List<ModuleVO> moduleList = null;

		try {
			if (userId == null) {
				return moduleList;
			}

			UserVO user = userBO.selectByPrimaryKey(userId);
			if (user == null) {
				return moduleList;
			}

			if (moduleCode == null) {
				// A null code is turned into the empty string, which asks for the top level.
				moduleCode = "";
			}
			String loginName = user.getLoginName();

			if (loginName.equalsIgnoreCase("sa")) {
				moduleList = moduleBO.getChildren(moduleCode);
				return moduleList;
			} else {
				List<ModuleVO> allModule = moduleBO.getAllModuleByUser(userId);
				if (allModule == null) {
					return moduleList;
				}

				// An empty moduleCode leaves this empty, which selects modules whose
				// normalised parent id is empty. An unknown moduleCode returns no children.
				String parentModuleId = "";
				if (!"".equals(moduleCode)) {
					ModuleVO tempModule = moduleBO
							.selectModuleByCode(moduleCode);
					if (tempModule != null && tempModule.getModuleId() != null) {
						parentModuleId = tempModule.getModuleId();
					} else {
						return moduleList;
					}
				}

				for (ModuleVO temp : allModule) {
					if (temp == null) {
						continue;
					}
					if (!StringHelper.convertStringNull(parentModuleId)
							.equalsIgnoreCase(
									StringHelper.convertStringNull(temp
											.getParentModuleId()))) {
						continue;
					}

					// a non-leaf module without visible children is marked "F"
					boolean canAdd = true;
					// Scans the user's whole list for any module whose parent is temp, so n
					// modules take up to n squared comparisons.
					for (ModuleVO temp2 : allModule) {
						if (StringHelper.convertStringNull(
								temp2.getParentModuleId()).equalsIgnoreCase(
								StringHelper.convertStringNull(temp
										.getModuleId()))) {
							canAdd = false;
							break;
						}
					}
					
					if (canAdd) {
						if(temp.getIsLeaf().equalsIgnoreCase("N")){
							// Changes the ModuleVO returned by moduleBO in place; a module flagged
							// N with no child in the user's list becomes F, and other flags stay
							// as they are.
							temp.setIsLeaf("F");
						}
					}
					
					if (moduleList == null) {
						moduleList = new ArrayList<ModuleVO>();
					}
					moduleList.add(temp);
					
				}
				
				return moduleList;
			}						
			
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.external.module.bi.ModuleBIImpl::getChildrenByUser() fail to execute!",
					ex);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.external.module.bi.ModuleBIImpl::getChildrenByUser() fail to execute!",
					e);
		}
	}
}
