/*
 * Response wrapper carrying one SharkResult payload beside the status fields inherited from
 * Result.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

public class SharkRs extends Result {
	SharkResult data;

	public SharkResult getData() {
		return data;
	}

	public void setData(SharkResult data) {
		this.data = data;
	}
}
