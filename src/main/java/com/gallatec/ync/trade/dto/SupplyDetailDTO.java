/*
 * Holds a single listing id that Gson reads from and writes to the JSON key sellid. The class can
 * also go through Java serialization.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplyDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

    @SerializedName("sellid")
    private int sellid;
    
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getSellid() {
		return sellid;
	}

	public void setSellid(int sellid) {
		this.sellid = sellid;
	}
	
}
