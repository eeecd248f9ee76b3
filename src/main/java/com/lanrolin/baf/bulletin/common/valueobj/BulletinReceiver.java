/*
 * Serializable bean for one receiver row of a bulletin, passed whole as the insert parameter. The
 * bulletinId and receiverId pair is what the DAO's countReceiver statement receives as its
 * duplicate-check keys. getRangeByBulletinId also returns this type, for the receiving range of a
 * bulletin.
 */
package com.lanrolin.baf.bulletin.common.valueobj;

/**
 * 公告接收人（BAF_BULLETIN_RECEIVER）
 */
public class BulletinReceiver implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String bulletinId;

	private String receiverId;

	private String receiverType;

	private String receiverName;

	/**
	 * Filled only by the SQL map that produces the object; setters do no checking.
	 */
	private String range;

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

	public String getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(String receiverType) {
		this.receiverType = receiverType;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}
}
