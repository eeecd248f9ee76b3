package com.lanrolin.baf.external.template.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

/**
 * Each call reads an optional "currentThread" from param for error logging. Results are keyed by
 * the method's own name, such as "selectByMulti". The select methods may return null, but
 * isExistTemplateCode always returns a map.
 */
public interface IUserTemplateBI  extends IBaseBusinessImplement {

    /**
     * 根据主键信息查询一条用户模板信息。
     * 
     * @param param hash，含 usertemplateid（主键id）
     * @throws BIException
     */
    Hashtable<String, UserTemplateVO> selectByPrimaryKey(
            Hashtable<String, Object> param) throws BIException;

    /**
     * 条件查询。
     * 
     * @param param hash，含 userTemplate（查询条件）
     * @throws BIException
     */
    Hashtable<String, List<UserTemplateVO>> selectByMulti(
            Hashtable<String, Object> param) throws BIException;


    /**
     * 分页查询界面显示。
     * 
     * @param param hash，含 userTemplate（查询条件）、pageNum（当前页码）、
     *              pageSize（页内数据条数）、totalCount（总数据数量）
     * @throws BIException
     */
    Hashtable<String, PageVO> selectForPage(Hashtable<String, Object> param)
            throws BIException;


    /**
     * 判断模板代码是否已经存在。
     * 
     * @param param hash，含 userTemplateCode
     * @throws BIException
     */
    Hashtable<String, String> isExistTemplateCode(
            Hashtable<String, Object> param) throws BIException;
}
