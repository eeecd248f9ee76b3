/*
 * Business layer for bulletins. Each method forwards to the injected IBulletinDAO; if that call
 * throws, the method logs the exception and rethrows it as a BOException naming the method. Only
 * two methods add logic. searchBulletinForView chooses between a counted page and a full list from
 * the isPage key. addRead assigns a random GUID to a response that has no id before inserting it.
 * isExistResponse also turns the DAO's count into a boolean. The DAO must be injected through
 * setBulletinDAO before any business call, and the class keeps no other state.
 */
package com.lanrolin.baf.bulletin.bo;

import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinReceiver;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinResponse;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.bulletin.dao.IBulletinDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.ui.page.DataPage;
import com.lanrolin.common.util.GuidGenerator;

import java.util.Hashtable;
import java.util.List;

/**
 * 公告业务对象实现
 */
public class BulletinBOImpl implements IBulletinBO {

	/**
	 * Logger for the runtime class; it only records a failure just before the failure is rethrown
	 * as BOException.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Every business method dereferences this field. A call made before injection raises
	 * NullPointerException inside the try, and that exception is also logged and wrapped as
	 * BOException.
	 */
	private IBulletinDAO bulletinDAO;

	public IBulletinDAO getBulletinDAO() {
		return bulletinDAO;
	}

	public void setBulletinDAO(IBulletinDAO bulletinDAO) {
		this.bulletinDAO = bulletinDAO;
	}


	/**
	 * Inserts the bulletin exactly as given; no id or default values are filled in here, so the
	 * caller sets them.
	 */
	public void addBulletin(BulletinVO bulletin) throws BOException {
		try {
			bulletinDAO.insertBulletin(bulletin);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::addBulletin() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Despite its name this returns the raw row count rather than a boolean, so callers decide
	 * what a non-zero value means.
	 */
	public Integer isExistSameReceiver(String bulletinId, String receiverId) throws BOException {
		try {
			return bulletinDAO.countReceiver(bulletinId, receiverId);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::isExistSameReceiver() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * No duplicate check happens here; a caller that must avoid a second row for the same bulletin
	 * and receiver has to call isExistSameReceiver first.
	 */
	public void addBulletinReceiver(BulletinReceiver receiver) throws BOException {
		try {
			bulletinDAO.insertReceiver(receiver);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::addBulletinReceiver() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void addBulletinAttachment(BulletinAttachmentVO attachment) throws BOException {
		try {
			bulletinDAO.insertAttachment(attachment);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::addBulletinAttachment() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * In paged mode two queries run with the same param table: a total count, then one slice. For
	 * example, startRow 20, pageSize 10 and 57 matches give DataPage(57, 20, 10, list of at most
	 * 10 rows). startRow and pageSize must then be present Integers. A missing one fails on
	 * intValue(), and a value of another type fails on the cast; both failures surface as
	 * BOException.
	 */
	public Hashtable searchBulletinForView(Hashtable param) throws BOException {
		try {
			Hashtable ret = new Hashtable();
			// Any non-empty isPage string, even "false", selects the unpaged branch; a non-String
			// value throws ClassCastException.
			String isPage = (String) param.get("isPage");
			// 无isPage时分页返回DataPage，否则返回全部结果的列表
			if (isPage == null || "".equals(isPage)) {
				Integer startRow = (Integer) param.get("startRow");
				Integer pageSize = (Integer) param.get("pageSize");
				// The total is counted separately, so DataPage can report the full number of
				// matches while the list holds only one page.
				Integer total = bulletinDAO.selectBulletinCount(param);
				List list = bulletinDAO.selectBulletin(param, startRow.intValue(), pageSize.intValue());
				ret.put("searchBulletinForView", new DataPage(total, startRow, pageSize, list));
			} else {
				// Unpaged mode returns every matching row and ignores startRow and pageSize.
				ret.put("searchBulletinForView", bulletinDAO.selectBulletin(param));
			}
			return ret;
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::searchBulletinForView() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public BulletinVO getBulletinById(String bulletinId) throws BOException {
		try {
			return bulletinDAO.selectBulletinById(bulletinId);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::getBulletinById() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public OrgTreeVO getOrgTreeDetail(String objectId) throws BOException {
		try {
			return bulletinDAO.selectOrgTreeDetail(objectId);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::getOrgTreeDetail() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public List getReceiverOrgWithRight(String parentId, String userId, String rightFactorCode) throws BOException {
		try {
			return bulletinDAO.selectReceiverOrgWithRight(parentId, userId, rightFactorCode);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::getReceiverOrgWithRight() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * A null count and a count of zero both mean no record; any positive count means one exists.
	 */
	public boolean isExistResponse(BulletinResponse response) throws BOException {
		try {
			Integer count = bulletinDAO.countResponse(response);
			return count != null && count.intValue() > 0;
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::isExistResponse() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Changes an existing read record. Callers use isExistResponse to choose between this and
	 * addRead.
	 */
	public void updateRead(BulletinResponse response) throws BOException {
		try {
			bulletinDAO.updateRead(response);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::updateRead() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void addRead(BulletinResponse response) throws BOException {
		try {
			// 阅读记录不带ID，回复记录由调用方取号
			if (response.getResponseId() == null) {
				response.setResponseId(GuidGenerator.genRandomGUID());
			}
			bulletinDAO.insertResponse(response);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::addRead() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public List getBulletinAttachmentByBulletinId(String bulletinId) throws BOException {
		try {
			return bulletinDAO.selectAttachmentByBulletinId(bulletinId);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::getBulletinAttachmentByBulletinId() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public BulletinAttachmentVO getBulletinAttachmentById(String attachmentId) throws BOException {
		try {
			return bulletinDAO.selectAttachmentById(attachmentId);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::getBulletinAttachmentById() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public BulletinReceiver getRangeByBulletinId(String bulletinId) throws BOException {
		try {
			return bulletinDAO.selectRangeByBulletinId(bulletinId);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::getRangeByBulletinId() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * topNum is stored as given, without range checks; a null value is passed through to the
	 * update.
	 */
	public void makeBulletinTopById(String bulletinId, Integer topNum) throws BOException {
		try {
			bulletinDAO.updateTopNum(bulletinId, topNum);
		} catch (Exception e) {
			logger.logError(e);
			throw new BOException(
					"com.lanrolin.baf.bulletin.bo.BulletinBOImpl::makeBulletinTopById() 执行过程中抛出(Exception)异常!",
					e);
		}
	}
}
