/*
 * Response envelope adding one SimpleOrder as data to the shared Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class SimpleOrderResult extends Result {
	
	/**data*/
	private SimpleOrder data;

	public SimpleOrder getData() {
		return data;
	}

	public void setData(SimpleOrder data) {
		this.data = data;
	}
	
}
