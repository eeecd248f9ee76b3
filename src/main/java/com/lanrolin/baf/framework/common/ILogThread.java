package com.lanrolin.baf.framework.common;

/**
 * A tier that logs its errors under the caller's thread name.
 */
public interface ILogThread {

	public void setCurrentThread(String currentThread);
}
