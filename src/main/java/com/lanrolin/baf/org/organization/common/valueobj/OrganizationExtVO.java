/*
 * Serializable bean holding up to ten string extension values for one organization, keyed by
 * orgId. The slots have fixed numbered names, so the meaning of each comes from outside this
 * class. Code that maps a field name to a slot must call the getter or setter with the matching
 * number.
 */
package com.lanrolin.baf.org.organization.common.valueobj;

/**
 * 组织扩展信息（扩展字段由扩展属性定义的FIELDNAME指定）
 */
public class OrganizationExtVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Stored independently of OrganizationVO.orgid; nothing here keeps the two in step when this
	 * object is attached to an organization.
	 */
	private String orgId;
	/**
	 * Every slot is a String with no type, length or format check, so numbers or dates must be
	 * converted by the caller. An eleventh value would need a new field and its own accessors.
	 */
	private String strfield1;
	private String strfield2;
	private String strfield3;
	private String strfield4;
	private String strfield5;
	private String strfield6;
	private String strfield7;
	private String strfield8;
	private String strfield9;
	private String strfield10;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getStrfield1() {
		return strfield1;
	}

	public void setStrfield1(String strfield1) {
		this.strfield1 = strfield1;
	}

	public String getStrfield2() {
		return strfield2;
	}

	public void setStrfield2(String strfield2) {
		this.strfield2 = strfield2;
	}

	public String getStrfield3() {
		return strfield3;
	}

	public void setStrfield3(String strfield3) {
		this.strfield3 = strfield3;
	}

	public String getStrfield4() {
		return strfield4;
	}

	public void setStrfield4(String strfield4) {
		this.strfield4 = strfield4;
	}

	public String getStrfield5() {
		return strfield5;
	}

	public void setStrfield5(String strfield5) {
		this.strfield5 = strfield5;
	}

	public String getStrfield6() {
		return strfield6;
	}

	public void setStrfield6(String strfield6) {
		this.strfield6 = strfield6;
	}

	public String getStrfield7() {
		return strfield7;
	}

	public void setStrfield7(String strfield7) {
		this.strfield7 = strfield7;
	}

	public String getStrfield8() {
		return strfield8;
	}

	public void setStrfield8(String strfield8) {
		this.strfield8 = strfield8;
	}

	public String getStrfield9() {
		return strfield9;
	}

	public void setStrfield9(String strfield9) {
		this.strfield9 = strfield9;
	}

	public String getStrfield10() {
		return strfield10;
	}

	public void setStrfield10(String strfield10) {
		this.strfield10 = strfield10;
	}
}
