package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 物流详情Dto
 */
public class LogisticsDetailDTO {

	@SerializedName(value="id")
	private int id;
	@SerializedName(value="type")
	private int type; // 1 车源, 2 货源, 3 专线

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

}
