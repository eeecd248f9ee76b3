/*
 * Groups one object with its users. It holds user fields of its own and a list of UserData, and
 * toString reports how many users the list holds.
 */
package com.lanrolin.baf.external.orgBus.common.valobject;

import java.util.List;

/**
 * Expression data of a business: one object with its users (ORG_BUS_USER).
 */
public class ExpData {

	private String objectId;

	private String loginName;

	private String userName;

	private String userSkill;

	/**
	 * The list is stored by reference. A null list is allowed and counts as 0 users in toString.
	 */
	private List<UserData> userList;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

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

	public List<UserData> getUserList() {
		return userList;
	}

	public void setUserList(List<UserData> userList) {
		this.userList = userList;
	}

	/**
	 * For example, ExpData[o1, 3 users], or ExpData[o1, 0 users] when userList is null. The own
	 * loginName, userName and userSkill fields are not printed.
	 */
	public String toString() {
		return "ExpData[" + objectId + ", " + (userList == null ? 0 : userList.size()) + " users]";
	}
}
