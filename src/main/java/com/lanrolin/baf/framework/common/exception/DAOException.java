package com.lanrolin.baf.framework.common.exception;

/**
 * Checked exception of one tier; the tier above wraps it in its own.
 */
public class DAOException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAOException(String message) {
		super(message);
	}

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
