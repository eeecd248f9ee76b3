/*
 * Reads and writes user records through named iBATIS statements on Spring's SqlMapClientTemplate,
 * and turns every failure it catches into a DAOException after logging it. Several single-user
 * lookups read the shared Constant.userMap first and, on a miss, load through putCache or
 * addCache, which merge the user's rows into one UserVO and store it there. selectByPrimaryKey_his
 * also reads that map, but it fills misses through gethisUser, which does not store the result.
 * Most single-user loaders share one fold: each row carries one unit or post link, and the loop
 * joins them into '#'-separated id and name lists and picks one main unit and one main post. The
 * optional tag set through setCurrentThread is passed to every error log call made after it is
 * set.
 */
package com.lanrolin.baf.external.org.user.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Extends SqlMapClientDaoSupport, so getSqlMapClientTemplate() only works once the support class
 * has been given an SqlMapClient, and every method here relies on that template.
 */
public class UserDAOImpl extends SqlMapClientDaoSupport implements IUserDAO {
	/**
	 * Bound to the runtime class, so a subclass logs under its own class name.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Optional tag passed as the second argument to logError. It stays null until setCurrentThread
	 * is called. Because it is an instance field, the last value set applies to every later call
	 * on this instance.
	 */
	private String strCurrentThread;

	/**
	 * Returns the cached UserVO for userid and loads it through putCache on a miss. A null or
	 * empty id returns null without touching the cache or the database.
	 */
	public UserVO selectByPrimaryKey(String userid) throws DAOException {
		try {
			if (userid == null || userid.equalsIgnoreCase("")) {
				return null;
			}

			// 先从缓存获取，没有再从数据库加载并放入缓存
			UserVO userVO = (UserVO) Constant.userMap.get(userid);

			if (null != userVO) {
				return userVO;
			} else {
				// A user the query does not find comes back as null and nothing is cached, so
				// every later lookup of that id queries the database again.
				userVO = this.putCache(userid);
				return userVO;
			}

		} catch (DataAccessException ex) {
			// Both catch blocks log the exception, with the thread tag when one was set, and
			// rethrow it wrapped in DAOException, so callers see one checked type whatever failed.
			// The generic catch also covers runtime failures inside the try, such as a failed cast
			// or unboxing of a statement result.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByPrimaryKey() fail to execute!",
					ex);
		} catch (Exception ex) {
			// Any exception that is not a DataAccessException, from this method or from putCache,
			// ends up here and is wrapped the same way.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByPrimaryKey() fail to execute!",
					ex);
		}
	}
	
	/**
	 * Reads one row with statement selectByUserId, bypassing both Constant.userMap and the
	 * multi-row fold, so this method sets no joined post or unit lists itself. A null or empty id
	 * gives null.
	 */
	public UserVO selectByUserId(String userid) throws DAOException {
		try {
			if (userid == null || userid.equalsIgnoreCase("")) {
				return null;
			}
			
			// queryForObject gives null when no row matches, and that null is returned as is.
			UserVO userVO= (UserVO) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_USER.selectByUserId", userid);
			
			return userVO;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByPrimaryKey() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByPrimaryKey() fail to execute!",
					ex);
		}
	}

	/**
	 * Looks the user up the same way selectByPrimaryKey does and returns only the user name. A
	 * null id, an empty id and an unknown user all give null.
	 */
	public String selectNameByPrimaryKey(String userid) throws DAOException {
		try {
			String name = null;
			if (userid == null || userid.equalsIgnoreCase("")) {
				return null;
			}

			UserVO userVO = (UserVO) Constant.userMap.get(userid);

			if (null != userVO) {
				return userVO.getUserName();
			} else {
				// On a miss, putCache also stores the loaded user, so later calls for the same id
				// are served from Constant.userMap.
				userVO = this.putCache(userid);
				if (userVO != null) {
					name = userVO.getUserName();
				}
				return name;
			}

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectNameByPrimaryKey() fail to execute!",
					ex);
		} catch (Exception ex) {
			// This path prints the stack trace to standard error and also logs it.
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectNameByPrimaryKey() fail to execute!",
					ex);
		}
	}


	/**
	 * Counts the users matched by userVO, to be used as the total for selectForPage. isChild picks
	 * the statement by the same rule as there, so a count and its page must be asked for with the
	 * same flag and the same criteria.
	 */
	public int selectForCount(UserVO userVO, String isChild) throws DAOException {
		try {
			Integer rows = 0;
			// 'Y' in any case selects selectNextAllCount. Null and every other value select
			// selectByOrgIdCount, because "Y".equalsIgnoreCase(null) is false.
			if ("Y".equalsIgnoreCase(isChild)){
				rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_ORG_USER.selectNextAllCount", userVO);
			}else{
				rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_ORG_USER.selectByOrgIdCount", userVO);
			}
			// Unboxing the Integer needs a non-null result; a null count fails here and reaches
			// the caller as DAOException through the generic catch.
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForCount() fail to execute!",
					ex);
		}
	}


	/**
	 * Returns one page of the users that selectForCount counts, with the same isChild rule: 'Y' in
	 * any case selects selectNextAll, anything else selects selectByOrgId.
	 */
	@SuppressWarnings("unchecked")
	public List<UserVO> selectForPage(UserVO userVO, int skip, int pageSize, String isChild)
			throws DAOException {
		List<UserVO> list = null;
		try {
			if ("Y".equalsIgnoreCase(isChild)){
				// skip and pageSize are passed to queryForList as skipResults and maxResults. With
				// skip 20 and pageSize 10, the rows returned are the 21st to the 30th of the query
				// result.
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_USER.selectNextAll", userVO, skip, pageSize);
			}else{
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_USER.selectByOrgId", userVO, skip, pageSize);
			}
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForPage() fail to execute!",
					ex);
		}
	}
	
	/**
	 * Unpaged list of users for the criteria in userVO, using statement selectForOrg.
	 */
	@SuppressWarnings("unchecked")
	public List<UserVO> selectForOrg(UserVO userVO) throws DAOException {
		List<UserVO> list = null;
		try {
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectForOrg", userVO);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForOrg() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForOrg() fail to execute!",
					ex);
		}
	}

	/**
	 * Paged user list for a unit id passed to the statement as a bare string; selectUTotalById
	 * gives the matching total.
	 */
	@SuppressWarnings("unchecked")
	public List<UserVO> selectUTotalUserById(String unitid, int skip, int pageSize) throws DAOException {
		List<UserVO> list = null;
		try {
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_USER.selectUTotalUserById", unitid, skip, pageSize);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalUserById() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalUserById() fail to execute!",
					ex);
		}
	}

	/**
	 * 根据岗位ID查询所有人员信息
	 */
	@SuppressWarnings("unchecked")
	public List<UserVO> selectUTotalUserByPostId(String postid, int skip, int pageSize) throws DAOException {
		// The query gives one row per user and post, so the list is folded by user id: the first
		// row of each user is kept and later rows only update it.
		List<UserVO> list = null;
		try {
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_USER.selectUTotalUserByPostId", postid, skip, pageSize);
				
				// The fold runs on the page already cut by skip and pageSize. A page of 10 rows
				// can therefore yield fewer than 10 users, and a user whose rows fall across two
				// pages appears on both.
				if(list != null){
					List<UserVO> userList = new ArrayList<UserVO>();
					// Holds the joined post name built so far for each user id. It tells the first
					// duplicate, which starts from the kept row's unitName, apart from later ones,
					// which extend the joined text.
					Map<String,String> postNames = new HashMap<String,String>();
					for(UserVO user : list){
						// The first row of the result is kept without any search.
						if(userList.size() == 0){
							userList.add(user);
						}else{
							boolean flag = true;
							// Linear search of the kept users, so the fold makes roughly n*m
							// comparisons for n rows and m distinct users. getUserId() must be
							// non-null on kept rows, and ids are compared ignoring case.
							for(UserVO tempUser : userList){
								// 如果人员id相同
								if(tempUser.getUserId().equalsIgnoreCase(user.getUserId())){
									// 岗位名称多岗拼装
									String postName = (postNames.containsKey(tempUser.getUserId()) ? postNames.get(tempUser.getUserId()) : tempUser.getUnitName()) + "/" + user.getUnitName();
									postNames.put(tempUser.getUserId(), postName);
									// The name starts with the kept row's unitName and appends
									// each later row's unitName. With rows A, B, C for one user,
									// the final postName is "A/B/C".
									tempUser.setPostName(postName);
									// 只要有一个主岗，岗位就是主岗
									if("Y".equalsIgnoreCase(user.getIsPrimary())){
										// The kept row becomes primary as soon as any duplicate is
										// primary, and nothing here sets it back. With rows A (not
										// primary) and B (primary) for one user, the kept A ends
										// with isPrimary "Y" and postName "A/B".
										tempUser.setIsPrimary("Y");
									}
									// A false flag marks the row as merged, so it is not added as
									// a new user. break stops at the first match, which is the
									// only one, since kept ids are distinct ignoring case.
									flag = false;
									break;
								}
							}
							if(flag){
								userList.add(user);
							}
						}
					}
					
					// A user seen only once keeps the postName and isPrimary the query gave it;
					// only users with duplicates get the '/'-joined name.
					return userList;
				}
				
			// Only reached when the query gave null, which is returned unchanged.
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalUserByPostId() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalUserByPostId() fail to execute!",
					ex);
		}
	}

	/**
	 * Total for selectUTotalUserById with the same unit id; the unboxing rule of selectForCount
	 * applies to its result.
	 */
	public int selectUTotalById(String unitid) throws DAOException {
		try {
			Integer rows = 0;
			
				rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
							"EXT_BAF_ORG_USER.selectUTotalByIdCount", unitid);
			
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalById() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalById() fail to execute!",
					ex);
		}
	}
	
	/**
	 * 查询岗位下的人员数量
	 */
	public int selectUTotalByPostId(String postid) throws DAOException {
		try {
			Integer rows = 0;
			
				// Used as the total for selectUTotalUserByPostId, whose pages are folded by user
				// after they are loaded.
				rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
							"EXT_BAF_ORG_USER.selectUTotalByPostIdCount", postid);
			
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalByPostId() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalByPostId() fail to execute!",
					ex);
		}
	}

	/**
	 * Paged user list filtered by a unit name passed as a bare string; selectUTotalByName gives
	 * its total.
	 */
	@SuppressWarnings("unchecked")
	public List<UserVO> selectUTotalUserByName(String unitname, int skip, int pageSize) throws DAOException {
		List<UserVO> list = null;
		try {
			
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectUTotalUserByName", unitname, skip, pageSize);
			
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalUserByName() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalUserByName() fail to execute!",
					ex);
		}
	}

	/**
	 * Total for selectUTotalUserByName with the same name argument; the same unboxing rule
	 * applies.
	 */
	public int selectUTotalByName(String unitname) throws DAOException {
		try {
			Integer rows = 0;
			
			rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_ORG_USER.selectUTotalByNameCount", unitname);
			
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalByName() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUTotalByName() fail to execute!",
					ex);
		}
	}

	/**
	 * @param currentThread
	 *            the strCurrentThread to set
	 */
	public void setCurrentThread(String currentThread) {
		// Only replaces the tag and nothing here clears it, so passing null is how a caller
		// returns to untagged logging.
		this.strCurrentThread = currentThread;
	}
	
	/**
	 * Loads every row for a login name and folds them into one UserVO, which is not cached. A null
	 * or empty loginName returns null before any query.
	 */
	@SuppressWarnings("unchecked")
	public UserVO selectByLoginName(String loginName) throws DAOException {
		UserVO user = null;
		try {
			if(loginName == null || loginName.equals("")) return user;
			// Each row is one unit or post link of the user. Unlike getUserByImsi, this loop does
			// not compare user ids, so every non-null row is folded in.
			List<UserVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectUserByLoginName", loginName);
			UserVO userVO = null;
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 // userVO is reassigned for every row, so the object that is returned and
					 // given the joined fields is the last row's. A null last entry leaves userVO
					 // null, and the method returns null.
					 userVO = list.get(i);
					 if(userVO != null){
						//处理兼岗
						 	if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
								 // Rows whose parent category is "O" extend the unit lists.
								 // unitids is empty only before the first such row, so the first
								 // id is stored bare and later ones are prefixed with '#': unit
								 // ids U1 then U2 give "U1#U2", and the names are joined in the
								 // same order.
								 if("".equalsIgnoreCase(unitids)){
									 unitids = userVO.getUnitId();
									 unitnames = userVO.getUnitName();
								 }else{
									 unitids = unitids+"#"+userVO.getUnitId();
									 unitnames = unitnames+"#"+userVO.getUnitName();
								 }
								 // getIsPrimary() must be non-null here, or the call throws and
								 // ends in DAOException. A primary row of this kind sets the main
								 // unit to its own unit.
								 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
									 unitid = userVO.getUnitId();
									unitName= userVO.getUnitName();
								 }
							 }else{
								 // Any other category is treated as a post, and its ids and names
								 // are joined the same way into the post lists.
								 if("".equalsIgnoreCase(postids)){
									 postids =  userVO.getUnitId();
									 postnames = userVO.getUnitName();
								 }else{
									 postids = postids+"#"+userVO.getUnitId();
									 postnames = postnames+"#"+userVO.getUnitName();
								 }
								 // A primary post sets the main post and takes the main unit from
								 // the row's parent fields P_unitId and P_unitName. Whatever unit
								 // was chosen before is replaced, so the last primary row of
								 // either kind decides the main unit.
								 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
									 postid = userVO.getUnitId();
									 postName = userVO.getUnitName();
									 unitid = userVO.getP_unitId();
									 unitName = userVO.getP_unitName(); 
								 }
							 }
						 		
							 // Fallback for the main unit, checked only at the first row: if that
							 // row was not primary, unitid is still empty and is taken from it
							 // (its own unit for "O", its parent unit otherwise). Example: row 1
							 // is "O" unit U1, not primary, and row 2 is post P2, primary, with
							 // parent U2. Row 1 gives unitIds "U1" and main unit U1; row 2 gives
							 // postIds "P2", main post P2 and main unit U2.
							 if(i == 0&&"".equals(unitid)){
								 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
									 unitid = userVO.getUnitId();
									 unitName= userVO.getUnitName();
								 }else{
									 unitid = userVO.getP_unitId();
									 unitName = userVO.getP_unitName(); 
								 }
							 }
					 }
				}
			}
			// The joined lists and the chosen main unit and post are written onto the returned
			// row, replacing the unitId, unitName and postName it had from the query. When there
			// are no post rows, the post fields become empty strings; when there are no "O" rows,
			// the unit lists do.
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByLoginName() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByLoginName() fail to execute!",
					ex);
		}
	}

	/**
	 * Counts rows for a login name. The statement's result is read as a String and parsed, so a
	 * null or non-numeric value fails in Integer.parseInt and comes back as DAOException.
	 */
	@Override
	public int countLoginName(String loginName) throws DAOException {
		int count = 0;
		try {
			String result = (String) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_USER.countLoginName",loginName);
			count = Integer.parseInt(result);
		} catch (Exception e) {
			// A single catch handles DataAccessException and every other exception alike.
			if(strCurrentThread != null){
				logger.logError(e, strCurrentThread);
			}else{
				logger.logError(e);
			}
			throw new DAOException("OperateRightDaoImpl.countOperateRightTreeCode() : Exception : fail to execute countOperateRightTreeCode",e);
		}
		return count;
	}

	/**
	 * Counts with statement selectForCountAuth. Both arguments pass through
	 * StringHelper.convertStringNull before being put in the map under the keys objectName and
	 * objectCode.
	 */
	@Override
	public int selectForCount(String objectName,String objectCode) throws DAOException {
		try {
			Map<String,String> param = new HashMap<String, String>();
			param.put("objectName", StringHelper.convertStringNull(objectName));
			param.put("objectCode", StringHelper.convertStringNull(objectCode));
			
			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_USER.selectForCountAuth", param);
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForCount() fail to execute!",
					ex);
		}
	}
	

	/**
	 * Per-user variant using selectForCountByUser. userId and rightFactorCode go into the map
	 * unchanged, and only the object name and code pass through convertStringNull.
	 */
	@Override
	public int selectForCount(String userId,String rightFactorCode,String objectName,String objectCode) throws DAOException {
		try {
			Map<String,String> param = new HashMap<String, String>();
			param.put("userId", userId);
			param.put("rightFactorCode", rightFactorCode);
			param.put("objectName", StringHelper.convertStringNull(objectName));
			param.put("objectCode", StringHelper.convertStringNull(objectCode));
			
			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_USER.selectForCountByUser", param);
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForCount() fail to execute!",
					ex);
		}
	}
	
	/**
	 * Same parameter map as the per-user count, but keyed by postId, using statement
	 * selectForCountByPost.
	 */
	@Override
	public int selectSpecialForCount(String postId,String rightFactorCode,String objectName,String objectCode) throws DAOException {
		try {
			Map<String,String> param = new HashMap<String, String>();
			param.put("postId", postId);
			param.put("rightFactorCode", rightFactorCode);
			param.put("objectName", StringHelper.convertStringNull(objectName));
			param.put("objectCode", StringHelper.convertStringNull(objectCode));
			
			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_USER.selectForCountByPost", param);
			return rows;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectSpecialForCount() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectSpecialForCount() fail to execute!",
					ex);
		}
	}

	/**
	 * List counterpart of selectForCount(objectName, objectCode), built with the same parameter
	 * map and run through selectForPageAuth.
	 */
	@Override
	public List<UserVO> selectForPage(String objectName, String objectCode, int skip, int pageSize)
			throws DAOException {
		List<UserVO> list = null;
		try {
			Map<String,String> param = new HashMap<String, String>();
			param.put("objectName", StringHelper.convertStringNull(objectName));
			param.put("objectCode", StringHelper.convertStringNull(objectCode));
			
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectForPageAuth", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForPage() fail to execute!",
					ex);
		}
	}


	/**
	 * List counterpart of selectSpecialForCount with the same map keys, using statement
	 * selectForPageByPost.
	 */
	@Override
	public List<UserVO> selectSpecialForPage(String postId, String rightFactorCode, String objectName,
			String objectCode, int skip, int pageSize) throws DAOException {
		List<UserVO> list = null;
		try {
			Map<String,String> param = new HashMap<String, String>();
			param.put("postId", postId);
			param.put("rightFactorCode", rightFactorCode);
			param.put("objectName", StringHelper.convertStringNull(objectName));
			param.put("objectCode", StringHelper.convertStringNull(objectCode));
			
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectForPageByPost", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectSpecialForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectSpecialForPage() fail to execute!",
					ex);
		}
	}


	/**
	 * List counterpart of the per-user count with the same map keys, using statement
	 * selectForPageByUser.
	 */
	@Override
	public List<UserVO> selectForPage(String userId,String rightFactorCode,String objectName, String objectCode, int skip, int pageSize)
			throws DAOException {
		List<UserVO> list = null;
		try {
			Map<String,String> param = new HashMap<String, String>();
			param.put("userId", userId);
			param.put("rightFactorCode", rightFactorCode);
			param.put("objectName", StringHelper.convertStringNull(objectName));
			param.put("objectCode", StringHelper.convertStringNull(objectCode));
			
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectForPageByUser", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForPage() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectForPage() fail to execute!",
					ex);
		}
	}

	
	/**
	 * 获取所有账号密码
	 * @return
	 */
	public List<UserVO> getAllUserPassword() throws DAOException {
		// Returns every row of getAllUserPassword as UserVO objects in one unpaged list; no
		// argument limits it.
		List<UserVO> list = null;
		try {
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_USER.getAllUserPassword");
			
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getAllUserPassword() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getAllUserPassword() fail to execute!",
					ex);
		}
	}

	/**
	 * Unpaged list for one unit, built from a fresh UserVO that holds only the unit id plus empty
	 * user and login names. The name criteria of the shared selectNextAll and selectByOrgId
	 * statements are therefore given as empty strings rather than null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserVO> selectAllUserByUnitId(String unitId, String isChild)
			throws DAOException {
		List<UserVO> list = null;
		try {
			UserVO user = new UserVO();
			// 组织id
			user.setUnitId(unitId);
			user.setUserName("");
			user.setLoginName("");
			// The flag mapping is that of selectForCount and selectForPage: "Y" (any case) selects
			// selectNextAll, any other value selects selectByOrgId. The call is unpaged.
			if("Y".equalsIgnoreCase(isChild)){
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectNextAll", user);
			}else{
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectByOrgId", user);
			}
			
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectAllUserByUnitId() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectAllUserByUnitId() fail to execute!",
					ex);
		}
	}
	
	/**
	 * 根据bOSS县分编码和座机号码获取用户ID
	 */
	public String getUserIdByBureauCode(String bureauCode, String phoneNumber) throws DAOException {
		// Maps a bureau code and a phone number to a user id with one queryForObject; no matching
		// row gives null.
		String userId=null;
		try{
			Map<String,String> param = new HashMap<String,String>();
			param.put("bureauCode", bureauCode);
			param.put("phoneNumber", phoneNumber);
			
			userId=(String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_USER.getUserIdByBureauCode",param);
			
			return userId;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserIdByBureauCode() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserIdByBureauCode() fail to execute!",
					ex);
		}
	}

	/**
	 * Same cache path as selectByPrimaryKey: Constant.userMap first, putCache on a miss, and null
	 * for a null or empty id.
	 */
	@Override
	public UserVO selectUserByPrimaryKey(String userid) throws DAOException {
		try {
			UserVO vo = null;
			if (userid == null || userid.equalsIgnoreCase("")) {
				return null;
			}

			vo = (UserVO) Constant.userMap.get(userid);

			if (null != vo) {
				return vo;
			} else {
				vo = this.putCache(userid);
				return vo;
			}

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUserByPrimaryKey() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUserByPrimaryKey() fail to execute!",
					ex);
		}
	}

	/**
	 * Returns only the user id for a mobile phone number, read as a String, or null when no row
	 * matches. Nothing is cached.
	 */
	@Override
	public String getUserByMobilePhone(String mobilePhone) throws DAOException {
		String userId=null;
		try{
			userId=(String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_USER.getUserByMobilePhone",mobilePhone);
			
			return userId;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByMobilePhone() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByMobilePhone() fail to execute!",
					ex);
		}
	}

	/**
	 * Passes the whole UserVO as the statement parameter; which of its fields act as criteria is
	 * set by the mapped statement.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserVO> getUserByUserIdAndLeaderType(UserVO user) throws DAOException {
		List<UserVO> userList=null;
		try{
			userList=this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.getUserByUserIdAndLeaderType",user);
			return userList;
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByUserIdAndLeaderType() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByUserIdAndLeaderType() fail to execute!",
					ex);
		}
	}

	/**
	 * Organization-based counterpart of getUserByUserIdAndLeaderType, with the same UserVO passed
	 * as the parameter.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserVO> getUserByOrgIdAndLeaderType(UserVO user) throws DAOException {
		List<UserVO> userList=null;
		try{
			userList=this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.getUserByOrgIdAndLeaderType",user);
			return userList;
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByOrgIdAndLeaderType() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByOrgIdAndLeaderType() fail to execute!",
					ex);
		}
	}

	/**
	 * Looks up a user id by phone and password together. The password goes into the map unchanged,
	 * and this method does no hashing of its own.
	 */
	@Override
	public String getUserByMobilePhoneAndPassword(String mobilePhone, String password) throws DAOException {
		String userId=null;
		try{
			Map<String,String> param = new HashMap<String,String>();
			param.put("mobilePhone", mobilePhone);
			param.put("password", password);
			userId=(String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_USER.getUserByMobilePhoneAndPassword",param);
			return userId;
		}  catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByMobilePhoneAndPassword() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByMobilePhoneAndPassword() fail to execute!",
					ex);
		}
		}

	/**
	 * Loads a user through statement selectByPrimaryKey, folds its rows as selectByLoginName does,
	 * and stores the result in Constant.userMap. It never reads the map first, so calling it
	 * directly always queries and replaces any entry for that user id.
	 */
	public UserVO putCache(String userid) throws DAOException {
		try {

			UserVO userVO = null;

			// The rows come back as a raw List and are cast to UserVO one at a time, so the
			// statement must map to that type or the cast fails into DAOException.
			List list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectByPrimaryKey", userid);
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list !=null){
				for(int i = 0;i<list.size();i++){
					 // As in selectByLoginName, the last row becomes the object that is returned
					 // and cached.
					 userVO = (UserVO) list.get(i);
					 if(userVO != null){
						//处理兼岗
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 if("".equalsIgnoreCase(unitids)){
								 unitids = userVO.getUnitId();
								 unitnames = userVO.getUnitName();
							 }else{
								 unitids = unitids+"#"+userVO.getUnitId();
								 unitnames = unitnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 unitid = userVO.getUnitId();
								 unitName = userVO.getUnitName();
							 }
						 }else{
							 if("".equalsIgnoreCase(postids)){
								 postids =  userVO.getUnitId();
								 postnames = userVO.getUnitName();
							 }else{
								 postids = postids+"#"+userVO.getUnitId();
								 postnames = postnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 postid = userVO.getUnitId();
								 postName = userVO.getUnitName();
								 unitid = userVO.getP_unitId();
								 unitName = userVO.getP_unitName(); 
							 }
						 }
						 
					 if(i == 0&&"".equals(unitid)){
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 unitid = userVO.getUnitId();
							 unitName= userVO.getUnitName();
						 }else{
							 unitid = userVO.getP_unitId();
							 unitName = userVO.getP_unitName(); 
						 }
					 }
					 }
				}
				}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			// Stored under the row's own user id rather than the userid argument. The put replaces
			// any earlier entry, so the map holds one object per id.
			if(userVO != null){
				Constant.userMap.put(userVO.getUserId(), userVO);
			}
			// A user with no rows returns null and leaves the map unchanged.
			return userVO;

		} catch (DataAccessException ex) {
			if(strCurrentThread != null){
				logger.logError(ex,strCurrentThread);
			}else{
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::putCache() fail to execute!",ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::putCache() fail to execute!",
					ex);
		}

	}
	
	/**
	 * Identical to putCache except that rows come from statement selectUserById. Both write to the
	 * same Constant.userMap, so whichever of the two ran last for a user decides the object that
	 * every cached lookup returns for that id.
	 */
	public UserVO addCache(String userid) throws DAOException {
		try {

			UserVO userVO = null;

			List list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectUserById", userid);
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list !=null){
				for(int i = 0;i<list.size();i++){
					 userVO = (UserVO) list.get(i);
					 if(userVO != null){
						//处理兼岗
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 if("".equalsIgnoreCase(unitids)){
								 unitids = userVO.getUnitId();
								 unitnames = userVO.getUnitName();
							 }else{
								 unitids = unitids+"#"+userVO.getUnitId();
								 unitnames = unitnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 unitid = userVO.getUnitId();
								 unitName = userVO.getUnitName();
							 }
						 }else{
							 if("".equalsIgnoreCase(postids)){
								 postids =  userVO.getUnitId();
								 postnames = userVO.getUnitName();
							 }else{
								 postids = postids+"#"+userVO.getUnitId();
								 postnames = postnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 postid = userVO.getUnitId();
								 postName = userVO.getUnitName();
								 unitid = userVO.getP_unitId();
								 unitName = userVO.getP_unitName(); 
							 }
						 }
						 
					 if(i == 0&&"".equals(unitid)){
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 unitid = userVO.getUnitId();
							 unitName= userVO.getUnitName();
						 }else{
							 unitid = userVO.getP_unitId();
							 unitName = userVO.getP_unitName(); 
						 }
					 }
					 }
				}
				}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			if(userVO != null){
				Constant.userMap.put(userVO.getUserId(), userVO);
			}
			return userVO;

		} catch (DataAccessException ex) {
			if(strCurrentThread != null){
				logger.logError(ex,strCurrentThread);
			}else{
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::addCache() fail to execute!",ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::addCache() fail to execute!",
					ex);
		}

	}
	
	/**
	 * Updates the password for a login name. There is no try block, so a DataAccessException from
	 * the update reaches the caller unwrapped despite the DAOException clause, and
	 * Constant.userMap is not touched.
	 */
	@Override
	public void updatePasswordByLoginName(String loginName, String password) throws DAOException {
		Map map = new HashMap();
		map.put("loginName", loginName);
		map.put("password", password);
		this.getSqlMapClientTemplate().update("EXT_BAF_ORG_USER.updatePasswordByLoginName", map);
	}

	/**
	 * Uses a statement from the BAF_ORG_USER namespace instead of EXT_BAF_ORG_USER, which the
	 * reads use, so that sql map must be registered with the same SqlMapClient.
	 */
	public void updateUserModifyTime(String userId) throws DAOException {
		try{
			this.getSqlMapClientTemplate().update("BAF_ORG_USER.updateUserModifyTime", userId);
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::updateUserModifyTime() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::updateUserModifyTime() fail to execute!",
					ex);
		}
		
	}


	/**
	 * Inserts a full UserVO with BAF_ORG_USER.insert. The new user is not put in Constant.userMap;
	 * a cached lookup loads it on its first miss.
	 */
	@Override
	public void insert(UserVO record) throws DAOException {
		try{
			this.getSqlMapClientTemplate().insert("BAF_ORG_USER.insert", record);
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::insert() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::insert() fail to execute!",
					ex);
		}
		
	}
	
	/**
	 * Updates a user with BAF_ORG_USER.updateByPrimaryKeyInfo and does not refresh
	 * Constant.userMap, whose entries are reloaded only by putCache or addCache.
	 */
	@Override
	public void updateByPrimaryKeyInfo(UserVO record) throws DAOException {
		try{
			this.getSqlMapClientTemplate().update("BAF_ORG_USER.updateByPrimaryKeyInfo", record);
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.user.dao.userDAOImpl::updateByPrimaryKeyInfo() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.user.dao.userDAOImpl::updateByPrimaryKeyInfo() fail to execute!",
					ex);
		}
		
	}

	/**
	 * Blank imsi returns null without a query. Only a user whose stored password equals the given
	 * (encrypted) password is found. Only rows whose user id matches the first non-null row are
	 * merged; rows of other users for the same IMSI are ignored. The result is not cached.
	 */
	@Override
	public UserVO getUserByImsi(String imsi, String password) throws DAOException {
		UserVO user = null;
		try {
			if(imsi == null || imsi.equals("")) return user;
			// imsi and password travel to selectUserByImsi in one map under those two keys.
			Map map = new HashMap();
			map.put("imsi", imsi);
			map.put("password", password);
			
			List<UserVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectUserByImsi", map);
			UserVO userVO = null;
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 UserVO vo = list.get(i);
					 if(vo != null){
						 // The first non-null row becomes the result object, whereas
						 // selectByLoginName returns the last row; the joined fields are written
						 // onto this first row.
						 if(userVO == null) userVO  = vo;
						 if(userVO != null && userVO.getUserId().equals( vo.getUserId() )){
							//处理兼岗
							 if("O".equalsIgnoreCase(vo.getParentObjectCategory())){
								 if("".equalsIgnoreCase(unitids)){
									 unitids = vo.getUnitId();
									 unitnames = vo.getUnitName();
								 }else{
									 unitids = unitids+"#"+vo.getUnitId();
									 unitnames = unitnames+"#"+vo.getUnitName();
								 }
								 if(vo.getIsPrimary().equalsIgnoreCase("Y")){
									 unitid = vo.getUnitId();
									unitName= vo.getUnitName();
								 }
							 }else{
								 if("".equalsIgnoreCase(postids)){
									 postids =  vo.getUnitId();
									 postnames = vo.getUnitName();
								 }else{
									 postids = postids+"#"+vo.getUnitId();
									 postnames = postnames+"#"+vo.getUnitName();
								 }
								 if(vo.getIsPrimary().equalsIgnoreCase("Y")){
									 postid = vo.getUnitId();
									 postName = vo.getUnitName();
									 unitid = vo.getP_unitId();
									 unitName = vo.getP_unitName(); 
								 }
							 }
						 		
							 // The fallback still tests i == 0, so when the first list entry is
							 // null, no fallback runs and unitid stays empty unless a primary row
							 // sets it.
							 if(i == 0&&"".equals(unitid)){
								 if("O".equalsIgnoreCase(vo.getParentObjectCategory())){
									 unitid = vo.getUnitId();
									 unitName= vo.getUnitName();
								 }else{
									 unitid = vo.getP_unitId();
									 unitName = vo.getP_unitName(); 
								 }
							 }
						 }
					 }
				}
			}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByLoginName() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByLoginName() fail to execute!",
					ex);
		}
	}

	/**
	 * Finds users by name and returns one folded UserVO per user. When user has a unit id, only
	 * users with a row in that unit are kept. user must be non-null, because its name is read
	 * before any check.
	 */
	public List<UserVO> getUserByUserName(UserVO user) throws DAOException {
		// Result list; it is empty, not null, when nothing matches.
		List list = new ArrayList();
		try {
			List bigList = new ArrayList();
			List sList = new ArrayList();
			List<UserVO> userList = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectByUserName", user.getUserName());
			// 按用户ID分组
			if(userList != null&&userList.size()>0){
				// Grouping splits the list wherever the user id changes, so it relies on the
				// statement returning each user's rows together. Ids u1, u1, u2, u1 give three
				// groups, [u1, u1], [u2] and [u1], and so two results for u1.
				String userId = userList.get(0).getUserId();
				for(int i = 0;i<userList.size();i++){
					if(userId.equals(userList.get(i).getUserId())){
						sList.add(userList.get(i));
					}else{
						bigList.add(sList);
						userId = userList.get(i).getUserId();
						sList = new ArrayList();
						sList.add(userList.get(i));
					}
				}
				// The last group is added here, because inside the loop a group is added only when
				// the next id appears.
				bigList.add(sList);
			}
			if(bigList.size()>0){
				// Writes the group count to standard output on every call that finds rows.
				System.out.println(bigList.size());
				for (int n = 0; n < bigList.size(); n++) {
					 List list1 = (List) bigList.get(n);
					 // Reset for every group, so a group that fails the unit filter leaves userVO
					 // null and adds nothing.
					 UserVO userVO = null;
						String postids ="";
						String unitids ="";
						String postid ="";
						String postName="";
						String unitName="";
						String unitid ="";
						String unitnames ="";
						String postnames="";
						if(list1 != null){//根据组织ID 筛选
							 boolean flag = false;
							 // With a non-blank unit id, a group is kept only when some row's
							 // unitId equals it exactly; a null or empty unit id keeps every
							 // group. Either way the whole group is folded, not just the matching
							 // row.
							 if(user.getUnitId() != null && !"".equals(user.getUnitId())){
								 for(int i = 0;i<list1.size();i++){
									 UserVO vo = (UserVO) list1.get(i);
									if(user.getUnitId().equals(vo.getUnitId())){
										flag = true;
									}
								 }
								}else{
									flag = true;
								}
							 if(flag){
							for(int i = 0;i<list1.size();i++){
								 UserVO vo = (UserVO) list1.get(i);
								 if(vo != null){
									 // As in getUserByImsi, the first non-null row of the group is
									 // the result object. The id comparison that follows always
									 // holds here, because every row in a group has the same id.
									 if(userVO == null) userVO = vo;
									 if(userVO != null && userVO.getUserId().equals( vo.getUserId() )){
										//处理兼岗
										 if("O".equalsIgnoreCase(vo.getParentObjectCategory())){
											 if("".equalsIgnoreCase(unitids)){
												 unitids = vo.getUnitId();
												 unitnames = vo.getUnitName();
											 }else{
												 unitids = unitids+"#"+vo.getUnitId();
												 unitnames = unitnames+"#"+vo.getUnitName();
											 }
											 if(vo.getIsPrimary().equalsIgnoreCase("Y")){
												 unitid = vo.getUnitId();
												unitName= vo.getUnitName();
											 }
										 }else{
											 if("".equalsIgnoreCase(postids)){
												 postids =  vo.getUnitId();
												 postnames = vo.getUnitName();
											 }else{
												 postids = postids+"#"+vo.getUnitId();
												 postnames = postnames+"#"+vo.getUnitName();
											 }
											 if(vo.getIsPrimary().equalsIgnoreCase("Y")){
												 postid = vo.getUnitId();
												 postName = vo.getUnitName();
												 unitid = vo.getP_unitId();
												 unitName = vo.getP_unitName(); 
											 }
										 }
								 		
									 if(i == 0&&"".equals(unitid)){
										 if("O".equalsIgnoreCase(vo.getParentObjectCategory())){
											 unitid = vo.getUnitId();
											 unitName= vo.getUnitName();
										 }else{
											 unitid = vo.getP_unitId();
											 unitName = vo.getP_unitName(); 
										 }
									 }
									 }
								 }
							}
							 }
						}
						if(userVO != null){//单个用户
							userVO.setPostIds(postids);
							userVO.setUnitIds(unitids);
							userVO.setUnitNames(unitnames);
							userVO.setPostNames(postnames);
							userVO.setUnitId(unitid);
							userVO.setPostid(postid);
							 userVO.setUnitName(unitName);
							 userVO.setPostName(postName);
							 // Only kept groups are added, in the order their groups appear in the
							 // query result.
							 list.add(userVO);
						}
				}
			}
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByUserName() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByUserName() fail to execute!",
					ex);
		}
	
	}
	

	/**
	 * Runs two updates in order, user status and then tree status, both keyed by the same userid.
	 * The method starts no transaction of its own, so if the second update fails, the first has
	 * already been issued. The entry in Constant.userMap is not changed.
	 */
	public void invilidUser(String userid) throws DAOException {
		try{
			this.getSqlMapClientTemplate().update("EXT_BAF_ORG_USER.updateUserStatus", userid);
			this.getSqlMapClientTemplate().update("EXT_BAF_ORG_TREE.updateTreeStatus", userid);
		}catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::invilidUser() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::invilidUser() fail to execute!",
					ex);
		}
		
	}

	/**
	 * Same fold as selectByLoginName, but through statement selectByLoginNameWithLower. The Java
	 * side does not change the case of loginName, so any case folding happens in that statement.
	 */
	@Override
	public UserVO selectByLoginName_nocase(String loginName) throws DAOException {
		UserVO user = null;
		try {
			if(loginName == null || loginName.equals("")) return user;
			List<UserVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectByLoginNameWithLower", loginName);
			UserVO userVO = null;
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 userVO = list.get(i);
					 if(userVO != null){
						//处理兼岗
						 	if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
								 if("".equalsIgnoreCase(unitids)){
									 unitids = userVO.getUnitId();
									 unitnames = userVO.getUnitName();
								 }else{
									 unitids = unitids+"#"+userVO.getUnitId();
									 unitnames = unitnames+"#"+userVO.getUnitName();
								 }
								 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
									 unitid = userVO.getUnitId();
									unitName= userVO.getUnitName();
								 }
							 }else{
								 if("".equalsIgnoreCase(postids)){
									 postids =  userVO.getUnitId();
									 postnames = userVO.getUnitName();
								 }else{
									 postids = postids+"#"+userVO.getUnitId();
									 postnames = postnames+"#"+userVO.getUnitName();
								 }
								 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
									 postid = userVO.getUnitId();
									 postName = userVO.getUnitName();
									 unitid = userVO.getP_unitId();
									 unitName = userVO.getP_unitName(); 
								 }
							 }
						 		
							 if(i == 0&&"".equals(unitid)){
								 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
									 unitid = userVO.getUnitId();
									 unitName= userVO.getUnitName();
								 }else{
									 unitid = userVO.getP_unitId();
									 unitName = userVO.getP_unitName(); 
								 }
							 }
					 }
				}
			}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByLoginName_nocase() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByLoginName_nocase() fail to execute!",
					ex);
		}
	
	}

	/**
	 * Loads and folds a user's rows from statement selectByPrimaryKey_all without reading or
	 * writing Constant.userMap, so it always queries. A null or empty id returns null first.
	 */
	public UserVO selectByPrimaryKey_all(String userid) throws DAOException {
		UserVO userVO =null;
		try {
			if(userid == null || userid.equalsIgnoreCase("")) return null;
			List list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectByPrimaryKey_all",
					userid);
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 userVO = (UserVO) list.get(i);
					 if(userVO != null){
						//处理兼岗
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 if("".equalsIgnoreCase(unitids)){
								 unitids = userVO.getUnitId();
								 unitnames = userVO.getUnitName();
							 }else{
								 unitids = unitids+"#"+userVO.getUnitId();
								 unitnames = unitnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 unitid = userVO.getUnitId();
								 unitName = userVO.getUnitName();
							 }
						 }else{
							 if("".equalsIgnoreCase(postids)){
								 postids =  userVO.getUnitId();
								 postnames = userVO.getUnitName();
							 }else{
								 postids = postids+"#"+userVO.getUnitId();
								 postnames = postnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 postid = userVO.getUnitId();
								 postName = userVO.getUnitName();
								 unitid = userVO.getP_unitId();
								 unitName = userVO.getP_unitName(); 
							 }
						 }
						 
					 if(i == 0&&"".equals(unitid)){
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 unitid = userVO.getUnitId();
							 unitName= userVO.getUnitName();
						 }else{
							 unitid = userVO.getP_unitId();
							 unitName = userVO.getP_unitName(); 
						 }
					 }
					 }
				}
				}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByPrimaryKey_all fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectByPrimaryKey_all fail to execute!",
					ex);
		}
	}

	/**
	 * Reads Constant.userMap first like selectByPrimaryKey, but a miss goes to gethisUser, which
	 * does not store the result, so repeated misses query every time. There is no try block;
	 * failures arrive as the DAOException that gethisUser throws.
	 */
	@Override
	public UserVO selectByPrimaryKey_his(String userid) throws DAOException {
		if (userid == null || userid.equalsIgnoreCase("")) return null;
		UserVO userVO = (UserVO) Constant.userMap.get(userid);

		if (null != userVO) {
			return userVO;
		} else {
			userVO = this.gethisUser(userid);
			return userVO;
		}
	}

	/**
	 * Folds the rows of statement selectByPrimaryKey_his the same way putCache does, but returns
	 * without caching. It has no blank-id check, so a null or empty id goes to the statement.
	 */
	public UserVO gethisUser(String userid) throws DAOException {
		try {

			UserVO userVO = null;

			List list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_USER.selectByPrimaryKey_his", userid);
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list !=null){
				for(int i = 0;i<list.size();i++){
					 userVO = (UserVO) list.get(i);
					 if(userVO != null){
						//处理兼岗
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 if("".equalsIgnoreCase(unitids)){
								 unitids = userVO.getUnitId();
								 unitnames = userVO.getUnitName();
							 }else{
								 unitids = unitids+"#"+userVO.getUnitId();
								 unitnames = unitnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 unitid = userVO.getUnitId();
								 unitName = userVO.getUnitName();
							 }
						 }else{
							 if("".equalsIgnoreCase(postids)){
								 postids =  userVO.getUnitId();
								 postnames = userVO.getUnitName();
							 }else{
								 postids = postids+"#"+userVO.getUnitId();
								 postnames = postnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 postid = userVO.getUnitId();
								 postName = userVO.getUnitName();
								 unitid = userVO.getP_unitId();
								 unitName = userVO.getP_unitName(); 
							 }
						 }
						 
					 if(i == 0&&"".equals(unitid)){
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 unitid = userVO.getUnitId();
							 unitName= userVO.getUnitName();
						 }else{
							 unitid = userVO.getP_unitId();
							 unitName = userVO.getP_unitName(); 
						 }
					 }
					 }
				}
				}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;

		} catch (DataAccessException ex) {
			if(strCurrentThread != null){
				logger.logError(ex,strCurrentThread);
			}else{
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::gethisUser() fail to execute!",ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::gethisUser() fail to execute!",
					ex);
		}

	}

	/**
	 * Same statement and fold as gethisUser, plus a blank-id check that returns null before
	 * querying; neither method stores its result.
	 */
	public UserVO selectAllUserById(String userid) throws DAOException {
		UserVO userVO = null;
		try {
			if(userid == null || userid.equalsIgnoreCase("")) return null;
			List list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.selectByPrimaryKey_his",
					userid);
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 userVO = (UserVO) list.get(i);
					 if(userVO != null){
						//处理兼岗
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 if("".equalsIgnoreCase(unitids)){
								 unitids = userVO.getUnitId();
								 unitnames = userVO.getUnitName();
							 }else{
								 unitids = unitids+"#"+userVO.getUnitId();
								 unitnames = unitnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 unitid = userVO.getUnitId();
								 unitName = userVO.getUnitName();
							 }
						 }else{
							 if("".equalsIgnoreCase(postids)){
								 postids =  userVO.getUnitId();
								 postnames = userVO.getUnitName();
							 }else{
								 postids = postids+"#"+userVO.getUnitId();
								 postnames = postnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 postid = userVO.getUnitId();
								 postName = userVO.getUnitName();
								 unitid = userVO.getP_unitId();
								 unitName = userVO.getP_unitName(); 
							 }
						 }
						 
					 if(i == 0&&"".equals(unitid)){
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 unitid = userVO.getUnitId();
							 unitName= userVO.getUnitName();
						 }else{
							 unitid = userVO.getP_unitId();
							 unitName = userVO.getP_unitName(); 
						 }
					 }
					 }
				}
				}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectAllUserById fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectAllUserById fail to execute!",
					ex);
		}
	}

	/**
	 * Folds every row of getUserInfoByImsi into the last row, with no password and no user-id
	 * comparison, whereas getUserByImsi keeps only the first user's rows. Nothing is cached.
	 */
	@Override
	public UserVO getUserInfoByImsi(String imsi) throws DAOException {
		UserVO userVO =null;
		try {
			if(imsi == null || imsi.equalsIgnoreCase("")) return null;
			List list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.getUserInfoByImsi", imsi);
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 userVO = (UserVO) list.get(i);
					 if(userVO != null){
						//处理兼岗
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 if("".equalsIgnoreCase(unitids)){
								 unitids = userVO.getUnitId();
								 unitnames = userVO.getUnitName();
							 }else{
								 unitids = unitids+"#"+userVO.getUnitId();
								 unitnames = unitnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 unitid = userVO.getUnitId();
								 unitName = userVO.getUnitName();
							 }
						 }else{
							 if("".equalsIgnoreCase(postids)){
								 postids =  userVO.getUnitId();
								 postnames = userVO.getUnitName();
							 }else{
								 postids = postids+"#"+userVO.getUnitId();
								 postnames = postnames+"#"+userVO.getUnitName();
							 }
							 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
								 postid = userVO.getUnitId();
								 postName = userVO.getUnitName();
								 unitid = userVO.getP_unitId();
								 unitName = userVO.getP_unitName(); 
							 }
						 }
						 
					 if(i == 0&&"".equals(unitid)){
						 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
							 unitid = userVO.getUnitId();
							 unitName= userVO.getUnitName();
						 }else{
							 unitid = userVO.getP_unitId();
							 unitName = userVO.getP_unitName(); 
						 }
					 }
					 }
				}
				}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				userVO.setUnitName(unitName);
				userVO.setPostName(postName);
			}
			return userVO;

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserInfoByImsi fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserInfoByImsi fail to execute!", ex);
		}
	}

	/**
	 * Cached lookup that loads misses through addCache instead of putCache. Both write to
	 * Constant.userMap, so an entry loaded by either method is what the other returns for that id.
	 */
	@Override
	public UserVO selectUserById(String userId) throws DAOException {
		try {
			UserVO vo = null;
			if (userId == null || userId.equalsIgnoreCase("")) {
				return null;
			}

			vo = (UserVO) Constant.userMap.get(userId);

			if (null != vo) {
				return vo;
			} else {
				vo = this.addCache(userId);
				return vo;
			}

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUserById() fail to execute!", ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUserById() fail to execute!", ex);
		}
	}

	/**
	 * Another login-name lookup, using statement getUserByLoginName and the fold of
	 * selectByLoginName; the result is not cached.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public UserVO getUserByLoginName(String loginName) throws DAOException {
		UserVO user = null;
		try {
			if(loginName == null || loginName.equals("")) return user;
			List<UserVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.getUserByLoginName", loginName);
			UserVO userVO = null;
			String postids ="";
			String unitids ="";
			String postid ="";
			String postName="";
			String unitName="";
			String unitid ="";
			String unitnames ="";
			String postnames="";
			if(list != null){
				for(int i = 0;i<list.size();i++){
					 userVO = list.get(i);
					 if(userVO != null){
						//处理兼岗
						 	if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
								 if("".equalsIgnoreCase(unitids)){
									 unitids = userVO.getUnitId();
									 unitnames = userVO.getUnitName();
								 }else{
									 unitids = unitids+"#"+userVO.getUnitId();
									 unitnames = unitnames+"#"+userVO.getUnitName();
								 }
								 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
									 unitid = userVO.getUnitId();
									unitName= userVO.getUnitName();
								 }
							 }else{
								 if("".equalsIgnoreCase(postids)){
									 postids =  userVO.getUnitId();
									 postnames = userVO.getUnitName();
								 }else{
									 postids = postids+"#"+userVO.getUnitId();
									 postnames = postnames+"#"+userVO.getUnitName();
								 }
								 if(userVO.getIsPrimary().equalsIgnoreCase("Y")){
									 postid = userVO.getUnitId();
									 postName = userVO.getUnitName();
									 unitid = userVO.getP_unitId();
									 unitName = userVO.getP_unitName(); 
								 }
							 }
						 		
							 if(i == 0&&"".equals(unitid)){
								 if("O".equalsIgnoreCase(userVO.getParentObjectCategory())){
									 unitid = userVO.getUnitId();
									 unitName= userVO.getUnitName();
								 }else{
									 unitid = userVO.getP_unitId();
									 unitName = userVO.getP_unitName(); 
								 }
							 }
					 }
				}
			}
			if(userVO != null){
				userVO.setPostIds(postids);
				userVO.setUnitIds(unitids);
				userVO.setUnitNames(unitnames);
				userVO.setPostNames(postnames);
				userVO.setUnitId(unitid);
				userVO.setPostid(postid);
				 userVO.setUnitName(unitName);
				 userVO.setPostName(postName);
			}
			return userVO;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByLoginName() fail to execute!",
					ex);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByLoginName() fail to execute!",
					ex);
		}
	}

	/**
	 * Returns tree objects rather than users, from the EXT_BAF_ORG_TREE statements. Its flag rule
	 * differs from selectAllUserByUnitId: any non-empty value other than 'N' (in any case) selects
	 * selectObject, and null, empty or 'N' select selectAllObject. Example: 'X' picks selectObject
	 * here but selectByOrgId there.
	 */
	@Override
	public List<OrgTreeVO> selectAllUserByUnitId_move(String unitId, String isChild) throws DAOException {
		List<OrgTreeVO> list = null;
		try {
			if(isChild != null && !"N".equalsIgnoreCase(isChild) && !"".equals(isChild)){
				// 查下级
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectObject", unitId);
			}else{
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_TREE.selectAllObject", unitId);
			}
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectAllUserByUnitId_move() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectAllUserByUnitId_move() fail to execute!",
					ex);
		}
	}

	/**
	 * The auditor type is put in the map under the key groupCode, next to unitId.
	 */
	@Override
	public List<UserVO> getUserByAuditorType(String unitId,String auditorType) throws DAOException {
		List<UserVO> list = null;
		try {
			Map map = new HashMap();
			map.put("unitId",unitId);
			map.put("groupCode",auditorType);
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_USER.getUserByAuditorType", map);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByAuditorType() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::getUserByAuditorType() fail to execute!",
					ex);
		}
	}

	/**
	 * Returns every matching row rather than a single user, so callers must handle several
	 * matches.
	 */
	@Override
	public List<UserVO> selectUserByEmail(String email) throws DAOException{
		List<UserVO> list = null;
		try {
			list = this.getSqlMapClientTemplate()
					.queryForList("EXT_BAF_ORG_USER.selectUserByEmail", email);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUserByEmail() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::selectUserByEmail() fail to execute!",
					ex);
		}
	}

	/**
	 * Returns true only when the count is above zero; a null result counts as no duplicate.
	 */
	@Override
	public boolean mobilePhoneRepeatCheck(String mobilePhone) throws DAOException {
		try {
			Integer rows = (Integer)this.getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_ORG_USER.mobilePhoneRepeatCheck", mobilePhone);
			if(rows != null && rows > 0) return true;
			else return false;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::mobilePhoneRepeatCheck() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.org.user.dao.userDAOImpl::mobilePhoneRepeatCheck() fail to execute!",
					ex);
		}	
	}

}
