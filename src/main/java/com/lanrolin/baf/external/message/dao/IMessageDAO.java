package com.lanrolin.baf.external.message.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * Data access for messages: the interface table, the message table, reader records and the
 * archives. Paging methods take startRow as rows to skip and pageSize as the maximum number of
 * rows returned.
 */
public interface IMessageDAO {
	
	/**
	 * 增加消息
	 * @param sysMsg
	 * @throws DAOException
	 */
	void trans_addToMsgInt(MessageInt sysMsg) throws DAOException;

	/**
	 * 信息导入时，备份操作
	 * @throws DAOException
	 */
	void backupIntHis() throws DAOException;

	/**
	 * 查询中间表中的消息列表
	 * @return
	 * @throws DAOException
	 */
	List<MessageInt> selectIntMsgList() throws DAOException;

	/**
	 * 保存消息信息，从中间表到消息表的迁移
	 * @param msg
	 * @throws DAOException
	 */
	void trans_saveMsgFromInt(Message msg) throws DAOException;

	/**
	 * 删除中间表的消息接口数据
	 * @throws DAOException
	 */
	void deleteMessageInt() throws DAOException;

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总数
	 * 
	 * @param paramHash
	 * @return
	 * @throws DAOException
	 */
	public Integer getMessageCount(Hashtable<String, Object> paramHash)
			throws DAOException;

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总列表
	 * 
	 * @param paramHash
	 * @param startRow
	 * @param pageSize
	 * @return
	 * @throws DAOException
	 */
	public List getMessageForPage(Hashtable<String, Object> paramHash,
			int startRow, int pageSize) throws DAOException;

	/**
	 * 根据搜索元素获取条件搜索结果的全部信息总数
	 * 
	 * @param paramHash
	 * @return
	 * @throws DAOException
	 */
	public Integer getAllMessageCount(Hashtable<String, Object> paramHash)
			throws DAOException;
		

	/**
	 * 根据搜索元素（标题/内容/主办单位）获取条件搜索结果的信息总列表
	 * 
	 * @param paramHash
	 * @param startRow
	 * @param pageSize
	 * @return
	 * @throws DAOException
	 */
	public List getAllMessageForPage(Hashtable<String, Object> paramHash,
			int startRow, int pageSize) throws DAOException;
	
	/**
	 * 查找失效的消息，将其归档
	 * @param currentTime
	 * @throws DAOException
	 */
	void trans_archiveInvalidMsg(Date currentTime) throws DAOException;
	
	/**
	 * 归档已读消息，并删除早于3个月前的已读消息
	 * @param currentTime
	 * @throws DAOException
	 */
	void trans_archiveReadedMsg(Date currentTime) throws DAOException;
	/**
	 * 取出在线时该用户接受得消息列表  
	 * @param user
	 * @param currentTime
	 */
	List<Message> selectMsgList(UserVO user,Date currentTime) throws DAOException;
	
	/**
	 * 从消息表中取出指定机构的子节点
	 * @param orgId
	 * @return
	 * @throws DAOException
	 */
	List<OrgTreeVO> selectOrgChildrenFromMsg(String orgId) throws DAOException;
	
	/**
	 * 新增阅读信息
	 */
	public void addReader(String messageId, String userId, String userName, Date readTime) throws DAOException;
	
	/**
	 * 判断某个用户是否已经阅读此消息
	 */
	public Integer getMessageReaderCount(String messageId, String userId) throws DAOException;
	
	/**
	 * Reads one value by dictCode and itemCode. Returns null when no row matches.
	 */
	public String getMsgParameterFromSystem(String dictCode, String itemCode) throws DAOException;

	/**
	 * Selects messages against intervalTime. The comparison itself is defined by the mapped
	 * statement.
	 */
	List<Message> selectMsgByInterval(Date intervalTime) throws DAOException;

	/**
	 * @param orgId
	 * @return
	 * @throws DAOException
	 */
	List getAllEmployerByOrgId(String orgId) throws DAOException;
	
	/**
	 * 获取未阅消息总数。
	 */
	Integer selectNotReadMsgCount(UserVO user) throws DAOException;
	
	/**
	 * 判断消息是否已经被阅读了。
	 */
	boolean msgHasReaded(String userID, String msgID) throws DAOException;
	
	/**
	 * 查询出未阅读的消息
	 */
	List selectNotReadMsgList(Integer startRow, Integer pageSize, String userId) throws DAOException;
	
	/**
	 * 保存立刻发送的消息
	 * @param msg
	 * @throws DAOException
	 */
	 void saveImmeMsg(Message msg) throws DAOException;
}
