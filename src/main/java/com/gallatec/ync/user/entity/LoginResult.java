package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 登录 接口
 */
public class LoginResult extends Result {

	private Login data;

	public Login getData() {
		return data;
	}
}
