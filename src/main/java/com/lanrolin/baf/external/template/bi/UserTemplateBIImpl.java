package com.lanrolin.baf.external.template.bi;

import com.lanrolin.baf.external.rig.authorize.bo.IDataRightAuthorizeBO;
import com.lanrolin.baf.external.rig.authorize.bo.IOperateAuthorizeBO;
import com.lanrolin.baf.external.template.bo.IUserTemplateBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;
import java.util.List;

/**
 * Business-layer facade over the user template BO with the same request and response shape as the
 * organization template facade. Input is read from named Hashtable entries, the request's
 * "currentThread" goes to the BO before each call, and results come back under keys equal to the
 * method names. BO failures are logged and rethrown as BIException with the cause chained. A null
 * BO result makes the query methods return null, while isExistTemplateCode always returns a map.
 */
public class UserTemplateBIImpl implements IUserTemplateBI {
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Injected through the setter; every query method sets its current thread value before
     * querying, and this state is shared across calls.
     */
    private IUserTemplateBO userTemplateBO;

    private IOperateAuthorizeBO operateAuthorizeBO;

    private IDataRightAuthorizeBO dataAuthorizeBO;


    public IUserTemplateBO getUserTemplateBO() {
        return userTemplateBO;
    }


    public void setUserTemplateBO(IUserTemplateBO userTemplateBO) {
        this.userTemplateBO = userTemplateBO;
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
    public Hashtable<String, UserTemplateVO> selectByPrimaryKey(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, UserTemplateVO> returnHash = new Hashtable<String, UserTemplateVO>();
        // This setup sits before the try, so a null param map or a non-String "currentThread"
        // escapes without being logged or wrapped.
        String currentThread = (String) param.get("currentThread");

        userTemplateBO.setCurrentThread(currentThread);

        UserTemplateVO retUserTemplateVO = null;

        try {
            // No blank check is made here, so a missing, empty or whitespace "usertemplateid" is
            // still passed straight to the BO.
            String userTemplateId = (String) param.get("usertemplateid");

            retUserTemplateVO = userTemplateBO.selectByPrimaryKey(
                    userTemplateId);
        } catch (Exception e) {
            // The thread label is included in the log only when the caller supplied one.
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.UserTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // A record not found yields null, not an empty map.
        if (retUserTemplateVO != null) {
            returnHash.put("selectByPrimaryKey", retUserTemplateVO);
            return returnHash;
        } else {
            return null;
        }
    }


    @Override
    public Hashtable<String, List<UserTemplateVO>> selectByMulti(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, List<UserTemplateVO>> returnHash = new Hashtable<String, List<UserTemplateVO>>();
        String currentThread = (String) param.get("currentThread");

        userTemplateBO.setCurrentThread(currentThread);

        List<UserTemplateVO> retUserTemplates = null;

        try {
            // The criteria under "userTemplate" may be null and is forwarded as it is.
            UserTemplateVO record = (UserTemplateVO) param.get("userTemplate");

            retUserTemplates = userTemplateBO.selectByMulti(record);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.UserTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // A null list gives a null return; an empty list is still returned under "selectByMulti".
        if (retUserTemplates != null) {
            returnHash.put("selectByMulti", retUserTemplates);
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

        userTemplateBO.setCurrentThread(currentThread);

        PageVO pageVO = null;

        try {
            UserTemplateVO record = (UserTemplateVO) param.get("userTemplate");

            // pageNum and pageSize must be present Integers; a missing value fails on intValue
            // inside the try and surfaces as BIException.
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();
            // totalCount defaults to 0 when absent; for example pageNum 2 and pageSize 10 with no
            // count reach the BO as (record, 2, 10, 0).
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) param.get("totalCount")).intValue();
            }

            // Paging is computed by the BO; this layer only passes the four values through.
            pageVO = userTemplateBO.selectForPage(record, pageNum, pageSize,
                    totalCount);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.UserTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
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
     * Always returns a map, with the existence result as a string, and never returns null.
     */
    @Override
    public Hashtable<String, String> isExistTemplateCode(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, String> returnHash = new Hashtable<String, String>();
        String currentThread = (String) param.get("currentThread");

        userTemplateBO.setCurrentThread(currentThread);

        boolean bExist = false;

        try {
            // A missing "userTemplateCode" is passed to the BO as null.
            String userTemplateCode = (String) param.get("userTemplateCode");
            bExist = userTemplateBO.isExistTemplateCode(userTemplateCode);
        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            throw new BIException(
                    "com.lanrolin.baf.template.bi.UserTemplateBIImpl::isExistTemplateCode() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // For example a BO result of true is stored as the string "true" under
        // "isExistTemplateCode".
        String s = (bExist ? "true" : "false");
        returnHash.put("isExistTemplateCode", s);
        return returnHash;
    }
}
