/*
 * Holds one numbering rule's identity, its switchMode, and a currentDate and currentValue pair.
 * The object only stores them, so any increment or reset is done by the code that reads and writes
 * it.
 */
package com.lanrolin.baf.sequence.common.valueobj;

/**
 * 流水号规则
 */
public class SequenceRuleVO {

	private String ruleId;
	private String ruleCode;
	private String ruleName;
	private String switchMode;
	/**
	 * currentDate is a String, not a date type, so its format is whatever the producer wrote.
	 */
	private String currentDate;
	/**
	 * currentValue is boxed: null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer currentValue;

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleCode() {
		return ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getSwitchMode() {
		return switchMode;
	}

	public void setSwitchMode(String switchMode) {
		this.switchMode = switchMode;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public Integer getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(Integer currentValue) {
		this.currentValue = currentValue;
	}
}
