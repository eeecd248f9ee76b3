/*
 * Business-layer wrapper over the template object item BO. It pulls the criteria object
 * "templateObjectItem" from a Hashtable request and runs the BO condition query. The resulting
 * list is returned under the key "selectByMulti". The request's "currentThread" value is passed to
 * the BO before the query and is also used to label logged errors.
 */
package com.lanrolin.baf.external.template.bi;

import com.lanrolin.baf.external.template.bo.ITemplateObjectItemBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class TemplateObjectItemBIImpl implements ITemplateObjectItemBI {

    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Set through the setter; every call updates this one shared instance's current thread value
     * before it queries.
     */
    private ITemplateObjectItemBO templateObjectItemBO;


    public ITemplateObjectItemBO getTemplateObjectItemBO() {
        return templateObjectItemBO;
    }


    public void setTemplateObjectItemBO(
            ITemplateObjectItemBO templateObjectItemBO) {
        this.templateObjectItemBO = templateObjectItemBO;
    }


    @Override
    public Hashtable<String, List<TemplateObjectItemVO>> selectByMulti(
            Hashtable<String, Object> param) throws BIException {
        Hashtable<String, List<TemplateObjectItemVO>> returnHash = new Hashtable<String, List<TemplateObjectItemVO>>();
        // These lines run outside the try, so a null param map or a wrongly typed "currentThread"
        // is not logged or wrapped as BIException.
        String currentThread = (String) param.get("currentThread");

        templateObjectItemBO.setCurrentThread(currentThread);
        List<TemplateObjectItemVO> retUserTemplates = null;
        try {
            TemplateObjectItemVO record = (TemplateObjectItemVO) param
                    .get("templateObjectItem");
            // A null criteria object, which happens when the key is absent, is passed to the BO
            // unchanged.
            retUserTemplates = templateObjectItemBO.selectByMulti(record);

        } catch (Exception e) {
            if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }

            // Any failure is logged and rethrown as BIException with the original exception as its
            // cause.
            throw new BIException(
                    "com.lanrolin.baf.template.bi.UserTemplateBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
                    e);
        }

        // A null list gives a null return, and an empty list is still wrapped, so callers must
        // handle both.
        if (retUserTemplates != null) {
            returnHash.put("selectByMulti", retUserTemplates);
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
}
