/*
 * Answers permission-tree queries for one level of rights, for a role or for a user, and builds
 * the right and element lists a user holds for given module and client codes. Every public method
 * first hands strCurrentThread to the DAO and, on any exception, logs it tagged with that value
 * when present, then rethrows it wrapped in a BOException. The tree methods read a candidate list
 * and a selection list from IOperateRightDao and mark each candidate with isSelect and, outside
 * the "sa" login, with isLeaf. The select methods turn '#'-separated codes into quoted SQL lists
 * before choosing between the plain and _mul DAO statements.
 */
package com.lanrolin.baf.external.rig.right.bo;

import com.lanrolin.baf.external.module.dao.IModuleDAO;
import com.lanrolin.baf.external.rig.right.dao.IOperateRightDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * OperateRightBOImpl.java
 * 操作权限BO类
 */
public class OperateRightBOImpl implements IOperateRightBO{

	/**
	 * Used only in the catch blocks, with the thread tag when one was set.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Per-instance tag set through setCurrentThread; it is shared by every later call on this
	 * object until replaced, so callers set it before invoking a query.
	 */
	private String strCurrentThread;

	/**
	 * Injected through its setter; every method except getOperateRights without a matching module
	 * dereferences it, so it must be set before use.
	 */
	private IOperateRightDao operateRightDao;
	
	/**
	 * Read only by getOperateRights, to resolve a module code to its tree code.
	 */
	private IModuleDAO moduleDao;

	public IModuleDAO getModuleDao() {
		return moduleDao;
	}


	public void setModuleDao(IModuleDAO moduleDao) {
		this.moduleDao = moduleDao;
	}


	/**
	 * @return the operateRightDao
	 */
	public IOperateRightDao getOperateRightDao() {
		return operateRightDao;
	}


	/**
	 * @param operateRightDao the operateRightDao to set
	 */
	public void setOperateRightDao(IOperateRightDao operateRightDao) {
		this.operateRightDao = operateRightDao;
	}


	/**
	 * Stores the tag only; it reaches the DAO at the start of the next query method.
	 */
	public void setCurrentThread(String currentThread) {
		strCurrentThread = currentThread;
	}


	/**
	 * 将代码转换为SQL字符串常量(单引号成对转义)
	 */
	private static String toSqlLiteral(String value) {
		// Wraps the value in single quotes and doubles any inner quote, so "a'b" becomes "'a''b'";
		// a null value would throw, but callers pass only pieces from String.split, which are
		// never null.
		return "'" + value.replace("'", "''") + "'";
	}

	
	/**
	 * 获得所有可选子结点
	 * 
	 * @param user 用户VO
	 * @param groupId 角色ID
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	@Override
	public List<OperateRightVO> getChildren(UserVO user, String groupId, String parentRightId) throws BOException {
		// The DAO gets the tag before any query so its own logging carries the same value.
		operateRightDao.setCurrentThread(strCurrentThread);
		List<OperateRightVO> operateRightList = null;

		try {
			if (user != null) {
				// A null parent becomes "" so both DAO queries below receive the same non-null
				// parent id.
				if (parentRightId == null) {
					parentRightId = "";
				}

				// The login name "sa", matched case-insensitively, gets every right under the
				// parent through a VO carrying only the parent id, and no isLeaf marking; other
				// users get only the rights returned for their user id.
				if ("sa".equalsIgnoreCase(user.getLoginName())) {
					OperateRightVO or = new OperateRightVO();
					or.setParentRightId(parentRightId);
					operateRightList = operateRightDao.getChildren(or);
					if (operateRightList != null && operateRightList.size() > 0) {
						List<OperateRightVO> selectOperateList = null;
						// With no groupId the selection list stays null and every candidate falls
						// to the branch that marks it "N".
						if(groupId != null) {
							selectOperateList = operateRightDao.getChildrenByGroupId(groupId, parentRightId);
						}
						
						if (selectOperateList != null && selectOperateList.size() > 0) {
							// Each candidate starts as "N" and turns "Y" on the first
							// case-insensitive rightId match, so candidates R1 and R2 against
							// selection r2 end as N and Y; cost is candidates times selections.
							for (OperateRightVO operateRight : operateRightList) {
								operateRight.setIsSelect("N");
								for (OperateRightVO selectOperate : selectOperateList) {
									if (operateRight.getRightId().equalsIgnoreCase(selectOperate.getRightId())) {
										operateRight.setIsSelect("Y");
										break;
									}
								}
							}
						} else {
							for (OperateRightVO operateRight : operateRightList) {
								operateRight.setIsSelect("N");
							}
						}
					}
				} else {
					operateRightList = operateRightDao.getChildrenByUser(user.getUserId(), parentRightId);
					if (operateRightList != null && operateRightList.size() > 0) {
						List<OperateRightVO> selectOperateList = null;
						if(groupId != null) {
							selectOperateList = operateRightDao.getChildrenByGroupId(groupId, parentRightId);
						}
						
						if (selectOperateList != null && selectOperateList.size() > 0) {
							for (OperateRightVO operateRight : operateRightList) {
								// childNum is unboxed with longValue(), so a null childNum throws
								// here and surfaces as a BOException; zero children marks a leaf.
								if (operateRight.getChildNum().longValue() == 0) {
									operateRight.setIsLeaf("Y");
								} else {
									operateRight.setIsLeaf("N");
								}
								operateRight.setIsSelect("N");
								for (OperateRightVO selectOperate : selectOperateList) {
									if (operateRight.getRightId().equalsIgnoreCase(selectOperate.getRightId())) {
										operateRight.setIsSelect("Y");
										break;
									}
								}
							}
						} else {
							for (OperateRightVO operateRight : operateRightList) {
								if (operateRight.getChildNum().longValue() == 0) {
									operateRight.setIsLeaf("Y");
								} else {
									operateRight.setIsLeaf("N");
								}
								operateRight.setIsSelect("N");
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Runtime exceptions such as a null rightId in the comparison are caught here too; a
			// null user skips everything and returns null rather than failing.
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.getChildren() : Exception : " + "fail to execute getChildren", e);
		}
		return operateRightList;
	}

	
	/**
	 * 根据角色获得所有子结点
	 * 
	 * @param groupId 角色ID
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	@Override
	public List<OperateRightVO> getChildrenByGroupId(String groupId, String parentRightId) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<OperateRightVO> operateRightList = null;

		try {
			if (parentRightId == null) {
				parentRightId = "";
			}

			// Plain pass-through; the DAO result, including null, is returned unchanged.
			operateRightList = operateRightDao.getChildrenByGroupId(groupId, parentRightId);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.getChildrenByGroupId() : Exception : "
					+ "fail to execute getChildrenByGroupId", e);
		}

		return operateRightList;
	}

	
	/**
	 * 获得角色对象ID拥有的子结点
	 * 
	 * @param userId 用户ID
	 * @param objectCategory 角色对象类别
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	@Override
	public List<OperateRightVO> getChildrenByObjectId(String userId, String objectCategory, String parentRightId) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<OperateRightVO> operateRightList = null;

		try {
			if (parentRightId == null) {
				parentRightId = "";
			}

			// The first argument is forwarded as the object id of the DAO query.
			operateRightList = operateRightDao.getChildrenByObjectId(userId, objectCategory, parentRightId);
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.getChildrenByObjUserId() : Exception : "
					+ "fail to execute getChildrenByObjUserId", e);
		}

		return operateRightList;
	}


	/**
	 * 获得角色所拥有操作权限列表
	 * 
	 * @param user 用户VO
	 * @param objectId 角色对象ID
	 * @param objectCategory 角色对象类别
	 * @param parentRightId 模块ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	@Override
	public List<OperateRightVO> getChildrenByUser(UserVO user, String objectId, String objectCategory, String parentRightId) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<OperateRightVO> operateRightList = null;

		try {
			if (user != null) {
				if (parentRightId == null) {
					parentRightId = "";
				}

				// A null objectId, like a null user, returns null without touching the DAO.
				if (objectId != null) {
					if ("sa".equalsIgnoreCase(user.getLoginName())) {
						OperateRightVO or = new OperateRightVO();
						or.setParentRightId(parentRightId);
						operateRightList = operateRightDao.getChildren(or);
						if (operateRightList != null && operateRightList.size() > 0) {
							// Unlike getChildren, the selection comes from the rights held by
							// objectId of objectCategory, not from a role.
							List<OperateRightVO> selectOperateList = operateRightDao.getChildrenByObjectId(objectId, objectCategory, parentRightId);
							if (selectOperateList != null && selectOperateList.size() > 0) {
								for (OperateRightVO operateRight : operateRightList) {
									operateRight.setIsSelect("N");
									for (OperateRightVO selectOperate : selectOperateList) {
										if (operateRight.getRightId().equalsIgnoreCase(selectOperate.getRightId())) {
											operateRight.setIsSelect("Y");
											break;
										}
									}
								}
							} else {
								for (OperateRightVO operateRight : operateRightList) {
									operateRight.setIsSelect("N");
								}
							}
						}
					} else {
						operateRightList = operateRightDao.getChildrenByUser(user.getUserId(), parentRightId);
						if (operateRightList != null && operateRightList.size() > 0) {
							List<OperateRightVO> selectOperateList = operateRightDao.getChildrenByObjectId(objectId, objectCategory, parentRightId);
							if (selectOperateList != null && selectOperateList.size() > 0) {
								for (OperateRightVO operateRight : operateRightList) {
									if (operateRight.getChildNum().longValue() == 0) {
										operateRight.setIsLeaf("Y");
									} else {
										operateRight.setIsLeaf("N");
									}
									operateRight.setIsSelect("N");
									for (OperateRightVO selectOperate : selectOperateList) {
										if (operateRight.getRightId().equalsIgnoreCase(selectOperate.getRightId())) {
											operateRight.setIsSelect("Y");
											break;
										}
									}
								}
							} else {
								for (OperateRightVO operateRight : operateRightList) {
									if (operateRight.getChildNum().longValue() == 0) {
										operateRight.setIsLeaf("Y");
									} else {
										operateRight.setIsLeaf("N");
									}
									operateRight.setIsSelect("N");
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.getChildrenByUser() : Exception : "
					+ "fail to execute getChildrenByUser", e);
		}

		return operateRightList;
	}

	
	/**
	 * 根据端标识获得用户所拥有操作权限列表
	 * 
	 * @param userId 用户Id
	 * @param clientType 端标识
	 * @param moduleCode 模块代码
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<ElementVO> selectRightByUserId(String userId, String clientType, String moduleCode) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<ElementVO> elementVOList = null;

		try {
			boolean flag = false;
			// Computed before moduleCode and clientType are reassigned, because after joining they
			// no longer contain '#' and these flags are what stop the joined list from being
			// quoted a second time.
			boolean mMul = moduleCode != null && moduleCode.split("#").length > 1;
			boolean cMul = clientType != null && clientType.split("#").length > 1;
			
			if(moduleCode == null) {
				moduleCode = "";
			} else {
				//将输入参数已“#”分隔成数组
				String[] mcodes = moduleCode.split("#");
				// String.split drops trailing empty pieces, so "A#" yields one piece and stays a
				// single code, while "#A" yields "" and "A" and counts as multiple.
				if(mcodes.length > 1) {
					moduleCode = "";
					flag = true;
					
					// Joins the pieces as a comma-separated quoted list, so "M1#M2" becomes
					// "'M1','M2'".
					for(int i = 0; i < mcodes.length; i++) {
						if(i != mcodes.length - 1) {
							moduleCode += toSqlLiteral(mcodes[i]) + ",";
						} else {
							moduleCode += toSqlLiteral(mcodes[i]);
						}
					}
				}
			}
			
			if(clientType == null) {
				clientType = "";
			} else {
				//将输入参数已“#”分隔成数组
				String[] ecodes = clientType.split("#");	
							
				if(ecodes.length > 1) {
					flag = true;
					clientType = "";
					
					for(int i = 0; i < ecodes.length; i++) {
						if(i != ecodes.length - 1) {
							clientType += toSqlLiteral(ecodes[i]) + ",";
						} else {
							clientType += toSqlLiteral(ecodes[i]);
						}						
					}
				}		
			}
			
			// flag is set when either input held several codes; then both go to the _mul
			// statement, e.g. module "M1#M2" with client "PC" sends "'M1','M2'" and "'PC'".
			if(flag) {
				// the _mul statements take both codes as quoted lists, the unsplit one too
				if(moduleCode.length() > 0 && !mMul) moduleCode = toSqlLiteral(moduleCode);
				// An empty value, including one that was null, is left as "" and not quoted.
				if(clientType.length() > 0 && !cMul) clientType = toSqlLiteral(clientType);
				elementVOList = operateRightDao.selectRightByUserId_mul(userId, clientType, moduleCode);
			} else {
				// With no '#' in either input the raw, unquoted codes go to the single-value
				// statement.
				elementVOList = operateRightDao.selectRightByUserId(userId, clientType, moduleCode);
			}
			
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.selectRightByUserId() : Exception : "
					+ "fail to execute selectRightByUserId", e);
		}

		return elementVOList;
	}


	/**
	 * 获取可选操作权限
	 * 
	 * @param record 用户VO
	 * @param parentCde 父结点代码
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getOperateRights(UserVO record, String parentCde) throws BOException {
		List<OperateRightVO> list = new ArrayList<OperateRightVO>();
		try {
			
			// A null record throws here and is wrapped in the BOException below.
			String loginName = record.getLoginName();
			// Only the module's tree code drives the lookup; when no module matches parentCde the
			// empty list created above is returned.
			ModuleVO mvo = moduleDao.selectModuleByCode(parentCde);
			if (mvo != null) {
				if ("sa".equalsIgnoreCase(loginName)) {
					// For "sa" every right under the tree code; for others only rights linked to
					// the user id.
					list =  operateRightDao.getAllRightByTreeCode(mvo.getTreeCode());
				} else {
					
					list = operateRightDao.getAllRightByUserIdAndTreeCode(record.getUserId(),mvo.getTreeCode()); 
				}
			}

			return list;
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getOperateRights() fail to execute!", ex);
		}
	}
	
	
	/**
	 * 获取可选操作权限
	 * 
	 * @param record 用户VO
	 * @param clientType 端标识
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<OperateRightVO> getOperateRightsByType(UserVO record, String clientType) throws BOException {
		List<OperateRightVO> list = new ArrayList<OperateRightVO>();
		try {
			
			String loginName = record.getLoginName();
			// Same split as getOperateRights, but keyed by client type with no module lookup, so
			// moduleDao is not needed here.
			if ("sa".equalsIgnoreCase(loginName)) {
				list =  operateRightDao.getAllRightByClientType(clientType);
			} else {
				
				list = operateRightDao.getAllRightByUserIdAndClientType(record.getUserId(),clientType); 
			}

			return list;
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getOperateRightsByType() fail to execute!", ex);
		}
	}
	
	
	/**
	 * 根据端标识获得所有操作权限列表
	 * 
	 * @param clientType 端标识
	 * @param moduleCode 模块代码
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<ElementVO> selectRightForSa(String clientType, String moduleCode) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<ElementVO> elementVOList = null;

		try {			
			// No '#' splitting or quoting happens here; nulls become "" and the codes go to the
			// DAO as given.
			if(moduleCode == null) {
				moduleCode = "";
			}
			
			if(clientType == null) {
				clientType = "";
			}
			
			elementVOList = operateRightDao.selectRightForSa(clientType, moduleCode);			
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.selectRightForSa() : Exception : "
					+ "fail to execute selectRightForSa", e);
		}

		return elementVOList;
	}
	
	
	/**
	 * 根据端标识获得用户所拥有操作权限列表(专用于业务权限控制)
	 * 
	 * @param userId 用户id
	 * @param clientType 端标识
	 * @param moduleCode 模块代码
	 * @param odOrgId 组织id
	 * @return 操作权限列表
	 * @throws BOException
	 */
	public List<ElementVO> selectOrgRightByUserId(String userId, String clientType, String moduleCode, String odOrgId) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<ElementVO> elementVOList = null;

		try {
			boolean flag = false;
			// Same code handling as selectRightByUserId, with odOrgId passed through unchanged to
			// both statements.
			boolean mMul = moduleCode != null && moduleCode.split("#").length > 1;
			boolean cMul = clientType != null && clientType.split("#").length > 1;
			
			if(moduleCode == null) {
				moduleCode = "";
			} else {
				//将输入参数已“#”分隔成数组
				String[] mcodes = moduleCode.split("#");
				if(mcodes.length > 1) {
					moduleCode = "";
					flag = true;
					
					for(int i = 0; i < mcodes.length; i++) {
						if(i != mcodes.length - 1) {
							moduleCode += toSqlLiteral(mcodes[i]) + ",";
						} else {
							moduleCode += toSqlLiteral(mcodes[i]);
						}
					}
				}
			}
			
			if(clientType == null) {
				clientType = "";
			} else {
				//将输入参数已“#”分隔成数组
				String[] ecodes = clientType.split("#");	
							
				if(ecodes.length > 1) {
					flag = true;
					clientType = "";
					
					for(int i = 0; i < ecodes.length; i++) {
						if(i != ecodes.length - 1) {
							clientType += toSqlLiteral(ecodes[i]) + ",";
						} else {
							clientType += toSqlLiteral(ecodes[i]);
						}						
					}
				}	
			}
			
			if(flag) {
				// the _mul statements take both codes as quoted lists, the unsplit one too
				if(moduleCode.length() > 0 && !mMul) moduleCode = toSqlLiteral(moduleCode);
				if(clientType.length() > 0 && !cMul) clientType = toSqlLiteral(clientType);
				// Both codes arrive as quoted lists here, as in selectRightByUserId.
				elementVOList = operateRightDao.selectOrgRightByUserId_mul(userId, clientType, moduleCode, odOrgId);
			} else {
				elementVOList = operateRightDao.selectOrgRightByUserId(userId, clientType, moduleCode, odOrgId);
			}		
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.selectOrgRightByUserId() : Exception : "
					+ "fail to execute selectOrgRightByUserId", e);
		}

		return elementVOList;
	}

	/**
	 * 根据角色获得父结点下的操作权限，并标记是否叶子结点
	 * 
	 * @param groupId 角色ID
	 * @param parentRightId 父权限ID
	 * @return 操作权限列表
	 * @throws BOException
	 */
	@Override
	public List<OperateRightVO> getRightByGroupId(String groupId, String parentRightId) throws BOException {
		operateRightDao.setCurrentThread(strCurrentThread);
		List<OperateRightVO> result = null;
		try {			
			// All rights of the role are read in one query and partitioned in memory instead of
			// querying per level.
			List<OperateRightVO> operateRightList = operateRightDao.getAllChildrenByGroupId(groupId);
			if(operateRightList != null && !operateRightList.isEmpty()){
				result = new ArrayList<OperateRightVO>();
				// A non-empty parent id selects rows whose parent matches it case-insensitively; a
				// null or empty one selects rows with no parent.
				if(parentRightId != null && !parentRightId.equals("")){
					Iterator<OperateRightVO> it = operateRightList.iterator();
					while(it.hasNext()){
						OperateRightVO vo = it.next();
						// The parent id is normalised by StringHelper.convertStringNull before the
						// comparison.
						String pid = StringHelper.convertStringNull(vo.getParentRightId());
						if(pid.equalsIgnoreCase(parentRightId)){
							result.add(vo);
							// Matching rows are removed through the iterator, so the remaining
							// list holds only rights that are not at this level, which the leaf
							// test below scans.
							it.remove();
						}
					}
				}else{
					Iterator<OperateRightVO> it = operateRightList.iterator();
					while(it.hasNext()){
						OperateRightVO vo = it.next();
						// Root rows are those whose parent id is null or zero-length.
						if(vo.getParentRightId() == null || vo.getParentRightId().length() == 0){
							result.add(vo);
							it.remove();
						}
					}
				}
				
				// 其余权限中存在以本结点树编码为前缀的更长编码，则本结点不是叶子
				for(OperateRightVO vo : result){
					// A node is a leaf unless some remaining right has a longer tree code starting
					// with its own, e.g. "0101" is not a leaf when "010102" remains; same-length
					// codes never count.
					vo.setIsLeaf("Y");
					for(OperateRightVO vo2 : operateRightList){
						if(vo2.getTreeCode().length() > vo.getTreeCode().length() && vo2.getTreeCode().startsWith(vo.getTreeCode())){
							vo.setIsLeaf("N");
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}

			throw new BOException("OperateRightBOImpl.getChildrenByGroupId() : Exception : "
					+ "fail to execute getChildrenByGroupId", e);
		}

		// Null when the role has no rights at all; an empty list when it has rights but none under
		// the requested parent.
		return result;
	}


}
