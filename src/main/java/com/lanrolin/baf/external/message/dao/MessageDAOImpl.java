/*
 * Runs message data access through iBATIS, with each method calling one named statement in the
 * EXT_Message namespace through the template inherited from SqlMapClientDaoSupport, which must be
 * configured before any call. Interface-table rows are added, listed, copied into the message
 * table, copied by copyToIntHis and deleted by separate methods, and the caller decides their
 * order. Search pages come in count and list pairs that take the same parameter Hashtable. The two
 * archiving methods copy rows and then delete them. Reader records are added and counted per
 * message and user.
 */
package com.lanrolin.baf.external.message.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MessageDAOImpl extends SqlMapClientDaoSupport implements IMessageDAO {

	/**
	 * 增加消息
	 * 
	 * @param sysMsg
	 * @throws DAOException
	 */
	public void trans_addToMsgInt(MessageInt sysMsg) throws DAOException {
		// Exceptions from the template pass through unwrapped as Spring's unchecked data-access
		// exceptions, as in every method here without a try block.
		getSqlMapClientTemplate().insert("EXT_Message.trans_addToMsgInt", sysMsg);
	}

	public void backupIntHis() throws DAOException {
		// The statement takes no parameter.
		getSqlMapClientTemplate().insert("EXT_Message.copyToIntHis");
	}

	public List<MessageInt> selectIntMsgList() throws DAOException {
		return getSqlMapClientTemplate().queryForList("EXT_Message.selectIntMsgList");
	}

	/**
	 * 保存消息信息，从中间表到消息表的迁移
	 * 
	 * @param msg
	 * @throws DAOException
	 */
	public void trans_saveMsgFromInt(Message msg) throws DAOException {
		getSqlMapClientTemplate().insert("EXT_Message.saveMsgFromInt",msg);
	}

	/**
	 * 删除中间表的消息接口数据
	 * 
	 * @throws DAOException
	 */
	public void deleteMessageInt() throws DAOException {
		getSqlMapClientTemplate().delete("EXT_Message.deleteMessageInt");
	}

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总数
	 * 
	 * @param paramHash
	 * @return
	 * @throws DAOException
	 */
	public Integer getMessageCount(Hashtable<String, Object> paramHash)
			throws DAOException {
		// Any failure, including a ClassCastException when the statement yields a non-Integer, is
		// rethrown as DAOException, and a null result is returned as null.
		try {
			return (Integer) getSqlMapClientTemplate().queryForObject(
					"EXT_Message.selectMessageCount", paramHash);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::getMessageCount() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总列表，需要分页
	 * 
	 * @param paramHash
	 * @param startRow
	 * @param pageSize
	 * @return
	 * @throws DAOException
	 */
	public List getMessageForPage(Hashtable<String, Object> paramHash,
			int startRow, int pageSize) throws DAOException {
		try {
			// startRow is the number of rows skipped and pageSize the most rows returned, so
			// startRow 20 and pageSize 10 yields rows 21 to 30; call getMessageCount with the same
			// paramHash to get the page count.
			return getSqlMapClientTemplate().queryForList(
					"EXT_Message.selectMessage", paramHash, startRow, pageSize);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.bulletin.dao.BulletinDAOImpl::getMessageForPage() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * 查找失效的消息，将其归档
	 * 
	 * @param currentTime
	 * @throws DAOException
	 */
	public void trans_archiveInvalidMsg(Date currentTime) throws DAOException {
		// The copy must run before the delete, since reversing them would remove rows before they
		// are archived; both statements get the same currentTime.
		getSqlMapClientTemplate().insert("EXT_Message.archiveInvalidMsg",currentTime);
		getSqlMapClientTemplate().delete("EXT_Message.deleteInvalidMsg",currentTime);
	}

	/**
	 * 归档已读消息，并删除早于3个月前的已读消息
	 * 
	 * @param currentTime
	 * @throws DAOException
	 */
	public void trans_archiveReadedMsg(Date currentTime) throws DAOException {

		// Archiving uses the unshifted currentTime, before it is moved back below.
		getSqlMapClientTemplate().insert("EXT_Message.archiveReadedMsg", currentTime);
		// Calendar.add moves back three months across year boundaries, so February becomes
		// November of the previous year. A day past the new month's end is clamped to that
		// month's last day, so 31 May becomes 28 February in a non-leap year.
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentTime);
		cal.add(Calendar.MONTH, -3);
		// Writes the shifted time into the caller's Date object, so the delete sees the date three
		// months earlier and the caller holds that shifted value after the call returns.
		currentTime.setTime(cal.getTimeInMillis());
		getSqlMapClientTemplate().delete("EXT_Message.deleteReadedMsg",currentTime);
	}

	@SuppressWarnings("unchecked")
	public List<Message> selectMsgList(UserVO user, Date currentTime) throws DAOException {
		// The selectMsgList statement receives the user and the time under the keys user and
		// currentTime.
		Map map = new HashMap();
		map.put("user", user);
		map.put("currentTime", currentTime);
		return (List<Message>) getSqlMapClientTemplate().queryForList("EXT_Message.selectMsgList",map);
	}

	/**
	 * 从消息表中取出指定机构的子节点
	 * 
	 * @param orgId
	 * @return
	 * @throws DAOException
	 */
	public List<OrgTreeVO> selectOrgChildrenFromMsg(String orgId)throws DAOException {
		return getSqlMapClientTemplate().queryForList(
				"EXT_Message.selectOrgChildrenFromMsg", orgId);
	}

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总数
	 * 
	 * @param paramHash
	 * @return
	 * @throws DAOException
	 */
	public Integer getAllMessageCount(Hashtable<String, Object> paramHash)
			throws DAOException {
		try {
			// Works like getMessageCount but runs selectAllMessageCount, and wraps failures the
			// same way.
			return (Integer) getSqlMapClientTemplate().queryForObject(
					"EXT_Message.selectAllMessageCount", paramHash);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.message.dao.MessageDAOImpl::getAllMessageCount() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总列表，需要分页
	 * 
	 * @param paramHash
	 * @param startRow
	 * @param pageSize
	 * @return
	 * @throws DAOException
	 */
	public List getAllMessageForPage(Hashtable<String, Object> paramHash,
			int startRow, int pageSize) throws DAOException {
		try {
			// Uses the same skip and maximum paging as getMessageForPage; pair it with
			// getAllMessageCount.
			return getSqlMapClientTemplate().queryForList(
					"EXT_Message.selectAllMessage", paramHash, startRow, pageSize);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.message.dao.MessageDAOImpl::getAllMessageForPage() 执行过程中抛出(Exception)异常!",
					e);
		}
	}
	
	public void addReader(String messageId, String userId, String userName,Date readTime) throws DAOException {
		try {
			// Null arguments are stored in the map as null values under their keys.
			HashMap paramHash = new HashMap();
			
			paramHash.put("messageId", messageId);
			paramHash.put("userId", userId);
			paramHash.put("userName", userName);
			paramHash.put("readTime", readTime);
			getSqlMapClientTemplate().insert("EXT_Message.addReader", paramHash);
		} catch (Exception e) {
			throw new DAOException(
					"com.lanrolin.baf.message.dao.MessageDAOImpl::addReader() 执行过程中抛出(Exception)异常!",
					e);
		}

	}
	
	public Integer getMessageReaderCount(String messageId, String userId) 
		throws DAOException{
		try {
			HashMap paramHash = new HashMap();
			paramHash.put("messageId", messageId);
			paramHash.put("userId", userId);
			// Returns the number of reader rows for this message and user; a positive count means
			// the user is already recorded.
			return (Integer) getSqlMapClientTemplate().queryForObject("EXT_Message.getMessageReaderCount", paramHash);
		} catch (Exception e) {
			throw new DAOException("com.lanrolin.baf.message.dao.MessageDAOImpl::getMessageReaderCount() 执行过程中抛出(Exception)异常!",e);
		}
	}
	
	public String getMsgParameterFromSystem(String dictCode, String itemCode) throws DAOException{
		HashMap map = new HashMap();
		map.put("dictCode", dictCode);
		map.put("itemCode", itemCode);
		// Always runs the getMsgIntervalFromSystem statement, whatever dictCode and itemCode are,
		// and returns null when it finds no row.
		return  (String)getSqlMapClientTemplate().queryForObject("EXT_Message.getMsgIntervalFromSystem",map);
	}

	public List<Message> selectMsgByInterval(Date intervalTime) throws DAOException {
		return getSqlMapClientTemplate().queryForList("EXT_Message.selectMsgByInterval",intervalTime);
	}

	/**
	 * @see com.lanrolin.baf.external.message.dao.IMessageDAO#getAllEmployerByOrgId(java.lang.String)
	 */
	public List getAllEmployerByOrgId(String orgId) throws DAOException {
		return getSqlMapClientTemplate().queryForList("EXT_Message.getAllEmployerByOrgId",orgId);
	}
	
	/**
	 * 获取未阅消息总数。
	 */
	public Integer selectNotReadMsgCount(UserVO user) throws DAOException {
		// user must be non-null; a key is added only for a non-null field, so a user with only a
		// userId sends a one-entry map.
		Map map = new HashMap();
		if(user.getUserId()!=null) {
			map.put("userId", user.getUserId());
		}
		if(user.getUnitId()!=null) {
			map.put("unitId", user.getUnitId());
		}
		if(user.getPostid()!=null) {
			map.put("postId", user.getPostid());
		}
		return  (Integer)getSqlMapClientTemplate().queryForObject("EXT_Message.selectNotReadMsgCount",map);
	}
	
	/**
	 * 判断消息是否已经被阅读了。
	 */
	public boolean msgHasReaded(String userId, String msgId) throws DAOException {
		Map map = new HashMap();
		map.put("userId", userId);
		map.put("msgId", msgId);
		Integer num =  (Integer)getSqlMapClientTemplate().queryForObject("EXT_Message.msgHasReaded",map);
		// Both no row (null) and a zero count mean unread; any positive count means read.
		if (num == null || num <= 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * 查询出未阅读的消息
	 */
	public List selectNotReadMsgList(Integer startRow, Integer pageSize, String userId) throws DAOException {
		// The Integer arguments unbox to int, so a null startRow or pageSize throws
		// NullPointerException; userId is the only query parameter.
		return getSqlMapClientTemplate().queryForList( "EXT_Message.selectNotReadMsg", userId, startRow, pageSize);
	}
	
	 public void saveImmeMsg(Message msg)throws DAOException {
		 getSqlMapClientTemplate().insert("EXT_Message.saveImmeMsg",msg);
	 }
}
