/*
 * Declares the business-layer condition query over template object items, taking and returning
 * Hashtables, with failures reported as BIException.
 */
package com.lanrolin.baf.external.template.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;

import java.util.Hashtable;
import java.util.List;

public interface ITemplateObjectItemBI extends IBaseBusinessImplement {

    /**
     * 模板内容查询
     * @param param 含 templateObjectItem 查询条件
     * @throws BIException
     */
    Hashtable<String, List<TemplateObjectItemVO>> selectByMulti(
            Hashtable<String, Object> param) throws BIException;
}
