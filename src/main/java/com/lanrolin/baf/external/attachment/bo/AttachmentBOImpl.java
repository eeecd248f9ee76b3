/*
 * Passes each attachment record operation straight to the injected IAttachmentDAO and wraps any
 * exception in a BOException whose message names the failing method. No argument is checked or
 * changed here, so nulls reach the DAO as given. Turning null owner keys into "" happens in the BI
 * layer. Every method needs setAttachmentDao to have been called first.
 */
package com.lanrolin.baf.external.attachment.bo;

import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.external.attachment.dao.IAttachmentDAO;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.List;

public class AttachmentBOImpl implements IAttachmentBO {

    /**
     * Dereferenced by every method without a null check; if it was never set, the
     * NullPointerException is caught and arrives wrapped in a BOException.
     */
    private IAttachmentDAO attachmentDao;

    public IAttachmentDAO getAttachmentDao() {
        return attachmentDao;
    }

    public void setAttachmentDao(IAttachmentDAO attachmentDao) {
        this.attachmentDao = attachmentDao;
    }

    public void addAttachment(AttachmentVO atm) throws BOException {
        try {
            this.attachmentDao.addAttachment(atm);
        } catch (Exception e) {
            // The DAO exception is kept as the cause, so a failure reaching a BI caller is nested
            // as BIException, then BOException, then the DAO error.
            throw new BOException(
                "com.lanrolin.baf.attachment.bo.AttachmentBOImpl::addAttachment() 执行过程中抛出(Exception)异常!",
                e);
        }
    }

    public List getAttachmentByOwnId(String ownId, String ownCode)
            throws BOException {
        try {
            // Returns the DAO's list as is, without copying it or turning null into an empty list.
            return this.attachmentDao.getAttachmentByOwnId(ownId, ownCode);
        } catch (Exception e) {
            throw new BOException(
                        "com.lanrolin.baf.attachment.bo.AttachmentBOImpl::getAttachmentByOwnId() 执行过程中抛出(Exception)异常!",
                        e);
        }
    }

    public AttachmentVO getAttachmentById(String attachmentId)
            throws BOException {
        try {
            return this.attachmentDao.getAttachmentById(attachmentId);
        } catch (Exception e) {
            throw new BOException(
                    "com.lanrolin.baf.attachment.bo.AttachmentBOImpl::getAttachmentById() 执行过程中抛出(Exception)异常!",
                    e);
        }
    }

    public void deleteAttachmentById(String attachmentId) throws BOException {
        try {
            this.attachmentDao.deleteAttachmentById(attachmentId);
        } catch (Exception e) {
            throw new BOException(
                    "com.lanrolin.baf.attachment.bo.AttachmentBOImpl::deleteAttachmentById() 执行过程中抛出(Exception)异常!",
                    e);
        }

    }

    public void deleteAttachmentByOwnId(String id, String ownCode)
            throws BOException {
        try {
            this.attachmentDao.deleteAttachmentByOwnId(id, ownCode);
        } catch (Exception e) {
            throw new BOException(
                    "com.lanrolin.baf.attachment.bo.AttachmentBOImpl::deleteAttachmentByOwnId() 执行过程中抛出(Exception)异常!",
                    e);
        }
    }
    
	/**
	 * 根据原有的OWNERID更新新的ownerid
	 * @param oldOwnerId
	 * @param newOwnerId
	 * @throws BOException
	 */
	public void updateOwnId(String oldOwnerId,String newOwnerId)throws BOException{
		try{
			// Empty or null ids are passed through; only the BI layer's updateOwnerId filters them
			// out before calling here.
			this.attachmentDao.updateOwnId(oldOwnerId, newOwnerId);
		}catch(Exception e){
			throw new BOException(
	        "com.lanrolin.baf.attachment.bo.AttachmentBOImpl::updateOwnId() 执行过程中抛出(Exception)异常!",
	        e);	
		}
	}
}
