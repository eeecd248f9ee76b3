/*
 * Holds a user template's id, code and name as plain strings with no logic or checks. Each value
 * is null until its setter runs and is returned exactly as stored.
 */
package com.lanrolin.baf.template.common.valueobj;

/**
 * 用户模板
 */
public class UserTemplateVO {

	private String userTemplateId;
	private String userTemplateCode;
	private String userTemplateName;

	public String getUserTemplateId() {
		return userTemplateId;
	}

	public void setUserTemplateId(String userTemplateId) {
		this.userTemplateId = userTemplateId;
	}

	public String getUserTemplateCode() {
		return userTemplateCode;
	}

	public void setUserTemplateCode(String userTemplateCode) {
		this.userTemplateCode = userTemplateCode;
	}

	public String getUserTemplateName() {
		return userTemplateName;
	}

	public void setUserTemplateName(String userTemplateName) {
		this.userTemplateName = userTemplateName;
	}
}
