/*
 * Declares the message-center business operations: queueing messages, moving queued messages into
 * the message table, archiving, searching, listing unread messages, and reading from or writing to
 * a cache. Every operation except inserMsgToCache comes in two forms with the same name. One form
 * takes a Hashtable of named values; the other takes typed arguments directly. Callers choose
 * whichever suits their layer, and implementations must provide both.
 */
package com.lanrolin.baf.external.message.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.message.common.MessageException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.ui.page.DataPage;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * The abstract modifiers here and on every method are implicit for an interface and change
 * nothing.
 */
public abstract interface IMessageBI extends IBaseBusinessImplement {
	/**
	 * 消息中心消息队列化逻辑接口
	 * 
	 * @param paramHashtable
	 * @throws Exception
	 */

	public abstract Hashtable<String, Object> trans_addToMsgInt(
			Hashtable<String, Object> paramHashtable) throws Exception;

	/**
	 * Both queueing forms declare plain Exception rather than BIException, so callers must handle
	 * any checked exception. The typed form returns a String, while the Hashtable form returns a
	 * Hashtable.
	 */
	public abstract String trans_addToMsgInt(MessageInt paramMessageInt)
			throws Exception;

	/**
	 * 把队列中的消息迁移到消息表
	 * 
	 * @param paramHashtable
	 * @throws BIException
	 */
	public abstract void trans_migrateIntToMsg(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * Typed forms of the archive, reader and cache-put operations return nothing while their
	 * Hashtable forms return a Hashtable. The migration operation is void in both forms.
	 */
	public abstract void trans_migrateIntToMsg() throws BIException;

	/**
	 * 根据消息标题关键字查询消息
	 * 
	 * @param paramHashtable
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> searchMessage(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * 根据消息标题关键字查询消息
	 * 
	 * @throws BIException
	 */
	public abstract DataPage searchMessage(String paramString,
			Date paramDate1, Date paramDate2, String paramString1,
			Integer paramInteger1, Integer paramInteger2, Integer paramInteger3)
			throws BIException;

	/**
	 * 归档失效消息
	 * 
	 * @param paramHashtable
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> trans_archiveInvalidMsg(
			Hashtable<String, Object> paramHashtable) throws BIException;

	public abstract void trans_archiveInvalidMsg(
			Date paramDate)
			throws BIException;

	/**
	 * 归档已阅读的消息
	 * 
	 * @param paramHashtable
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> trans_archiveReadedMsg(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * 归档已阅读的消息
	 * 
	 * @param paramDate
	 * @throws BIException
	 */
	public abstract void trans_archiveReadedMsg(Date paramDate)
			throws BIException;

	/**
	 * 消息中心首页显示用接口
	 * 
	 * @param paramHashtable
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> selectMsgList(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * Returns a raw List, so callers cast the elements themselves; the typed getMsgFromCache does
	 * the same.
	 */
	public abstract List selectMsgList(UserVO paramUserVO,
			Date paramDate) throws BIException;

	/**
	 * 用来添加某条消息的收信人
	 * 
	 * @param paramHashtable
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> trans_addReader(
			Hashtable<String, Object> paramHashtable) throws BIException;

	public abstract void trans_addReader(String paramString1,
			String paramString2, String paramString3)
			throws BIException;

	/**
	 * 放入缓存
	 * 
	 * @param paramHashtable
	 *            {"key":"String key", "value":"String objectId"}
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> putMsgToCache(
			Hashtable<String, Object> paramHashtable) throws BIException;

	public abstract void putMsgToCache(String paramString1,
			String paramString2) throws BIException;

	/**
	 * 从缓存中获取消息
	 * 
	 * @param paramHashtable
	 *            {"key":"String key", "group":"String group","keyPostFix":"String
	 *            keyPostFix"}
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> getMsgFromCache(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * Takes three Strings, where the Hashtable form documents "key", "group" and "keyPostFix"
	 * entries.
	 */
	public abstract List getMsgFromCache(String paramString1,
			String paramString2, String paramString3)
			throws BIException;

	/**
	 * 判断是否有新消息
	 * 
	 * @param paramHashtable
	 *            {"userVo":UserVO}
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> selectNotReadMsgCount(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * Declared as Integer rather than int, so callers should check for null before unboxing the
	 * count.
	 */
	public abstract Integer selectNotReadMsgCount(UserVO paramUserVO)
			throws BIException;

	/**
	 * 表格获取当前用户信息列表传给前端
	 * 
	 * @param paramHashtable
	 *            {"userVo":UserVO ,"pageNumber":Integer,"pageSize":Integer,
	 *            "totalCount":Integer}
	 * @throws BIException
	 */
	public abstract Hashtable<String, Object> selectNotReadMsgList(
			Hashtable<String, Object> paramHashtable) throws BIException;

	/**
	 * Returns a DataPage like the typed searchMessage. The paging values are boxed Integers, so
	 * callers may pass null for any of them.
	 */
	public abstract DataPage selectNotReadMsgList(UserVO paramUserVO,
			Integer paramInteger1, Integer paramInteger2, Integer paramInteger3)
			throws BIException;

	/**
	 * 往消息内表中添加消息记录，并返回消息ID
	 * 
	 * @param paramMessage
	 * @return 消息ID
	 * @throws BIException
	 * @throws MessageException
	 */
	public abstract String inserMsgToCache(Message paramMessage)
			throws BIException, MessageException;
}
