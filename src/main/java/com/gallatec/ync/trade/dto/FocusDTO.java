package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 关注行情Dto
 */
public class FocusDTO {

	@SerializedName(value="cid")
	private int cid; // 品类ID

	public void setCid(int cid) {
		this.cid = cid;
	}

}
