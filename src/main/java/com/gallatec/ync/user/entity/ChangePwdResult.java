/*
 * Wraps a Result with one ChangePwd payload, which is null until setData or a parser fills it.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 修改密码 接口
 * 
 */
public class ChangePwdResult extends Result {

	private ChangePwd data;

	public ChangePwd getData() {
		return data;
	}

	public void setData(ChangePwd data) {
		this.data = data;
	}

};
