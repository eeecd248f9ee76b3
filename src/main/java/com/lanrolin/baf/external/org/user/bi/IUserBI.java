/*
 * Declares the user business contract: validating logins, looking users up by id, login name,
 * mobile phone, email and other keys, paging through user lists, and adding or updating users and
 * passwords. Many operations come as overload pairs. One form takes a Hashtable of named
 * parameters and returns its result wrapped in a Hashtable keyed by String. The other takes typed
 * arguments and returns the value directly. Every method declares BIException, so callers handle
 * one checked failure type.
 */
package com.lanrolin.baf.external.org.user.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

public interface IUserBI extends IBaseBusinessImplement{
	
	
	/**
	 * Map-driven form of the login check; the result nests a Hashtable of Objects under each
	 * String key instead of a single flag, so callers read the entries they need by key.
	 */
	public Hashtable<String,Hashtable<String,Object>> isValidUser(Hashtable<String,Object> hashtable)throws BIException;
	
	/**
	 * Typed overload of the login check taking the login name and password directly; it returns
	 * the same nested Hashtable shape as the map-driven form.
	 */
	public Hashtable<String,Hashtable<String,Object>> isValidUser(String loginname,String password)throws BIException;
	
	/**
	 * The map-driven primary-key lookup wraps the UserVO in a Hashtable keyed by String, whereas
	 * selectUserByPrimaryKey(String) returns the UserVO itself.
	 */
	public Hashtable<String,UserVO> selectByPrimaryKey(Hashtable<String,Object> hashtable)throws BIException;
	
	public Hashtable<String,UserVO> selectByPrimaryKey(String userid)throws BIException;
	
	public Hashtable<String,Object> selectUserNameById(Hashtable<String,Object> hashtable)throws BIException;
	
	public Hashtable<String,PageVO>  selectForPage(Hashtable<String,Object> hashtable)throws BIException;
	
	/**
	 * Typed paging overload: currentPage and countPerPage give the page window, totalrecorder
	 * carries a record count, and method is passed as a String alongside the criteria in userVO.
	 */
	public Hashtable<String,PageVO>  selectForPage(UserVO userVO,String method,int currentPage,int countPerPage, int totalrecorder)throws BIException;
	
	public Hashtable<String,List<UserVO>> selectAllUserByUnitId(Hashtable<String,Object> hashtable)throws BIException;
	
	@Deprecated
	public  Hashtable<String,List<UserVO>>  selectForOrg(Hashtable<String,Object> hashtable)throws BIException;
	
	public  Hashtable<String,PageVO> selectUTotalUserByPostId(Hashtable<String,Object> hashtable)throws BIException;
	
	public  Hashtable<String,PageVO> selectUTotalUserByPostId(String operateId,int currentPageNo,int totalCount,int num)throws BIException;
	
	public  Hashtable<String,PageVO> selectUTotalUserById(Hashtable<String,Object> hashtable)throws BIException;
	
	public  Hashtable<String,PageVO> selectUTotalUserByName(Hashtable<String,Object> hashtable)throws BIException;
	
	/**
	 * The parameter list is split across lines; the arguments are a search string, the current
	 * page, the page size and num, and the page comes back wrapped in a Hashtable.
	 */
	public Hashtable<String,PageVO> selectUTotalUserByName(String string,int currentPage,int

			countPerPage, int num)throws BIException;
	
	/**
	 * Existence checks for a login name come in two forms: this one answers in a String-to-String
	 * Hashtable, and the typed overload below answers with a plain boolean.
	 */
	public Hashtable<String,String> isExistLoginName(Hashtable<String,Object> hashtable)throws BIException;

	public boolean isExistLoginName(String loginName)throws BIException;
	
	/**
	 * Unlike its String overloads, which return a UserVO, this map-driven form returns a Hashtable
	 * of String values.
	 */
	public Hashtable<String,String> selectUserByPrimaryKey(Hashtable<String,Object> hashtable)throws BIException;
	
	public UserVO selectUserNativeNetByUserId(String string)throws BIException;
	
	public UserVO selectUserByPrimaryKey(String id)throws BIException;
	
	/**
	 * Overload taking a second String, newPwd, alongside the id; both String forms return the
	 * UserVO directly.
	 */
	public UserVO selectUserByPrimaryKey(String id,String newPwd)throws BIException;
	
	public  String selectUserNameById(String userId)throws BIException;
	
	/**
	 * 根据单位ID和组织机构ID查询其下所有用户等。
	 * @param origId
	 * @param unitId
	 * @return
	 */
	public  List<UserVO>  selectAllUserByUnitId(String origId ,String unitId)throws BIException;
	
	/**
	 * Returns the PageVO directly, while the map-driven selectUTotalUserById wraps it in a
	 * Hashtable.
	 */
	public  PageVO   selectUTotalUserById(String unitId,int currentPage,int countPerPage,int num)throws BIException;
	
	public  UserVO   selectUserAndExtUserById(String u03)throws BIException;
	
	/**
	 * Returns an int rather than a boolean, so callers compare the value instead of testing it as
	 * a flag.
	 */
	public int validateUser(String u01,String u02)throws BIException;
	
	public UserVO selectByLoginName(String loginName)throws BIException;
	
	/**
	 * 通过外网门户因帐号直接获取UserVO实体
	 * userid : 用户在外网登陆使用的帐号，loginType : 登陆帐号类型
	 */
	public UserVO getUserByBureauCode(String loginType, String userid) throws BIException;
		
	/**
	 * 通过外网门户因帐号直接获取UserVO实体
	 */
	public UserVO getUserByBureauCode(UserVO userVo) throws BIException;

	/**
	 * 根据手机号与密码获得用户
	 * @param mobophone (手机号)
	 * @param password (密码)
	 * @return UserVO
	 * @throws BIException
	 */
	public UserVO getUserByMobilePhoneAndPassword(String mobophone, String password)throws BIException;
	
	/**
	 * 根据手机号获得用户信息
	 * @param  mobilePhone (手机号)
	 * @return UserVo
	 * @throws BIException
	 */
	public UserVO getUserByMobilePhone(String mobilePhone)throws BIException;
	
	/**
	 * 通过ID获得当前用户的上级领导
	 * @param userId
	 * @return
	 * @throws BIException
	 */
	public List<UserVO> getUserByUserIdAndLeaderType(String userId, String d30)throws BIException;
	
	/**
	 * 通过机构获得机构主任、副主任、主要领导、副主要领导、等
	 * @param orgId
	 * @return
	 * @throws BIException
	 */
	public List<UserVO> getUserByOrgIdAndLeaderType(String orgId, String u08)throws BIException;
	
	/**
	 * 通过登陆名重置用户密码
	 * @param userId(登陆名)
	 * @param password (用户密码)
	 * @throws BIException
	 */
	public Integer updatePasswordByLoginName(String userId, String password)throws BIException;
	
	/**
	 * 获取userId
	 */
	public String getUserId()throws BIException;
	
	/**
	 * 新增用户
	 * @param userVO
	 * @return
	 * @throws BIException
	 */
	public Integer trans_addUser(UserVO userVO) throws BIException;

	/**
	 * 修改用户
	 * @param updateUserVO
	 * @return
	 * @throws BIException
	 */
	public Integer trans_updateUser(UserVO updateUserVO) throws BIException;
	
	/**
	 * 组织机构树加载添加树方法
	 * @param userorgid
	 * @param type
	 * @return
	 * @throws BIException
	 */
	public Integer addOrgTree(String userorgid, String type)throws BIException;
	
	public UserVO selectUserNativeNetByUserId_cache(String userId)throws BIException;
	public UserVO selectUserNativeNetByLoginName_cache(String loginName)throws BIException;
	public UserVO checkUserInfo(String userId,String loginName,String mobilephone)throws BIException;
	public List<UserVO> getUserByNameAndOrgId(String u03,String d02)throws BIException;
	/**
	 * The outcome is reported as an int, not a boolean.
	 */
	public int invilidUser(String userId)throws BIException;
	public List<OrganizationVO> selectOrgTreeInfo(String orgId)throws BIException;
	
	public UserVO selectByLoginName_nocase(String loginName)throws BIException;
	/**
	 * 取user表数据和用户扩展表的内容。
	 * @param userId
	 */
	public UserVO selectUserNativeNetByUserId_all(String userId)throws BIException;
	/**
	 * These single-user lookups by userId share the same signature and differ only by name suffix,
	 * so callers must pick by method name.
	 */
	public UserVO selectUserByPrimaryKey_all(String userId)throws BIException;
	public UserVO selectUserByPrimaryKey_noDesPassword(String userId)throws BIException;
	public UserVO selectByPrimaryKey_his(String userId)throws BIException;
	
	
	public UserVO selectAllUserById(String userId)throws BIException;
	
	public UserVO getUserInfoByImsi(String imsi)throws BIException;
	public UserVO getUserByMp(String userId)throws BIException;
	public UserVO getUserByLoginName(String string)throws BIException;
	
	/**
	 * 根据单位ID和组织机构ID查询OrgTreeVO
	 * @param origId
	 * @param unitId
	 * @return
	 * @throws BIException
	 */
	public  List<OrgTreeVO> selectAllUserByUnitId_move(String origId ,String unitId)throws BIException;
	
	/**
	 * 查询相应的单位的主任、副主任
	 * @param userId
	 * @param u08
	 * @return
	 * @throws BIException
	 */
	public List<UserVO> getUserByAuditorType(String userId,String u08)throws BIException;
	/**
	 * 通过邮箱地址获取用户
	 * @param emailAddress(邮箱)
	 * @return UserVO
	 * @throws BIException
	 */
	public UserVO selectUserByEmail(String emailAddress)throws BIException;
	/**
	 *	检查手机号码是否重复
	 * @param userId
	 * @return
	 */
	public boolean mobilePhoneRepeatCheck(String userId) throws BIException;
}
