/*
 * Wraps a Result with a single ContentBack payload, which stays null until setData or a parser
 * assigns it.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 修改 资料 接口
 * 
 */
public class ContentBackResult extends Result {

	private ContentBack data;

	public ContentBack getData() {
		return data;
	}

	public void setData(ContentBack data) {
		this.data = data;
	}

};
