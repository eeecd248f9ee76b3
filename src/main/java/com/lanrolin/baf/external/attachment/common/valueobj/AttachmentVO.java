/*
 * Describes one attachment: its owner, business, file name, FTP path, content bytes and a
 * temporary local file. It is Serializable with a fixed serialVersionUID of 1.
 */
package com.lanrolin.baf.external.attachment.common.valueobj;

import java.io.File;

/**
 * 附件（BAF_ATTACHMENT）：内容存库，或存在FTP上只记路径
 */
public class AttachmentVO implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String attachmentId;

	private String ownerId;

	private String businessId;

	private String fileName;

	private String ftpPath;

	/**
	 * The setter stores the caller's byte array itself and the getter returns that same array, so
	 * changes made through either reference show in both.
	 */
	private byte[] content;

	/**
	 * java.io.File is Serializable, so the temporary file's path travels with the object when it
	 * is serialized.
	 */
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

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFtpPath() {
		return ftpPath;
	}

	public void setFtpPath(String ftpPath) {
		this.ftpPath = ftpPath;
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
