/*
 * Holds a login name, a name and a userStaff value as three strings. It has an empty constructor
 * for setter-based filling and a full one.
 */
package com.lanrolin.baf.external.wapuser.common.valueobj;

/**
 * WAP用户: 登录账号、用户名称、用户密码
 */
public class WapUserVO {

	private String loginName;
	private String name;
	private String userStaff;

	public WapUserVO() {
	}

	/**
	 * The arguments are stored in the order loginName, name, userStaff, with no checks on any of
	 * them.
	 */
	public WapUserVO(String loginName, String name, String userStaff) {
		this.loginName = loginName;
		this.name = name;
		this.userStaff = userStaff;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserStaff() {
		return userStaff;
	}

	public void setUserStaff(String userStaff) {
		this.userStaff = userStaff;
	}
}
