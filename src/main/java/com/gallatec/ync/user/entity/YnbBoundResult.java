/*
 * Response envelope adding a single YnbBound object as data to the shared Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class YnbBoundResult extends Result {

	/**
	 * data
	 */
	private YnbBound data;

	public YnbBound getData() {
		return data;
	}

	public void setData(YnbBound data) {
		this.data = data;
	}
	
}
