/*
 * Declares the business-layer queries for organization templates. Each call takes a Hashtable of
 * named inputs, including an optional "currentThread", and returns its result in a Hashtable.
 * Failures are reported as BIException.
 */
package com.lanrolin.baf.external.template.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

public interface IOrganizationTemplateBI extends IBaseBusinessImplement {

    /**
     * Looks up a single organization template from an ID supplied in the parameter map.
     */
    Hashtable<String, OrganizationTemplateVO> selectByPrimaryKey(
            Hashtable<String, Object> param) throws BIException;

    /**
     * Condition query returning a list of organization templates for the supplied criteria.
     */
    Hashtable<String, List<OrganizationTemplateVO>> selectByMulti(
            Hashtable<String, Object> param) throws BIException;

    /**
     * 分页查询界面显示。
     * 
     * @param param 含 orgTemplate（组织模板信息）、pageNum（当前页码）、
     *              pageSize（页内数据条数）、totalCount（总数据数量）
     * @throws BIException
     */
    Hashtable<String, PageVO> selectForPage(Hashtable<String, Object> param)
            throws BIException;

    /**
     * 判断模板代码是否存在。
     * 
     * @param param 含 orgTemplateCode
     * @throws BIException
     */
    Hashtable<String, String> isExistTemplateCode(
            Hashtable<String, Object> param) throws BIException;
}
