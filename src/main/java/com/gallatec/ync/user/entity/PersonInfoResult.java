package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 个人中心 接口
 */
public class PersonInfoResult extends Result {

	private PersonInfo data;

	public PersonInfo getData() {
		return data;
	}
}
