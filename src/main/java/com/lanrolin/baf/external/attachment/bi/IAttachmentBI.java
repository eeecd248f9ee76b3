package com.lanrolin.baf.external.attachment.bi;

import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.List;

/**
 * Attachment operations: the first group stores content as bytes, the group after the FTP marker
 * stores files remotely. Failures surface as BIException.
 */
public interface IAttachmentBI extends IBaseBusinessImplement {

    /**
     * 文件上传，用于存放二进制文件流
     * 
     * @param uploadFileList
     * @throws BIException
     */
    public void addAttachment(List uploadFileList) throws BIException;

    /**
     * 根据父节点的ID、业务类型获得所有子附件
     * 
     * @param ownId
     *            父对象ID
     * @param ownCode
     *            附件类型编码
     * @return
     * @throws BIException
     */
    public List getAttachmentByOwnId(String ownId, String ownCode)
        throws BIException;

    /**
     * 根据附件ID获得文件VO
     * 
     * @param attachmentId
     * @return
     * @throws BIException
     */
    public AttachmentVO getAttachmentById(String attachmentId)
        throws BIException;

    /**
     * 根据附件ID删除附件
     * 
     * @param attachmentId
     * @throws BIException
     */
    public void deleteAttachmentById(String attachmentId) throws BIException;

    /**
     * 根据所属对象ID删除附件
     * 
     * @param id
     *            父对象ID
     * @param ownCode
     *            对象类型
     * @throws BIException
     */
    public void deleteAttachmentByOwnId(String id, String ownCode)
        throws BIException;

    /****************************************以下方法用于file走FTP********************************/
    public void addAttachment(AttachmentVO atm)throws BIException;
    /**
     * Stores each file remotely and saves the record with the returned path and no content.
     */
    public void addAttachmentToFTP(List uploadFileList) throws BIException;
    /**
     * Deletes the record first, then the remote file at its stored path.
     */
    public void delAttachmentById(String id)throws BIException;
    /**
     * Deletes all matching records, then each remote file.
     */
    public void delAttachmentByOwnId(String id, String ownCode) throws BIException;
    
    /**
     * Returns 1 after an update, or 0 when either id is null or empty.
     */
    public int updateOwnerId(String oldOwnerId,String newOwnerId)throws BIException;
}
