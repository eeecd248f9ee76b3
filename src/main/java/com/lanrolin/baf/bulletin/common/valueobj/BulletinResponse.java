/*
 * Serializable bean for one read or reply record of a bulletin. addRead gives it a GUID in
 * responseId when none is set, and countResponse, updateRead and insertResponse each pass the
 * whole object as their SQL parameter. Which fields a statement uses is therefore decided by the
 * SQL map.
 */
package com.lanrolin.baf.bulletin.common.valueobj;

import java.util.Date;

/**
 * 公告的阅读与回复记录（BAF_BULLETIN_RESPONSE）
 */
public class BulletinResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until addRead assigns a random GUID, unless the caller sets one first.
	 */
	private String responseId;

	private String bulletinId;

	private String receiverId;

	private String receiverName;

	private String responseContent;

	/**
	 * Separate from responseTime, so a record can hold a read time without any reply time.
	 */
	private Date readTime;

	private Date responseTime;

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	public String getBulletinId() {
		return bulletinId;
	}

	public void setBulletinId(String bulletinId) {
		this.bulletinId = bulletinId;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getResponseContent() {
		return responseContent;
	}

	public void setResponseContent(String responseContent) {
		this.responseContent = responseContent;
	}

	public Date getReadTime() {
		return readTime;
	}

	public void setReadTime(Date readTime) {
		this.readTime = readTime;
	}

	public Date getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(Date responseTime) {
		this.responseTime = responseTime;
	}
}
