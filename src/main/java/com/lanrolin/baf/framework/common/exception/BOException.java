package com.lanrolin.baf.framework.common.exception;

/**
 * Checked exception of one tier; the tier above wraps it in its own.
 */
public class BOException extends Exception {

	private static final long serialVersionUID = 1L;

	public BOException(String message) {
		super(message);
	}

	public BOException(String message, Throwable cause) {
		super(message, cause);
	}

	public BOException(Throwable cause) {
		super(cause);
	}
}
