package com.gallatec.ync.user.entity;

/**
 * 登录返回数据
 */
public class Login {

	/**登录标识*/
	private String token;
	/**用户信息*/
	private Member member;

	public String getToken() {
		return token;
	}

	public Member getMember() {
		return member;
	}
}
