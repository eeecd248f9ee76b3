/*
 * Serializable bean for one bulletin attachment row, used both as the insert parameter and as the
 * query result. getContent and setContent hand over the byte array reference itself, so a change
 * to the returned array also changes this object. tempFile is carried alongside the stored
 * columns.
 */
package com.lanrolin.baf.bulletin.common.valueobj;

import java.io.File;

/**
 * 公告附件（BAF_BULLETIN_ATTACHMENT）
 */
public class BulletinAttachmentVO implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String attachmentId;

	private String ownerId;

	private String fileName;

	/**
	 * Held by reference, not copied; the list query and the by-id query may fill different columns
	 * depending on their SQL map.
	 */
	private byte[] content;

	private File tempFile;

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public File getTempFile() {
		return tempFile;
	}

	public void setTempFile(File tempFile) {
		this.tempFile = tempFile;
	}
}
