package com.lanrolin.baf.external.attachment.dao;

import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;

/**
 * @description 定义外部接口方法
 */
public interface IAttachmentDAO {
	/**
	 * 添加附件
	 */
	public void addAttachment(AttachmentVO attachmentVo) throws DAOException;
	/**
	 * 根据所属id查询
	 */
	public List getAttachmentByOwnId(String id,String businessId) throws DAOException;
	/**
	 * 根据id查询附件
	 */
	public AttachmentVO getAttachmentById(String attachmentId) throws DAOException;
	/**
	 * 根据id删除附件
	 */
	public void deleteAttachmentById(String attachmentId) throws DAOException;
	/**
	 * 根据所属id删除附件
	 */
	public void deleteAttachmentByOwnId(String id,String businessId) throws DAOException;
	/**
	 * 更新附件所属id
	 */
	public void updateOwnId(String oldId,String newId) throws DAOException;
}
