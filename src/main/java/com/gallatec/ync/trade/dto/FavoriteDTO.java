package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 收藏Dto
 */
public class FavoriteDTO {

	@SerializedName(value="cid")
	private int cid; // 供应或求购信息ID
	@SerializedName(value="ctype")
	private int ctype; // 1 供应, 2 求购

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setCtype(int ctype) {
		this.ctype = ctype;
	}

}
