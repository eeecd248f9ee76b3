package com.lanrolin.baf.external.org.user.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;

/**
 * <p>
 * Title: IUserExtDAO.java
 * </p>
 * <p>
 * Description:组织机构用户额外信息表DAO接口
 * </p>
 */
public interface IUserExtDAO extends ILogThread {
    /**
     * <p>
     * method:根据id返回用户额外信息
     * </p>
     * 
     * @param userId
     *            user的主键
     * @return 用户额外信息
     * @throws DAOException
     *             fail to execute!
     */
    public UserExtVO selectExtByUserId(String userId) throws DAOException;

}
