/*
 * Carries a single pid value, bound by Gson to the JSON key "pid" and exposed as getParentId and
 * setParentId.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

public class AreaDTO{
	
	@SerializedName(value="pid") 
	private int pid;

	public int getParentId() {
		return pid;
	}

	public void setParentId(int pid) {
		this.pid = pid;
	}

}
