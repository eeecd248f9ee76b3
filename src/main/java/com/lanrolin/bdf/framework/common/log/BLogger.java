/*
 * Thin wrapper over a commons-logging Log; each method logs at error or info level.
 */
package com.lanrolin.bdf.framework.common.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The platform's logger, written over commons-logging.
 */
public class BLogger {

	private final Log log;

	private BLogger(Class<?> clazz) {
		this.log = LogFactory.getLog(clazz);
	}

	/**
	 * Builds a new wrapper on every call, each over the Log for the given class.
	 */
	public static BLogger getBLogger(Class<?> clazz) {
		return new BLogger(clazz);
	}

	public void logError(Throwable t) {
		// The throwable's toString becomes the message and the throwable itself is passed too, so
		// the stack trace is logged.
		log.error(t.toString(), t);
	}

	public void logError(Throwable t, String currentThread) {
		// The thread label goes in brackets before the throwable, for example "[worker-1]
		// java.io.IOException: x".
		log.error("[" + currentThread + "] " + t, t);
	}

	public void logError(String message) {
		log.error(message);
	}

	public void logInfo(String message) {
		log.info(message);
	}
}
