package com.lanrolin.baf.external.org.user.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;

/**
 * <p>
 * Title: IUserExtBO.java
 * </p>
 * <p>
 * Description: 用户额外信息表接口
 * </p>
 */

public interface IUserExtBO extends ILogThread {
    /**
     * <p>
     * method: 根据id返回用户额外信息
     * 用户额外信息表主键和用户信息表相同
     * </p>
     * 
     * @param userId user的主键
     * @return  用户额外信息 UserExtVO
     * @throws BOException fail to execute!
     */

    public UserExtVO selectExtByUserId(String userId) throws BOException;

}
