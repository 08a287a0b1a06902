/*
 * Response envelope adding one YnbCheck as data to the shared Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class YnbCheckResult extends Result {

	/**
	 * data
	 */
	private YnbCheck data;

	public YnbCheck getData() {
		return data;
	}

	public void setData(YnbCheck data) {
		this.data = data;
	}
	
	
}
