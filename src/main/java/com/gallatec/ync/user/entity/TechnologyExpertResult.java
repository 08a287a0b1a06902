/*
 * Response envelope adding a single TechnologyExpert object as data to the shared Result fields.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class TechnologyExpertResult extends Result {
	
	/**
	 * data
	 */
	private TechnologyExpert data;

	public TechnologyExpert getData() {
		return data;
	}

	public void setData(TechnologyExpert data) {
		this.data = data;
	}
	
	
}
