package com.lanrolin.baf.external.org.user.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

/**
 * <p>
 * com.lanrolin.baf.external.org.user.bo
 * </p>
 * <p>
 * Title: IUserBO.java
 * </p>
 * <p>
 * Description: the user model;responsable for implement the interface.
 * </p>
 */

public interface IUserBO extends ILogThread {
	
	/**
	 * <p>
	 * method: single query by primarykey
	 * </p>
	 * 
	 * @param userId:参数
	 * @return vo  : the vo
	 * @throws BOException
	 */
    public UserVO selectByPrimaryKey(String userId) throws BOException;
    
	/**
	 * <p>
	 * method: get the username by primarykey
	 * </p>
	 * @param userId userId
	 * @return username
	 * @throws BOException
	 */
    public String selectNameByPrimaryKey(String userId) throws BOException;
    
	/**
	 * <p>
	 * method: select the specify vo by condition of examples,etc model
	 * suitable for help to query out with indefinite condition of save
	 * </p>
	 * @param vo      searchtemplate
	 * @param pageIndex currentpageindex
	 * @param pageSize  currentpagesize
	 * @param rowCount  rowcount
	 * @param orderBy   orderBy
	 * @return pageVO
	 * @throws BOException
	 */
    public PageVO selectForPage(UserVO vo, int pageIndex, int pageSize, int rowCount, String orderBy) throws BOException;
    /**
     * 
     * 移动端组织接口需要，无分页功能
     * 
     * <p>
     * method: select the specify vo by condition of examples,etc model
     * suitable for help to query out with indefinite condition of save
     * </p>
     * @param vo  search userVO
     * @return userVOList
     * @throws BOException
     */
    public List<UserVO> selectForOrg(UserVO vo) throws BOException;
    
	/**
	 * <p>
	 * method: searchusers by username totally computer
	 * </p>
	 * @param userName userName
	 * @param pageIndex pageIndex
	 * @param pageSize pageSize
	 * @param rowCount rowCount
	 * @return pageVO pageVO
	 * @throws BOException
	 */
    public PageVO selectUTotalUserByName(String userName, int pageIndex, int pageSize, int rowCount) throws BOException;
    
	/**
	 * <p>
	 * method: searchusers by userid totally computer
	 * </p>
	 * @param userId userId
	 * @param pageIndex currentpageindex
	 * @param pageSize currentpagesize
	 * @param rowCount rowcount
	 * @return pageVO  pageVO
	 * @throws BOException
	 */
    public PageVO selectUTotalUserById(String userId, int pageIndex, int pageSize, int rowCount) throws BOException;
    
	/**
	 * <p>
	 * method: searchusers by postid totally computer
	 * </p>
	 * @param postId postId
	 * @param pageIndex currentpageindex
	 * @param pageSize currentpagesize
	 * @param rowCount rowcount
	 * @return pageVO  pageVO
	 * @throws BOException
	 */
    public PageVO selectUTotalUserByPostId(String postId, int pageIndex, int pageSize, int rowCount) throws BOException;
	/**
	 * <p>
	 * method: validate the user
	 * </p>
	 * @param loginName loginName
	 * @param password password
	 * @throws BOException boexception
	 * @return data vo
	 */
   public  UserVO isValidUser(String loginName,String password) throws BOException; 
   

   
	/**
	 * <p>
	 * method: valid the user is exist
	 * </p>
	 * @param loginName loginName
	 * @throws BOException boexception
	 * @return data boolean
	 */
   public boolean isExistLoginName(String loginName) throws BOException;
   
	/**
	 * <p>
	 * method: select the specify user style by condition of examples,etc model suitable for help to query out with indefinite condi
	 * </p>
	 * @param unitId unitId
	 * @param orgId orgId
	 * @throws BOException boexception
	 * @return data: List<UserVO>
	 */
   public List<UserVO> selectAllUserByUnitId(String unitId,String orgId) throws BOException;
   
 /**
  * <p>
  * method:the method is used to get the user id by bureaucode
  * </p>
  * @param bureauCode bureauCode
  * @param orgId orgId
  * @return User's Id
  * @throws BOException boexception
  */
   public String getUserIdByBureauCode(String bureauCode,String orgId) throws BOException;
/**
 * <p>
 * Title: getUserByMobilePhoneAndPassword.
 * </p>
 * <p>
 * Description: the method is used to get user information by mobile phone number and password.
 * </p>
 * @param mobilePhone mobilePhone
 * @param pw pw
 * @return User's Id
 * @throws BOException boexception
 */
   public String getUserByMobilePhoneAndPassword(String mobilePhone,String pw)throws BOException; 
   /**
    * <p>
    * Title: getUserByMobilePhone.
    * </p>
    * <p>
    * Description: the method is used to get user information by mobile phone number.
    * </p>
    * @param mobilePhone mobilePhone
    * @return User's Id
    * @throws BOException boexception
    */
       public String getUserByMobilePhone(String mobilePhone)throws BOException; 
   /**
	 * <p>
	 * method: select the user by primary key
	 * </p>
	 * @param userId userId
	 * @return vo
	 * @throws BOException boexception
	 */
   public UserVO selectUserByPrimaryKey(String userId) throws BOException;
   
     /**
	 * <p>
	 * method:getUserByUserIdAndLeaderType
	 * </p>
     * @param vo UserVO
     * @return vo List<UserVO> List<UserVO>
     * @throws BOException boexception
     */
	public List<UserVO> getUserByUserIdAndLeaderType(UserVO vo) throws BOException;
	
	 /**
	 * <p>
	 * method: getUserByOrgIdAndLeaderType
	 * </p>
	 * @param vo vo
	 * @return vo List<UserVO> data
	 * @throws BOException boexception
	 */
	
	public List<UserVO> getUserByOrgIdAndLeaderType(UserVO vo) throws BOException;
	
	
	/**
	 * <p>
	 * method:updatePasswordByLoginName
	 * </p>
	 * @param loginName loginname
	 * @param password loginpassword
	 * @throws BOException boexception
	 */
	public void updatePasswordByLoginName(String loginName,String password) throws BOException;
	
	/**
	 * <p>
	 * method:新增加修改用户人员机构关系
	 * </p>
	 * @param oldUnitId  oldUnitId
	 * @param newUnitId  newUnitId
	 * @throws BOException boexception
	 */
	public void insertOrgTree(String oldUnitId ,String newUnitId)throws BOException;
	
	/**
	 * @param vo UserVO
	 * @throws BOException BOException
	 * 添加用户基本信息
	 * 
	 *  */
	public void insert(UserVO vo) throws BOException;
	
	/**
	 * @param vo vo
	 * @throws BOException boexception
	 * */
	public void updateByPrimaryKeyInfo(UserVO vo) throws BOException;
	
	
	/**
	 * <p>
	 * method:根据USERIMEI获取情报沟通人员信息
	 *  </p>
	 * @param imsi imei
	 * @param userId userId
	 * @return vo data
	 * @throws BOException boexception
	 */
	public UserVO getUserByImsi(String imsi,String userId) throws BOException;
	/**
	 * <p>
	 * method:根据用户姓名获取人员信息
	 * </p>
	 * @param vo vo
	 * @return List<UserVO> data
	 * @throws BOException BOExeption
	 */
	public List<UserVO> getUserByUserName(UserVO vo) throws BOException;
	/**
	 * <p>
	 * method: ByUserId
	 * </p>
	 * @param userId:无效化用户
	 * @throws BOException boexception
	 */
	public void invilidUser(String userId) throws BOException;
	/**
	 * <p>
	 * method: 单一查询 by 登录名
	 * </p>
	 * @param loginName loginName
	 * @return data vo
	 * @throws BOException BOException
	 */
	public UserVO selectByLoginName_nocase(String loginName) throws BOException;
	/**
	 * <p>
	 * method: 单一查询 by Pk，not include user's case information
	 * </p>
	 * @param userId userId
	 * @throws BOException boexception
	 * @return data vo
	 */
	public UserVO selectByPrimaryKey_all(String userId) throws BOException;
	/**
	 * <p>
	 * method: 单一查询 by userId
	 * </p>
	 * @param userId userIdparam
	 * @throws BOException BOException
	 * @return data vo
	 */
	public UserVO selectByPrimaryKey_his(String userId) throws BOException;
	
    /**
	 * <p>
	 * method: 组建新案件创建，查询所有用户信息 by unitId (包括组织顺序，字母等的信息)
	 * </p>
     * @param userId userIdparam
     * @throws BOException BOException
     * @return data vo
     */
	public UserVO selectAllUserById(String userId) throws BOException;
   /**
    * <p>
    * method: 根据国际移动识别码查询人员软件信息版本号，IMIE,npt_uuid
    * </p>
    * @param imsi imseparam
    * @throws BOException BOException
    * @return data vo
    */
	public UserVO getUserInfoByImsi(String imsi) throws BOException;
  /**
   * <p>
   * method: 根据userId查询用户相关信息
   * </p>
   * @param user userId
   * @return data vo
   * @throws BOException BoException
   */
	public UserVO selectUserById(String user) throws BOException;
   /**
    * <p>
    * method: get user by loginName
    * </p>
    * @param loginName loginNameparam
    * @return vo
    * @throws BOException boexception
    */
	public UserVO getUserByLoginName(String loginName) throws BOException;
	
	   /**
		 * <p>
		 * method: 查询组织所有人员 by unitId (包括组织顺序，字母等的信息 )
		 * </p>
	     * @param unitId unitIdparam
	     * @param orgId orgIdparam
	     * @throws BOException boexception
	     * @return data vo
	     */
        public List<OrgTreeVO> selectAllUserByUnitId_move(String unitId,String orgId) throws BOException;
        
        /**
    	 * <p>
    	 * method: 根据用户审核人Type，获取用户信息 by detch or all user.
    	 * </p>
         * @param userId userIdparam
         * @param auditorType auditorTypeparam
         * @throws BOException boexception
         * @return data vo
         */
        public List<UserVO> getUserByAuditorType(String userId,String auditorType) throws BOException;
        /**
         * <p>
         * method selectUserByEmail
         * </p>
         * @param email emailparam
         * @throws BOException boexception
         * @return vo
         */
        public UserVO selectUserByEmail(String email) throws BOException;
        
        /**
         * <p>
         * Title: mobilePhoneRepeatCheck.
         * </p>
         * @param mobilePhone mobilePhone
         * @return boolean
         * @throws BOException BOException
         */
        public boolean mobilePhoneRepeatCheck(String mobilePhone) throws BOException;

}
