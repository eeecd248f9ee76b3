package com.lanrolin.baf.message.common;

/**
 * A message that can't be handled as asked.
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}
}
