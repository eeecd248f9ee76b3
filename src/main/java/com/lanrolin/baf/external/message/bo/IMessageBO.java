/*
 * Declares the message business operations: queuing inbound messages, moving them into the message
 * table, counting and paging queries, archiving, reader tracking and parameter lookup. Every
 * method reports failure as BOException, so callers handle a single checked exception type.
 */
package com.lanrolin.baf.external.message.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public interface IMessageBO {
	/**
	 * 添加要发送的内部消息接口
	 * @param msg 要发送的内部消息
	 * @throws BOException BO层异常类
	 */
	public void trans_addToMsgInt(MessageInt msg) throws BOException ;
	/**
	 * Takes the rows queued by trans_addToMsgInt and writes them into the message table, expanding
	 * organisation receivers into one message per member.
	 */
	public void trans_migrateIntToMsg() throws BOException ;
	/**
	 * Each count method pairs with the ForPage method below it and takes the same query map, so a
	 * total and a page can come from one filter.
	 */
	public Integer getMessageCount(Hashtable<String, Object> query) throws BOException ;
	public List getMessageForPage(Hashtable<String, Object> query, int startRow, int pageSize) throws BOException ;
	public Integer getAllMessageCount(Hashtable<String, Object> query) throws BOException ;
	public List getAllMessageForPage(Hashtable<String, Object> query, int startRow, int pageSize) throws BOException ;
	public void trans_archiveInvalidMsg(Date invalidDatetime) throws BOException ;
	public void trans_archiveReadedMsg(Date endDateTime) throws BOException ;
	public List<Message> selectMsgList(UserVO user, Date currentTime) throws BOException ;
	public Integer getMessageReaderCount(String messageId, String readerId) throws BOException ;
	public void addReader(String messageId, String readerId, String readerTye, Date readDatetime) throws BOException ;
	public String getMsgParameterFromSystem(String typeValue, String typeAttrValue) throws BOException  ;
	/**
	 * interval is a number of seconds counted back from the current time.
	 */
	public List<Message> selectMsgByInterval(Integer interval) throws BOException  ;
	public List getAllEmployerByOrgId(String orgId) throws BOException  ;
	public Integer selectNotReadMsgCount(UserVO user) throws BOException ;
	public boolean msgHasReaded(String userId, String msgId) throws BOException  ;
	public List selectNotReadMsgList(Integer num, Integer startItem, String userRdn) throws BOException  ;
	public void saveImmeMsg(Message msg) throws BOException;
}
