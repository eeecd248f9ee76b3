package com.lanrolin.baf.framework.common.exception;

/**
 * Checked exception of one tier; the tier above wraps it in its own.
 */
public class BIException extends Exception {

	private static final long serialVersionUID = 1L;

	public BIException(String message) {
		super(message);
	}

	public BIException(String message, Throwable cause) {
		super(message, cause);
	}
}
