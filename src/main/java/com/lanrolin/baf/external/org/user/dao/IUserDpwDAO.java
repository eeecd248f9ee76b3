package com.lanrolin.baf.external.org.user.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;

import java.util.List;

/**
 * <p>
 * Title: IUserDpwDAO.java
 * </p>
 */
public interface IUserDpwDAO extends ILogThread {
    /**
		 * <p>
		 * Description:插入用户动态密码表
		 * </p>
		 * 
		 * @param vo UserDynPwVO vo
		 * @throws DAOException daoexception
		 */
    public void insertDpw(UserDynPwVO vo) throws DAOException;
    /**
	 * <p>
	 * Description:插入用户动态密码历史表
	 * </p>
	 * 
	 * @param vo UserDynPwVO vo
	 * @throws DAOException daoexception
	 */
    public void insertDynPwHis(UserDynPwVO vo) throws DAOException;
    
    /**
	 * <p>
	 * Description:根据条件查询用户动态密码表
	 * </p>
	 * 
	 * @param vo UserDynPwVO vo
	 * @return 用户动态密码
	 * @throws DAOException daoexception
	 */
    public List<UserDynPwVO> selectDpwByCondition(UserDynPwVO vo) throws DAOException;
    
    /**
	 * <p>
	 * Description:删除用户动态密码表
	 * </p>
	 * 
	 * @param vo UserDynPwVO vo
	 * @throws DAOException daoexception
	 */
    public void deleteDpw(UserDynPwVO vo) throws DAOException;
}
