/*
 * Groups empty marker classes used as event types for login success, login failure and logout,
 * plus MeAvator, which carries a Bundle.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import android.os.Bundle;

public class Events {

	private Events() {
	}

	/**
	 * 登录成功的事件
	 *
	 */
	public static class LoginAction {
		
	}
	
	/**
	 * 登录失败的事件
	 *
	 */
	public static class LoginFailure {

	}
	
	/**
	 * 退出登录
	 *
	 */
	public static class LogOutEvent {
		
	}
	
	public static class MeAvator {
		public Bundle mBundle;
		
		public MeAvator(Bundle pBundle){
			mBundle = pBundle;
		}
	}

}
