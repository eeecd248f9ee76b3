/*
 * Serves operate-right and element-right queries by turning parameter Hashtables or plain
 * arguments into calls on the injected IOperateRightBO, IUserBO and IElementBO. The
 * Hashtable-based methods read their inputs by fixed keys and push the caller's "currentThread"
 * value into the right BO before querying. They wrap a non-null result in a new Hashtable keyed by
 * the method's own name. The element-right lookups try the current login user's operate cache from
 * UIDataHandler first, resolving element IDs through Constant.elementMap and then the element BO,
 * and fall back to the right BO's database queries when the cache yields nothing or anything
 * throws. The queries use the BO fields without null checks, so the setters must run before any
 * query.
 */
package com.lanrolin.baf.external.rig.right.bi;

import com.lanrolin.baf.external.org.user.bo.IUserBO;
import com.lanrolin.baf.external.rig.right.bo.IOperateRightBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.module.bo.IElementBO;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;
import com.lanrolin.baf.ui.UIDataHandler;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class OperateRightBIImpl implements IOperateRightBI {
	
	private BLogger logger=BLogger.getBLogger(this.getClass());
	/**
	 * The Hashtable-based methods call setCurrentThread on this single shared instance before each
	 * query.
	 */
	private IOperateRightBO operateRightBO;		

	/**
	 * Loads the UserVO by primary key in selectRightByUserId2, getOperateList and
	 * selectOrgRightByUserId2; if no user is found, those methods return null.
	 */
	private IUserBO	  userBo;
	
	/**
	 * Second source for elements when an element ID from the login cache is absent from
	 * Constant.elementMap.
	 */
	private IElementBO	  elementBO;
	
	public IUserBO getUserBo() {
		return userBo;
	}

	public void setUserBo(IUserBO userBo) {
		this.userBo = userBo;
	}

	public IElementBO getElementBO() {
		return elementBO;
	}

	public void setElementBO(IElementBO elementBO) {
		this.elementBO = elementBO;
	}

	/**
	 * 返回BO实例
	 * 
	 * @return
	 */
	public IOperateRightBO getOperateRightBO() {
		return operateRightBO;
	}
	
	/**
	 * 设置BO实例
	 * 
	 * @param operateRightBO
	 *            操作权限管理实现
	 */
	public void setOperateRightBO(IOperateRightBO operateRightBO) {
		this.operateRightBO = operateRightBO;
	}
	 
	/**
	 * Calls the right BO's getChildren with the "user", "groupId" and "parentRightId" entries.
	 * With no "user" entry the list stays null and the method returns null rather than an empty
	 * Hashtable.
	 */
	@Override
    public Hashtable<String, List<OperateRightVO>> getChildren(Hashtable<String, Object> param)
			throws BIException {
		Hashtable<String, List<OperateRightVO>> returnHash = null;
		List<OperateRightVO> operateRightList = null;

		String currentThread = (String) param.get("currentThread");
		// This runs outside the try, so it happens even when the query is skipped; the same value
		// tags any error log below.
		operateRightBO.setCurrentThread(currentThread);
		try {
			UserVO user = (UserVO) param.get("user");
			if (user != null) {
				String parentRightId = (String) param.get("parentRightId");
				String groupId = (String) param.get("groupId");
				operateRightList = operateRightBO.getChildren(user, groupId,
						parentRightId);
			}
		} catch (Exception e) {
			// The error is logged with the thread tag when one was supplied, then wrapped so that
			// callers only see a BIException.
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException(
					"OperateRightBIImpl.getChildren() : Exception : fail to execute getChildren",
					e);
		}

		// The guard is required because Hashtable rejects null values, so put would throw on a
		// null list.
		if (operateRightList != null) {
			returnHash = new Hashtable<String, List<OperateRightVO>>();
			returnHash.put("getChildren", operateRightList);
		}
		return returnHash;
	}

	/**
	 * Always returns null, whatever the parameters.
	 */
	@Override
    public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}
	
	/**
	 * Filters by the "objectId" and "objectCategory" entries instead of a group. A missing user
	 * again yields null, and the list is stored under "getChildrenByUser".
	 */
	@Override
    public Hashtable<String, List<OperateRightVO>> getChildrenByUser(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, List<OperateRightVO>> returnHash = null;
		List<OperateRightVO> operateRightList = null;

		String currentThread = (String) param.get("currentThread");
		operateRightBO.setCurrentThread(currentThread);
		try {
			UserVO user = (UserVO) param.get("user");
			if (user != null) {
				String parentRightId = (String) param.get("parentRightId");
				String objectId = (String) param.get("objectId");
				String objectCategory = (String) param.get("objectCategory");
				operateRightList = operateRightBO.getChildrenByUser(user,
						objectId, objectCategory, parentRightId);
			}
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException(
					"OperateRightBIImpl.getChildrenByUser() : Exception : fail to execute getChildrenByUser",
					e);
		}

		if (operateRightList != null) {
			returnHash = new Hashtable<String, List<OperateRightVO>>();
			returnHash.put("getChildrenByUser", operateRightList);
		}
		return returnHash;
	}

	@Override
    public Hashtable<String, List<OperateRightVO>> getChildrenByGroupId(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, List<OperateRightVO>> returnHash = null;
		List<OperateRightVO> operateRightList = null;

		String currentThread = (String) param.get("currentThread");
		operateRightBO.setCurrentThread(currentThread);
		try {
			// A null or whitespace-only groupId returns null from inside the try, so no result
			// Hashtable is built; for example "  " trims to length 0.
			String groupId = (String) param.get("groupId");
			//判断GroupID是否为null或"",若是则直接返回null
			if(groupId == null ||groupId.trim().length() <= 0)
				return null;
			String parentRightId = (String) param.get("parentRightId");
			
			String isLeaf = (String) param.get("isLeaf");
			// Only "Y", in any letter case, picks the leaf query getRightByGroupId; null, "N" or
			// any other value uses getChildrenByGroupId.
			if( isLeaf !=null && isLeaf.equalsIgnoreCase("Y")){
				operateRightList = operateRightBO.getRightByGroupId(groupId,
						parentRightId);
			} else {
				operateRightList = operateRightBO.getChildrenByGroupId(groupId,
						parentRightId);
			}
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException(
					"OperateRightBIImpl.getChildrenByGroupId() : Exception : fail to execute getChildrenByGroupId",
					e);
		}

		if (operateRightList != null) {
			returnHash = new Hashtable<String, List<OperateRightVO>>();
			returnHash.put("getChildrenByGroupId", operateRightList);
		}
		return returnHash;
	}
	
	/**
	 * Passes "userId" as the object ID and always passes the fixed category "E" to
	 * getChildrenByObjectId. A blank userId returns null.
	 */
	@Override
    public Hashtable<String, List<OperateRightVO>> getChildrenByObjUserId(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, List<OperateRightVO>> returnHash = null;
		List<OperateRightVO> operateRightList = null;

		String currentThread = (String) param.get("currentThread");
		operateRightBO.setCurrentThread(currentThread);
		try {
			String userId = (String) param.get("userId");
			//判断userID是否为null或"",若是则直接返回null
			if(userId == null ||userId.trim().length() <= 0)
				return null;
			String parentRightId = (String) param.get("parentRightId");
			operateRightList = operateRightBO.getChildrenByObjectId(userId,
					"E", parentRightId);
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException(
					"OperateRightBIImpl.getChildrenByObjUserId() : Exception : fail to execute getChildrenByObjUserId",
					e);
		}

		if (operateRightList != null) {
			returnHash = new Hashtable<String, List<OperateRightVO>>();
			returnHash.put("getChildrenByObjUserId", operateRightList);
		}
		return returnHash;
	}
	
	/**
	 * Calls the right BO's plain selectRightByUserId directly, so the login-org branch of the
	 * overload below is never taken here. A blank userId returns null, and the list is stored
	 * under "selectRightByUserId".
	 */
	@Override
    public Hashtable<String,List<ElementVO>> selectRightByUserId(Hashtable<String,Object> param)throws BIException {
		Hashtable<String, List<ElementVO>> returnHash = null;
		List<ElementVO> elementVOList = null;
		String currentThread = (String) param.get("currentThread");
		operateRightBO.setCurrentThread(currentThread);
		try {
			String userId = (String) param.get("userId");
			if(userId == null ||userId.trim().length() <= 0)
				return null;
			
			String moduleCode = (String)param.get("moduleCode");
			String elementCode = (String)param.get("elementCode");
			
			elementVOList = operateRightBO.selectRightByUserId(userId,moduleCode,elementCode);
			
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException("OperateRightBIImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId",e);
		}

		if (elementVOList != null) {
			returnHash = new Hashtable<String, List<ElementVO>>();
			returnHash.put("selectRightByUserId", elementVOList);
		}
		return returnHash;
	}
	
	/**
	 * Picks an org-scoped or a plain query depending on who is logged in. The cache is not used in
	 * this overload.
	 */
	@Override
    public List<ElementVO> selectRightByUserId(String userId,String moduleCode, 
			String elementCode) throws BIException {
		List<ElementVO> elementVOList = null;
		try {
			boolean flag = false;
			String loginOrg = "";
			// The org query runs only when the login user is the queried user and has a non-blank
			// login org. For example, login user "u1" with org "o9" querying "u1" calls
			// selectOrgRightByUserId(u1, …, o9), while querying "u2" uses the plain query.
			if (UIDataHandler.getCurrentLoginUser() != null
					&& UIDataHandler.getCurrentLoginUser().getUserId().equals(
							userId)
					&& !StringHelper.convertStringNull(
							UIDataHandler.getCurrentLoginUser().getLoginOrg())
							.equals("")) {
				flag = true;
				loginOrg = UIDataHandler.getCurrentLoginUser().getLoginOrg();
			}
			
			if (flag) {
				elementVOList = operateRightBO.selectOrgRightByUserId(userId, moduleCode, elementCode, loginOrg);
			} else {
				elementVOList = operateRightBO.selectRightByUserId(userId,
						moduleCode, elementCode);
			}
		} catch (Exception e) {
			// No thread tag is available in this overload, so the untagged logError form is used.
			logger.logError(e);
			throw new BIException(
					"OperateRightBIImpl.selectRightByUserId() : Exception : fail to execute selectRightByUserId",
					e);
		}
		return elementVOList;
	} 
	
	/**
	 * Returns element rights, using the login user's cache when it covers the query and the
	 * database otherwise. An unknown user gives null.
	 */
	@Override
    public List<ElementVO> selectRightByUserId2(String userId,String moduleCode, 
			String elementCode) throws BIException {
		List<ElementVO> elementVOList = null;
		// flag and loginOrg live outside the try so that the catch can reuse whatever they held
		// when the exception hit. If the user lookup itself fails they are still false and "", and
		// the fallback runs the plain query.
		boolean flag = false;
		String loginOrg = "";
		try {
			UserVO userVO = userBo.selectByPrimaryKey(userId);
			if(userVO != null ){
				// The login name "sa" skips the cache and the org logic and goes to
				// selectRightForSa.
				if(!"sa".equals(userVO.getLoginName())){
					// 判断当前登录用户是否是需要查询的用户，如果是的话，就取缓冲中的信息
					Hashtable<String, Object> operateCacheEx = null;
					
					if (UIDataHandler.getCurrentLoginUser() != null
							&& UIDataHandler.getCurrentLoginUser().getUserId().equals(
									userId) && !StringHelper.convertStringNull(
											UIDataHandler.getCurrentLoginUser()
											.getLoginOrg()).equals("")) {
						flag = true;
						loginOrg = UIDataHandler.getCurrentLoginUser().getLoginOrg();
					}
					// The cache is read for the same user even when no login org is set, so cache
					// use and org scoping are decided separately.
					if (UIDataHandler.getCurrentLoginUser() != null
							&& UIDataHandler.getCurrentLoginUser().getUserId().equals(
									userId)) {
						operateCacheEx = UIDataHandler.getCurrentLoginUser()
								.getOperateCacheEx();
					}
					
					// An absent or empty cache goes straight to the database branch in the else.
					if(operateCacheEx != null && operateCacheEx.size()>0){
						if(moduleCode ==null || "".equals(moduleCode)) {
							throw new BIException(
									"OperateRightBIImpl.selectRightByUserId2() : Exception : 模块编号不能为空");
						}
						//当前用户默认所含有的权限
						Hashtable<String,Object> elementHashtable = (Hashtable<String, Object>)operateCacheEx.get(moduleCode);
						
						// The cache maps a module code to a Hashtable of element code to lists of
						// element ID strings. A module missing from the cache leaves elementVOList
						// null, which triggers the database fallback below.
						if(elementHashtable != null){
							List<String> elementIDList = null;
							// A blank elementCode merges the ID lists of every element code in the
							// module. Hashtable key order is unspecified, so the merged order is
							// too, and duplicate IDs are kept.
							if(elementCode ==null || "".equals(elementCode)) {
								elementIDList = new ArrayList<String>();
								Iterator<String> it = elementHashtable.keySet().iterator();
								while(it.hasNext()){
									List<String> elementVOTempList = (List<String>)elementHashtable.get(it.next());
									if(elementVOTempList!= null && elementVOTempList.size() >0 ) {
										elementIDList.addAll(elementVOTempList);
									}
								}
							}else{
								elementIDList = (List<String>)elementHashtable.get(elementCode);
							}
							
							// A named elementCode that the module lacks gives a null list, so the
							// cache contributes nothing.
							if(elementIDList != null){
									elementVOList = new ArrayList<ElementVO>();
									for(int i=0;i< elementIDList.size();i++){
										String elementId = elementIDList.get(i);
										if(elementId != null && !"".equals(elementId)) {
											// Each non-blank ID is looked up in
											// Constant.elementMap first, then through elementBO;
											// IDs found in neither are skipped after a console
											// message. For example, IDs [a, b] where only a is in
											// the map and elementBO doesn't know b produce a
											// one-element list.
											ElementVO elementVOTemp = (ElementVO)Constant.elementMap.get(elementId);
											if(elementVOTemp != null){
												elementVOList.add(elementVOTemp);
											} else {
												System.out.println("元素数据没有找到！从数据库中查找 ，元素ID"+elementId);
												elementVOTemp = elementBO.getElement(elementId);
												if(elementVOTemp != null){
													elementVOList.add(elementVOTemp);
												} else {
													System.out.println("数据库中也查找不到!");
												} 
											}
										}
									}
							}
						}
						//当前登录用户没有取到对应的权限
						if(elementVOList == null || elementVOList.size() <= 0 ){
							// Reached when the cache produced nothing, including when every ID
							// failed to resolve; it makes the same org-or-plain choice as the
							// branch without a cache.
							if (flag) {
								elementVOList = operateRightBO.selectOrgRightByUserId(userId, moduleCode, elementCode, loginOrg);
							} else {
								elementVOList = operateRightBO.selectRightByUserId(userId, moduleCode, elementCode);
							}
						}
					}else{
						if (flag) {
							elementVOList = operateRightBO.selectOrgRightByUserId(userId, moduleCode, elementCode, loginOrg);
						} else {
							elementVOList = operateRightBO.selectRightByUserId(userId, moduleCode, elementCode);
						}
					}
				}else{
					// sa用户的权限单独查询
					elementVOList = operateRightBO.selectRightForSa(moduleCode, elementCode);
				}
			}
		} catch (Exception e) {
			// Every exception in the try lands here, including the blank moduleCode BIException
			// thrown above. The fallback keeps the org-scoped query when an org was found. If the
			// fallback throws a BOException, it is raised as a BIException.
			logger.logError("selectRightByUserId2 获取当前登录用户信息异常，直接从数据库查询！");
			try {
				// Only a BOException is wrapped here; any other exception from the fallback
				// propagates unchanged.
				if (flag) {
					elementVOList = operateRightBO.selectOrgRightByUserId(userId, moduleCode, elementCode, loginOrg);
				} else {
					elementVOList = operateRightBO.selectRightByUserId(userId,moduleCode, elementCode);
				}
			} catch (BOException e1) {
				throw new BIException(
						"OperateRightBIImpl.selectRightByUserId2() : Exception : fail to execute selectRightByUserId2",
						e1);
			}
		}
		// Null when the user is not found or the chosen query returns null.
		return elementVOList;
	}
	
	/**
	 * Chooses between two operate-right queries for a user by the type code.
	 */
	@Override
	public List<OperateRightVO> getOperateList(String userId,
			String clientType,String moduleCode,String type) throws BIException {
		List<OperateRightVO> operaterList = null;
		// All four inputs are normalized with StringHelper.convertStringNull before the
		// comparisons below.
		userId = StringHelper.convertStringNull(userId);
		clientType = StringHelper.convertStringNull(clientType);
		moduleCode = StringHelper.convertStringNull(moduleCode);
		type = StringHelper.convertStringNull(type);
		
		try {
			UserVO vo = userBo.selectByPrimaryKey(userId);
			if(vo!= null){
			    // Type "2" with a non-blank moduleCode queries rights for that module, and type
			    // "1" with a non-blank clientType queries by client type. Any other combination,
			    // or an unknown user, returns null.
			    if("2".equals(type) && !"".equals(moduleCode)){
			    	operaterList = operateRightBO.getOperateRights(vo,moduleCode);
			    }else if("1".equals(type) && !"".equals(clientType)){
			    	operaterList = operateRightBO.getOperateRightsByType(vo, clientType);
			    }
			}
			
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.org.user.bi.userBIImpl::checkUserInfo() fail to execute!",
					ex);
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.org.user.bi.userBIImpl::checkUserInfo() fail to execute!",
					ex);
		}
		return operaterList;
	}
	
	/**
	 * Uses the same cache-first lookup as selectRightByUserId2, except that every database query,
	 * fallback included, is scoped to the caller's loginOrg instead of one taken from the login
	 * user. The login name "sa" still goes to selectRightForSa.
	 */
	@Override
	public List<ElementVO> selectOrgRightByUserId2(String userId, String loginOrg, 
			String moduleCode, String elementCode) throws BIException {
		List<ElementVO> elementVOList = null;
		try {
			UserVO userVO = userBo.selectByPrimaryKey(userId);
			if(userVO != null ){
				if(!"sa".equals(userVO.getLoginName())){
					// 判断当前登录用户是否是需要查询的用户，如果是的话，就取缓冲中的信息
					Hashtable<String, Object> operateCacheEx = null;
					// Unlike selectRightByUserId2 there is no login-org check here: the cache is
					// used whenever the login user is the queried user.
					if (UIDataHandler.getCurrentLoginUser() != null
							&& UIDataHandler.getCurrentLoginUser().getUserId().equals(
									userId)) {
						operateCacheEx = UIDataHandler.getCurrentLoginUser()
								.getOperateCacheEx();
					}
					
					if(operateCacheEx != null && operateCacheEx.size()>0){
						// With a populated cache, a blank moduleCode throws here, and the catch
						// below turns that into the org-scoped database query.
						if(moduleCode ==null || "".equals(moduleCode)) {
							throw new BIException(
									"OperateRightBIImpl.selectRightByUserId2() : Exception : 模块编号不能为空");
						}
						//当前用户默认所含有的权限
						Hashtable<String,Object> elementHashtable = (Hashtable<String, Object>)operateCacheEx.get(moduleCode);
						
						if(elementHashtable != null){
							List<String> elementIDList = null;
							if(elementCode ==null || "".equals(elementCode)) {
								elementIDList = new ArrayList<String>();
								Iterator<String> it = elementHashtable.keySet().iterator();
								while(it.hasNext()){
									List<String> elementVOTempList = (List<String>)elementHashtable.get(it.next());
									if(elementVOTempList!= null && elementVOTempList.size() >0 ) {
										elementIDList.addAll(elementVOTempList);
									}
								}
							}else{
								elementIDList = (List<String>)elementHashtable.get(elementCode);
							}
							
							if(elementIDList != null){
									elementVOList = new ArrayList<ElementVO>();
									for(int i=0;i< elementIDList.size();i++){
										String elementId = elementIDList.get(i);
										if(elementId != null && !"".equals(elementId)) {
											ElementVO elementVOTemp = (ElementVO)Constant.elementMap.get(elementId);
											if(elementVOTemp != null){
												elementVOList.add(elementVOTemp);
											} else {
												System.out.println("元素数据没有找到！从数据库中查找 ，元素ID"+elementId);
												elementVOTemp = elementBO.getElement(elementId);
												if(elementVOTemp != null){
													elementVOList.add(elementVOTemp);
												} else {
													System.out.println("数据库中也查找不到!");
												} 
											}
										}
									}
							}
						}
						//当前登录用户没有取到对应的权限
						if(elementVOList == null || elementVOList.size() <= 0 ){
							// Fallback when the cache yields nothing, with the caller's org
							// applied.
							elementVOList = operateRightBO.selectOrgRightByUserId(userId, moduleCode, elementCode, loginOrg);
						}
					}else{
						elementVOList = operateRightBO.selectOrgRightByUserId(userId, moduleCode, elementCode, loginOrg);
					}
				}else{
					// sa用户的权限单独查询
					elementVOList = operateRightBO.selectRightForSa(moduleCode, elementCode);
				}
			}
		} catch (Exception e) {
			// Any exception falls back to the org-scoped query with the caller's loginOrg. A
			// BOException from that fallback is raised as a BIException.
			logger.logError("selectOrgRightByUserId2 获取当前登录用户信息异常，直接从数据库查询！");
			try {
				elementVOList = operateRightBO.selectOrgRightByUserId(userId,moduleCode, elementCode, loginOrg);
			} catch (BOException e1) {
				throw new BIException(
						"OperateRightBIImpl.selectOrgRightByUserId2() : Exception : fail to execute selectOrgRightByUserId2",
						e1);
			}
		}
		// Null when the user is not found or the chosen query returns null.
		return elementVOList;
	}
}
