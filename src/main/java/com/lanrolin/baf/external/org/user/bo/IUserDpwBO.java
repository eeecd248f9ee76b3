package com.lanrolin.baf.external.org.user.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;

import java.util.List;

/**
 * <p>
 * Title: IUserDpwBO.java
 * </p>
 */


public interface IUserDpwBO extends ILogThread {
	 /**
		 * <p>
		 * Description:插入用户动态密码历史表
		 * </p>
		 * 
		 * @param vo UserDynPwVO vo
		 * @throws BOException boexception
		 */
    public void insertDynPwHis(UserDynPwVO vo) throws BOException;
    
    /**
     * <p>
     * Description:根据条件查询用户动态密码表
     * </p>
     * 
     * @param userDynPwVO UserDynPwVO userDynPwVO
     * @return 用户动态密码
     * @throws BOException BOException
     */
    public List<UserDynPwVO> selectDpwByCondition(UserDynPwVO userDynPwVO) throws BOException;

    /**
	 * <p>
	 * Title:insertDpw Description:插入用户动态密码表
	 * </p>
	 * 
	 * @param userDynPwVO UserDynPwVO userDynPwVO
	 * @throws BOException boexception
	 */

    public void insertDpw(UserDynPwVO userDynPwVO) throws BOException;
    
	 /**
		 * <p>
		 * Description:删除用户动态密码表
		 * </p>
		 * 
		 * @param userDynPwVO UserDynPwVO userDynPwVO
		 * @throws BOException boexception
		 */
	 public void deleteDpw(UserDynPwVO userDynPwVO) throws BOException;
}
