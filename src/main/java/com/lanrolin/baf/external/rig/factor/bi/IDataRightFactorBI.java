/*
 * Declares the plain-argument call that fetches the rows a user is granted for one data-right
 * factor, alongside defaultInvoke inherited from IBaseBusinessImplement.
 */
package com.lanrolin.baf.external.rig.factor.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.HashMap;
import java.util.List;

public interface IDataRightFactorBI extends IBaseBusinessImplement {

    /**
     * getUserDataRight: 获取用户指定的数据字段
     * @param userId,rightFactorCode
     * @return List<HashMap<String,String>>
     * @throws BIException
     */
    public List<HashMap<String, String>> getUserDataRight(String userId,String rightFactorCode) throws BIException;
}
