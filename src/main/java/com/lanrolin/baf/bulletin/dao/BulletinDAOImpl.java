/*
 * iBATIS data access through Spring's SqlMapClientTemplate. Each method runs one named statement
 * in the BAF_BULLETIN namespace and wraps any exception in a DAOException without logging it;
 * logging is left to the business layer. When a statement needs several values, they are packed
 * into a HashMap whose keys must match the parameter names in the SQL map. Single values and beans
 * are passed directly. The SqlMapClient must be configured on the SqlMapClientDaoSupport
 * superclass before any method is called.
 */
package com.lanrolin.baf.bulletin.dao;

import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinReceiver;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinResponse;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 公告数据访问实现，执行SQL映射 BAF_BULLETIN 中的语句
 */
public class BulletinDAOImpl extends SqlMapClientDaoSupport implements IBulletinDAO {


	/**
	 * The value returned by insert, which could carry a generated key, is discarded.
	 */
	public void insertBulletin(BulletinVO bulletin) throws DAOException {
		try {
			getSqlMapClientTemplate().insert("BAF_BULLETIN.insertBulletin", bulletin);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::insertBulletin() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * The keys bulletinId and receiverId must match the names used by the countReceiver statement.
	 * The result is cast to Integer, so a statement returning another type fails with
	 * ClassCastException, wrapped as DAOException.
	 */
	public Integer countReceiver(String bulletinId, String receiverId) throws DAOException {
		try {
			HashMap map = new HashMap();
			map.put("bulletinId", bulletinId);
			map.put("receiverId", receiverId);
			return (Integer) getSqlMapClientTemplate().queryForObject("BAF_BULLETIN.countReceiver", map);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::countReceiver() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void insertReceiver(BulletinReceiver receiver) throws DAOException {
		try {
			getSqlMapClientTemplate().insert("BAF_BULLETIN.insertReceiver", receiver);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::insertReceiver() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void insertAttachment(BulletinAttachmentVO attachment) throws DAOException {
		try {
			getSqlMapClientTemplate().insert("BAF_BULLETIN.insertAttachment", attachment);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::insertAttachment() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Receives the same Hashtable as the paged list query, so the count and the page apply the
	 * same filters.
	 */
	public Integer selectBulletinCount(Hashtable param) throws DAOException {
		try {
			return (Integer) getSqlMapClientTemplate().queryForObject("BAF_BULLETIN.selectBulletinCount", param);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectBulletinCount() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * iBATIS skips startRow rows and returns at most pageSize, so startRow 20 and pageSize 10
	 * yield rows 21 to 30. The skip and limit are applied to the result set, not written into the
	 * SQL.
	 */
	public List selectBulletin(Hashtable param, int startRow, int pageSize) throws DAOException {
		try {
			return getSqlMapClientTemplate().queryForList("BAF_BULLETIN.selectBulletin", param, startRow, pageSize);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectBulletin() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Same statement as the paged overload, with no row limits, so it returns every match.
	 */
	public List selectBulletin(Hashtable param) throws DAOException {
		try {
			return getSqlMapClientTemplate().queryForList("BAF_BULLETIN.selectBulletin", param);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectBulletin() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * queryForObject returns null when no row matches and throws when more than one row matches.
	 */
	public BulletinVO selectBulletinById(String bulletinId) throws DAOException {
		try {
			return (BulletinVO) getSqlMapClientTemplate().queryForObject("BAF_BULLETIN.selectBulletinById", bulletinId);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectBulletinById() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public OrgTreeVO selectOrgTreeDetail(String objectId) throws DAOException {
		try {
			// 一个对象在组织树上可有多行（如人员兼职），取第一行
			List list = getSqlMapClientTemplate().queryForList("BAF_BULLETIN.selectOrgTreeDetail", objectId);
			// Unlike queryForObject, this returns null for no rows and does not fail when a query
			// matches several rows.
			return list.isEmpty() ? null : (OrgTreeVO) list.get(0);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectOrgTreeDetail() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Three keys, parentId, userId and rightFactorCode, must match the statement's parameter
	 * names.
	 */
	public List selectReceiverOrgWithRight(String parentId, String userId, String rightFactorCode) throws DAOException {
		try {
			HashMap map = new HashMap();
			map.put("parentId", parentId);
			map.put("userId", userId);
			map.put("rightFactorCode", rightFactorCode);
			return getSqlMapClientTemplate().queryForList("BAF_BULLETIN.selectReceiverOrgWithRight", map);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectReceiverOrgWithRight() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * The whole response bean is the parameter, so the statement decides which of its fields form
	 * the match.
	 */
	public Integer countResponse(BulletinResponse response) throws DAOException {
		try {
			return (Integer) getSqlMapClientTemplate().queryForObject("BAF_BULLETIN.countResponse", response);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::countResponse() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void updateRead(BulletinResponse response) throws DAOException {
		try {
			getSqlMapClientTemplate().update("BAF_BULLETIN.updateRead", response);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::updateRead() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void insertResponse(BulletinResponse response) throws DAOException {
		try {
			getSqlMapClientTemplate().insert("BAF_BULLETIN.insertResponse", response);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::insertResponse() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public List selectAttachmentByBulletinId(String bulletinId) throws DAOException {
		try {
			return getSqlMapClientTemplate().queryForList("BAF_BULLETIN.selectAttachmentByBulletinId", bulletinId);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectAttachmentByBulletinId() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public BulletinAttachmentVO selectAttachmentById(String attachmentId) throws DAOException {
		try {
			return (BulletinAttachmentVO) getSqlMapClientTemplate().queryForObject("BAF_BULLETIN.selectAttachmentById", attachmentId);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectAttachmentById() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public BulletinReceiver selectRangeByBulletinId(String bulletinId) throws DAOException {
		try {
			return (BulletinReceiver) getSqlMapClientTemplate().queryForObject("BAF_BULLETIN.selectRangeByBulletinId", bulletinId);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::selectRangeByBulletinId() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * A null topNum is placed in the map as null and passed to the update unchanged.
	 */
	public void updateTopNum(String bulletinId, Integer topNum) throws DAOException {
		try {
			HashMap map = new HashMap();
			map.put("bulletinId", bulletinId);
			map.put("topNum", topNum);
			getSqlMapClientTemplate().update("BAF_BULLETIN.updateTopNum", map);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::updateTopNum() 执行过程中抛出(Exception)异常!",
					e);
		}
	}
}
