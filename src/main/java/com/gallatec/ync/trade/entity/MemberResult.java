/*
 * Wraps a Result whose data is a single MemberEntity, kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class MemberResult extends Result {
	private MemberEntity data;

	public MemberEntity getData() {
		return data;
	}

	public void setData(MemberEntity data) {
		this.data = data;
	}

}
