/*
 * Carries one business row as plain string fields: code, name, parent ID, tree code, sort order,
 * flags and eight extension fields. It has no logic beyond getters, setters and a short toString,
 * and no setter checks its value.
 */
package com.lanrolin.baf.business.common.valueobj;

/**
 * One business (BAF_SYS_BUSINESS).
 */
public class BusinessVO {

	private String businessid;

	private String businesscode;

	private String businessname;

	/**
	 * Kept as a plain string; nothing in this class checks that it names an existing business.
	 */
	private String parentbusinessid;

	private String businessproperty;

	private String isorgviewflag;

	private String treecode;

	/**
	 * Sort order is held as a String, so a text comparison on it puts "10" before "9".
	 * DictionaryCategoryVO keeps its sort order as a Long instead.
	 */
	private String sortorder;

	/**
	 * The leaf flag is a free string, not a boolean; this class accepts any value, including null.
	 */
	private String isleaf;

	/**
	 * extField1 to extField8 carry no fixed meaning in this class; callers decide what each one
	 * holds.
	 */
	private String extField1;

	private String extField2;

	private String extField3;

	private String extField4;

	private String extField5;

	private String extField6;

	private String extField7;

	private String extField8;

	public String getBusinessid() {
		return businessid;
	}

	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}

	public String getBusinesscode() {
		return businesscode;
	}

	public void setBusinesscode(String businesscode) {
		this.businesscode = businesscode;
	}

	public String getBusinessname() {
		return businessname;
	}

	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}

	public String getParentbusinessid() {
		return parentbusinessid;
	}

	public void setParentbusinessid(String parentbusinessid) {
		this.parentbusinessid = parentbusinessid;
	}

	public String getBusinessproperty() {
		return businessproperty;
	}

	public void setBusinessproperty(String businessproperty) {
		this.businessproperty = businessproperty;
	}

	public String getIsorgviewflag() {
		return isorgviewflag;
	}

	public void setIsorgviewflag(String isorgviewflag) {
		this.isorgviewflag = isorgviewflag;
	}

	public String getTreecode() {
		return treecode;
	}

	public void setTreecode(String treecode) {
		this.treecode = treecode;
	}

	public String getSortorder() {
		return sortorder;
	}

	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	public String getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(String isleaf) {
		this.isleaf = isleaf;
	}

	public String getExtField1() {
		return extField1;
	}

	public void setExtField1(String extField1) {
		this.extField1 = extField1;
	}

	public String getExtField2() {
		return extField2;
	}

	public void setExtField2(String extField2) {
		this.extField2 = extField2;
	}

	public String getExtField3() {
		return extField3;
	}

	public void setExtField3(String extField3) {
		this.extField3 = extField3;
	}

	public String getExtField4() {
		return extField4;
	}

	public void setExtField4(String extField4) {
		this.extField4 = extField4;
	}

	public String getExtField5() {
		return extField5;
	}

	public void setExtField5(String extField5) {
		this.extField5 = extField5;
	}

	public String getExtField6() {
		return extField6;
	}

	public void setExtField6(String extField6) {
		this.extField6 = extField6;
	}

	public String getExtField7() {
		return extField7;
	}

	public void setExtField7(String extField7) {
		this.extField7 = extField7;
	}

	public String getExtField8() {
		return extField8;
	}

	public void setExtField8(String extField8) {
		this.extField8 = extField8;
	}

	/**
	 * Prints only id, code, name and tree code, for example BusinessVO[b1, C01, Sales, 001002].
	 * Parent, flags, sort order and extension fields are left out, and unset fields print as null.
	 */
	public String toString() {
		return "BusinessVO[" + businessid + ", " + businesscode + ", " + businessname + ", " + treecode + "]";
	}
}
