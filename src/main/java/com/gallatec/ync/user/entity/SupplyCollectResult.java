/*
 * Response envelope adding a list of SupplyCollect entries as data to the shared Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class SupplyCollectResult extends Result {

	/**
	 * data
	 */
	private List<SupplyCollect> data;

	public List<SupplyCollect> getData() {
		return data;
	}

	public void setData(List<SupplyCollect> data) {
		this.data = data;
	}

}
