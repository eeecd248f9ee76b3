/*
 * Business-layer facade over the organization template BO that unpacks a Hashtable request, calls
 * the BO and packs the result into a Hashtable. Each result is stored under a key equal to the
 * method's name. Each query method first hands the request's "currentThread" value to the BO, then
 * runs the BO call inside a try. Any exception from that call is logged, with currentThread when
 * present, and rethrown as a BIException that keeps it as the cause. Query methods return null
 * instead of an empty map when the BO yields null. isExistTemplateCode always returns a map.
 */
package com.lanrolin.baf.external.template.bi;

import com.lanrolin.baf.external.rig.authorize.bo.IDataRightAuthorizeBO;
import com.lanrolin.baf.external.rig.authorize.bo.IOperateAuthorizeBO;
import com.lanrolin.baf.external.template.bo.IOrganizationTemplateBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

public class OrganizationTemplateBIImpl implements IOrganizationTemplateBI {
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Injected through the setter and shared by all calls; setCurrentThread is called on it at the
     * start of every query, so concurrent requests all write to the same BO.
     */
    private IOrganizationTemplateBO organizationTemplateBO;

    private IOperateAuthorizeBO operateAuthorizeBO;

    private IDataRightAuthorizeBO dataAuthorizeBO;


    public IOrganizationTemplateBO getOrganizationTemplateBO() {
        return organizationTemplateBO;
    }


    public void setOrganizationTemplateBO(
            IOrganizationTemplateBO organizationTemplateBO) {
        this.organizationTemplateBO = organizationTemplateBO;
    }


    public IOperateAuthorizeBO getOperateAuthorizeBO() {
        return operateAuthorizeBO;
    }


    public void setOperateAuthorizeBO(IOperateAuthorizeBO operateAuthorizeBO) {
        this.operateAuthorizeBO = operateAuthorizeBO;
    }


    public IDataRightAuthorizeBO getDataAuthorizeBO() {
        return dataAuthorizeBO;
    }


    public void setDataAuthorizeBO(IDataRightAuthorizeBO dataAuthorizeBO) {
        this.dataAuthorizeBO = dataAuthorizeBO;
    }


    @Override
    public Hashtable<String, OrganizationTemplateVO> selectByPrimaryKey(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, OrganizationTemplateVO> returnHash = new Hashtable<String, OrganizationTemplateVO>();
        // These two steps run before the try, so a null param map or a non-String "currentThread"
        // value escapes as a runtime exception and is neither logged nor wrapped.
        String currentThread = (String) param.get("currentThread");

        organizationTemplateBO.setCurrentThread(currentThread);

        OrganizationTemplateVO retOrganizationTemplateVO = null;

        try {
            // The key is the all-lowercase "orgtemplateid", unlike the camel-case keys used by the
            // other methods.
            String orgTemplateId = (String) param.get("orgtemplateid");

            // Null, empty or whitespace-only IDs skip the BO call entirely; for example "  " trims
            // to length 0, so the method returns null without querying.
            if (orgTemplateId != null && orgTemplateId.trim().length() != 0) {
                retOrganizationTemplateVO = organizationTemplateBO
                        .selectByPrimaryKey(orgTemplateId);
            }
        } catch (Exception e) {
            // The logger is given the thread label only when the caller supplied one; otherwise
            // the single-argument overload is used.
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            // The original exception is chained as the cause, so its stack trace reaches the
            // caller.
            throw new BIException(
                    "com.lanrolin.baf.template.bi.OrganizationTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // Callers must check for null, because a missing record does not produce an empty map.
        if (retOrganizationTemplateVO != null) {
            returnHash.put("selectByPrimaryKey", retOrganizationTemplateVO);
            return returnHash;
        } else {
            return null;
        }
    }


    @Override
    public Hashtable<String, List<OrganizationTemplateVO>> selectByMulti(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, List<OrganizationTemplateVO>> returnHash = new Hashtable<String, List<OrganizationTemplateVO>>();
        String currentThread = (String) param.get("currentThread");

        organizationTemplateBO.setCurrentThread(currentThread);

        List<OrganizationTemplateVO> retOrganizationTemplates = null;

        try {
            // The criteria object is passed to the BO as it is, including null when "orgTemplate"
            // is absent.
            OrganizationTemplateVO record = (OrganizationTemplateVO) param
                    .get("orgTemplate");

            // 组织模板不用数据权限过滤
            retOrganizationTemplates = organizationTemplateBO
                    .selectByMulti(record);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.OrganizationTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // A null list from the BO gives a null return, while an empty list is still wrapped under
        // "selectByMulti".
        if (retOrganizationTemplates != null) {
            returnHash.put("selectByMulti", retOrganizationTemplates);
            return returnHash;
        } else {
            return null;
        }
    }


    @Override
    public Hashtable<String, PageVO> selectForPage(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, PageVO> returnHash = new Hashtable<String, PageVO>();
        String currentThread = (String) param.get("currentThread");

        organizationTemplateBO.setCurrentThread(currentThread);

        PageVO pageVO = null;

        try {
            OrganizationTemplateVO record = (OrganizationTemplateVO) param
                    .get("orgTemplate");
            // pageNum and pageSize are required: if either is missing, intValue on null throws
            // inside the try, and the error surfaces as BIException.
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();

            // totalCount is optional and defaults to 0; for example a request holding only pageNum
            // 1 and pageSize 20 reaches the BO as (record, 1, 20, 0).
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) param.get("totalCount")).intValue();
            }
            // The page result comes entirely from the BO; this layer adds no count or offset
            // arithmetic.
            pageVO = organizationTemplateBO.selectForPage(record, pageNum,
                    pageSize, totalCount);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.OrganizationTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
                    e);
        }

        if (pageVO != null) {
            returnHash.put("selectForPage", pageVO);
            return returnHash;
        } else {
            return null;
        }
    }


    @Override
    public Object defaultInvoke(Hashtable<String, Object> parameter)
            throws Exception {
        return null;
    }


    /**
     * Unlike the query methods, this one never returns null; a false result is still reported in
     * the map.
     */
    @Override
    public Hashtable<String, String> isExistTemplateCode(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, String> returnHash = new Hashtable<String, String>();
        String currentThread = (String) param.get("currentThread");

        organizationTemplateBO.setCurrentThread(currentThread);

        boolean bExist = false;

        try {
            String orgTemplateCode = (String) param.get("orgTemplateCode");
            // A missing "orgTemplateCode" reaches the BO as null, and the handling of that case is
            // left to the BO.
            bExist = organizationTemplateBO
                    .isExistTemplateCode(orgTemplateCode);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.OrganizationTemplateBIImpl::isExistTemplateCode() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // The boolean is sent back as the string "true" or "false", matching the String-valued
        // return map.
        String s = (bExist ? "true" : "false");
        returnHash.put("isExistTemplateCode", s);
        return returnHash;
    }
}
