/*
 * Contract the bulletin business layer depends on, with one method per BAF_BULLETIN SQL statement.
 * Each method declares DAOException, which the business layer logs and wraps in BOException.
 */
package com.lanrolin.baf.bulletin.dao;

import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinReceiver;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinResponse;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 公告数据访问接口（SQL映射 BAF_BULLETIN）
 */
public interface IBulletinDAO {

	public void insertBulletin(BulletinVO bulletin) throws DAOException;

	/**
	 * Returns a count, not a boolean; the business layer passes it through unchanged.
	 */
	public Integer countReceiver(String bulletinId, String receiverId) throws DAOException;

	public void insertReceiver(BulletinReceiver receiver) throws DAOException;

	public void insertAttachment(BulletinAttachmentVO attachment) throws DAOException;

	/**
	 * Must be given the same filters as the paged selectBulletin, or a page's total will not match
	 * its rows.
	 */
	public Integer selectBulletinCount(Hashtable param) throws DAOException;

	/**
	 * Paged overload: startRow is the number of rows to skip and pageSize the maximum number of
	 * rows to return.
	 */
	public List selectBulletin(Hashtable param, int startRow, int pageSize) throws DAOException;

	/**
	 * Unpaged overload of the same query; it returns every match.
	 */
	public List selectBulletin(Hashtable param) throws DAOException;

	public BulletinVO selectBulletinById(String bulletinId) throws DAOException;

	/**
	 * The implementation returns the first matching row, or null when none matches.
	 */
	public OrgTreeVO selectOrgTreeDetail(String objectId) throws DAOException;

	public List selectReceiverOrgWithRight(String parentId, String userId, String rightFactorCode) throws DAOException;

	/**
	 * Returns a count; the business layer treats null and zero alike as "no record".
	 */
	public Integer countResponse(BulletinResponse response) throws DAOException;

	public void updateRead(BulletinResponse response) throws DAOException;

	public void insertResponse(BulletinResponse response) throws DAOException;

	public List selectAttachmentByBulletinId(String bulletinId) throws DAOException;

	public BulletinAttachmentVO selectAttachmentById(String attachmentId) throws DAOException;

	public BulletinReceiver selectRangeByBulletinId(String bulletinId) throws DAOException;

	/**
	 * Sets the top number of one bulletin, identified by its id.
	 */
	public void updateTopNum(String bulletinId, Integer topNum) throws DAOException;
}
