/*
 * Business layer for operate groups: it delegates each lookup to an injected IOperateGroupDao and
 * adds input normalisation, login-based scoping and error wrapping. Every query first hands the
 * stored thread tag to the DAO, so the DAO setter must be called before any query. Any exception
 * inside a query is logged, with the thread tag when one is set, and rethrown as a BOException.
 * getNoSelectOperateGroup builds an in-memory set difference from two DAO results.
 */
package com.lanrolin.baf.external.rig.group.bo;

import com.lanrolin.baf.external.rig.group.dao.IOperateGroupDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class OperateGroupBOImpl implements IOperateGroupBO {
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Thread tag given by setCurrentThread; it is copied into the DAO on every call and decides
	 * which logError overload runs on failure.
	 */
	private String strCurrentThread;
	private IOperateGroupDao operateGroupDao;

	public IOperateGroupDao getOperateGroupDao() {
		return operateGroupDao;
	}

	public void setOperateGroupDao(IOperateGroupDao operateGroupDao) {
		this.operateGroupDao = operateGroupDao;
	}

	@Override
	public List<OperateGroupVO> getAllOperateGroup() throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		List<OperateGroupVO> operateGroupList = null;

		try {
			operateGroupList = operateGroupDao.getAllOperateGroup();

		} catch (Exception e) {
			// Every method shares this error path: log with the thread tag if present, otherwise
			// without it, then wrap the exception in a BOException.
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup", e);
		}
		return operateGroupList;
	}

	// 전체 관계그룹 중 관계그룹 권한이 부여된 관계그룹의 정보를 가져오기
	// 로그인명이 sa 인 경우 전체 관계그룹을 가져오기
	@Override
	public List<OperateGroupVO> getAllOperateGroup(UserVO currentUser) throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		List<OperateGroupVO> operateGroupList = null;

		try {
			// A null user skips the query and returns null, not an empty list.
			if (currentUser != null) {
				// The comparison ignores case, so "SA" also gets the full list. A null login name
				// throws inside the try and surfaces as a BOException.
				if (currentUser.getLoginName().equalsIgnoreCase("sa")) {
					operateGroupList = operateGroupDao.getAllOperateGroup();

				} else {
					operateGroupList = operateGroupDao.getAllOperateGroup(currentUser.getUserId());
				}
			}
		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup", e);
		}
		return operateGroupList;
	}

	@Override
	public List<OperateGroupVO> getOperateGroup(OperateGroupVO operateGroup) throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		List<OperateGroupVO> operateGroupList = null;

		try {
			// A null filter returns null; otherwise the caller's object is changed in place before
			// the DAO sees it.
			if (operateGroup != null) {
				if (operateGroup.getGroupName() == null)
					operateGroup.setGroupName("");

				if (operateGroup.getGroupCode() == null)
					operateGroup.setGroupCode("");
				else {
					String groupCode = operateGroup.getGroupCode();
					// Null name and code become empty strings, and codes are upper-cased, e.g.
					// "ab1" is sent as "AB1" and stays so in the caller's object.
					operateGroup.setGroupCode(groupCode.toUpperCase());
				}

				operateGroupList = operateGroupDao.getOperateGroup(operateGroup);
			}
		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException("OperateGroupBOImpl.getOperateGroup() : Exception : fail to execute getOperateGroup",
					e);
		}
		return operateGroupList;
	}

	public void setCurrentThread(String strCurrentThread) {
		this.strCurrentThread = strCurrentThread;
	}

	@Override
	public OperateGroupVO getOperateGroupById(String strGroupId) throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		OperateGroupVO operateGroup = null;

		try {
			// Null or whitespace-only ids return null without a query; the untrimmed id is what
			// the DAO receives.
			if ((strGroupId != null) && (!"".equals(strGroupId.trim()))) {
				operateGroup = operateGroupDao.getOperateGroupById(strGroupId);
			}
		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.updateOperateGroup() : Exception : fail to execute updateOperateGroup", e);
		}
		return operateGroup;
	}

	@Override
	public boolean isExistGroupCode(String strGroupCode) throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		boolean result = false;
		int count;

		try {
			// A null code gives false without a query; any positive count means the code exists.
			if (strGroupCode != null) {
				count = operateGroupDao.countGroupCode(strGroupCode);

				if (count > 0)
					result = true;
			}
		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.updateOperateGroup() : Exception : fail to execute updateOperateGroup", e);
		}
		return result;
	}

	@Override
	public List<OperateGroupVO> getObjAuthOperateGroup(OperateAuthorizeVO operateAuthorize) throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		List<OperateGroupVO> operateGroupList = null;

		try {
			// Returns null unless a category is set and there is a non-blank object id or a
			// non-empty id array; the single id wins when both are given.
			if (operateAuthorize != null) {
				String objectId = operateAuthorize.getObjectId();
				String[] objectIds = operateAuthorize.getObjectIds();

				if (operateAuthorize.getObjectCategory() != null) {
					if ((objectId != null) && (objectId.trim().length() > 0)) {
						operateGroupList = operateGroupDao.getObjAuthOperateGroup(operateAuthorize);

					} else if ((objectIds != null) && (objectIds.length > 0)) {
						// Only the array is usable here, so a null or whitespace object id is
						// replaced with an empty string on the caller's object.
						operateAuthorize.setObjectId("");
						operateGroupList = operateGroupDao.getObjAuthOperateGroup(operateAuthorize);
					}
				}
			}
		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.getObjAuthOperateGroup() : Exception : fail to execute getObjAuthOperateGroup",
					e);
		}
		return operateGroupList;
	}

	@Override
	public List<OperateGroupVO> getNoSelectOperateGroup(UserVO currentUser, OperateAuthorizeVO operateAuthorize)
			throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		List<OperateGroupVO> allGroups = null;
		List<OperateGroupVO> selGroups = null;

		try {
			// Scoping matches getAllOperateGroup(UserVO); a null user leaves both lists null, so
			// the method returns null.
			if (currentUser != null) {
				if (currentUser.getLoginName().equalsIgnoreCase("sa")) {
					allGroups = operateGroupDao.getAllOperateGroup();
				} else {
					allGroups = operateGroupDao.getAllOperateGroup(currentUser.getUserId());
				}
				// The authorize object is passed as given, without the checks
				// getObjAuthOperateGroup applies.
				selGroups = operateGroupDao.getObjAuthOperateGroup(operateAuthorize);
			}
			// A null or empty full list returns null; with no selected groups the DAO's list comes
			// back untouched.
			if (allGroups != null && allGroups.size() >= 1) {
				if (selGroups != null && selGroups.size() >= 1) {
					// Both lists are keyed by group id; Hashtable rejects null keys, so a group
					// without an id becomes a BOException, and duplicate ids collapse to the last
					// one.
					Hashtable<String, OperateGroupVO> allHash = new Hashtable<String, OperateGroupVO>();
					Hashtable<String, OperateGroupVO> selHash = new Hashtable<String, OperateGroupVO>();

					for (OperateGroupVO tempGroup : allGroups) {
						allHash.put(tempGroup.getGroupId(), tempGroup);
					}
					for (OperateGroupVO tempGroup : selGroups) {
						selHash.put(tempGroup.getGroupId(), tempGroup);
					}

					// Removes each selected id from the full set, e.g. {G1,G2,G3} minus {G2,G4}
					// leaves {G1,G3}; selected ids missing from the full set are ignored.
					if (selHash.size() > 0) {
						Enumeration<String> selHashKey = selHash.keys();
						while (selHashKey.hasMoreElements()) {
							String groupId = selHashKey.nextElement();
							if (allHash.containsKey(groupId))
								allHash.remove(groupId);
						}
					}

					Collection<OperateGroupVO> tempColl = allHash.values();
					Iterator<OperateGroupVO> it = tempColl.iterator();

					// The DAO's own list is cleared and refilled, so the result follows Hashtable
					// iteration order, not the DAO's order.
					allGroups.clear();
					while (it.hasNext()) {
						allGroups.add(it.next());
					}
					return allGroups;
				} else {
					return allGroups;
				}
			} else {
				return null;
			}

		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.getNoSelectOperateGroup() : Exception : fail to execute getNoSelectOperateGroup",
					e);
		}
	}

	@Override
	public boolean isAdminOperateGroup(String userId) throws BOException {
		operateGroupDao.setCurrentThread(strCurrentThread);
		boolean isAdmin = false;
		int count;

		try {
			// A null or blank user id gives false without a query.
			if (userId != null && userId.trim().length() > 0) {
				// The user counts as admin when the DAO finds at least one match against the fixed
				// value "IDG_SYSTEM".
				count = operateGroupDao.isAdminOperateGroup(userId, "IDG_SYSTEM");

				if (count > 0) {
					isAdmin = true;
				}
			}
		} catch (Exception e) {
			if (strCurrentThread != null)
				logger.logError(e, strCurrentThread);
			else
				logger.logError(e);

			throw new BOException(
					"OperateGroupBOImpl.isAdminOperateGroup() : Exception : fail to execute isAdminOperateGroup", e);
		}
		return isAdmin;
	}

}
