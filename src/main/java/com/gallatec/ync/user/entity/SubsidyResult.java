/*
 * Response envelope adding a list of Subsidy entries as data to the shared Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class SubsidyResult extends Result {

	/**
	 *data
	 */
	private List<Subsidy> data;

	public List<Subsidy> getData() {
		return data;
	}

	public void setData(List<Subsidy> data) {
		this.data = data;
	}
	
	
}
