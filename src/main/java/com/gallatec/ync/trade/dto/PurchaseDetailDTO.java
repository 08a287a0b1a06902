/*
 * Wraps the single pid sent when one sale's details are fetched, bound by Gson to the JSON key
 * "pid" and Serializable with a fixed id of 1L.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @comment 种植户获取出售信息Dto
 */
public class PurchaseDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value="pid") 
	private int pid; // 出售ID
	
	/**
	 * 获取serialversionuid
	 *
	 * @return The serialversionuid
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	
}
