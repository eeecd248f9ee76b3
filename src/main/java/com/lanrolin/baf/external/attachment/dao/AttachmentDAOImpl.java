/*
 * Stores, reads, deletes and re-links attachment rows through the iBATIS statements in the
 * ext_Attachment namespace, using the SqlMapClientTemplate supplied by the Spring base class.
 * Single-id calls pass the id string straight in as the statement parameter. Owner-based calls
 * build a HashMap of named values instead. Each method catches any exception and rethrows it as a
 * DAOException whose message names the failing method, so callers deal with one checked type.
 */
package com.lanrolin.baf.external.attachment.dao;

import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @description 定义外部接口方法的实现方法
 */
public class AttachmentDAOImpl extends SqlMapClientDaoSupport implements IAttachmentDAO {

	/**
	 * 添加附件
	 */
	@Override
	public void addAttachment(AttachmentVO attachmentVo) throws DAOException {
		try{
			this.getSqlMapClientTemplate().insert("ext_Attachment.insertAttachment", attachmentVo);
		}catch(Exception e){
			throw new DAOException("com.lanrolin.baf.attachment.dao.AttachmentDAOImpl::addAttachment() 执行过程中抛出(Exception)异常!",e);
		}
	}
	
	/**
	 * 根据所属id查询
	 */
	@Override
	public List getAttachmentByOwnId(String id,String businessId) throws DAOException {
		try{
			// The owner id is always sent. businessId is added only when it is not the empty
			// string, so an empty value leaves the key out of the map, while a null value is still
			// put in as a null entry.
			HashMap map = new HashMap();
			map.put("id", id);
			if(!"".equals(businessId))
				map.put("businessId", businessId);
			return this.getSqlMapClientTemplate().queryForList("ext_Attachment.selectAttachmentByOwnId",map);
		}catch(Exception e){
			throw new DAOException("com.lanrolin.baf.attachment.dao.AttachmentDAOImpl::getAttachmentByOwnId() 执行过程中抛出(Exception)异常!",e);
		}
	}
	
	/**
	 * 根据id查询附件
	 */
	@Override
	public AttachmentVO getAttachmentById(String attachmentId) throws DAOException {
		try{
			// The cast relies on the selectAttachmentById statement mapping its result to
			// AttachmentVO.
			return (AttachmentVO) this.getSqlMapClientTemplate().queryForObject("ext_Attachment.selectAttachmentById",attachmentId);
		}catch(Exception e){
			throw new DAOException("com.lanrolin.baf.attachment.dao.AttachmentDAOImpl::getAttachmentById() 执行过程中抛出(Exception)异常!",e);
		}
	}
	
	/**
	 * The attachment id itself is the statement parameter, with no map around it.
	 */
	@Override
	public void deleteAttachmentById(String attachmentId) throws DAOException {
		try{
			this.getSqlMapClientTemplate().delete("ext_Attachment.deleteAttachmentById",attachmentId);
		}catch(Exception e){
			throw new DAOException("com.lanrolin.baf.attachment.dao.AttachmentDAOImpl::deleteAttachmentById() 执行过程中抛出(Exception)异常!",e);
		}
	}
	
	@Override
	public void deleteAttachmentByOwnId(String id,String businessId) throws DAOException {
		try{
			// Same map rule as the owner query: an empty businessId is left out, so the delete
			// statement receives only the owner id.
			HashMap map = new HashMap();
			map.put("id", id);
			if(!"".equals(businessId))
				map.put("businessId", businessId);
			this.getSqlMapClientTemplate().delete("ext_Attachment.deleteAttachmentByownId",map);
		}catch(Exception e){
			throw new DAOException("com.lanrolin.baf.attachment.dao.AttachmentDAOImpl::deleteAttachmentByOwnId() 执行过程中抛出(Exception)异常!",e);
		}
	}
	
	/**
	 * 更新附件所属id
	 */
	@Override
	public void updateOwnId(String oldId,String newId) throws DAOException {
		try{
			// Both ids travel under the keys oldId and newId that the updateOwnId statement reads.
			HashMap map = new HashMap();
			map.put("oldId", oldId);
			map.put("newId", newId);
			this.getSqlMapClientTemplate().update("ext_Attachment.updateOwnId",map);
		}catch(Exception e){
			throw new DAOException("com.lanrolin.baf.attachment.dao.AttachmentDAOImpl::updateOwnId() 执行过程中抛出(Exception)异常!",e);
		}
	}

}
