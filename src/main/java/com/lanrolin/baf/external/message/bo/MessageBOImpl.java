/*
 * Implements the message business layer by delegating each operation to an injected IMessageDAO
 * and turning any exception into a BOException after printing and logging it. Most methods are
 * one-to-one pass-throughs, but two do their own work. trans_migrateIntToMsg backs up the inbound
 * message table and copies each inbound row into the message table through copyMsg, expanding
 * organisation receivers into one row per member. Only after that does it clear the inbound table.
 * selectMsgByInterval turns a count of seconds into a cut-off time before it queries.
 * setMessageDAO must run before any business method, because every one of them dereferences
 * messageDAO.
 */
package com.lanrolin.baf.external.message.bo;

import com.lanrolin.baf.external.message.dao.IMessageDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MessageBOImpl implements IMessageBO {
    /**
     * Per-class logger; each catch block writes the caught exception here as well as printing its
     * stack trace.
     */
    private BLogger logger = BLogger.getBLogger(this.getClass());
    /**
     * Every method delegates to this DAO; it stays null until setMessageDAO runs, and a call
     * before that throws NullPointerException inside the try, which the caller sees as
     * BOException.
     */
    private IMessageDAO messageDAO;

    public IMessageDAO getMessageDAO() {
        return messageDAO;
    }

    /**
     * Injection point for the DAO; no other reference is kept, so replacing it affects every later
     * call.
     */
    public void setMessageDAO(IMessageDAO messageDAO) {
        this.messageDAO = messageDAO;
    }

    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#trans_addToMsgInt(com.lanrolin.baf.message.common.valueobj.MessageInt)
     */
    public void trans_addToMsgInt(MessageInt msgInt) throws BOException {
        // The same try, print, log and wrap pattern repeats in every public method below, so
        // callers only ever see BOException, with the original exception as its cause.
        try {
            messageDAO.trans_addToMsgInt(msgInt);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::trans_addToMsgInt() 执行过程中抛出(Exception)异常!", e);
        }
    }
    
    /**
     * Works in three stages whose order matters: back up the inbound table, copy its rows into the
     * message table, then delete the inbound rows. Any exception skips deleteMessageInt, so the
     * inbound rows stay in place for the next run.
     */
    public void trans_migrateIntToMsg() throws BOException {
    	try {
    		messageDAO.backupIntHis();
    		// 查询接收消息表
    		List<MessageInt> intList = messageDAO.selectIntMsgList();
    		// A null list is treated as empty; the inbound table is still cleared afterwards.
    		if (intList != null) {
    			Message msg = null;
    			Map noDuplicateMap = null;
    			for (MessageInt msgInt : intList) {
                    if (msgInt != null) {
                    	// 接收人
                    	String receiver = msgInt.getReceiverRdn();
                    	// Rows with no receiver produce no message, yet deleteMessageInt still
                    	// removes them.
                    	if (receiver != null) {
                    		msg = null;
                    		// The duplicate filter is rebuilt for each inbound row. The same
                    		// receiver reached through two inbound rows still gets two messages;
                    		// only repeats within one organisation expansion are dropped.
                    		noDuplicateMap = new HashMap();
                    		
                    		// 机构
        					if ("O".equalsIgnoreCase(msgInt.getReceiverType())) {
								// Organisation receivers are expanded into child tree nodes; a
								// null list here would throw in the loop and fail the whole
								// migration.
								List<OrgTreeVO> orgList = messageDAO.selectOrgChildrenFromMsg(msgInt.getReceiverRdn());
								int i = 0;
								for (OrgTreeVO treeVO : orgList) {
									msg = this.copyMsg(msgInt);
									i++;
									// Only P nodes get their receiver type rewritten, E nodes are
									// skipped, and any other category keeps the type copied from
									// the inbound row. Example: children [P:u1, E:x, P:u1] give
									// one message to u1 with type P.
									if ("P".equalsIgnoreCase(treeVO.getObjectcategory())) {
										msg.setReceiverType("P");
									} else if ("E".equalsIgnoreCase(treeVO.getObjectcategory())) {
										continue;
									}
									// Both receiver fields take the node's object id, replacing
									// the organisation id that copyMsg put there.
									msg.setReceiverId(treeVO.getObjectid());
									msg.setReceiverRdn(treeVO.getObjectid());
									// 插入消息表
									
									if (noDuplicateMap.get(msg.getReceiverId()) == null) {
										// The receiver id is the dedupe key, so the first node
										// with a given id decides that message's receiver type.
										messageDAO.trans_saveMsgFromInt(msg);
										noDuplicateMap.put(msg.getReceiverId(), msg.getReceiverId());
									}
								}
							} else {
								// A receiver that is not an organisation gets exactly one message,
								// with no duplicate check.
								msg = this.copyMsg(msgInt);
								messageDAO.trans_saveMsgFromInt(msg);
							}
						}
					}
				}
    		}
    		// Reached only when every row above was processed without an exception.
    		messageDAO.deleteMessageInt();
    	} catch (Exception e) {
    		e.printStackTrace();
    		logger.logError(e);
    		throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::trans_migrateIntToMsg() 执行过程中抛出(Exception)异常!", e);
    	}
    }
    
    /**
     * Builds a Message from an inbound row. Receiver and sender ids take the Rdn values,
     * sourceMsgId keeps the inbound messageId as a link back, and receiveTime is the moment of
     * copying rather than any time carried by the inbound row.
     */
    private Message copyMsg(MessageInt msgInt) {
    	Message msg = new Message();
    	msg.setApplicationCode(msgInt.getApplicationCode());
		msg.setImageCode(msgInt.getImageCode());
		msg.setInvalidTime(msgInt.getInvalidTime());
		msg.setMessageTitle(msgInt.getMessageTitle());
		msg.setMessageType(msgInt.getMessageType());
		msg.setNotifyTime(msgInt.getNotifyTime());
		msg.setPromptMode(msgInt.getPromptMode());
		msg.setReceiverId(msgInt.getReceiverRdn());
		msg.setReceiverRdn(msgInt.getReceiverRdn());
		msg.setReceiverType(msgInt.getReceiverType());
		msg.setSenderId(msgInt.getSenderRdn());
		msg.setSenderType(msgInt.getSenderType());
		msg.setSenderRdn(msgInt.getSenderRdn());
		msg.setSourceMsgId(msgInt.getMessageId());
        msg.setSynchronizeTime(msgInt.getSynchronizeTime());
		msg.setTarget(msgInt.getTarget());
		msg.setViewLink(msgInt.getViewLink());
		msg.setVoiceCode(msgInt.getVoiceCode());
		msg.setReceiveTime(new Date());
		return msg;
    }
    
    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#getMessageCount(java.util.Hashtable)
     */
    public Integer getMessageCount(Hashtable<String, Object> param) throws BOException {
        try {
            return messageDAO.getMessageCount(param);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getMessageCount() 执行过程中抛出(Exception)异常!", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#getMessageForPage(java.util.Hashtable, int, int)
     */
    public List getMessageForPage(Hashtable<String, Object> param,
    							   int startRow, int pageSize) throws BOException {
    	try {
            // startRow and pageSize go to the DAO unchanged; no range check is made here, so
            // negative or zero values reach the query as given.
            return messageDAO.getMessageForPage(param, startRow, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getMessageForPage() 执行过程中抛出(Exception)异常!", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#trans_archiveInvalidMsg(java.util.Date)
     */
    public void trans_archiveInvalidMsg(Date currentTime)
    	throws BOException {
        try {
            // The date is forwarded as the cut-off; the DAO decides which rows count as invalid
            // and where they go.
            messageDAO.trans_archiveInvalidMsg(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::archiveInvalidMsg() 执行过程中抛出(Exception)异常!", e);
        }
    }

    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#selectMsgList(com.lanrolin.baf.org.user.common.valueobj.UserVO, java.util.Date)
     */
    public List<Message> selectMsgList(UserVO user, Date currentTime)
    	throws BOException {
    	try {
			return messageDAO.selectMsgList(user, currentTime);
		} catch (Exception e) {
			e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::selectMsgList() 执行过程中抛出(Exception)异常!", e);
		}
    }
    
    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#trans_archiveReadedMsg(java.util.Date)
     */
    public void trans_archiveReadedMsg(Date currentTime)
    	throws BOException {
    	try {
			// Same shape as trans_archiveInvalidMsg, with the date as the cut-off for read
			// messages.
			messageDAO.trans_archiveReadedMsg(currentTime);
		} catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::trans_archiveReadedMsg() 执行过程中抛出(Exception)异常!", e);
        }
    }
    /*
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#getAllMessageCount(java.util.Hashtable)
     */
    public Integer getAllMessageCount(Hashtable<String, Object> param) throws BOException {
        try {
            return messageDAO.getAllMessageCount(param);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getAllMessageCount() 执行过程中抛出(Exception)异常!", e);
        }
    }
    
    /*
     * @see com.lanrolin.baf.external.message.bo.IMessageBO#getAllMessageForPage(java.util.Hashtable, int, int)
     */
    public List getAllMessageForPage(Hashtable<String, Object> param,
    							   int startRow, int pageSize) throws BOException {
    	try {
            // Paging arguments are passed through unchanged, as in getMessageForPage.
            return messageDAO.getAllMessageForPage(param, startRow, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getAllMessageForPage() 执行过程中抛出(Exception)异常!", e);
        }
    }
    
    public void addReader(String messageId, String userId, String userName, Date readTime) throws BOException {
    	try {
			// Arguments reach the DAO in the order received, with no checks for nulls or an
			// existing reader.
			messageDAO.addReader(messageId, userId, userName, readTime);
		} catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::addReader() 执行过程中抛出(Exception)异常!", e);
        }
    }
    public String getMsgParameterFromSystem(String dictCode, String itemCode) throws BOException {
    	try {
			// The lookup key is the pair of codes; the string comes back exactly as the DAO
			// returns it, with no conversion.
			return messageDAO.getMsgParameterFromSystem(dictCode, itemCode);
		} catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getMsgIntervalFromSystem() 执行过程中抛出(Exception)异常!", e);
        }
    }
    public Integer getMessageReaderCount(String messageId, String readerId) throws BOException {
    	try {
			return messageDAO.getMessageReaderCount(messageId, readerId);
		} catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getMessageReaderCount() 执行过程中抛出(Exception)异常!", e);
        }
    }
	public List<Message> selectMsgByInterval(Integer interval)
			throws BOException {
		try {
            // 当前时间往前推 interval 秒
            Date date = new Date();
            // Date.setSeconds is lenient, so a negative or very large value rolls into
            // neighbouring minutes. At 10:00:10 with interval 30, second becomes -20 and the date
            // becomes 09:59:40. A null interval fails on unboxing and surfaces as BOException.
            int second = date.getSeconds();
            second = second-interval;
            date.setSeconds(second);
			return messageDAO.selectMsgByInterval(date);
		} catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::selectMsgByInterval() 执行过程中抛出(Exception)异常!", e);
        }
	}
	public List getAllEmployerByOrgId(String orgId) throws BOException {
		try {
            return messageDAO.getAllEmployerByOrgId(orgId);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::getAllEmployerByOrgId() 执行过程中抛出(Exception)异常!", e);
        }
	}
	public Integer selectNotReadMsgCount(UserVO user) throws BOException {
		try {
            return messageDAO.selectNotReadMsgCount(user);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::selectNotReadMsgCount() 执行过程中抛出(Exception)异常!", e);
        }
	}
	public boolean msgHasReaded(String userId, String msgId) throws BOException {
		try {
            return messageDAO.msgHasReaded(userId, msgId);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::msgHasReaded() 执行过程中抛出(Exception)异常!", e);
        }
	}
	/**
	 * Arguments go to the DAO in the order received: startRow, pageSize, then the user id.
	 */
	public List selectNotReadMsgList(Integer startRow, Integer pageSize,
			String userId) throws BOException {
		try {
            return messageDAO.selectNotReadMsgList(startRow, pageSize, userId);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.message.bo.MessageBOImpl::selectNotReadMsgList() 执行过程中抛出(Exception)异常!", e);
        }
	}
	/**
	 * Writes the Message through the DAO directly, without trans_addToMsgInt or copyMsg, so
	 * receiveTime and sourceMsgId are whatever the caller set.
	 */
	public void saveImmeMsg(Message msg) throws BOException {
		try {
            messageDAO.saveImmeMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
            logger.logError(e);
            throw new BOException("com.lanrolin.baf.external.message.bo.MessageBOImpl::saveImmeMsg() 执行过程中抛出(Exception)异常!", e);
        }
	}
}
