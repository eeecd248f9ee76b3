package com.lanrolin.baf.external.org.user.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.List;

/**
 * <p>
 * com.lanrolin.baf.external.org.user.dao
 * </p>
 * <p>
 * Title: IUserDAO.java
 * </p>
 * <p>
 * Description: the availabled access fuction of the user
 * </p>
 */

public interface IUserDAO extends ILogThread {
    /**
     * <p>
     * method: select the user by the primary key
     * </p>
     * 其中用户主键为新生成ID，与用户信息表主键相同
     * @param userId
     *            : primaryKey
     * @return user's VO object
     * @throws DAOException
     */
    public UserVO selectByPrimaryKey(String userId) throws DAOException;

    /**
     * <p>
     * method: select the user by the primary key
     * </p>
     * 其中用户主键为旧ID，与用户信息表主键不同
     * @param userId
     *            : primaryKey
     * @return user's VO object
     * @throws DAOException
     */
    public UserVO selectByUserId(String userId) throws DAOException;

    /**
     * <p>
     * method: get the username by primarykey,
     * </p>
     * 其中用户主键为新生成ID，与用户信息表主键相同
     * @param userId
     *            : primaryKey
     * @return username
     * @throws DAOException
     */
    public String selectNameByPrimaryKey(String userId) throws DAOException;

    /**
     * <p>
     * method: get the total count of searched vo by using the vo as tem: ,so
     * that user can do the able query
     * </p>
     * @param vo
     *            : searchtemplate
     * @param ext_sysId
     *            :mobile device id
     * @return totalcount of searched row
     * @throws DAOException
     */
    public int selectForCount(UserVO vo, String ext_sysId) throws DAOException;

    /**
     * <p>
     * method: get the total count of searched vo by using the vo as tem: ,so
     * that user can do the able query
     * </p>
     * @param deptId
     *            : the department id
     * @param ext_sysId
     *            :mobile device id
     * @return user's total count
     * @throws DAOException
     */
    public int selectForCount(String deptId, String ext_sysId) throws DAOException;

    /**
     * <p>
     * method: get the third page
     * </p>
     * @param deptId
     *            : the department id
     * @param ext_sysId
     *            :mobile device id
     * @param startRec
     *            : the picture begin id
     * @param endRec
     *            :end ID
     * @return list
     * @throws DAOException
     */
    public List<UserVO> selectForPage(String deptId, String ext_sysId, int startRec, int endRec)
            throws DAOException;

    /**
     * Takes the same arguments as the six-argument selectForPage but is a separate query. Pair it
     * with selectSpecialForCount, not selectForCount, so the total matches the rows being paged.
     * startRec and endRec bound a row range. The UserVO overload differs: it takes a page size and
     * a start record instead, so the two conventions must not be mixed when a caller switches
     * overloads.
     */
    public List<UserVO> selectSpecialForPage(String deptId, String ext_sysId, String userCtrl, String postCtrl,
            int startRec, int endRec) throws DAOException;

    /**
     * Extends the four-argument form with the userCtrl and postCtrl filters. Its total comes from
     * the four-argument selectForCount, called with the same deptId, ext_sysId, userCtrl and
     * postCtrl values. If the count call and the page call get different filters, the reported
     * total disagrees with the rows returned.
     */
    public List<UserVO> selectForPage(String deptId, String ext_sysId, String userCtrl, String postCtrl,
            int startRec, int endRec) throws DAOException;

    /**
     * Both selectForCount(UserVO, String) and selectForCount(String, String) exist, so a call with
     * a literal null as the first argument does not compile without a cast. A typed variable
     * selects the overload by its declared type, not by its runtime value.
     */
    public int selectForCount(String deptId, String ext_sysId, String userCtrl, String postCtrl) throws DAOException;

    /**
     * Counting counterpart of selectSpecialForPage; it takes the same four filter arguments in the
     * same order.
     */
    public int selectSpecialForCount(String deptId, String ext_sysId, String userCtrl, String postCtrl)
            throws DAOException;

    /**
     * <p>
     * method: get part vos matching the searched vo
     * </p>
     * @param vo
     *            : emplate
     * @param pageSize
     *            :mobile device id
     * @param startRec
     *            : the picture begin id
     * @param orderBy
     *            : the sort every id
     * @return list
     * @throws DAOException
     */
    public List<UserVO> selectForPage(UserVO vo, int pageSize, int startRec, String orderBy) throws DAOException;

    /**
     * 
     * 移动端组织接口需要，无分页功能
     * 
     * <p>
     * method: get part vos matching the searched vo
     * </p>
     * @param vo
     *            : emplate
     * @return list
     * @throws DAOException
     */
    public List<UserVO> selectForOrg(UserVO vo) throws DAOException;

    /**
     * <p>
     * method: 查询组织所有人员
     * </p>
     * 
     * @param deptId
     *            : the department id
     * @param ext_sysId
     *            :mobile device id
     * @return listlist
     * @throws DAOException
     */
    public List<UserVO> selectAllUserByUnitId(String deptId, String ext_sysId) throws DAOException;

    /**
     * <p>
     * method: 查询用户下属用户
     * </p>
     * @param userId
     *            : the user id
     * @param rowFm
     *            : begin id
     * @param rowTo
     *            : end id
     * @return listlist
     * @throws DAOException
     */
    public List<UserVO> selectUTotalUserById(String userId, int rowFm, int rowTo) throws DAOException;

    /**
     * <p>
     * method: 查询岗位下属用户
     * </p>
     * @param postId
     *            : the post id
     * @param rowFm
     *            : begin id
     * @param rowTo
     *            : end id
     * @return list
     * @throws DAOException
     */
    public List<UserVO> selectUTotalUserByPostId(String postId, int rowFm, int rowTo) throws DAOException;

    /**
     * <p>
     * method: 根据用户ID查询下属用户总数
     * </p>
     * @param userId
     *            : the user id
     * @return 用户下属用户总数
     * @throws DAOException
     */
    public int selectUTotalById(String userId) throws DAOException;

    /**
     * <p>
     * method: 根据岗位ID查询岗位下属用户总数
     * </p>
     * @param postId
     *            :the post id
     * @return 岗位下属用户总数
     * @throws DAOException
     */
    public int selectUTotalByPostId(String postId) throws DAOException;

    /**
     * <p>
     * method: 根据姓名查询用户
     * </p>
     * 
     * @param userName
     *            :the userName
     * @param rowFm
     *            : begin id
     * @param rowTo
     *            : end id
     * @return 相关用户信息
     * @throws DAOException
     */
    public List<UserVO> selectUTotalUserByName(String userName, int rowFm, int rowTo) throws DAOException;

    /**
     * <p>
     * method: 根据姓名查询用户总数
     * </p>
     * 
     * 
     * @param userName
     *            the userName
     * @return 相关用户总数
     * @throws DAOException
     */
    public int selectUTotalByName(String userName) throws DAOException;

    /**
     * <p>
     * method: 根据登录名查询用户
     * </p>
     * 
     * @param loginName
     *            : loginName
     * @return 相关用户信息
     * @throws DAOException
     */
    public UserVO selectByLoginName(String loginName) throws DAOException;

    /**
     * <p>
     * method: 根据登录名，记录总数
     * </p>
     * 
     * @param loginName
     *            : loginName
     * @return 记录总数
     * @throws DAOException
     */
    public int countLoginName(String loginName) throws DAOException;

    /**
     * <p>
     * method: 得到所有用户的用户名及密码
     * </p>
     * 
     * @return 相关用户信息
     * @throws DAOException
     */
    public List<UserVO> getAllUserPassword() throws DAOException;

    /**
     * <p>
     * method:the method is used to get the user id by bureaucode
     * </p>
     * @param bureauCode
     *            :param
     * @param ext_sysId
     *            :mobile device id
     * @return User's Id
     * 
     * @throws DAOException
     */
    public String getUserIdByBureauCode(String bureauCode, String ext_sysId) throws DAOException;

    /**
     * <p>
     * method:the method is used to get the user id by mobile phone and password
     * </p>
     * 
     * @param mobilePhone
     *            :param
     * @param pw
     *            : the pw
     * @return User's Id
     * 
     * @throws DAOException
     */
    public String getUserByMobilePhoneAndPassword(String mobilePhone, String pw) throws DAOException;

    /**
     * <p>
     * method:the method is used to get user information by mobile phone number .
     * </p>
     * @param mobilePhone param
     * @return User's Id
     * 
     * @throws DAOException boexception
     */
    public String getUserByMobilePhone(String mobilePhone) throws DAOException;

    /**
     * <p>
     * method:选取一个用户的部分信息
     * </p>
     * 
     * @param userId
     *            :primarykey
     * @return userVO
     * @throws DAOException
     */
    public UserVO selectUserByPrimaryKey(String userId) throws DAOException;

    /**
     * <p>
     * method:getUserByUserIdAndLeaderType
     * </p>
     * 
     * @param vo
     *            :
     * @return vo
     * @throws DAOException
     */
    public List<UserVO> getUserByUserIdAndLeaderType(UserVO vo) throws DAOException;

    /**
     * <p>
     * method: getUserByOrgIdAndLeaderType
     * </p>
     * 
     * @param vo
     *            :
     * @return vo
     * @throws DAOException
     */
    public List<UserVO> getUserByOrgIdAndLeaderType(UserVO vo) throws DAOException;

    /**
     * <p>
     * method:通过登录名更新口令
     * </p>
     * 
     * @param loginName
     *            : loginName
     * @param password
     *            : newpassword
     * @throws DAOException
     */
    public void updatePasswordByLoginName(String loginName, String password) throws DAOException;

    /**
     * <p>
     * method: 更新users表的修改时间
     * </p>
     * @param userId
     *            :param
     * @throws DAOException
     */
    public void updateUserModifyTime(String userId) throws DAOException;

    /**
     * <p>
     * method: npt_user/user information/跳转至增加 a/methodAdd
     * </p>
     * 
     * @param vo
     *            :UserVO
     * @catalog npt_user/user information/跳转至增加
     * @table npt_users表和其他多个表间接操作
     * @throws DAOException
     */
    public void insert(UserVO vo) throws DAOException;

    /**
     * <p>
     * method: 跳转至修改page
     * </p>
     * 
     * @param vo
     *            :UserVO
     * @catalog user/user information /跳转至修改
     * @table npt_users table indirectly operate multiple tables
     * @throws DAOException
     */
    public void updateByPrimaryKeyInfo(UserVO vo) throws DAOException;

    /**
     * <p>
     * method:根据USERIMEI获取情报沟通人员信息
     * </p>
     * 
     * @param imsi
     *            : imseNo
     * @param userId
     *            : userId
     * @return userVO
     * @throws DAOException
     */
    public UserVO getUserByImsi(String imsi, String userId) throws DAOException;

    /**
     * <p>
     * method:根据用户姓名获取人员信息
     * </p>
     * @param vo
     *            :param
     * @return listUS
     * @throws DAOException
     */
    public List<UserVO> getUserByUserName(UserVO vo) throws DAOException;

    /**
     * <p>
     * method:无效化用户
     * </p>
     * 
     * @param userId
     *            :param
     * @throws DAOException
     */
    public void invilidUser(String userId) throws DAOException;

    /**
     * <p>
     * method: 单一查询 by 登录名
     * </p>
     * 
     * @param loginName
     *            : loginName
     * @return vo
     * @throws DAOException
     */
    public UserVO selectByLoginName_nocase(String loginName) throws DAOException;

    /**
     * <p>
     * method: 单一查询 by Pk，not include user's case information
     * </p>
     * 
     * @param userId
     *            : userId
     * @return vo
     * @throws DAOException
     */
    public UserVO selectByPrimaryKey_all(String userId) throws DAOException;

    /**
     * <p>
     * method: 单一查询 by userId
     * </p>
     * @param userId
     *            : userId
     * @return vo
     * @throws DAOException
     */
    public UserVO selectByPrimaryKey_his(String userId) throws DAOException;

    /**
     * <p>
     * method: 组建新案件创建，查询所有用户信息 by unitId (包括组织顺序，字母等的信息)
     * </p>
     * @param userId
     *            : userId
     * @return vo
     * @throws DAOException
     */
    public UserVO selectAllUserById(String userId) throws DAOException;

    /**
     * <p>
     * method: 根据国际移动识别码查询人员软件信息版本号，IMIE,npt_uuid
     * </p>
     * @param imsi
     *            : imse
     * @return vo
     * @throws DAOException
     */
    public UserVO getUserInfoByImsi(String imsi) throws DAOException;

    /**
     * <p>
     * method: 根据userId查询用户相关信息
     * </p>
     * 
     * @param userId
     *            : user
     * @return vo
     * @throws DAOException
     */
    public UserVO selectUserById(String userId) throws DAOException;

    /**
     * <p>
     * method: get user by loginName
     * </p>
     * 
     * @param loginName
     *            :param
     * @return vo
     * @throws DAOException
     */
    public UserVO getUserByLoginName(String loginName) throws DAOException;

    /**
     * <p>
     * method: 查询组织所有人员 by unitId (包括组织顺序，字母等的信息 )
     * </p>
     * @param unitId
     *            :param
     * @param orgId
     *            :param
     * @return listlist
     * @throws DAOException
     */
    public List<OrgTreeVO> selectAllUserByUnitId_move(String unitId, String orgId) throws DAOException;

    /**
     * <p>
     * method: 根据用户审核人Type，获取用户信息 by detch or all user.
     * </p>
     * 
     * @param userId
     *            : userId
     * @param auditorType
     *            : auditorType
     * @return listlist
     * @throws DAOException
     */
    public List<UserVO> getUserByAuditorType(String userId, String auditorType) throws DAOException;

    /**
     * <p>
     * method selectUserByEmail
     * </p>
     * @param email
     *            : email
     * @return listlist
     * @throws DAOException
     */
    public List<UserVO> selectUserByEmail(String email) throws DAOException;

    /**
     * <p>
     * Title: mobilePhoneRepeatCheck.
     * </p>
     * @param mobilePhone
     *            :phone
     * @return boolean
     * @throws DAOException
     */
    public boolean mobilePhoneRepeatCheck(String mobilePhone) throws DAOException;

}
