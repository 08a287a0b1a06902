/*
 * Adds to Result a single SupplyDetailEntity payload, which stays null until set or parsed in.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class SupplyDetailResult extends Result{
	
	private SupplyDetailEntity data;

	public SupplyDetailEntity getData() {
		return data;
	}

	public void setData(SupplyDetailEntity data) {
		this.data = data;
	}
	
}
