/*
 * Keeps the login user in a static ThreadLocal, so each thread sees only the user it set itself.
 */
package com.lanrolin.baf.ui;

import com.lanrolin.baf.org.user.common.valueobj.UserVO;

/**
 * 界面数据处理：保存当前线程的登录用户。
 * 宿主程序在处理一次请求前调用 setCurrentLoginUser 设置，未设置时 getCurrentLoginUser 返回 null。
 */
public class UIDataHandler {

	private static final ThreadLocal<UserVO> currentLoginUser = new ThreadLocal<UserVO>();

	public static UserVO getCurrentLoginUser() {
		return currentLoginUser.get();
	}

	public static void setCurrentLoginUser(UserVO user) {
		// Null removes the entry instead of storing null, so a reused thread does not keep an
		// earlier user, and a later get returns null.
		if (user == null) {
			currentLoginUser.remove();
		} else {
			currentLoginUser.set(user);
		}
	}
}
