package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 行情走势Dto：地区（0 = 全国）、周期（week / month / march）、品类
 */
public class QuotationDetailDTO {

	@SerializedName(value="regionId")
	private int regionId; // 地区ID
	@SerializedName(value="period")
	private String period; // 周期
	@SerializedName(value="parentId")
	private int parentId; // 品类ID

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

}
