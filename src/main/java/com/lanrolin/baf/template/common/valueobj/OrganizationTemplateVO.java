/*
 * Holds an organisation template's id, code and name as plain strings with no logic or checks.
 * Each value is null until its setter runs and is returned exactly as stored.
 */
package com.lanrolin.baf.template.common.valueobj;

/**
 * 组织模板
 */
public class OrganizationTemplateVO {

	private String orgTemplateId;
	private String orgTemplateCode;
	private String orgTemplateName;

	public String getOrgTemplateId() {
		return orgTemplateId;
	}

	public void setOrgTemplateId(String orgTemplateId) {
		this.orgTemplateId = orgTemplateId;
	}

	public String getOrgTemplateCode() {
		return orgTemplateCode;
	}

	public void setOrgTemplateCode(String orgTemplateCode) {
		this.orgTemplateCode = orgTemplateCode;
	}

	public String getOrgTemplateName() {
		return orgTemplateName;
	}

	public void setOrgTemplateName(String orgTemplateName) {
		this.orgTemplateName = orgTemplateName;
	}
}
