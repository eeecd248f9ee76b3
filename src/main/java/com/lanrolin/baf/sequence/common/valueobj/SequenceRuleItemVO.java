/*
 * One item of a numbering rule, tied to its SequenceRuleVO through ruleId. ruleItemType names the
 * item's kind, and the remaining fields hold that kind's settings. All values are stored
 * unchecked.
 */
package com.lanrolin.baf.sequence.common.valueobj;

/**
 * 流水号规则子项
 */
public class SequenceRuleItemVO {

	private String ruleItemId;
	private String ruleId;
	private String ruleItemType;
	private String itemCode;
	private String parameterName;
	private String dateFormat;
	/**
	 * sequenceLen is a String, so a caller that needs a width must parse it: "5" gives 5 through
	 * Integer.parseInt, while null or non-numeric text throws NumberFormatException.
	 */
	private String sequenceLen;
	private String seperator;
	/**
	 * sortOrder is an Integer, null until set, so sorting items by it must handle null and
	 * unboxing an unset value throws NullPointerException.
	 */
	private Integer sortOrder;

	public String getRuleItemId() {
		return ruleItemId;
	}

	public void setRuleItemId(String ruleItemId) {
		this.ruleItemId = ruleItemId;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleItemType() {
		return ruleItemType;
	}

	public void setRuleItemType(String ruleItemType) {
		this.ruleItemType = ruleItemType;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getSequenceLen() {
		return sequenceLen;
	}

	public void setSequenceLen(String sequenceLen) {
		this.sequenceLen = sequenceLen;
	}

	public String getSeperator() {
		return seperator;
	}

	public void setSeperator(String seperator) {
		this.seperator = seperator;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
}
