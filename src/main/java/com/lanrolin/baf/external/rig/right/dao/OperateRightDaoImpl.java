/*
 * Implements the operation-right DAO by running named statements from the EXT_OperateRight
 * namespace, plus two from EXT_Element, through the SqlMapClientTemplate inherited from Spring's
 * SqlMapClientDaoSupport. The SqlMapClient must therefore be configured before any query runs.
 * Most methods pack their arguments into one parameter object or map, run a single query and
 * return its result unchanged. getChildren does more: after fetching child rows it issues further
 * element queries and rewrites each row's isLeaf flag in place. Query failures are logged, tagged
 * with the value from setCurrentThread when one was set, and rethrown as DAOException with the
 * cause attached.
 */
package com.lanrolin.baf.external.rig.right.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * DAO层的功能实现类(Y)
 */
public class OperateRightDaoImpl extends SqlMapClientDaoSupport implements IOperateRightDao {

	/**
	 * Every method uses this logger to record a failure before wrapping it in DAOException.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Null until setCurrentThread is called. The instance holds only this one field and nothing
	 * clears it, so once it is set, every later error log from this instance carries the last
	 * value given.
	 */
	private String strCurrentThread;

	/**
	 * 为日志设置当前线程对象(Y)
	 */
	@Override
	public void setCurrentThread(String currentThread) {
		// Passing null switches error logging back to the untagged logError(e) form, because each
		// catch tests this field for null.
		strCurrentThread = currentThread;
	}

	/**
	 * 查询所有操作(Y)
	 * 
	 * @return 返回OperateRightVO的List
	 */
	@Override
	public List<OperateRightVO> getAllOperateRight() throws DAOException {
		List<OperateRightVO> operateRight = null;
		try {

			operateRight = getSqlMapClientTemplate().queryForList("EXT_OperateRight.selectAllOperateRight");
			return operateRight;
		} catch (Exception e) {
			// Every catch below uses this same branch: with a thread tag set the error is logged
			// under it, otherwise it is logged plainly. Either way the caller then receives a
			// DAOException whose cause is the original exception.
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.getAllOperateRight() : Exception : fail to execute getAllOperateRight", e);
		}
	}

	/**
	 * 查询计算最大树代码(Y)
	 * 
	 * @param preTreeCode 匹配树代码
	 * @return 返回树代码字符串
	 */
	@Override
	public String maxTreeCode(String preTreeCode) throws DAOException {
		String treeCode = null;
		try {
			// Only null or zero-length counts as no prefix here. A blank string such as " " is not
			// trimmed, so it goes to selectMaxTreecode, unlike the count methods, which trim
			// before testing. The no-prefix statement takes no parameter.
			if (preTreeCode == null || preTreeCode.length() == 0) {
				treeCode = (String) getSqlMapClientTemplate().queryForObject("EXT_OperateRight.selectMaxFirstTreecode");
			} else {
				treeCode = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_OperateRight.selectMaxTreecode", preTreeCode);

			}
			return treeCode;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException("ModuleDaoImpl.maxTreeCode() : Exception : fail to execute maxTreeCode", e);
		}
	}

	/**
	 * 查询树代码的数量(Y)
	 * 
	 * @param TreeCode 树代码
	 * @return 返回树代码int类型数量
	 */
	@Override
	public int countOperateRightTreeCode(String TreeCode) throws DAOException {
		int count = 0;
		String result = null;
		try {
			// A null or blank code returns 0 without touching the database. The statement's result
			// is read as a String and parsed, so "3" gives 3. A null result makes Integer.parseInt
			// throw NumberFormatException, which surfaces as DAOException.
			if (TreeCode != null && TreeCode.trim().length() > 0) {
				result = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_OperateRight.countOperateRightTreeCode", TreeCode);
				count = Integer.parseInt(result);
			}
			return count;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.countOperateRightTreeCode() : Exception : fail to execute countOperateRightTreeCode",
				e);
		}
	}

	/**
	 * 查询操作代码的数量(Y)
	 * 
	 * @param RightCode 操作代码
	 * @return 返回操作代码int类型数量
	 */
	@Override
	public int countRightCode(String RightCode) throws DAOException {
		int count = 0;
		String result = null;
		try {
			// Same rules as countOperateRightTreeCode, applied to the right code: a blank or null
			// code gives 0 with no query.
			if (RightCode != null && RightCode.trim().length() > 0) {
				result = (String) getSqlMapClientTemplate()
					.queryForObject("EXT_OperateRight.countRightCode", RightCode);
				count = Integer.parseInt(result);
			}
			return count;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.countOperateRightTreeCode() : Exception : fail to execute countOperateRightTreeCode",
				e);
		}
	}

	/**
	 * 获得操作树结构(Y)
	 * 
	 * @param operateRight 根操作对象
	 * @return 操作树是list形式的子操作树
	 */
	@Override
	public List<OperateRightVO> getChildren(OperateRightVO operateRight) throws DAOException {
		List<OperateRightVO> operateRightTree = null;
		try {
			// A missing root is replaced by an empty VO, and a null parent id by "", so
			// selectChildren always receives a non-null parentRightId. A caller's own VO is
			// modified in place when its parent id was null.
			if (operateRight == null) {
				operateRight = new OperateRightVO();
				operateRight.setParentRightId("");
			} else if (operateRight.getParentRightId() == null) {
				operateRight.setParentRightId("");
			}

			operateRightTree = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.selectChildren", operateRight);

			// 元素权限调整
			if (operateRightTree != null && operateRightTree.size() > 0) {

				List<OperateRightVO> temp = new ArrayList<OperateRightVO>();

				// First pass over the rows. Each "M" row still marked leaf costs one
				// isExistElementYCon query keyed by its rightId, and a count above 0 flips it to
				// non-leaf. "E" rows marked leaf are only collected, so they can be checked in one
				// batch. Rows with a null rightType are skipped. A null isLeaf on an "M" or "E"
				// row throws NullPointerException, reported as DAOException.
				for (OperateRightVO orvo : operateRightTree) {

					if (orvo.getRightType() != null) {
						if (orvo.getRightType().equals("M") && orvo.getIsLeaf().equals("Y")) {
							String count = (String) getSqlMapClientTemplate().queryForObject(
								"EXT_Element.isExistElementYCon", orvo.getRightId());
							if (Integer.parseInt(count) > 0) {
								orvo.setIsLeaf("N");
							}

						}

						if (orvo.getRightType().equals("E") && orvo.getIsLeaf().equals("Y")) {
							temp.add(orvo);
						}
					}
				}

				// Example: rows M1 (leaf), E1 (leaf) and E2 (non-leaf) give temp = [E1], element =
				// {"E1"} and one unLeafElements query. If that query returns an ElementVO with
				// elementId "E1", E1 becomes non-leaf while E2 is untouched.
				if (temp.size() > 0) {
					String[] element = new String[temp.size()];
					int i = 0;
					for (OperateRightVO tempVO : temp) {
						element[i] = tempVO.getRightId();
						i++;
					}
					ElementVO eVO = new ElementVO();
					eVO.setUnLeafElement(element);
					List<ElementVO> unLeaf = getSqlMapClientTemplate().queryForList(
						"EXT_Element.unLeafElements", eVO);
					if (unLeaf != null && unLeaf.size() > 0) {
						// The second pass compares every returned elementId against each
						// still-leaf "E" row, so its cost is rows times returned elements. Rows
						// are changed in place, and the list object from selectChildren is the one
						// returned.
						for (OperateRightVO orvo : operateRightTree) {
							if (orvo.getRightType() != null) {
								if (orvo.getRightType().equals("E") && orvo.getIsLeaf().equals("Y")) {
									for (ElementVO evo : unLeaf) {
										if (orvo.getRightId().equals(evo.getElementId())) {
											orvo.setIsLeaf("N");
										}
									}
								} else {
									continue;
								}
							}
						}
					} else {
						// No batch result came back, so the rows are returned with only the
						// first-pass changes.
						return operateRightTree;
					}

				} else {
					return operateRightTree;
				}

			} else {
				// A null or empty selectChildren result is returned as is, without any element
				// queries.
				return operateRightTree;
			}

		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException("OperateRightDaoImpl.getChildren() : Exception : fail to execute getChildren", e);
		}

		// Reached only after the second pass, so the list carries the isLeaf changes from both
		// passes.
		return operateRightTree;

	}

	/**
	 * 根据用户查询功能树(Y)
	 * 
	 * @param userId 用户标识
	 * @param parentRightId 父操作标识
	 * @return 返回list形式的功能树
	 */
	@Override
	public List<OperateRightVO> getChildrenByUser(String userId, String parentRightId) throws DAOException {
		List<OperateRightVO> operateRightTree = null;

		try {
			// A null userId skips the query and returns null rather than an empty list. A null
			// parentRightId is sent as "", so the statement always gets a string for it.
			if (userId != null) {
				if (parentRightId == null) {
					parentRightId = "";
				}
				Map<String, String> param = new HashMap<String, String>();
				param.put("userId", userId);
				param.put("parentRightId", parentRightId);
				operateRightTree = getSqlMapClientTemplate().queryForList(
					"EXT_OperateRight.selectAllOperateRightByUser", param);
			}

			return operateRightTree;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.getChildrenByUser() : Exception : fail to execute getChildrenByUser", e);
		}
	}

	/**
	 * 根据用户组ID查询功能树(Y)
	 * 
	 * @param groupId 组编码
	 * @param parentRightId 父操作标识
	 * @return 返回list形式的功能树
	 */
	@Override
	public List<OperateRightVO> getChildrenByGroupId(String groupId, String parentRightId) throws DAOException {
		List<OperateRightVO> operateRightTree = null;

		try {
			// Unlike getChildrenByUser, nothing here is checked or defaulted: a null groupId or
			// parentRightId goes into the map unchanged.
			Map<String, String> param = new HashMap<String, String>();
			param.put("groupId", groupId);
			param.put("parentRightId", parentRightId);
			operateRightTree = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.selectChildrenByGroupId", param);
			return operateRightTree;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.getChildrenByGroupId() : Exception : fail to execute getChildrenByGroupId", e);
		}
	}

	/**
	 * 获得所有该操作树子树下所有操作(Y)
	 * 
	 * @param rightIds 根操作id数组
	 * @return 操作树是list形式的所有子操作
	 */
	@Override
	public List<OperateRightVO> getAllChildren(Object[] rightIds) throws DAOException {
		List<OperateRightVO> operateRightList = null;

		try {
			// A null or empty id array returns null without a query. Otherwise the ids reach the
			// getAllChildren statement inside a new OperateRightVO via setRightIds.
			if (rightIds != null && rightIds.length > 0) {
				OperateRightVO operateRight = new OperateRightVO();
				operateRight.setRightIds(rightIds);
				operateRightList = getSqlMapClientTemplate().queryForList(
					"EXT_OperateRight.getAllChildren", operateRight);
			}
			return operateRightList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.getAllChildren() : Exception : fail to execute getAllChildren", e);
		}
	}

	/**
	 * 根据操作id查询操作对象(Y)
	 * 
	 * @param RightId 操作代码
	 * @return 返回OperateRight
	 */
	@Override
	public OperateRightVO getOperateRightById(String RightId) throws DAOException {
		OperateRightVO operateRight = null;
		try {
			// RightId is passed unchecked, null included, and the single result is cast to
			// OperateRightVO.
			operateRight = (OperateRightVO) getSqlMapClientTemplate().queryForObject(
				"EXT_OperateRight.selectOperateRightById", RightId);
			return operateRight;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.getOperateRightById() : Exception : fail to execute getOperateRightById", e);
		}
	}

	/**
	 * 根据用户标识/组标识/角色标识查询功能树(Y)
	 * 
	 * @param objectId 对象标识（用户标识/组标识/角色标识）
	 * @param objectCategory 对象类别
	 * @param parentRightId 父操作标识
	 * @return 返回list形式的功能树
	 */
	@Override
	public List<OperateRightVO> getChildrenByObjectId(String objectId, String objectCategory, String parentRightId)
		throws DAOException {
		List<OperateRightVO> operateRightTree = null;
		// A null objectId returns null with no query. Only the query itself sits inside the try,
		// so only its failures are logged and wrapped.
		if (objectId != null) {
			String[] objectIds = null;
			// A comma-separated value longer than 32 characters after trim is split into
			// objectIds, and objectId is cleared to "". Otherwise objectIds stays null. Example:
			// two 20-character ids joined by a comma make 41 characters, so both go into
			// objectIds. A single 32-character id, or a short list such as "a,b", stays in
			// objectId. The split runs on the untrimmed string, so surrounding spaces remain on
			// the first and last pieces.
			if (objectId.trim().length() > 32 && objectId.indexOf(",") != -1) {
				objectIds = objectId.split(",");
				objectId = "";
			}
			// All four keys are always present. The statement sees either a real objectId with a
			// null objectIds, or "" with the split array. objectCategory and parentRightId pass
			// through unchecked.
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("objectId", objectId);
			param.put("objectIds", objectIds);
			param.put("objectCategory", objectCategory);
			param.put("parentRightId", parentRightId);
			try {
				operateRightTree = getSqlMapClientTemplate().queryForList(
					"EXT_OperateRight.selectChildrenByUserId", param);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
					"OperateRightDaoImpl.getChildrenByObjUserId() : Exception : fail to execute getChildrenByObjUserId",
					e);
			}

		}
		return operateRightTree;
	}

	/**
	 * 根据Group ID获得所有操作树(Y)
	 * 
	 * @param groupId 组的ID
	 **/
	@Override
	public List<OperateRightVO> getAllChildrenByGroupId(String groupId) throws DAOException {
		List<OperateRightVO> operateRightTree = null;
		try {
			// The groupId string itself is the statement parameter, null included.
			operateRightTree = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.getAllChildrenByGroupId", groupId);
			return operateRightTree;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.getAllChildrenByGroupId() : " + "Exception : fail to execute getChildrenByGroupId", e);
		}
	}

	/**
	 * 根据用户id和操作id查询元素权限(Y)
	 * 
	 * @param userId 用户id
	 * @param moduleCode 模块id
	 * @param elementCode 元素id
	 * @return 返回List<ElementVO>类型
	 */
	@Override
	public List<ElementVO> selectRightByUserId(String userId, String moduleCode, String elementCode)
		throws DAOException {
		List<ElementVO> elementVOList = null;
		// The three values go in under the keys userId, moduleCode and elementCode without null
		// checks, and the statement receives them as given.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("moduleCode", moduleCode);
		map.put("elementCode", elementCode);
		try {
			elementVOList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.selectRightByUserId", map);
			return elementVOList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 根据用户id和功能树代码查询功能树(Y)
	 * 
	 * @param userId 用户id
	 * @param treeCode 功能树代码
	 * @return 返回List<OperateRightVO>类型
	 */
	@Override
	public List<OperateRightVO> getAllRightByUserIdAndTreeCode(String userId, String treeCode) throws DAOException {
		// This uses a raw Map. The keys userId and treeCode are the names passed to the
		// getAllRightByUserIdAndTreeCode statement.
		Map map = new HashMap();
		map.put("userId", userId);
		map.put("treeCode", treeCode);
		List<OperateRightVO> operateList = null;
		try {
			operateList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.getAllRightByUserIdAndTreeCode", map);
			return operateList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 根据用户id和客户端类型查询功能树(Y)
	 * 
	 * @param userId 用户id
	 * @param clientType 客户端类型
	 * @return 返回List<OperateRightVO>类型
	 */
	@Override
	public List<OperateRightVO> getAllRightByUserIdAndClientType(String userId, String clientType) throws DAOException {
		// Same shape as getAllRightByUserIdAndTreeCode, with clientType in place of treeCode.
		Map map = new HashMap();
		map.put("userId", userId);
		map.put("clientType", clientType);
		List<OperateRightVO> operateList = null;
		try {
			operateList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.getAllRightByUserIdAndClientType", map);
			return operateList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 根据功能树代码查询功能树(Y)
	 * 
	 * @param treeCode 功能树代码
	 * @return 返回List<OperateRightVO>类型
	 */
	@Override
	public List<OperateRightVO> getAllRightByTreeCode(String treeCode) throws DAOException {
		List<OperateRightVO> operateList = null;
		try {
			// The treeCode string is passed directly as the only statement parameter.
			operateList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.getAllRightByTreeCode", treeCode);
			return operateList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 根据客户端类型查询功能树(Y)
	 * 
	 * @param clientType 客户端类型
	 * @return 返回List<OperateRightVO>类型
	 */
	@Override
	public List<OperateRightVO> getAllRightByClientType(String clientType) throws DAOException {
		List<OperateRightVO> operateList = null;
		try {
			// Same as getAllRightByTreeCode, but the clientType string goes to its own statement.
			operateList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.getAllRightByClientType", clientType);
			return operateList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 给超级管理员选择权限(Y)
	 * 
	 * @param moduleCode 模块id
	 * @param elementCode 元素id
	 * @return 返回List<ElementVO>类型
	 */
	@Override
	public List<ElementVO> selectRightForSa(String moduleCode, String elementCode) throws DAOException {
		List<ElementVO> elementVOList = null;
		// No userId is put in the map, so this statement receives only moduleCode and elementCode.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("moduleCode", moduleCode);
		map.put("elementCode", elementCode);
		try {
			elementVOList = getSqlMapClientTemplate().queryForList("EXT_OperateRight.selectSARight", map);
			return elementVOList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightForSa() : Exception : fail to execute selectRightForSa", e);
		}
	}

	/**
	 * 根据用户编码和操作编码查询权限(Y)
	 * 
	 * @param userId 用户编码
	 * @param moduleCode 所属模块编码
	 * @param elementCode 元素编码
	 * @return 返回元素/权限列表
	 */
	@Override
	public List<ElementVO> selectRightByUserId_mul(String userId, String moduleCode, String elementCode)
		throws DAOException {
		List<ElementVO> elementVOList = null;
		// Same keys as selectRightByUserId, but run through the separate selectRightByUserId_mul
		// statement.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("moduleCode", moduleCode);
		map.put("elementCode", elementCode);
		try {
			elementVOList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.selectRightByUserId_mul", map);
			return elementVOList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 根据用户编码和组织,查询操作权限(Y)
	 * 
	 * @param userId 用户编码
	 * @param moduleCode 所属模块编码
	 * @param elementCode 元素编码
	 * @param loginOrg 用户组织
	 * @return 返回元素/权限列表
	 */
	@Override
	public List<ElementVO> selectOrgRightByUserId_mul(String userId, String moduleCode, String elementCode,
		String loginOrg) throws DAOException {
		List<ElementVO> elementVOList = null;
		// Adds loginOrg to the three keys of selectRightByUserId_mul. Insertion order does not
		// matter, since the HashMap is read by key.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("loginOrg", loginOrg);
		map.put("userId", userId);
		map.put("moduleCode", moduleCode);
		map.put("elementCode", elementCode);
		try {
			elementVOList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.selectOrgRightByUserId_mul", map);
			return elementVOList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

	/**
	 * 根据用户编码和组织查询权限
	 * 
	 * @param userId 用户编码
	 * @param moduleCode 所属模块编码
	 * @param elementCode 元素编码
	 * @param loginOrg 用户组织
	 * @return 返回元素/权限列表
	 */
	@Override
	public List<ElementVO> selectOrgRightByUserId(String userId, String moduleCode, String elementCode, String loginOrg)
		throws DAOException {
		List<ElementVO> elementVOList = null;
		// Same four keys as selectOrgRightByUserId_mul, run through the selectOrgRightByUserId
		// statement.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("loginOrg", loginOrg);
		map.put("moduleCode", moduleCode);
		map.put("elementCode", elementCode);
		try {
			elementVOList = getSqlMapClientTemplate().queryForList(
				"EXT_OperateRight.selectOrgRightByUserId", map);
			return elementVOList;
		} catch (Exception e) {
			if (strCurrentThread != null) {
				logger.logError(e, strCurrentThread);
			} else {
				logger.logError(e);
			}
			throw new DAOException(
				"OperateRightDaoImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId", e);
		}
	}

}
