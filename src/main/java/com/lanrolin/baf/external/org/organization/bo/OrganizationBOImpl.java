/*
 * Provides the organization business layer: each public method hands its work to an organization,
 * tree or user DAO and turns any failure into a BOException. The DAOs arrive through setters and
 * must be set before any query runs, because no method checks them for null. One per-instance
 * thread tag, set by setCurrentThread, is passed into the DAOs before many calls and is attached
 * to error logs. Tree codes are built by adding a four-digit segment after the parent's code.
 * Permission-aware tree and paging queries choose between unrestricted, special-post and per-user
 * data sources. Some lookups read the shared Constant.orgMap cache instead of the database
 * whenever that cache is not empty.
 */
package com.lanrolin.baf.external.org.organization.bo;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.external.org.organization.dao.IOrgTreeDAO;
import com.lanrolin.baf.external.org.organization.dao.IOrganizationDAO;
import com.lanrolin.baf.external.org.organization.dao.IOrganizationExtDAO;
import com.lanrolin.baf.external.org.user.dao.IUserDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no per-request state apart from strCurrentThread, so a single instance serves every caller
 * once its DAOs are injected.
 */
public class OrganizationBOImpl implements IOrganizationBO {

	/**
	 * Logger shared by the wrapper methods; they pass the thread tag as a second argument only
	 * when one has been set.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	// 组织信息
	private IOrganizationDAO dao;

	// 组织树信息
	private IOrgTreeDAO treeDAO;
	
	private IUserDAO userDAO;
	
	/**
	 * Tag set by setCurrentThread and copied into the DAOs before their calls; the instance keeps
	 * one value, so the most recent setCurrentThread applies to every later call on this instance.
	 */
	private String strCurrentThread;
	
	private IOrganizationExtDAO organizationExtDAO;
	
	public IOrgTreeDAO getTreeDAO() {
		return treeDAO;

	}

	public void setTreeDAO(IOrgTreeDAO treeDAO) {
		this.treeDAO = treeDAO;
	}

	public void setDao(IOrganizationDAO dao) {
		this.dao = dao;
	}

	public IOrganizationDAO getDao() {
		return dao;
	}
	
	public IUserDAO getUserDAO() {
		return userDAO;
	}

	public void setUserDAO(IUserDAO userDAO) {
		this.userDAO = userDAO;
	}
	
	
	public IOrganizationExtDAO getOrganizationExtDAO() {
		return organizationExtDAO;
	}

	public void setOrganizationExtDAO(IOrganizationExtDAO organizationExtDAO) {
		this.organizationExtDAO = organizationExtDAO;
	}

	/**
	 * 描述：organization的主体信息
	 * @param orgid
	 * @return OrganizationVO
	 * @throws BOException
	 */
	@Override
	public OrganizationVO selectByPrimaryKey(String orgid) throws BOException {
		// The tag is pushed to the DAO outside the try block, so an exception from this call
		// reaches the caller without being wrapped in a BOException.
		dao.setCurrentThread(strCurrentThread);
		try {
			return dao.selectByPrimaryKey(orgid);

		} catch (DAOException ex) {
			// Errors are logged with the thread tag when one has been set, otherwise without it;
			// most wrapper methods repeat this pattern.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}

            // The DAO failure is attached as the cause; the catch-all below gets a message ending
            // in "!!", which tells the two paths apart in logs.
            throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectByPrimaryKey() fail to execute!", ex);

		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectByPrimaryKey() fail to execute!!", ex);
		}
	}

	/**
	 * 描述：根据主键取组织名称
	 * @param orgid
	 * @return String
	 * @throws BOException
	 */
	@Override
	public String selectNameByPrimaryKey(String orgid) throws BOException {
		// Uses the same tag-then-delegate pattern as selectByPrimaryKey; only the DAO method
		// differs.
		dao.setCurrentThread(strCurrentThread);
		try {
			return dao.selectNameByPrimaryKey(orgid);

		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}

            throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNameByPrimaryKey() fail to execute!", ex);

		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNameByPrimaryKey() fail to execute!!", ex);
		}
	}

	/**
	 * 描述：分页查询
	 * @param record(查询的条件对象)
	 * @param pageNum(要查询的页数)
	 * @param pageSize(每页显示的记录数)
	 * @param totalCount(总记录数，为0时重新查询)
	 * @return PageVO
	 * @throws BOException
	 */
	@Override
	public PageVO selectForPage(OrganizationVO record, int pageNum, int pageSize, int totalCount) throws BOException {
		dao.setCurrentThread(strCurrentThread);
		try {
			// A totalCount of 0 triggers a fresh count query; a caller that already knows the
			// count can pass it in and save that query.
			if (totalCount == 0) {
				totalCount = dao.selectForCount(record);// 得到总共的记录数
			}
			// Ceiling division: 23 records with pageSize 10 gives (23+9)/10 = 3 pages. A pageSize
			// of 0 throws ArithmeticException, which the catch-all turns into a BOException.
			int pageCount = (totalCount + pageSize - 1) / pageSize;// 得到总页数
			// The upper clamp runs before the lower one, so when there are no records (pageCount
			// 0) pageNum first becomes 0 and then 1, giving a valid first page.
			if (pageNum > pageCount) {// 如果希望显示的页数大于总页数，就显示最后一页
				pageNum = pageCount;
			}
			if (pageNum < 1) {// 如果希望显示的页数小于1，就显示第一页
				pageNum = 1;
			}
			// Zero-based row offset: with pageNum 3 and pageSize 10 the query skips 20 rows.
			int skip = (pageNum - 1) * pageSize;// 数据库查询的起始位置
			PageVO pageVO = new PageVO();
			// The count and the rows come from two separate DAO queries, so totalCount may be a
			// figure the caller passed in rather than a live count.
			pageVO.setList(dao.selectForPage(record, skip, pageSize));
			pageVO.setPageCount(pageCount);
			pageVO.setPageSize(pageSize);// 设置每页显示的记录数
			pageVO.setTotalRecord(totalCount);// 设置总共的记录数
			pageVO.setPageNum(pageNum);
			return pageVO;
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}

			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectForPage() fail to execute!", ex);

		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!!", ex);
		}
	}

	/**
	 * 描述：根据主键查找对应的下级组织信息
	 * @param orgid
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectNextOrg(String orgid) throws BOException {
		// Here the tag is set inside the try block, so a failure while setting it is wrapped and
		// logged.
		try {
			dao.setCurrentThread(strCurrentThread);
			return dao.selectNextOrg(orgid);
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextOrg() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextOrg() fail to execute!!", ex);
		}
	}

	/**
	 * 描述：根据父级节点的treecode得到最新的treeCode 
	 * @param preTreeCode
	 * @return String
	 * @throws BOException
	 */
	@Override
	public String createTreeCode(String preTreeCode) throws BOException {
		// Creates the next free child code under preTreeCode by reading the largest existing code
		// and adding one to its last four-digit segment.
		treeDAO.setCurrentThread(strCurrentThread);
		String treeCode = "";
		try {
			String maxTreeCode;
			// A null or empty parent means a top-level node, so the DAO is asked for the largest
			// first-level code instead of the largest child of a parent.
			if ((preTreeCode == null) || (preTreeCode.equalsIgnoreCase(""))) {
				preTreeCode = "";
				maxTreeCode = treeDAO.selectMaxFirstTreecode();
			} else {
				maxTreeCode = treeDAO.orgMaxTreeCode(preTreeCode);
			}

			// With no existing sibling the first code is the parent prefix followed by 0001, for
			// example "0003" gives "00030001".
			if ((maxTreeCode == null) || (maxTreeCode.equalsIgnoreCase(""))) {
				treeCode = preTreeCode + "0001";
			} else {
				maxTreeCode = maxTreeCode.trim();
				// The prefix is taken from the stored maximum code at the parent's length, so it
				// matches the parent's code exactly when the DAO returns a true child.
				String left = maxTreeCode.substring(0, preTreeCode.length());
				// Worked case: maximum "00030012" gives right "0012", then 12+1 = 13, plus 10000 =
				// 10013, and dropping the first digit gives "0013", so the result is "00030013".
				// Adding 10000 keeps the four-digit zero padding; a segment of "9999" produces
				// 20000 and therefore "0000".
				String right = maxTreeCode.substring(maxTreeCode.length() - 4, maxTreeCode.length());
				int ri = Integer.parseInt(right) + 1;
				ri = ri + 10000;
				right = Integer.toString(ri);
				right = right.substring(1);
				treeCode = left + right;
			}
			return treeCode;
		} catch (DAOException e) {
			// Only DAOException is caught and nothing is logged; a NumberFormatException from
			// parseInt on a non-numeric segment reaches the caller unwrapped.
			throw new BOException("ModuleBOImpl.maxTreeCode() : Exception : fail to execute maxTreeCode", e);
		}
	}
	
	/**
	 * Same algorithm as the one-argument version, but the parent's tree code is first looked up by
	 * object id; an unknown parent id yields an empty prefix and a top-level code.
	 */
	@Override
	public String createTreeCode(String parentObjectId, String objectType) throws BOException {
		treeDAO.setCurrentThread(strCurrentThread);
		String treeCode = "";
		try {
			String maxTreeCode;
			String preTreeCode = treeDAO.selectTreeCodeByobjectId(parentObjectId);
			if ((preTreeCode == null) || (preTreeCode.equalsIgnoreCase(""))) {
				preTreeCode = "";
				maxTreeCode = treeDAO.selectMaxFirstTreecode();
			} else {
				maxTreeCode = treeDAO.orgMaxTreeCode(preTreeCode);
			}

			if ((maxTreeCode == null) || (maxTreeCode.equalsIgnoreCase(""))) {
				treeCode = preTreeCode + "0001";
			} else {
				maxTreeCode = maxTreeCode.trim();
				String left = maxTreeCode.substring(0, preTreeCode.length());
				String right = maxTreeCode.substring(maxTreeCode.length() - 4, maxTreeCode.length());
				int ri = Integer.parseInt(right) + 1;
				ri = ri + 10000;
				right = Integer.toString(ri);
				right = right.substring(1);
				treeCode = left + right;
			}
			return treeCode;
		} catch (DAOException e) {
			throw new BOException("ModuleBOImpl.maxTreeCode() : Exception : fail to execute maxTreeCode", e);
		}
	}

	/**
	 * 描述：组织树的查询
	 * @param orgid
	 * @return List
	 */
	@Override
	public List<OrgTreeVO> selectNextObject(String orgid) throws BOException {
		// Plain child-node lookup in the tree with no permission filtering; compare with the
		// three-argument overload below.
		try {
			treeDAO.setCurrentThread(strCurrentThread);
			return treeDAO.selectNextObject(orgid);
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextObject() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextObject() fail to execute!!", ex);
		}
	}

	@Override
	public void setCurrentThread(String currentThread) {
		// Only stores the tag; it reaches each DAO when a later method calls that DAO's
		// setCurrentThread.
		strCurrentThread = currentThread;
	}
	/**
	 * @描述： 带条件的组织树的查询
	 * @param user
	 * @param rightFactorCode
	 * @param orgid
	 * @return List<OrgTreeVO>
	 */
	@Override
	public List<OrgTreeVO> selectNextObject(UserVO user,String rightFactorCode,String orgid) 
	throws BOException {
		// Both DAOs are tagged because the special-post check queries the organization DAO and the
		// node queries use the tree DAO.
		treeDAO.setCurrentThread(strCurrentThread);
		dao.setCurrentThread(strCurrentThread);
		List<OrgTreeVO> list = null;
		try {
			// A null user skips every branch, so the method returns null.
			if (user != null) {
				// A null orgid is treated as empty, which means a request for the root level of
				// the tree.
				if(orgid == null){
					orgid = "";
				}
				
				//"sa"用户不用管权限。同时如果是超级管理员用户也不用管权限。
				if (user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y")) {
					list = treeDAO.selectNextObject(orgid);					
				}
				else{
					// For ordinary users a blank rightFactorCode leaves list null, so nothing is
					// returned.
					if(rightFactorCode != null && rightFactorCode.trim().length() > 0){
						String postId = user.getPostIds();
						boolean isSpecial = false;
						// postIds is a "#"-separated list such as "p1#p2". The first organization
						// returned with authdataflag "Y" marks the user as special, and its orgid
						// replaces postId. getSpecialPost repeats the same logic.
						if(postId!=null&&postId.length()>0){
							String postIds[] = postId.split("#");
							OrganizationVO o = new OrganizationVO();
							o.setPostIds(postIds);
							List<OrganizationVO> orgList = dao.selectSeveralOrg(o);
						
							if(orgList!=null){
								for (OrganizationVO org : orgList ) {
									if(org.getAuthdataflag().equalsIgnoreCase("Y")){
										isSpecial = true;
										postId = org.getOrgid();
										break;
									}
								}
							}
						}
						// Only the root request is filtered by permission. A special user sees the
						// data of the flagged post; any other user sees their own authorized nodes
						// with nested duplicates removed.
						if("".equals(orgid)){
							if(isSpecial){
								list = treeDAO.selectSpecialAuthOrg(postId,rightFactorCode);
							}
							else{
								list = removeRepeatData(treeDAO.selectAuthOrg(user.getUserId(), rightFactorCode));
							}
							// Nodes with no children are marked as leaves. When the list is null
							// or empty, execution falls through and that list is returned at the
							// end.
							if(list!=null&&list.size()>0){
								for (OrgTreeVO org : list ) {
									if(org != null && org.getChildNum() == 0){
										org.setIsleaf("Y");
									}
								}
								return list;
							}
						}
						else{
							// Expanding a non-root node uses the same unfiltered child query as
							// the administrator branch.
							list = treeDAO.selectNextObject(orgid);
						}
					}
				}
			}
			return list;
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextObject() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectNextObject() fail to execute!!", ex);
		}
	}
	
	/*
	 * 通过权限因子查询权限为某一岗位权限的时候内部提取有效的数据，去掉重复的数据，把几行连续的数据(按treeCode排序过的)
	 * 取最上面的一行，其它的去掉
	 */
	private List<OrgTreeVO> removeRepeatData(List<OrgTreeVO> orgTreeList){
		// Collapses an authorization list, ordered by tree code, to its top-most nodes. Any node
		// whose code begins with the code of a node already kept is dropped.
		if(orgTreeList== null){
			return null;
		}
		List<OrgTreeVO> list = new ArrayList<OrgTreeVO>();
		// Worked case: input codes 0001, 00010002, 0002 give 0001 and 0002. If 00010002 arrived
		// before 0001, it would be removed from the kept list when 0001 is added.
		for (OrgTreeVO org : orgTreeList ) {
			String treeCode = org.getTreecode();
			String flag = "A";
			for(Iterator it = list.iterator();it.hasNext();){
				OrgTreeVO orgTree =(OrgTreeVO) it.next();
				// A kept entry that is a strict descendant of the current node (longer code
				// starting with its code) is removed through the iterator, which avoids a
				// ConcurrentModificationException.
				if(orgTree.getTreecode().length()>treeCode.length()&&orgTree.getTreecode().substring(0,treeCode.length()).equals(treeCode)){
					it.remove();
				}
				else if(orgTree.getTreecode().length()<treeCode.length()&&treeCode.substring(0,orgTree.getTreecode().length()).equals(orgTree.getTreecode())){
					flag ="L";
					break;
				}
			}
			if(flag.equals("A")){	
				list.add(org);
			}
		}
		return list;
	}
	
	/**
	 * 描述：用户授权分页查询
	 * @param user
	 * @param rightFactorCode
	 * @param objectCategory
	 * @param objectName
	 * @param objectCode
	 * @param pageNum
	 * @param pageSize
	 * @param totalCount
	 * @return PageVO
	 * @throws BOException
	 */
	@Override
	public PageVO selectForPage(UserVO user, String rightFactorCode,
			String objectCategory, String objectName, String objectCode,
			int pageNum, int pageSize, int totalCount) throws BOException {
		// The user DAO is tagged as well because category "E" counts and pages users rather than
		// organizations.
		dao.setCurrentThread(strCurrentThread);
		userDAO.setCurrentThread(strCurrentThread);
		try {
			// The special post is resolved once and shared by the count and row queries; null
			// means the user has no flagged post.
			String isSpecial = getSpecialPost(user);
			// The count is recomputed only when the caller passes 0. objectCategory must be
			// non-null, because equalsIgnoreCase is called on it.
			if (totalCount == 0) {
				// Categories "O" and "P" count organizations and "E" counts users; any other
				// category returns null before any paging happens.
				if (objectCategory.equalsIgnoreCase("O")|| objectCategory.equalsIgnoreCase("P")) {
					// 用于管理用户授权，岗位授权，操作权限的组织查询
					if (user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y"))
						// 查询出"sa"用户和是管理员的用户没有权限的限制那么可以显示所有岗位。
						totalCount = dao.selectForCount(objectCategory,objectName, objectCode);
					else {
						// 普通用户都走这条查询代码
						if(isSpecial != null){
							// A special user is counted through the flagged post's id rather than
							// the user's own id.
							totalCount = dao.selectSpecialForCount(objectCategory, isSpecial,rightFactorCode, objectName, objectCode);
						}
						else{
							totalCount = dao.selectForCount(objectCategory, user
								.getUserId(), rightFactorCode, objectName,
								objectCode);
						}
					}
				} else if (objectCategory.equalsIgnoreCase("E")) {
					if (user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y"))
						totalCount = userDAO.selectForCount(objectName,objectCode);
					else {
						if(isSpecial != null){
							totalCount = userDAO.selectSpecialForCount(isSpecial, rightFactorCode,
											objectName, objectCode);
						}
						else{
							totalCount = userDAO.selectForCount(user.getUserId(), rightFactorCode, objectName,objectCode);
						
						}
					}
				} else
					return null;
			}
			
			// Paging arithmetic as in the other selectForPage: for example 45 records and pageSize
			// 20 gives 3 pages, pageNum is clamped to 1..3, and skip is (pageNum-1)*20.
			int pageCount = (totalCount + pageSize - 1) / pageSize;// 得到总页数
			if (pageNum > pageCount) {// 如果希望显示的页数大于总页数，就显示最后一页
				pageNum = pageCount;
			}
			if (pageNum < 1) {// 如果希望显示的页数小于1，就显示第一页
				pageNum = 1;

			}
			int skip = (pageNum - 1) * pageSize;// 数据库查询的起始位置

			PageVO pageVO = new PageVO();
			// The row query mirrors the count branches: unrestricted, special post or per-user,
			// chosen by the same tests.
			if (objectCategory.equalsIgnoreCase("O")|| objectCategory.equalsIgnoreCase("P")) {
				// 用于管理用户授权，岗位授权，操作权限的组织查询
				if (user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y"))
					// 查询出"sa"用户和是管理员的用户没有权限的限制那么可以显示所有岗位。
					pageVO.setList(dao.selectForPage(objectCategory,objectName, objectCode, skip, pageSize));
				else {
					if(isSpecial != null){
						pageVO.setList(dao.selectSpecialForPage(objectCategory,isSpecial,
									rightFactorCode, objectName, objectCode, skip,
									pageSize));
					}
					else{
						 pageVO.setList(dao.selectForPage(objectCategory,		
								user.getUserId(), rightFactorCode, objectName, objectCode,
								skip, pageSize));

					}
				}
			} else if (objectCategory.equalsIgnoreCase("E")) {
				List<UserVO> list = null;
				if (user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y"))
					list = userDAO.selectForPage(objectName, objectCode, skip,pageSize);
				else {
					if(isSpecial != null){
					 list = userDAO.selectSpecialForPage(isSpecial,rightFactorCode, objectName,objectCode, skip, pageSize);}
					else{
					 list = userDAO.selectForPage(user.getUserId(), rightFactorCode, objectName,objectCode, skip, pageSize);}
				}
				// Rows with the same user id (compared without case) are merged into one entry,
				// and each extra unit name is appended after "<br/>". For example two rows for the
				// same user with units A and B become one row with "A<br/>B".
				if (list != null && !list.isEmpty()) {
					List<UserVO> tempList = new ArrayList<UserVO>();
					for (UserVO vo : list) {
						// 同一用户只保留一条记录，单位名称合并显示
						if(tempList.isEmpty()){
							tempList.add(vo);
						}
						else{
							boolean flag = true;
							for(UserVO vo2:tempList){
								if(vo.getUserId().equalsIgnoreCase(vo2.getUserId())){
									String unitName = vo2.getUnitName();
									vo2.setUnitName(unitName+"<br/>"+vo.getUnitName());
									flag = false;
									break;
								}
							}
							if(flag)
								tempList.add(vo);
						
						}
							
					}
					// After merging, totalCount and pageCount are recomputed from the merged list
					// size, replacing the values used to fetch the rows.
					totalCount = tempList.size();
					pageCount = (totalCount + pageSize - 1) / pageSize;// 得到总页数
					// The list returned by the DAO is cleared and refilled with merged entries
					// starting at index skip.
					list.clear();
					// On the last page every remaining merged entry from skip onward is copied; on
					// other pages at most pageSize entries are copied.
					if(pageNum == pageCount){
						for(int i = skip;i < tempList.size();i++){
							list.add(tempList.get(i));
						}
					
					}
					else{
						for(int i = skip;i < skip + pageSize && i < tempList.size();i++){
							list.add(tempList.get(i));
						}
					}
					pageVO.setList(list);
				}else
					pageVO.setList(list);
			} else
				return null;

			pageVO.setPageCount(pageCount);
			// The page size reported is the number of rows actually returned, not the requested
			// pageSize, so a short last page reports its real length.
			pageVO.setPageSize(pageVO.getList().size());
			pageVO.setTotalRecord(totalCount);
			pageVO.setPageNum(pageNum);
			return pageVO;
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectForPage() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!!", ex);
		}
	}
	/**
	 * Returns the orgid of the first organization with authdataflag "Y" among the user's
	 * "#"-separated posts, or null when the user has no posts or none is flagged.
	 */
	private String getSpecialPost(UserVO user) throws BOException{ 
		dao.setCurrentThread(strCurrentThread);
		String postId = null;
		try{
			postId = user.getPostIds();
			if(postId!=null&&postId.length()>0){
				String postIds[] = postId.split("#");
				// postId is cleared before the lookup so the raw "#" string is never returned when
				// no flagged post is found.
				postId = null;
				OrganizationVO o = new OrganizationVO();
				o.setPostIds(postIds);
				List<OrganizationVO> orgList = dao.selectSeveralOrg(o);
				if(orgList!=null){
					for (OrganizationVO org : orgList ) {
						if(org.getAuthdataflag().equalsIgnoreCase("Y")){
							postId = org.getOrgid();
							break;
						}
					}
				}				
			}
			return postId;
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::getSpecialPost() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::getSpecialPost() fail to execute!!", ex);
		}
	}
	/**
	  * 描述：查询下级对象
	  * @param objectType
	  * @param parentObjectId
	  * @return List<OrgTreeVO>
	  */
	@Override
	public List<OrgTreeVO> selectChildObject(String objectType, String parentObjectId) 
	throws BOException {
		treeDAO.setCurrentThread(strCurrentThread);
		List<OrgTreeVO> list = null;
		try {
			// objectType is tested by the letters it contains: both "E" and "P" selects one query,
			// "E" alone another, and anything else goes to the "P" or "O" queries below.
			if(objectType.indexOf("E") != -1 && objectType.indexOf("P") != -1){
				list = treeDAO.selectChildOrg(parentObjectId);
			}
			else if(objectType.indexOf("E") != -1){
				list = treeDAO.selectChildOrg(1, parentObjectId);
			}
			else{
				if(objectType.indexOf("P") != -1){
					// 岗位授权操作权限的条件
					list = treeDAO.selectChildOrg("",parentObjectId);	
				}
				else{
					// 用户授权操作权限的条件
					list = treeDAO.selectChildOrg("O", parentObjectId);
				}		
				// The leaf flag is set only in the "P" and "O" branches: "N" when childNum is
				// above 0, otherwise "Y". Lists from the "E" branches are returned as the DAO
				// produced them.
				if(list!= null && !list.isEmpty()){
					for (OrgTreeVO vo : list) {
						if(vo.getChildNum() > 0){
							vo.setIsleaf("N");
						}
						else{
							vo.setIsleaf("Y");
						}
					}
					return list;
				}
			}
			return list;
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.bo.OrganizationBOImpl::selectChildObject() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectChildObject() fail to execute!!", ex);
		}
	}

	/**
	 * 描述：查询中选择组织信息并给出本级名称
	 * @param orgId
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectOrgTreeInfo(String orgId) throws BOException {
		// Unlike the methods above, this one neither sets the thread tag nor logs; it only wraps
		// failures.
		List<OrganizationVO> list = null;
		try {
			list = dao.selectOrgTreeInfo(orgId);
			return list;
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgTreeInfo() fail to execute!", ex);
		} catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgTreeInfo() fail to execute!", ex);
		}
	}

	/**
	 * 描述：给出所有父级的组织信息以及方向
	 * @param orgId
	 * @return List 
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> getAllParentOrg(String orgId) throws BOException {
		List<OrganizationVO> list = null;
		try {
			list = dao.getAllParentOrg(orgId);
			return list;
		} catch (DAOException ex) {
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::getAllParentOrg() fail to execute!", ex);
		} catch (Exception ex) {
			throw new BOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::getAllParentOrg() fail to execute!", ex);
		}
	}

	/**
	 * 描述：获取具备某项业务的本级和下级组织
	 * @param orgId
	 * @param buisnessCode
	 * @return List 
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> getOrgsByBusiness(String orgId, String buisnessCode) throws BOException {
		// Only the exception's text is passed to the BOException, not the exception itself, so the
		// original stack trace is kept only by printStackTrace on the generic path.
		try {
			return dao.getOrgsByBusiness(orgId, buisnessCode);
		} catch (DAOException ex) {
			throw new BOException(ex.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/*
	 * 超级组织的接口定义
	 */
	
	/**
	 * 描述:获取某用户具备超级组织权限的所有组织信息
	 * @param userId
	 * @return List 返回组织信息列表
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectSuperOrgs(String userId) throws BOException {
		// Like the pass-through methods after it, this prints the stack trace and rethrows with
		// the exception text alone; no thread tag is set.
		try {
			return dao.selectSuperOrgs(userId);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:获取某用户具备当前组织权限的所有直属组织信息
	 * @param params
	 * 				 key--> userId
	 * 				 key--> orgId
	 * 				 key--> businessIds 多个业务ID,用"#"分隔
	 * @return List 返回组织信息列表
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectLocalOrgs(Hashtable<String, Object> params) throws BOException {
		try {
			// The params keys the DAO reads are userId, orgId and businessIds, with several
			// business ids separated by "#".
			return dao.selectLocalOrgs(params);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:获取某用户具备权限的直属超级组织信息
	 * @param params
	 * 				 key--> userId
	 * 				 key--> businessIds 多个业务ID,用"#"分隔
	 * @return OrganizationVO 返回组织信息
	 * @throws BOException
	 */
	@Override
	public OrganizationVO selectSuperOrgInfo(Hashtable<String, Object> params) throws BOException {
		try {
			return dao.selectSuperOrgInfo(params);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:获取指定对象id和对象code的数量
	 * @param params
	 * 				 key--> objectCode
	 * 				 key--> objectId
	 * @return int 数量
	 * @throws BOException
	 */
	@Override
	public int countObjectByIdAndCode(Hashtable<String, Object> params) throws BOException {
		try {
			return dao.countObjectByIdAndCode(params);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:获取某用户具备权限的所有直属超级组织信息
	 * @param params
	 * 				 key--> userId
	 * 				 key--> orgId
	 * 				 key--> businessIds 多个业务ID,用"#"分隔
	 * @return List 返回组织信息列表
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectSuperOrgInfo_mult(Hashtable<String, Object> params) throws BOException {
		
		try {
			return dao.selectSuperOrgInfo_mult(params);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:根据objectId直接获取组织左右树code
	 * @param objectid
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrgTreeVO> selectByObjectid(String objectid) throws BOException {
		try {
			return treeDAO.selectByObjectid(objectid);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:根据组织名称精确查找
	 * @param orgName
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectByOrgName(String orgName) throws BOException {
		try {
			return dao.selectByOrgName(orgName);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:根据组织Id取下一级有权限的组织信息
	 * @param orgId
	 * @param businessId
	 * @param objectType
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectNextOrgByBusinessId(String orgId, String businessId, String objectType) throws BOException {
		try {
			return dao.selectNextOrgByBusinessId(orgId, businessId, objectType);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:根据nativeNetId及 businessId获取下一级组织
	 * @param nativeNetId
	 * @param businessId
	 * @param objectType
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectOrgByNativeNetId(String nativeNetId, String businessId, String objectType) throws BOException {
		List<OrganizationVO> list = null;
		try {
			// Goes through this class's selectByPrimaryKey, so the current thread tag applies. A
			// failure there arrives as a BOException and is wrapped again by the catch-all using
			// its text.
			OrganizationVO vo = selectByPrimaryKey(StringHelper.convertStringNull(nativeNetId));
			if (vo != null) {
				// The organization's objecttypeid picks the query: "2" uses the all-levels DAO
				// query, any other value the next-level query. An unknown id returns null.
				if ("2".equals(vo.getObjecttypeid())) {
					list = dao.selectAllOrgByNativeNetId(nativeNetId, businessId, objectType);
				} else {
					list = dao.selectNextOrgByNativeNetId(nativeNetId, businessId, objectType);
				}
			}
			return list;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:根据orgId取下一级组织
	 * @param orgId
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectNextOrgById(String orgId) throws BOException {
		List<OrganizationVO> resulList = null;
		try {
			// A null or empty id returns null without querying.
			if (orgId == null || "".equals(orgId)) {
				return resulList;
			}
			List<OrganizationVO> list = dao.selectNextOrgById(orgId);
			OrganizationVO organizationVO = null;
			boolean bool = true;
			if (list != null && list.size() > 0) {
				resulList = new ArrayList<OrganizationVO>();
				for (int i = 0; i < list.size(); i++) {
					OrganizationVO orVo = list.get(i);
					// The first child whose objecttypeid is "10" is remembered as a fallback; bool
					// stops later matches from replacing it.
					if (bool && ("10".equals(orVo.getObjecttypeid()))) {
						organizationVO = orVo;
						bool = false;
					}
					// Children with isFirstDisp "Y" form the main result.
					if ("Y".equals(orVo.getIsFirstDisp())) {
						resulList.add(orVo);
					}
				}
				// If no child is marked "Y" the fallback is used. For example children typed 5,
				// 10, 10 with none marked give a one-element list holding the first type-10 child;
				// with no type-10 child the result is an empty list.
				if (resulList.size() == 0 && organizationVO != null) {
					resulList.add(organizationVO);
				}
				return resulList;
			} else {
				// An empty or null DAO result returns null, not an empty list.
				return resulList;
			}
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:根据用户id获取组织id列表
	 * @param userId
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<String> selectOrgIdByUserId(String userId) throws BOException {
		List<String> list = null;
		try {
			list = dao.selectOrgIdByUserId(userId);
			return list;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:查询具备有业务权限的单位(服务端)
	 * @param orgId
	 * @param businessCode
	 * @param objectType
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectNextOrgByBusinessCode(String orgId, String businessCode, String objectType) throws BOException {
		try {
			return dao.selectNextOrgByBusinessCode(orgId, businessCode, objectType);
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
     * 描述:查询具备有业务权限的单位(服务端),根据组织类型选择查询全部还是下一级单位
     * @param      nativeNetId
     * @param      businessCode
     * @return     List
     * @throws    BOException
     */
    @Override
    public List<OrganizationVO> selectOrgByNativeNetIdAndBusinessCode(String nativeNetId,String businessCode) throws BOException {
        List<OrganizationVO> list = null;
        try{
           // Same lookup-then-branch pattern as selectOrgByNativeNetId, using business-code
           // queries.
           OrganizationVO vo = selectByPrimaryKey(StringHelper.convertStringNull(nativeNetId));
           if(vo != null){
				// objecttypeid "2" selects the all-levels query by business code, any other value
				// the next-level one.
				if ("2".equals(vo.getObjecttypeid())) {
					list = dao
							.selectAllOrgByNativeNetIdAndCode(nativeNetId,
									businessCode);
				} else {
					list = dao.selectNextOrgByNativeNetIdAndCode(nativeNetId,
							businessCode);
				}
			}
            return list;
        }catch (DAOException e) {
            e.printStackTrace();
            throw new BOException(e.toString());
        }catch (Exception e) {
            e.printStackTrace();
            throw new BOException(e.toString());
        }
    }

	/**
	 * 描述:查询全部父级单位实体
	 * @param nativeNetId
	 * @param businessId 可以为空
	 * @param objectType
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectParentOrgByNetId(String nativeNetId, String businessId, String objectType) throws BOException {
		List<OrganizationVO> list = null;
		try {
			// Same pattern again: objecttypeid "2" selects the all-parents query, otherwise the
			// direct-parent query. An unknown id returns null.
			OrganizationVO vo = selectByPrimaryKey(StringHelper.convertStringNull(nativeNetId));
			if (vo != null) {
				if ("2".equals(vo.getObjecttypeid())) {
					list = dao.selectAllParentOrgByNetId(nativeNetId, businessId, objectType);
				} else {
					list = dao.selectParentOrgByNetId(nativeNetId, businessId, objectType);
				}
			}
			return list;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:按条件查找帐号
	 * @param param
	 * @return List
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectCrewByCondition(Hashtable<String,String> param) throws BOException {
		List<OrganizationVO> list = null;
		try {
			list = dao.selectCrewByCondition(param);
			return list;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:通过组织编码查找组织信息
	 * @param orgCode
	 * @return OrganizationVO
	 * @throws BOException
	 */
	@Override
	public OrganizationVO selectOrgByOrgCode(String orgCode) throws BOException {
		OrganizationVO vo = null;
		// When the cache is non-empty the database is not consulted. Its values are cast to
		// OrganizationVO and scanned in order for an exact orgcode match.
		if(!Constant.orgMap.isEmpty()){
			Collection<Object> listOrg = Constant.orgMap.values();
			Iterator<Object> it = listOrg.iterator();
			while(it.hasNext()){
				OrganizationVO reOrgVO = (OrganizationVO)it.next();
				if(reOrgVO.getOrgcode().equals(orgCode)){
					vo = reOrgVO;
					break;
				}
			}
			// Returns the cache result even when no entry matched, so a code missing from the
			// cache gives null without a database lookup. This part runs outside the try block, so
			// its failures are not wrapped.
			return vo;
		}
		try {
			vo = dao.selectOrgByOrgCode(orgCode);
			return vo;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:通过组织id以List形式
	 * @param rogIds
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectOrgByOrgIds(String[] rogIds) throws BOException{
		List<OrganizationVO> reList = new ArrayList<OrganizationVO>();
		try {
			// With a non-empty cache, each id is read from the cache by key and the database is
			// not queried.
			if(!Constant.orgMap.isEmpty()){
				for(int i=0;i<rogIds.length;i++){
					// The normalized id is written back into the caller's array, so the array
					// passed in is modified.
					rogIds[i] = StringHelper.convertStringNull(rogIds[i]);
					// Ids equal to the empty string after normalization are skipped; every other
					// id adds whatever the cache returns for it.
					if(!"".equals(rogIds[i])){
						OrganizationVO temp = (OrganizationVO)Constant.orgMap.get(rogIds[i]);
						reList.add(temp);
					}
				}
				return reList;
			}
			// The database is used only when the cache is empty.
			reList = dao.selectOrgByOrgIds(rogIds);
			return reList;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}

	/**
	 * 描述:取得父级单位实体
	 * @param orgId
	 * @return OrganizationVO
	 * @throws BOException
	 */
	@Override
	public OrganizationVO selectParentOrgByOrgId(String orgId) throws BOException {
		OrganizationVO vo = null;
		try {
			// A blank id returns null without a query; the next two methods do the same with
			// userId and loginName.
			if ("".equals(StringHelper.convertStringNull(orgId))) {
				return vo;
			}
			vo = dao.selectParentOrgByOrgId(orgId);
			return vo;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	
	/**
	 * 描述:取得用户所在单位信息
	 * @param userId
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectProfileUnitByUserId(String userId) throws BOException {
		List<OrganizationVO> list = null;
		try {
			if ("".equals(StringHelper.convertStringNull(userId))) {
				return list;
			}
			list = dao.selectProfileUnitByUserId(userId);
			return list;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	
    /**
	 * 描述:取得用户所在单位信息
	 * @param loginName
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectProfileUnitByLoginName(String loginName) throws BOException {
		List<OrganizationVO> list = null;
		try {
			if ("".equals(StringHelper.convertStringNull(loginName))) {
				return list;
			}
			list = dao.selectProfileUnitByLoginName(loginName);
			return list;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	/**
	 * 描述:根据用户手机号获取顶级单位信息
	 * @param phone
	 * @param businessId
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectUnitByPhoneAndBusinessId(String phone, String businessId) throws BOException {
		List<OrganizationVO> list = null;
		try {
			// The normalized phone number is the value passed to the DAO.
			phone = StringHelper.convertStringNull(phone);
			if ("".equals(phone)) {
				return list;
			}
			list = dao.selectUnitByPhoneAndBusinessId(phone, businessId);
			return list;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	/**
	 * 描述:获取指定的父级或父级所在单位
	 * @param orgId
	 * @param objectTypeCode
	 * @param businessId
	 * @return OrganizationVO
	 * @throws BOException
	 */
	@Override
	public OrganizationVO selectParentOrgByConditon(String orgId, String objectTypeCode, String businessId) throws BOException {
		OrganizationVO vo = null;
		try {
			orgId = StringHelper.convertStringNull(orgId);
			objectTypeCode = StringHelper.convertStringNull(objectTypeCode);
			businessId = StringHelper.convertStringNull(businessId);
			// orgId and objectTypeCode are required and either being empty returns null;
			// businessId is normalized and may be empty.
			if ("".equals(objectTypeCode) || "".equals(orgId)) {
				return vo;
			}
			vo = dao.selectParentOrgByConditon(orgId, objectTypeCode, businessId);
			return vo;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	
	
	/**
	 * 描述:获取用户所属的具有某业务大小的组织集合
	 * @param userId
	 * @param businessId
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectOrgByUserIdAndBusinessId(String userId, String businessId) throws BOException {
		List<OrganizationVO> list = null;
		try {
			userId = StringHelper.convertStringNull(userId);
			businessId = StringHelper.convertStringNull(businessId);
			// Both userId and businessId must be non-empty after normalization, otherwise null is
			// returned.
			if ("".equals(userId) || "".equals(businessId)) {
				return list;
			}
			list = dao.selectOrgByUserIdAndBusinessId(userId, businessId);
			return list;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	
	/**
	 * 描述:根据扩展属性条件查询组织
	 * @param parentId
	 * @param extType 扩展属性别名
	 * @param extValue 扩展属性值
	 * @return List<OrganizationVO>
	 * @throws BOException
	 */
	@Override
	public List<OrganizationVO> selectOrgByExtCondition(String parentId, String extType, String extValue) throws BOException {
		List<OrganizationVO> list = null;
		try {
			// parentId and extType are normalized; extValue is passed on as given.
			parentId = StringHelper.convertStringNull(parentId);
			extType = StringHelper.convertStringNull(extType);
			if ("".equals(extValue) || "".equals(extType)) {
				return list;
			}
			// The alias is resolved to an extension definition; if it is not found the method
			// returns null without searching.
			ExtDefineVO vo = dao.selectExtByPropertyAlias(extType);
			if (vo != null) {
				OrganizationExtVO orgExtVO = new OrganizationExtVO();
				// Copies extValue into the OrganizationExtVO property named by the definition's
				// field name; the DAO then searches with that object and parentId.
				orgExtVO = (OrganizationExtVO)setValueByReflect(orgExtVO, vo.getFieldName(), extValue);
				list = dao.selectOrgByExtCondition(orgExtVO, parentId);
			}
			
			
			
			return list;
		} catch (DAOException e) {
			throw new BOException(e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException(e.toString());
		}
	}
	
	// 按字段名（忽略大小写）通过对应的setter为对象赋值，支持String、Long、Date类型
	private Object setValueByReflect(Object model, String fieldName,Object fieldValue) {
		// getDeclaredFields covers only fields declared on the model's own class, not inherited
		// ones.
		Field[] field = model.getClass().getDeclaredFields();  
		try {
			for(int j=0 ; j<field.length ; j++){      
				String name = field[j].getName();
				String fname = name.toLowerCase();
				String tname = fieldName.toLowerCase();
				// Names are compared in lower case, so "EXTSTR1" matches a field extStr1.
				if(fname.equals(tname)){
					// The setter name is "set" plus the field name with its first letter
					// capitalized, for example extStr1 gives setExtStr1.
					name = name.substring(0,1).toUpperCase()+name.substring(1);         
					// The generic type's toString gives text such as "class java.lang.String",
					// which the checks below compare against.
					String type = field[j].getGenericType().toString();    
					Method m = null;
					if(type.equals("class java.lang.String")){
						m = model.getClass().getMethod("set"+name, String.class);                                
						m.invoke(model, (String) fieldValue); 
						return model;
					}
					if(type.equals("class java.lang.Long")){ 
						m = model.getClass().getMethod("set"+name, Long.class);
						// The value must be a String holding digits; a bad number throws
						// NumberFormatException, which becomes the IllegalArgumentException below.
						m.invoke(model, Long.parseLong((String) fieldValue)); 
						return model;
					}
					if(type.equals("class java.util.Date")){
						// Dates must match yyyy-MM-dd HH:mm:ss exactly as parsed by
						// SimpleDateFormat; a ParseException is wrapped like other failures.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date date = sdf.parse((String) fieldValue);
						m = model.getClass().getMethod("set"+name, Date.class);
						m.invoke(model, date);
						return model;
					}
				}
				
			}
			// If no field matches, or the matching field is not String, Long or Date, the model is
			// returned unchanged.
			return model;
		} catch (Exception e) {
		  e.printStackTrace();
		  // Reflection and parse failures become an unchecked IllegalArgumentException; in
		  // selectOrgByExtCondition the catch-all turns it into a BOException.
		  throw new IllegalArgumentException(e);
		}
	}
	
	
}
