/*
 * One system-log row: ID, level, source, description, data, possible cause and time. It is plain
 * data with a short toString.
 */
package com.lanrolin.baf.log.common.valueobj;

import java.sql.Timestamp;

/**
 * One row of the system log (BAF_SYS_LOG).
 */
public class LogVO {

	private String logId;

	private String logLevel;

	private String logSource;

	private String logDesc;

	private String logData;

	private String possibleCause;

	/**
	 * A java.sql.Timestamp. It is mutable and is stored and returned by reference, with no copy.
	 */
	private Timestamp logTime;

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getLogSource() {
		return logSource;
	}

	public void setLogSource(String logSource) {
		this.logSource = logSource;
	}

	public String getLogDesc() {
		return logDesc;
	}

	public void setLogDesc(String logDesc) {
		this.logDesc = logDesc;
	}

	public String getLogData() {
		return logData;
	}

	public void setLogData(String logData) {
		this.logData = logData;
	}

	public String getPossibleCause() {
		return possibleCause;
	}

	public void setPossibleCause(String possibleCause) {
		this.possibleCause = possibleCause;
	}

	public Timestamp getLogTime() {
		return logTime;
	}

	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}

	/**
	 * For example, LogVO[l1, ERROR, BusinessRelDAOImpl, insert failed]. The data, possible cause
	 * and time are left out.
	 */
	public String toString() {
		return "LogVO[" + logId + ", " + logLevel + ", " + logSource + ", " + logDesc + "]";
	}
}
