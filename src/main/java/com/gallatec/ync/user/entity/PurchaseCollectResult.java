/*
 * Response envelope that adds a list of PurchaseCollect entries as the data payload to the shared
 * Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class PurchaseCollectResult extends Result {

	/**
	 * data
	 */
	private List<PurchaseCollect> data;

	public List<PurchaseCollect> getData() {
		return data;
	}

	public void setData(List<PurchaseCollect> data) {
		this.data = data;
	}
	

}
