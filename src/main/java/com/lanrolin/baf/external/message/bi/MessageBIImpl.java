/*
 * Forwards message operations to the injected message BO and keeps a shared in-memory cache of
 * pending immediate messages in Constant.immeMsgMap, keyed by a user or organisation id, where
 * each value is a HashMap from message id to Message. Most operations come in two forms: one reads
 * named entries from a Hashtable and returns a Hashtable keyed by the method name, and the other
 * takes typed arguments. putMsgToCache and inserMsgToCache fill the cache through putCache or
 * putOrgCache, which save the message with saveImmeMsg before caching it. getMsgFromCache reads a
 * bounded number of cached entries, and trans_addReader records a read and removes that message
 * from the reader's cache entry. All cache access here synchronizes on this instance, so these
 * methods exclude each other only within a single instance.
 */
package com.lanrolin.baf.external.message.bi;

import com.lanrolin.baf.external.message.bo.IMessageBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.message.common.MessageException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.bo.IUserBO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.ui.page.DataPage;
import com.lanrolin.common.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 消息实现类
 */
public class MessageBIImpl implements IMessageBI {
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Set through setMessageBO and read both directly and through getMessageBO; every operation in
	 * this class depends on it.
	 */
	public IMessageBO messageBO;

	/**
	 * Used only by inserMsgToCache, to generate message ids and to read the switches that enable
	 * messaging.
	 */
	private ICommonBO commonBO;

	/**
	 * Used only by inserMsgToCache, to check whether a personal receiver is logged in.
	 */
	private IUserBO userBO;

	public ICommonBO getCommonBO() {
		return commonBO;
	}

	public void setCommonBO(ICommonBO commonBO) {
		this.commonBO = commonBO;
	}

	public IMessageBO getMessageBO() {
		return messageBO;
	}

	public void setMessageBO(IMessageBO messageBO) {
		this.messageBO = messageBO;
	}

	public IUserBO getUserBO() {
		return userBO;
	}

	public void setUserBO(IUserBO userBO) {
		this.userBO = userBO;
	}

	/* 个人收件箱添加消息收件人 */
	@Override
	public Hashtable<String, Object> trans_addToMsgInt(
			Hashtable<String, Object> param) throws Exception {
		// Returned empty when no msgInt is supplied, so the caller finds no "trans_addToMsgInt"
		// key and can tell that nothing was added.
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			MessageInt msgInt = (MessageInt) param.get("msgInt");
			if (msgInt == null) {
				return ret;
			}
			// The MessageException thrown here is caught by the catch block below and rethrown
			// wrapped in a BIException, so callers never see it directly.
			if (msgInt.getInvalidTime() == null) {
				throw new MessageException("失效时间为必填!");
			}
			messageBO.trans_addToMsgInt(msgInt);
			ret.put("trans_addToMsgInt", "success");
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_addToMsgInt() 执行过程中抛出(Exception)异常!",
					e);
		}

	}

	/** 个人收件箱添加消息收件人 */
	@Override
	public String trans_addToMsgInt(MessageInt msgInt) throws Exception {
		try {
			if (msgInt == null) {
				// A null msgInt gives "" and a successful add gives "success"; a missing invalid
				// time ends in a BIException, as in the Hashtable variant.
				return "";
			}
			if (msgInt.getInvalidTime() == null) {
				throw new MessageException("失效时间为必填!");
			}
			messageBO.trans_addToMsgInt(msgInt);
			return "success";
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_addToMsgInt() 执行过程中抛出(Exception)异常!",
					e);
		}

	}

	/* 将收件箱中的消息迁移到消息表 */
	@Override
	public void trans_migrateIntToMsg(Hashtable<String, Object> param)
			throws BIException {
		// The param table is ignored; the BO call takes no arguments.
		try {
			messageBO.trans_migrateIntToMsg();
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_migrateIntToMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/** 将收件箱中的消息迁移到消息表 */
	@Override
	public void trans_migrateIntToMsg() throws BIException {
		try {
			messageBO.trans_migrateIntToMsg();
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_migrateIntToMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Ignores its parameter and always returns null.
	 */
	@Override
	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}

	/* 分页查询消息 */
	@Override
	public Hashtable<String, Object> searchMessage(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		// Any total passed in is overwritten below by a fresh count, so the caller's value is
		// never used.
		Integer total = (Integer) param.get("total");
		Integer startRow = (Integer) param.get("startRow");
		Integer pageSize = (Integer) param.get("pageSize");
		String userName = (String) param.get("userName");
		List l = null;
		try {
			// The user "sa" gets the all-messages count and page; any other user goes to the
			// filtered BO calls. The whole param table is passed through, so any filters it
			// carries reach the BO. A missing userName causes a NullPointerException here, which
			// is caught and wrapped.
			if (userName.equals("sa")) {
				total = this.getMessageBO().getAllMessageCount(param);
				l = this.getMessageBO().getAllMessageForPage(param, startRow,
						pageSize);
			} else {
				total = this.getMessageBO().getMessageCount(param);
				l = this.getMessageBO().getMessageForPage(param, startRow,
						pageSize);
			}
		} catch (Exception e) {
			// Unlike most methods in this class, this one rethrows without printing or logging the
			// exception first.
			throw new BIException(
					"com.lanrolin.baf.bulletin.bi.MessageBIImpl::searchMessage() 执行过程中抛出(Exception)异常!",
					e);
		}
		// The page is built from the freshly counted total and the caller's startRow and pageSize.
		DataPage dataPage = new DataPage(total, startRow, pageSize, l);
		ret.put("searchMessage", dataPage);
		return ret;
	}

	/** 分页查询消息 */
	@Override
	public DataPage searchMessage(String messageTitle, Date startTime,
			Date endTime, String userName, Integer total, Integer startRow,
			Integer pageSize) throws BIException {
		List l = null;
		Hashtable<String, Object> param = new Hashtable<String, Object>();
		// Only non-null arguments are stored, because Hashtable throws a NullPointerException on a
		// null value; absent keys simply leave that filter out.
		if (messageTitle != null) param.put("messageTitle", messageTitle);
		if (startTime != null) param.put("startTime", startTime);
		if (endTime != null) param.put("endTime", endTime);
		if (userName != null) param.put("userName", userName);
		try {
			// userName chooses the branch and, as in the Hashtable variant, filters the receiver
			// outside "sa". A null userName fails here and is rethrown as BIException. The total
			// argument is always replaced by a fresh count.
			if (userName.equals("sa")) {
				total = this.getMessageBO().getAllMessageCount(param);
				l = this.getMessageBO().getAllMessageForPage(param, startRow,
						pageSize);
			} else {
				total = this.getMessageBO().getMessageCount(param);
				l = this.getMessageBO().getMessageForPage(param, startRow,
						pageSize);
			}
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.bulletin.bi.MessageBIImpl::searchMessage() 执行过程中抛出(Exception)异常!",
					e);
		}
		DataPage dataPage = new DataPage(total, startRow, pageSize, l);
		return dataPage;
	}

	/* 归档失效消息 */
	@Override
	public Hashtable<String, Object> trans_archiveInvalidMsg(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			// The time is passed to the BO exactly as supplied, even when the key is missing and
			// the value is null. The returned table is always empty.
			Date currentTime = (Date) param.get("currentTime");
			this.getMessageBO().trans_archiveInvalidMsg(currentTime);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::archiveInvalidMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 归档失效消息 */
	@Override
	public void trans_archiveInvalidMsg(Date currentTime) throws BIException {
		try {
			this.getMessageBO().trans_archiveInvalidMsg(currentTime);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::archiveInvalidMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/* 归档已读消息 */
	@Override
	public Hashtable<String, Object> trans_archiveReadedMsg(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			// As in trans_archiveInvalidMsg, the supplied time is passed through unchanged and the
			// returned table is always empty.
			Date currentTime = (Date) param.get("currentTime");
			this.getMessageBO().trans_archiveReadedMsg(currentTime);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_archiveReadedMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 归档已读消息 */
	@Override
	public void trans_archiveReadedMsg(Date currentTime) throws BIException {
		try {
			this.getMessageBO().trans_archiveReadedMsg(currentTime);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_archiveReadedMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/* 添加消息读者信息 */
	@Override
	public Hashtable<String, Object> trans_addReader(
			Hashtable<String, Object> param) throws BIException {
		try {
			String messageId = (String) param.get("messageId");
			String userId = (String) param.get("userId");
			String userName = (String) param.get("userName");
			// The read time is the server clock at the time of the call, not a value supplied by
			// the caller.
			Date readTime = new Date();
			// A reader row is added only when the BO counts none for this message and user, so a
			// second read by the same user adds nothing.
			Integer count = this.getMessageBO().getMessageReaderCount(
					messageId, userId);
			if (count.intValue() <= 0) {
				this.getMessageBO().addReader(messageId, userId, userName,
						readTime);
			}
			// Removal from the cache happens whether or not a reader row was added. It takes the
			// same monitor as putCache and getMsgFromCache, so it cannot interleave with them in
			// this instance.
			synchronized (this) {
				HashMap map = (HashMap) Constant.immeMsgMap.get(userId);
				if (map != null) {
					map.remove(messageId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_addReader() 执行过程中抛出(Exception)异常!",
					e);
		}
		// Returns null rather than a result table.
		return null;
	}

	/** 添加消息读者信息 */
	@Override
	public void trans_addReader(String messageId, String userId, String userName)
			throws BIException {
		try {
			Date readTime = new Date();
			Integer count = this.getMessageBO().getMessageReaderCount(
					messageId, userId);
			if (count.intValue() <= 0) {
				this.getMessageBO().addReader(messageId, userId, userName,
						readTime);
			}
			synchronized (this) {
				HashMap map = (HashMap) Constant.immeMsgMap.get(userId);
				if (map != null) {
					map.remove(messageId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_addReader() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/* 从数据库中读取消息，放入缓存中 */
	@Override
	public Hashtable<String, Object> putMsgToCache(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			String dictCode = (String) param.get("dictCode");
			String itemCode = (String) param.get("itemCode");
			// The interval comes from a system parameter looked up by dictCode and itemCode.
			String msgInterval = messageBO.getMsgParameterFromSystem(dictCode,
					itemCode);
			if (msgInterval == null || "".equals(msgInterval)) {
				// A missing or empty parameter falls back to 1200. A non-numeric value makes
				// Integer.valueOf throw, and that ends in a BIException.
				msgInterval = "1200";
			}
			Integer interval = Integer.valueOf(msgInterval);
			List<Message> msgList = messageBO.selectMsgByInterval(interval);
			for (Message msg : msgList) {
				if (msg != null) {
					// Receiver type "E" (case-insensitive) means the receiverId is itself the
					// reader, so its read status is checked directly. Any other type is treated as
					// an organisation and expanded into its members.
					if ("E".equalsIgnoreCase(msg.getReceiverType())) {
						boolean flag = messageBO.msgHasReaded(msg
								.getReceiverId(), msg.getMessageId());
						if (!flag) {// 不存在读者信息
							this.putCache(msg, null);
						}
					} else {
						// Members are fetched by organisation id. Only entries whose object
						// category is "E" are checked and cached, each under the member's own
						// object id. For example, a message to organisation O with unread member
						// U1, member U2 who has already read it, and a non-"E" entry D is cached
						// under U1 only.
						List sunList = messageBO.getAllEmployerByOrgId(msg
								.getReceiverId());
						// A null member list skips the message without failing.
						if (sunList != null) {
							for (int i = 0; i < sunList.size(); i++) {
								OrgTreeVO treeVO = (OrgTreeVO) sunList.get(i);
								if ("E".equalsIgnoreCase(treeVO
										.getObjectcategory())) {
									boolean flag = messageBO.msgHasReaded(
											treeVO.getObjectid(), msg
													.getMessageId());
									if (!flag) {// 不存在读者信息
										this.putCache(msg, treeVO.getObjectid());
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_putMsgToCache() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 从数据库中读取消息，放入缓存中 */
	@Override
	public void putMsgToCache(String dictCode, String itemCode)
			throws BIException {
		try {
			// Same flow as the Hashtable variant, with dictCode and itemCode passed directly.
			String msgInterval = messageBO.getMsgParameterFromSystem(dictCode,
					itemCode);
			if (msgInterval == null || "".equals(msgInterval)) {
				// As above, 1200 is the fallback when the parameter is missing or empty.
				msgInterval = "1200";
			}
			Integer interval = Integer.valueOf(msgInterval);
			List<Message> msgList = messageBO.selectMsgByInterval(interval);
			for (Message msg : msgList) {
				if (msg != null) {
					if ("E".equalsIgnoreCase(msg.getReceiverType())) {
						boolean flag = messageBO.msgHasReaded(msg
								.getReceiverId(), msg.getMessageId());
						if (!flag) {// 不存在读者信息
							this.putCache(msg, null);
						}
					} else {
						List sunList = messageBO.getAllEmployerByOrgId(msg
								.getReceiverId());
						if (sunList != null) {
							for (int i = 0; i < sunList.size(); i++) {
								OrgTreeVO treeVO = (OrgTreeVO) sunList.get(i);
								if ("E".equalsIgnoreCase(treeVO
										.getObjectcategory())) {
									boolean flag = messageBO.msgHasReaded(
											treeVO.getObjectid(), msg
													.getMessageId());
									if (!flag) {// 不存在读者信息
										this.putCache(msg, treeVO.getObjectid());
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::trans_putMsgToCache() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * The message is saved first, so when saveImmeMsg throws nothing is cached. Repeated passes
	 * call saveImmeMsg again, but the cache entry is replaced by message id rather than
	 * duplicated.
	 */
	private synchronized void putCache(Message msg, String userId)
			throws BIException {
		try {
			messageBO.saveImmeMsg(msg);
			// Organisation members are cached under their own id; personal messages fall back to
			// the receiverId.
			String key = userId != null ? userId : msg.getReceiverId();
			// The per-key map is created on first use. Because the method is synchronized, this
			// check-then-put cannot race with the other synchronized code in this instance.
			if (Constant.immeMsgMap.get(key) == null) Constant.immeMsgMap.put(key, new HashMap());
			((HashMap) Constant.immeMsgMap.get(key)).put(msg.getMessageId(), msg);

		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.external.message.bi.MessageBIImpl::saveImmeMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/* 查询用户的消息列表 */
	@Override
	public Hashtable<String, Object> selectMsgList(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			UserVO user = (UserVO) param.get("user");
			Date currentTime = (Date) param.get("currentTime");
			// A direct pass-through; the list is stored under "selectMsgList".
			List selectMsgList = this.getMessageBO().selectMsgList(user,
					currentTime);
			ret.put("selectMsgList", selectMsgList);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::selectMsgList() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 查询用户的消息列表 */
	@Override
	public List selectMsgList(UserVO user, Date currentTime)
			throws BIException {
		try {
			return this.getMessageBO().selectMsgList(user, currentTime);
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::selectMsgList() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/* 从缓存中获取消息 */
	@Override
	public Hashtable<String, Object> getMsgFromCache(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			String dictCode = (String) param.get("dictCode");
			String itemCode = (String) param.get("itemCode");
			String userId = (String) param.get("userId");
			// The maximum number of messages returned comes from a system parameter and defaults
			// to 5 when that parameter is missing or empty.
			String total = messageBO
					.getMsgParameterFromSystem(dictCode, itemCode);
			if (total == null || "".equals(total)) {
				total = "5";
			}
			int num = Integer.valueOf(total).intValue();
			synchronized (this) {
				HashMap map = (HashMap) Constant.immeMsgMap.get(userId);
				if (map != null) {
					Set keyset = map.keySet();
					List list = new ArrayList();
					Message msg = null;
					// Iteration follows HashMap order, not insertion or time order. The limit is
					// checked after each add, so a limit of 0 or less still returns one message
					// when the map is non-empty. For example, num = 0 adds one message, drops num
					// to -1 and breaks; num = 5 with 8 cached entries returns 5.
					for (Iterator it = keyset.iterator(); it.hasNext();) {
						msg = (Message) map.get(it.next());
						if (msg.getViewLink() == null
								|| "".equals(msg.getViewLink())) {
							// The default link is written into the cached Message object itself,
							// so it stays in the cache after this call.
							msg.setViewLink("/baf/jsp/message/messageIndex.xhtml");
						}
						list.add(msg);
						num--;
						if (num <= 0) {
							break;
						}
					}
					// The key is set only when the user has a cache map. Reading does not remove
					// entries; only trans_addReader removes them.
					ret.put("getMsgFromCache", list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::getMsgFromCache() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 从缓存中获取消息 */
	@Override
	public List getMsgFromCache(String dictCode, String itemCode, String userId)
			throws BIException {
		// Returned empty when the user has no cache map.
		List list = new ArrayList();
		try {
			String total = messageBO
					.getMsgParameterFromSystem(dictCode, itemCode);
			if (total == null || "".equals(total)) {
				total = "5";
			}
			// The same limit rules and the same one-message minimum apply as in the Hashtable
			// variant.
			int num = Integer.valueOf(total).intValue();
			synchronized (this) {
				HashMap map = (HashMap) Constant.immeMsgMap.get(userId);
				if (map != null) {
					Set keyset = map.keySet();
					Message msg = null;
					for (Iterator it = keyset.iterator(); it.hasNext();) {
						msg = (Message) map.get(it.next());
						if (msg.getViewLink() == null
								|| "".equals(msg.getViewLink())) {
							msg.setViewLink("/baf/jsp/message/messageIndex.xhtml");
						}
						list.add(msg);
						num--;
						if (num <= 0) {
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::getMsgFromCache() 执行过程中抛出(Exception)异常!",
					e);
		}
		return list;
	}

	/* 查询未读消息数量 */
	@Override
	public Hashtable<String, Object> selectNotReadMsgCount(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			UserVO user = (UserVO) param.get("user");
			// A null user leaves the "selectNotReadMsgCount" key absent instead of producing 0.
			if (user != null) {
				Integer count = messageBO.selectNotReadMsgCount(user);
				ret.put("selectNotReadMsgCount", count);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::selectNotReadMsgCount() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 查询未读消息数量 */
	@Override
	public Integer selectNotReadMsgCount(UserVO user) throws BIException {
		try {
			if (user != null) {
				return messageBO.selectNotReadMsgCount(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::selectNotReadMsgCount() 执行过程中抛出(Exception)异常!",
					e);
		}
		// A null user gives 0 here, unlike the Hashtable variant, which omits the key.
		return new Integer(0);
	}

	/* 分页查询未读消息 */
	@Override
	public Hashtable<String, Object> selectNotReadMsgList(
			Hashtable<String, Object> param) throws BIException {
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		try {
			Integer total = (Integer) param.get("total");
			Integer startRow = (Integer) param.get("startRow");
			Integer pageSize = (Integer) param.get("pageSize");
			UserVO user = (UserVO) param.get("user");
			if (user != null) {
				List list = messageBO.selectNotReadMsgList(startRow, pageSize,
						user.getUserId());
				// A positive total from the caller is reused as is. Only a null or non-positive
				// total triggers a fresh count, so a later page can skip the count query.
				if (total == null || total.intValue() <= 0) {
					total = messageBO.selectNotReadMsgCount(user);
				}
				DataPage dataPage = new DataPage(total, startRow, pageSize,
						list);
				ret.put("selectNotReadMsgList", dataPage);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::selectNotReadMsgCount() 执行过程中抛出(Exception)异常!",
					e);
		}
		return ret;
	}

	/** 分页查询未读消息 */
	@Override
	public DataPage selectNotReadMsgList(UserVO user, Integer total,
			Integer startRow, Integer pageSize) throws BIException {
		try {
			if (user == null) {
				// A null user gives a null page rather than an empty one.
				return null;
			}
			List list = messageBO.selectNotReadMsgList(startRow, pageSize, user
					.getUserId());
			// The same reuse rule applies: only a null or non-positive total is recounted.
			if (total == null || total.intValue() <= 0) {
				total = messageBO.selectNotReadMsgCount(user);
			}
			DataPage dataPage = new DataPage(total, startRow, pageSize, list);
			return dataPage;
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::selectNotReadMsgCount() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/* 保存消息并放入缓存中 */
	@Override
	public String inserMsgToCache(Message msg) throws BIException,
			MessageException {
		try {
			if (msg == null) {
				// These MessageExceptions are caught below and rethrown inside a BIException.
				throw new MessageException("消息VO为空！");
			}
			if (msg.getReceiverId() == null) {
				throw new MessageException("消息的接收者ID(receiverId)为空！");
			}
			// A new message id is always generated here and overwrites any id already set on msg.
			msg.setMessageId(commonBO.getCode("4", null));
			String open = commonBO.getParameterValue("SYS_IS_OPEN_MESSAGE");
			String openOrg = commonBO
					.getParameterValue("SYS_IS_OPEN_ORG_MESSAGE");
			String online = commonBO
					.getParameterValue("SYS_IS_OPEN_ONLINEMESSAGE");

			// 个人
			if ("E".equalsIgnoreCase(msg.getReceiverType())) {
				// For a personal receiver, the open switch gates caching in every case. When the
				// online switch is "Y", the login check is skipped; otherwise the receiver must be
				// logged in. For example, online "N", open "Y" and a receiver who is not logged in
				// means nothing is saved or cached, yet the method still returns "success".
				if ("Y".equalsIgnoreCase(online)) {
					if ("Y".equalsIgnoreCase(open)) {
						this.putCache(msg, null);
					}
				} else {
					if (userBO.isUserLogin(msg.getReceiverId())) {// 如果接收人已登录
						if ("Y".equalsIgnoreCase(open)) {
							this.putCache(msg, null);
						}
					}
				}
			} else {
				// 机构
				if ("Y".equalsIgnoreCase(openOrg)) {
					// Organisation messages depend only on the org switch. They are cached under
					// the organisation id and are not expanded to members, unlike in
					// putMsgToCache.
					this.putOrgCache(msg);
				}
			}
			return "success";
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.message.bi.MessageBIImpl::inserMsgToCache() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	/**
	 * Behaves like putCache called with a null userId: save first, then cache under the
	 * receiverId, creating the per-key map when it is absent.
	 */
	private synchronized void putOrgCache(Message msg) throws BIException {
		try {
			messageBO.saveImmeMsg(msg);
			if (Constant.immeMsgMap.get(msg.getReceiverId()) == null) Constant.immeMsgMap.put(msg.getReceiverId(), new HashMap());
			((HashMap) Constant.immeMsgMap.get(msg.getReceiverId())).put(msg.getMessageId(), msg);

		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.external.message.bi.MessageBIImpl::saveImmeMsg() 执行过程中抛出(Exception)异常!",
					e);
		}
	}
}
