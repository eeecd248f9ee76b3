/*
 * Business-layer user service that sits on a user DAO and also uses organization, org-tree,
 * sequence and dictionary DAOs, all injected through setters before any call. Most methods follow
 * the same steps: pass this instance's thread tag to the user DAO, run one query or update, and
 * return the DAO result. On failure they log the exception (with the tag when one is set) and
 * rethrow it as a BOException. The paging methods work out page count and offset here and ask the
 * DAO for one slice. insert fills in an encrypted initial password and maps the user-type code
 * through a dictionary. insertOrgTree places a user under an organization as a new tree node whose
 * code comes from createTreeCode.
 */
package com.lanrolin.baf.external.org.user.bo;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.external.dict.dictionary.dao.IDictionaryItemDAO;
import com.lanrolin.baf.external.org.user.dao.IUserDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.organization.dao.IOrgTreeDAO;
import com.lanrolin.baf.external.org.organization.dao.IOrganizationDAO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.external.pub.common.dao.ICommonDAO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.security.DES;
import com.lanrolin.common.vo.PageVO;

import java.util.Iterator;
import java.util.List;

/**
 * 用戶管理Bo实现类
 * 用于业务处理
 */
public class UserBOImpl implements IUserBO{

	
	/**
	 * Logger for this class. Most catch blocks below write to it and add strCurrentThread as
	 * context when that field is non-null.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Main user DAO. It must be injected with setDao before any query method runs; no method here
	 * checks it for null.
	 */
	private IUserDAO dao;
	/**
	 * Tag stored by setCurrentThread on the instance, not per call. Every later method on the same
	 * object passes this one value to the DAOs and the logger until it is replaced. While it is
	 * null, errors are logged without it.
	 */
	private String strCurrentThread;
	/**
	 * Org-tree DAO used by insertOrgTree and createTreeCode to read a user's existing nodes, find
	 * the top tree code and sort order under a parent, and insert the new node.
	 */
	private IOrgTreeDAO treeDAO;
	/**
	 * Used by insertOrgTree to load the target organization. Its id, tree code, type id and
	 * category become the parent side of the new tree node.
	 */
	private IOrganizationDAO organizationDao;
	/**
	 * Supplies the next sequence value that insertOrgTree uses as the new tree node's item id.
	 */
	private ICommonDAO commonDAO;
	/**
	 * Dictionary lookup used by insert to replace a user-type code with the item value stored for
	 * it.
	 */
	private IDictionaryItemDAO itemDAO;
	
	/**
	 * Plain injection accessors. insert, insertOrgTree and createTreeCode call these DAOs without
	 * null checks, so the matching setters must have run first.
	 */
	public IDictionaryItemDAO getItemDAO() {
		return itemDAO;
	}
	public void setItemDAO(IDictionaryItemDAO itemDAO) {
		this.itemDAO = itemDAO;
	}
	public ICommonDAO getCommonDAO() {
		return commonDAO;
	}
	public void setCommonDAO(ICommonDAO commonDAO) {
		this.commonDAO = commonDAO;
	}
	public IOrganizationDAO getOrganizationDao() {
		return organizationDao;
	}
	public void setOrganizationDao(IOrganizationDAO organizationDao) {
		this.organizationDao = organizationDao;
	}
	public IOrgTreeDAO getTreeDAO() {
		return treeDAO;
	}
	public void setTreeDAO(IOrgTreeDAO treeDAO) {
		this.treeDAO = treeDAO;
	}
	/**
	 * Only setter for the main DAO. getDao at the end of the class returns this same reference,
	 * and invilidUser reaches the DAO through it.
	 */
	public void setDao(IUserDAO dao) {
		this.dao = dao;
	}
	
   /**
    * 对应数据库中的方法selectByPrimaryKey
	*/	  
	public UserVO selectByPrimaryKey(String userid) 
	throws BOException
	{	
			// The tag is passed before the try, so a missing DAO fails here with an unwrapped
			// NullPointerException. Both catch branches below log the same way and rethrow as
			// BOException with the original exception as cause.
			dao.setCurrentThread(strCurrentThread);
			try
			{
				return dao.selectByPrimaryKey(userid);
			}
			catch(DAOException ex)
			{
				// Picks the logging overload by whether a thread tag is set. The same two-way
				// choice repeats in the catch blocks across the class.
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByPrimaryKey() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByPrimaryKey() fail to execute!",ex);
			}
	}
	
  	/**
     * 自定义方法
	 */
	public String selectNameByPrimaryKey(String userid) 
	throws BOException
	{
			// Returns the DAO's name lookup unchanged. Any DAO or runtime failure is logged and
			// wrapped below.
			dao.setCurrentThread(strCurrentThread);
			try
			{
				return dao.selectNameByPrimaryKey(userid);
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectNameByPrimaryKey() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectNameByPrimaryKey() fail to execute!",ex);
			}
	}

   /**
    * 对应数据库中的方法selectForPage
	*/	  
	public PageVO selectForPage(UserVO userVO, int pageNum, int pageSize, int totalCount,String isUserContainSubUser) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Zero means the total is unknown, so the count query runs with the same filter
				// and sub-user flag. Any non-zero value from the caller is reused as is and the
				// count query is skipped, which lets later page requests avoid recounting.
				if(totalCount == 0)
					 totalCount = dao.selectForCount(userVO,isUserContainSubUser);
				// Ceiling division: totalCount 25 and pageSize 10 give (25+9)/10 = 3 pages.
				// pageSize must be positive; zero throws ArithmeticException, which the generic
				// catch turns into a BOException.
				int pageCount = (totalCount+pageSize-1)/pageSize;
				// The upper bound is clamped before the lower one. With no rows pageCount is 0, so
				// pageNum first drops to 0 and the next line lifts it to 1, and the offset never
				// goes negative. Asking for page 5 of 3 gives page 3.
				if(pageNum>pageCount) pageNum = pageCount;
				if(pageNum<1) pageNum=1;
				// Zero-based row offset for the DAO; page 3 with size 10 skips 20 rows.
				int skip = (pageNum-1)*pageSize;

				PageVO pageVO = new PageVO();
				// Only the requested slice is fetched. The PageVO carries the clamped page number,
				// which may differ from the one the caller asked for.
				pageVO.setList(dao.selectForPage(userVO,skip,pageSize,isUserContainSubUser));
				pageVO.setPageCount(pageCount);
				pageVO.setPageSize(pageSize);
				pageVO.setTotalRecord(totalCount);
				pageVO.setPageNum(pageNum);

				return pageVO;
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectForPage() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectForPage() fail to execute!",ex);
			}
	}
	
	/**
	 * Fetches users matching the organization filter held in the given UserVO. Unlike most methods
	 * here, the tag is set inside the try, so a missing DAO is also wrapped into BOException.
	 */
	public List<UserVO> selectForOrg(UserVO userVO) throws BOException
    {
        try
        {
        	dao.setCurrentThread(strCurrentThread);
            return dao.selectForOrg(userVO);
        }
        catch (DAOException ex)
        {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.org.user.bo.UserBOImpl::selectForOrg() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.org.user.bo.UserBOImpl::selectForOrg() fail to execute!!", ex);
        }
    }
	
/*根据组织ID查询用户信息*/
	public PageVO selectUTotalUserById(String unitid,int pageNum, int pageSize, int totalCount) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Same paging steps as selectForPage, but the count and the slice come from the
				// unit-id queries. A caller's non-zero totalCount again skips the count.
				if(totalCount == 0)
					 totalCount = dao.selectUTotalById(unitid);
				// For example, 7 users with page size 5 give 2 pages. A request for page 9 is
				// clamped to page 2 with skip 5.
				int pageCount = (totalCount+pageSize-1)/pageSize;
				if(pageNum>pageCount) pageNum = pageCount;
				if(pageNum<1) pageNum=1;
				int skip = (pageNum-1)*pageSize;

				PageVO pageVO = new PageVO();
				pageVO.setList(dao.selectUTotalUserById(unitid,skip,pageSize));
				pageVO.setPageCount(pageCount);
				pageVO.setPageSize(pageSize);
				pageVO.setTotalRecord(totalCount);
				pageVO.setPageNum(pageNum);

				return pageVO;
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUTotalUserById() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectUTotalUserById() fail to execute!",ex);
			}
	}
	/*自定义方法：根据指定岗位查询用户的信息*/
	public PageVO selectUTotalUserByPostId(String postid,
			int pageNum, int pageSize, int totalCount)
			throws BOException {
		dao.setCurrentThread(strCurrentThread);
		try
		{
			// Post-id version of the same paging: count only when totalCount is zero, then clamp
			// the page and fetch one slice.
			if(totalCount == 0)
				 totalCount = dao.selectUTotalByPostId(postid);
			// pageSize 0 divides by zero here and ends up as a BOException through the generic
			// catch.
			int pageCount = (totalCount+pageSize-1)/pageSize;
			if(pageNum>pageCount) pageNum = pageCount;
			if(pageNum<1) pageNum=1;
			int skip = (pageNum-1)*pageSize;

			PageVO pageVO = new PageVO();
			pageVO.setList(dao.selectUTotalUserByPostId(postid, skip, pageSize));
			pageVO.setPageCount(pageCount);
			pageVO.setPageSize(pageSize);
			pageVO.setTotalRecord(totalCount);
			pageVO.setPageNum(pageNum);

			return pageVO;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUTotalUserByPostId() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectUTotalUserByPostId() fail to execute!",ex);
		}
	}
	
	/**根据名字查询用户信息*/
	
	public PageVO selectUTotalUserByName(String unitname,int pageNum, int pageSize, int totalCount) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Name version of the same paging. The name is forwarded to both the count and
				// slice queries exactly as given.
				if(totalCount == 0)
					 totalCount = dao.selectUTotalByName(unitname);
				// With totalCount 0 after counting, pageCount is 0 and the clamping below still
				// yields page 1 with skip 0.
				int pageCount = (totalCount+pageSize-1)/pageSize;
				if(pageNum>pageCount) pageNum = pageCount;
				if(pageNum<1) pageNum=1;
				int skip = (pageNum-1)*pageSize;

				PageVO pageVO = new PageVO();
				pageVO.setList(dao.selectUTotalUserByName(unitname,skip,pageSize));
				pageVO.setPageCount(pageCount);
				pageVO.setPageSize(pageSize);
				pageVO.setTotalRecord(totalCount);
				pageVO.setPageNum(pageNum);

				return pageVO;
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUTotalUserByName() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectUTotalUserByName() fail to execute!",ex);
			}
	}
	
	/**
	 * 设置当前线程，用于日志管理
	 */
    public void setCurrentThread(String currentThread)
	{
		// Stores the tag on the instance, so it applies to every following call on this object
		// until it is set again.
		this.strCurrentThread = currentThread;
	}

	/**
	 * 根据登录名获取用户，登录名为空时返回null
	 */
	public UserVO isValidUser(String loginName,String password) throws BOException
	{
		dao.setCurrentThread(strCurrentThread);
		
		UserVO user = null;
		try
		{
			// Null or empty login names return null without a query. Otherwise the DAO's lookup by
			// login name is returned as is, including whatever it yields for no match.
			if(loginName == null || loginName.equals(""))
				return user;
			
			user = dao.selectByLoginName(loginName);
			
			return user;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::isValidUser() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::isValidUser() fail to execute!",ex);
		} 
	}
	
	/**
	 * 判断登陆名称是否存在
	 */
	public boolean isExistLoginName(String loginName) throws BOException 
	{
		dao.setCurrentThread(strCurrentThread);
		boolean isExist = false;
		try
		{		
			// Only null returns false early. An empty string still goes to the count query.
			if(loginName == null)
				return isExist;
			
			int count = dao.countLoginName(loginName);
			// Any count above zero, duplicates included, reports the name as existing.
			if(count > 0)
				isExist = true;
			return isExist;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::isExistLoginName() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::isExistLoginName() fail to execute!",ex);
		} 
	}
	

	/**
	 * 
	 * @param unitId 组织标识
	 * @param isChild 是否包含下级
	 * @return List<UserVO> 人员的信息
	 * @exception BOException 业务逻辑异常
	 */
	public List<UserVO> selectAllUserByUnitId(String unitId,String isChild)throws BOException{
		dao.setCurrentThread(strCurrentThread);
		List<UserVO> list = null;
		try
		{
			// Null or zero-length unit ids return null rather than an empty list, so callers must
			// check for null. isChild is passed to the DAO untouched.
			if(unitId == null || unitId.length()<=0 )
				return list;
			else{
				list = dao.selectAllUserByUnitId(unitId,isChild);
			}
			return list;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectAllUserByUnitId() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectAllUserByUnitId() fail to execute!",ex);
		} 
		
	}
	
	/**
	 * 根据bureauCode和mobilePhone获得用户ID
	 * @param bureauCode入口ID
	 * @param phoneNumber手机号
	 * @return string只有一个值,成功返回ID,失败返回null
	 * @exception BOException抛出业务运行和数据库访问异常
	 */
	public String getUserIdByBureauCode(String bureauCode,String phoneNumber) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			String userId=null;
			try
			{
				// Both arguments go to the DAO unchanged, and its single id result is returned as
				// is.
				userId = dao.getUserIdByBureauCode(bureauCode,phoneNumber);
				return userId;
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserIdByBureauCode() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::getUserIdByBureauCode() fail to execute!",ex);
			}
	}
	
	/**
	 * 根据用户Id获取用户对象。
	 */	  
	public UserVO selectUserByPrimaryKey(String userid)  throws BOException
	{	
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Delegates to the DAO's user-by-id query and returns its result unchanged.
				// Failures are logged and wrapped below.
				return dao.selectUserByPrimaryKey(userid);
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUserByPrimaryKey() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUserByPrimaryKey() fail to execute!",ex);
			}
	}
	
	/**
	 * 根据移动电话获得用户ID
	 * @param mobilePhone手机号
	 * @return string只有一个值,成功返回ID,失败返回null
	 * @exception BOException抛出业务运行和数据库访问异常
	 */
	public String getUserByMobilePhone(String mobilePhone) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			String userId=null;
			try
			{
				// Mobile number lookup is passed straight through; no format check is done at this
				// layer.
				userId = dao.getUserByMobilePhone(mobilePhone);
				return userId;
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByMobilePhone() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::getUserByMobilePhone() fail to execute!",ex);
			}
	}
	
	/**
	 * 根据用户信息获取领导非领导用户List
	 * @param user 用户信息
	 * @return List<UserVO> 领导非领导用户列表，失败返回空
	 * @exception BOException 抛出业务运行和数据库访问异常
	 */
	public List<UserVO> getUserByUserIdAndLeaderType(UserVO user)
			throws BOException {
		dao.setCurrentThread(strCurrentThread);
		List<UserVO> userList = null;
		try
		{
			// The whole UserVO is the filter, and the DAO decides which of its fields apply. The
			// list is returned without post-processing.
			userList = dao.getUserByUserIdAndLeaderType(user);
			return userList;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByUserIdAndLeaderType() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByUserIdAndLeaderType() fail to execute!",ex);
		}
	}
	
	/**
	 * 根据组织信息获取领导非领导用户List
	 * @param user 用户信息(orgid，valid, leadertype)
	 * @return List<UserVO> 领导非领导用户列表，失败返回空
	 * @exception BOException 抛出业务运行和数据库访问异常
	 */
	public List<UserVO> getUserByOrgIdAndLeaderType(UserVO user)
			throws BOException {
		dao.setCurrentThread(strCurrentThread);
		List<UserVO> userList = null;
		try
		{
			// Same pass-through as the user-id variant, with the organization fields of the given
			// UserVO as the filter.
			userList = dao.getUserByOrgIdAndLeaderType(user);
			return userList;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByOrgIdAndLeaderType() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByOrgIdAndLeaderType() fail to execute!",ex);
		}
	}
	
	/**
	 * 根据手机号码mobilePhone和密码password查找用户
	 * @param mobilePhone 移动号码
	 * @param password 用户登录密码
	 * @return string 成功返回该用户ID，失败返回null
	 * @exception BOException 抛出业务运行和数据库访问异常
	 */
	public String getUserByMobilePhoneAndPassword(String mobilePhone, String password) throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			String userId=null;
			try
			{
				// Both arguments go to the DAO unchanged, and the user id it returns is passed
				// back.
				userId = dao.getUserByMobilePhoneAndPassword(mobilePhone, password);
				return userId;
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByMobilePhoneAndPassword() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByMobilePhoneAndPassword() fail to execute!",ex);
			}
	}
	
	/**
	 * 根据登录名loginName 修改密码
	 * @param loginName 登录名  
	 * @param password 新密码
	 * @throws BOException
	 */
	public void updatePasswordByLoginName(String loginName, String password) throws BOException {

		// Unlike the other methods, this one sets no thread tag and does not use the logger; it
		// prints the stack trace and rethrows.
		try {
			dao.updatePasswordByLoginName(loginName, password);
		} catch (DAOException de) {
			de.printStackTrace();
			// A DAOException is wrapped by its toString text only, so it is not attached as the
			// cause.
			throw new BOException(de.toString());
		} catch (Exception e) {
			e.printStackTrace();
			// Any other exception is passed to the BOException constructor directly.
			throw new BOException(e);
		} 
	}
	
	/**
	 * 插入组织树结构
	 * @param userId
	 * @param unitId
	 * @throws BOException
	 */
	public void insertOrgTree(String userId, String unitId)throws BOException
    {
        try
        {
        	// Both lookups run before the null check. An unknown user or organization makes the
        	// method return quietly with nothing inserted and no error.
        	UserVO user = dao.selectByUserId(userId);
        	OrganizationVO orgvo = organizationDao.selectByPrimaryKey(unitId);
        	
        	if(user == null || orgvo == null) return;
        	
        	// Existing tree rows for this user. If one already has the target organization as
        	// parent (ids compared ignoring case), no new node is created, so the same user is not
        	// placed twice under one organization.
        	List<OrgTreeVO> treeList = treeDAO.selectUserForOrg(userId);
        	boolean isExist = false;
        	if(treeList!=null&&treeList.size()>0){
        		Iterator it = treeList.iterator();
        		while(it.hasNext()){
        			OrgTreeVO tree = (OrgTreeVO) it.next();
        			if(orgvo.getOrgid().equalsIgnoreCase(tree.getParentobjectid())){
        				isExist=true;
        				it.remove();
        				break;
        			}
        		}
        	}
        	if(!isExist){
	        	OrgTreeVO newOrgTree = new OrgTreeVO();
	            // The new node's code adds one four-digit segment to the organization's tree code.
	            // For example, parent 0003 with no children yet yields 00030001.
	            String treeCode = createTreeCode(orgvo.getTreecode());
	            // The sort order is the value the tree DAO returns for this parent with category
	            // E, used directly as the new node's order.
	            int sortorder = treeDAO.getMaxSortOrderByParentObjectId(orgvo.getOrgid(), "E");
	            // Item id is taken from the sequence named STR through the common DAO.
	            newOrgTree.setItemid(commonDAO.getNextSequence("STR"));
	            newOrgTree.setObjectname(user.getUserName());
	            // Object type id and category are fixed literals. The parent id, type id and
	            // category are copied from the organization record.
	            newOrgTree.setObjecttypeid("14");
	            newOrgTree.setObjectcategory("E");
	            newOrgTree.setParentobjectid(orgvo.getOrgid());
	            newOrgTree.setParentobjecttypeid(orgvo.getObjecttypeid());
	            newOrgTree.setParentobjectcategory(orgvo.getObjectcategory());
	            newOrgTree.setTreecode(treeCode);
	            newOrgTree.setObjectrdn(user.getUserRdn());
	            // The node is stored as a valid leaf marked non-primary. It carries the user's id,
	            // name, rdn, full code and short code.
	            newOrgTree.setIsleaf("Y");
	            newOrgTree.setIsvalid("Y");
	            newOrgTree.setSordorder(new Long(sortorder));
	            newOrgTree.setObjectid(user.getUserId());
	            newOrgTree.setIsprimary("N");
	            newOrgTree.setFullCode(user.getFullCode());
	            newOrgTree.setShortCode(user.getShortCode());
	            treeDAO.insert(newOrgTree);
        	}
        }
        catch (DAOException ex)
        {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::insertOrgTree() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::insertOrgTree() fail to execute!!", ex);
        }


    }
	/**
	 * Builds the next child code under a parent tree code by taking the highest existing code at
	 * that level and incrementing its last four digits. Example: parent 0003 with top child
	 * 00030007 gives left 0003 and right 0007; 7+1 = 8, 8+10000 = 10008, and dropping the leading
	 * 1 gives 0008, so the result is 00030008. With no child yet, the result is the parent plus
	 * 0001.
	 */
	public String createTreeCode(String preTreeCode)throws BOException
    {
        // Only the tree DAO is tagged here, because only it is queried.
        treeDAO.setCurrentThread(strCurrentThread);
        String maxTreeCode;
        String treeCode = "";
        try
        {
            // A null or empty parent code becomes an empty prefix. The top-level query is used
            // then, and the concatenations below still work, giving 0001 as the first top-level
            // code.
            if (preTreeCode == null || preTreeCode.equalsIgnoreCase(""))
            {
                preTreeCode = "";
                maxTreeCode = treeDAO.selectMaxFirstTreecode();
            }
            else
            {
                maxTreeCode = treeDAO.orgMaxTreeCode(preTreeCode);
            }
            if (maxTreeCode == null || maxTreeCode.equalsIgnoreCase(""))
            {
                treeCode = preTreeCode + "0001";
            }
            else
            {
                maxTreeCode = maxTreeCode.trim();
                // left keeps the parent prefix from the stored maximum; at top level it is empty.
                // A stored code shorter than the parent would throw
                // StringIndexOutOfBoundsException, which is not caught in this method.
                String left = maxTreeCode.substring(0,preTreeCode.length());
                // The last four characters after trimming are the sibling counter. A non-numeric
                // suffix makes parseInt throw NumberFormatException, which also leaves this method
                // uncaught.
                String right = maxTreeCode.substring(maxTreeCode.length()-4, maxTreeCode.length());
                int ri = Integer.parseInt(right) + 1;
                // Each level holds at most 9999 siblings. Once 9999 is in use, the next request
                // fails instead of producing a five-digit segment.
                if (ri > 9999)
                    throw new BOException("UserBOImpl.createTreeCode() : no tree code left under " + preTreeCode);
                // Adding 10000 and then dropping the first character pads to four digits: 42
                // becomes 10042, then 0042.
                ri = ri+10000; //补零

                right = Integer.toString(ri);
                right = right.substring(1);
                treeCode = left + right;
            }
        }
        catch (DAOException e)
        {
            // Only DAOException is caught and wrapped here. Runtime errors from the string
            // handling above propagate as they are.
            throw new BOException("ModuleBOImpl.maxTreeCode() : Exception : fail to execute maxTreeCode", e);
        }


        return treeCode;
    }
	
	/**
	 * 增加新用户
	 */
	public void insert(UserVO record) throws BOException
	{
		try
		{
			// Every new user gets the same encrypted initial password, made by the imported DES
			// helper with a fixed key. It overwrites whatever password the record carried.
			dao.setCurrentThread(strCurrentThread);
			
			//设置加密后的初始密码
			DES des = new DES("CHANGEME");
			String pw = des.encrypt("888888");
			record.setPassword(pw);
			
			String typeCode = record.getUserType();
			// Only a non-empty type code triggers the dictionary lookup; null or empty codes are
			// stored as they are.
			if(typeCode != null && !"".equals(typeCode))
			{
				String type = "";
				// The code is looked up in the IDD_USERTYPE dictionary. When an item exists, the
				// record's user type becomes that item's value; otherwise the original code stays.
				DictionaryItemVO vo = itemDAO.getItemByDictCodeAndItemCode("IDD_USERTYPE", typeCode);
				if(vo != null)
				{
					type = vo.getItemValue();
					record.setUserType(type);
				}
			}
			
			//增加人员
			dao.insert(record);
		}
		catch (DAOException ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::insert() fail to execute!", ex);
		} 
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::insert() fail to execute!", ex);
		}  
	}
	
	/**
	 * 更新用户基本信息
	 */
	public void updateByPrimaryKeyInfo(UserVO record)throws BOException
	{
	    dao.setCurrentThread(strCurrentThread);
	    treeDAO.setCurrentThread(strCurrentThread);
	    try
	    {
	        // Passes the record to the DAO as is. Unlike insert, no password or user-type mapping
	        // happens here.
	        dao.updateByPrimaryKeyInfo(record);
	    }
	    catch (DAOException ex)
	    {
	        if (strCurrentThread != null)
	            logger.logError(ex, strCurrentThread);
	        else
	            logger.logError(ex);
	        throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::updateByPrimaryKeyInfo() fail to execute!", ex);
	    } 
	    catch (Exception ex)
	    {
	        if (strCurrentThread != null)
	            logger.logError(ex, strCurrentThread);
	        else
	            logger.logError(ex);
	        throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::updateByPrimaryKeyInfo() fail to execute!", ex);
	    }  
	}
	
	/**
	 * 根据手机串号和密码获取用户
	 * @param imsi
	 * @param password
	 * @return UserVO
	 * @throws BOException
	 */
	public UserVO getUserByImsi(String imsi,String password) 
		throws BOException
	{
		dao.setCurrentThread(strCurrentThread);
		
		UserVO user = null;
		try
		{
			// Null or empty imsi returns null without a query. Otherwise imsi and password are
			// sent to the DAO together and its user is returned.
			if(imsi == null || imsi.equals(""))
				return user;
			
			user = dao.getUserByImsi(imsi,password);
			
			return user;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByImsi() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::getUserByImsi() fail to execute!",ex);
		} 
	}
	
	/**
	 * 根据用户姓名获取用户
	 * @param user 含用户姓名的用户信息
	 * @return 用户信息List<UserVO>
	 * @exception BOException 抛出业务运行和数据库访问异常
	 */
	public List<UserVO> getUserByUserName(UserVO user)
			throws BOException {
		dao.setCurrentThread(strCurrentThread);
		List<UserVO> userList = null;
		try
		{
			// The UserVO carries the name to match, and the DAO's list is returned without
			// filtering or sorting here.
			userList = dao.getUserByUserName(user);
			return userList;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByUserName() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByUserName() fail to execute!",ex);
		}
	}
	
	/**
	 * 使用户失效
	 * @param userid 用户标识
	 * @exception BOException
	 */
	public void invilidUser(String userid) throws BOException{
		// The update below goes through getDao(), which returns this same tagged dao field.
		dao.setCurrentThread(strCurrentThread);
		try
		{
		    //更新用户信息
		    getDao().invilidUser(userid);
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::userTrunover() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::userTrunover() fail to execute!",ex);
		}
	}
	/**
     * 自定义方法
	 */
	public UserVO selectByLoginName_nocase(String loginName) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Delegates the login-name lookup to the DAO's _nocase query and returns its
				// result unchanged.
				return dao.selectByLoginName_nocase(loginName);
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByLoginName_nocase() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByLoginName_nocase() fail to execute!",ex);
			}
	}
	
	public UserVO selectByPrimaryKey_all(String userid) 
	throws BOException
	{
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Loads a user through the DAO's _all query and returns it unchanged. Failures
				// become BOException.
				return dao.selectByPrimaryKey_all(userid);
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByPrimaryKey_all() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByPrimaryKey_all() fail to execute!",ex);
			}
	}
	/**
	 * 根据用户id查询用户
	 */
	public UserVO selectByPrimaryKey_his(String userid) throws BOException{
		dao.setCurrentThread(strCurrentThread);
		try
		{
			// Loads a user through the DAO's _his query. Like the other single-user lookups, it
			// adds no guard on userid.
			return dao.selectByPrimaryKey_his(userid);
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByPrimaryKey_his() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectByPrimaryKey_his() fail to execute!",ex);
		}
	}
	
	/**
	 * 根据用户Id获取用户对象。
	 */	  
	public UserVO selectAllUserById(String userid)  throws BOException
	{	
			dao.setCurrentThread(strCurrentThread);
			try
			{
				// Pass-through to the DAO's selectAllUserById query.
				return dao.selectAllUserById(userid);
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectAllUserById() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectAllUserById() fail to execute!",ex);
			}
	}
	
	/**
	 * 根据手机串号获取用户信息
	 * @param imsi
	 * @return　UserVO
	 * @throws BOException
	 */
	public UserVO getUserInfoByImsi(String imsi) throws BOException {
		dao.setCurrentThread(strCurrentThread);
		try
		{
			// Imsi-only lookup with no null or empty guard, unlike getUserByImsi; the argument
			// goes to the DAO as received.
			return dao.getUserInfoByImsi(imsi);
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserInfoByImsi() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserInfoByImsi() fail to execute!",ex);
		} 
	}
	
	/**
	 * 根据用户编号得到用户信息
	 * @param userId用户编号
	 * @throws BOException
	 * @return User对象
	 */
	public UserVO selectUserById(String userId) throws BOException {
		dao.setCurrentThread(strCurrentThread);
			try
			{
				// Pass-through to the DAO's selectUserById query.
				return dao.selectUserById(userId);
			}
			catch(DAOException ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUserById() fail to execute!",ex);
			}
			catch(Exception ex)
			{
				if(strCurrentThread != null)
					logger.logError(ex,strCurrentThread);
				else
					logger.logError(ex);
				throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUserById() fail to execute!",ex);
			}
	}
	
	/**
	 * 根据登录名称获取用户信息
	 */
	public UserVO getUserByLoginName(String loginName) throws BOException
	{
		dao.setCurrentThread(strCurrentThread);
		UserVO user = null;
		try
		{
			// Same null/empty guard as isValidUser, but the lookup uses the DAO's
			// getUserByLoginName query.
			if(loginName == null || loginName.equals(""))
				return user;
			
			user = dao.getUserByLoginName(loginName);
			
			return user;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByLoginName() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::getUserByLoginName() fail to execute!",ex);
		} 
		
	}
	/**
	 * 自定义的方法 ：根据组织ID查询人员信息
	 * @param unitId
	 * @param isChild
	 * @return
	 */
	public List<OrgTreeVO> selectAllUserByUnitId_move(String unitId,
			String isChild) throws BOException{
		dao.setCurrentThread(strCurrentThread);
		List<OrgTreeVO> list = null;
		try
		{
			// Same guard as selectAllUserByUnitId: null or empty ids return null. The DAO returns
			// org-tree rows rather than users.
			if(unitId == null || unitId.length()<=0 )
				return list;
			else{
				list = dao.selectAllUserByUnitId_move(unitId,isChild);
			}
			return list;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectAllUserByUnitId_move() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectAllUserByUnitId_move() fail to execute!",ex);
		} 
	}
	/**
	 * 根据组织ID和审核人类型查询用户
	 */
	public List<UserVO> getUserByAuditorType(String unitId, String auditorType)throws BOException
	{
		dao.setCurrentThread(strCurrentThread);
		List<UserVO> list = null;
		try
		{
			// Neither argument is checked; both are forwarded to the DAO as given.
			list = dao.getUserByAuditorType(unitId, auditorType);
			return list;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::getUserByAuditorType() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::getUserByAuditorType() fail to execute!",ex);
		} 
	}

	/**
	 * 根据邮箱名称来查找用户
	 * @param email
	 * @return UserVO
	 * @throws BOException
	 */
	public UserVO selectUserByEmail(String email) throws BOException {
		dao.setCurrentThread(strCurrentThread);
		UserVO userVO = null;
		try
		{
			// If several users share the email, only the first row the DAO returns is used. A null
			// or empty list yields null.
			List list = dao.selectUserByEmail(email);
			if(list!= null && list.size()>0){
				userVO= (UserVO)list.get(0);
			}
			return userVO;
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::selectUserByEmail() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::selectUserByEmail() fail to execute!",ex);
		} 
	}
	
	/**
	 * 查询判断是否存在相同的用户手机号码
	 */
	public boolean mobilePhoneRepeatCheck(String mobilePhone) throws BOException
	{
		dao.setCurrentThread(strCurrentThread);
		try
		{
			// Returns the DAO's boolean directly; this layer adds no normalization of the mobile
			// number.
			return dao.mobilePhoneRepeatCheck(mobilePhone);
		}
		catch(DAOException ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.bo.userBOImpl::mobilePhoneRepeatCheck() fail to execute!",ex);
		}
		catch(Exception ex)
		{
			if(strCurrentThread != null)
				logger.logError(ex,strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.org.user.dao.userDAOImpl::mobilePhoneRepeatCheck() fail to execute!",ex);
		} 
		
	}
	
	/**
	 * Accessor for the injected user DAO; invilidUser also calls it internally.
	 */
	public IUserDAO getDao() {
		return dao;
	}
}
