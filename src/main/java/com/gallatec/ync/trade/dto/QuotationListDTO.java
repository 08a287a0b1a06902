package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 行情列表Dto (0 = 全部)
 */
public class QuotationListDTO {

	@SerializedName(value="areas")
	private int areas; // 地区ID
	@SerializedName(value="cid")
	private int cid; // 品类ID

	public void setAreas(int areas) {
		this.areas = areas;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

}
