/*
 * Adds to the base business contract one operation that takes a string id.
 */
package com.lanrolin.baf.external.test.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;

public interface ITestBI extends IBaseBusinessImplement {
    
    public void new_trans_updateVO(String id) throws Exception;
}
