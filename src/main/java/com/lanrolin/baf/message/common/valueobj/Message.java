/*
 * One message addressed to a single receiver. It records the sender, receiver, title, type, prompt
 * mode, links and four timestamps. It is Serializable with a fixed serialVersionUID of 1 and has
 * only accessors.
 */
package com.lanrolin.baf.message.common.valueobj;

import java.util.Date;

/**
 * 发给一个接收者的消息（BAF_MESSAGE）
 */
public class Message implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String messageId;

	/**
	 * A separate ID beside messageId. This class does not fill or check it.
	 */
	private String sourceMsgId;

	private String applicationCode;

	private String imageCode;

	private String messageTitle;

	private String messageType;

	private String promptMode;

	/**
	 * The receiver is described by ID, RDN string and type, and the sender the same way below.
	 * These are independent strings that this class does not keep consistent.
	 */
	private String receiverId;

	private String receiverRdn;

	private String receiverType;

	private String senderId;

	private String senderRdn;

	private String senderType;

	private String target;

	private String viewLink;

	private String voiceCode;

	/**
	 * All four times are java.util.Date values, which are mutable. Setters store the caller's
	 * object and getters return it, so changing one outside also changes the message.
	 */
	private Date invalidTime;

	private Date receiveTime;

	private Date notifyTime;

	private Date synchronizeTime;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getSourceMsgId() {
		return sourceMsgId;
	}

	public void setSourceMsgId(String sourceMsgId) {
		this.sourceMsgId = sourceMsgId;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getImageCode() {
		return imageCode;
	}

	public void setImageCode(String imageCode) {
		this.imageCode = imageCode;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getPromptMode() {
		return promptMode;
	}

	public void setPromptMode(String promptMode) {
		this.promptMode = promptMode;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiverRdn() {
		return receiverRdn;
	}

	public void setReceiverRdn(String receiverRdn) {
		this.receiverRdn = receiverRdn;
	}

	public String getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(String receiverType) {
		this.receiverType = receiverType;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getSenderRdn() {
		return senderRdn;
	}

	public void setSenderRdn(String senderRdn) {
		this.senderRdn = senderRdn;
	}

	public String getSenderType() {
		return senderType;
	}

	public void setSenderType(String senderType) {
		this.senderType = senderType;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getViewLink() {
		return viewLink;
	}

	public void setViewLink(String viewLink) {
		this.viewLink = viewLink;
	}

	public String getVoiceCode() {
		return voiceCode;
	}

	public void setVoiceCode(String voiceCode) {
		this.voiceCode = voiceCode;
	}

	public Date getInvalidTime() {
		return invalidTime;
	}

	public void setInvalidTime(Date invalidTime) {
		this.invalidTime = invalidTime;
	}

	public Date getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
	}

	public Date getNotifyTime() {
		return notifyTime;
	}

	public void setNotifyTime(Date notifyTime) {
		this.notifyTime = notifyTime;
	}

	public Date getSynchronizeTime() {
		return synchronizeTime;
	}

	public void setSynchronizeTime(Date synchronizeTime) {
		this.synchronizeTime = synchronizeTime;
	}
}
