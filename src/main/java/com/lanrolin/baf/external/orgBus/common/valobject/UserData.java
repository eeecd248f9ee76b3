/*
 * Holds the login name, display name and skill of one user, as collected in ExpData's user list;
 * it has only accessors.
 */
package com.lanrolin.baf.external.orgBus.common.valobject;

/**
 * One user of an ExpData object.
 */
public class UserData {

	private String loginName;

	private String userName;

	private String userSkill;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserSkill() {
		return userSkill;
	}

	public void setUserSkill(String userSkill) {
		this.userSkill = userSkill;
	}

}
