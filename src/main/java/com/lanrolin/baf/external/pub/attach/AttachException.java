/*
 * Unchecked, so FTP attachment code can throw it without declaring it.
 */
package com.lanrolin.baf.external.pub.attach;

/**
 * FTP附件操作失败（连接、登录、切换目录、存取文件）
 */
public class AttachException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AttachException(String message) {
		super(message);
	}

	public AttachException(Throwable cause) {
		super(cause);
	}
}
