/*
 * Adds to Result a single PurchaseDetailEntity payload, which is null until set or parsed in.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class PurchaseDetailResult extends Result {
	private PurchaseDetailEntity data;

	public PurchaseDetailEntity getData() {
		return data;
	}

	public void setData(PurchaseDetailEntity data) {
		this.data = data;
	}
}
