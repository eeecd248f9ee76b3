/*
 * Serializable bean for one bulletin, used as the insert parameter and as the row type returned by
 * the by-id and search queries. Getters and setters store values as given, without validation or
 * defaults. Flag-like values such as status, needResponse and isSentAtOnce are held as text.
 * topNum and readCount are boxed Integers and stay null unless a query or caller sets them.
 */
package com.lanrolin.baf.bulletin.common.valueobj;

import java.util.Date;
import java.util.List;

/**
 * 公告（BAF_BULLETIN）
 */
public class BulletinVO implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String bulletinId;

	private String title;

	private String keyWord;

	private String category;

	private String emergency;

	private String publisherId;

	private String publisherName;

	private String isSentAtOnce;

	private Date publishTime;

	/**
	 * A single text value, separate from the BulletinReceiver rows that addBulletinReceiver stores
	 * one by one.
	 */
	private String receivers;

	private Date expireDate;

	private String inscription;

	private String needResponse;

	private String status;

	private String content;

	/**
	 * Changed after insert through makeBulletinTopById, which updates it by bulletin id.
	 */
	private Integer topNum;

	/**
	 * Boxed, so an unset count is null rather than zero.
	 */
	private Integer readCount;

	/**
	 * Raw List held by reference; attachments have their own insert path through
	 * addBulletinAttachment.
	 */
	private List attachmentList;

	public String getBulletinId() {
		return bulletinId;
	}

	public void setBulletinId(String bulletinId) {
		this.bulletinId = bulletinId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getEmergency() {
		return emergency;
	}

	public void setEmergency(String emergency) {
		this.emergency = emergency;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public String getIsSentAtOnce() {
		return isSentAtOnce;
	}

	public void setIsSentAtOnce(String isSentAtOnce) {
		this.isSentAtOnce = isSentAtOnce;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public String getReceivers() {
		return receivers;
	}

	public void setReceivers(String receivers) {
		this.receivers = receivers;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getInscription() {
		return inscription;
	}

	public void setInscription(String inscription) {
		this.inscription = inscription;
	}

	public String getNeedResponse() {
		return needResponse;
	}

	public void setNeedResponse(String needResponse) {
		this.needResponse = needResponse;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getTopNum() {
		return topNum;
	}

	public void setTopNum(Integer topNum) {
		this.topNum = topNum;
	}

	public Integer getReadCount() {
		return readCount;
	}

	public void setReadCount(Integer readCount) {
		this.readCount = readCount;
	}

	public List getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List attachmentList) {
		this.attachmentList = attachmentList;
	}
}
