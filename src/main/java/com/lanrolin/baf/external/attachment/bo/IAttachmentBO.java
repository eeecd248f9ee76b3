/*
 * Contract that the attachment business layer uses to save, find, delete and re-parent attachment
 * records; implementations report failures as BOException. Owner lookups and deletes use an owner
 * id paired with an owner code.
 */
package com.lanrolin.baf.external.attachment.bo;

import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.List;

public interface IAttachmentBO {
	public void addAttachment(AttachmentVO atm)throws BOException;
	
	public List getAttachmentByOwnId(String id,String ownCode)throws BOException;
	
	public AttachmentVO getAttachmentById(String id)throws BOException;
	
	public void deleteAttachmentById(String id)throws BOException;
	
	public void deleteAttachmentByOwnId(String id,String ownCode)throws BOException;
	
	/**
	 * 根据原有的OWNERID更新新的ownerid
	 * @param oldOwnerId
	 * @param newOwnerId
	 * @throws BOException
	 */
	public void updateOwnId(String oldOwnerId,String newOwnerId)throws BOException;
}
