package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 供应列表Dto: one page filtered by area and category (0 = 全部)
 */
public class SupplyListDTO {

	@SerializedName(value="area")
	private int area; // 地区ID
	@SerializedName(value="cate")
	private int cate; // 品类ID
	@SerializedName(value="p")
	private int p; // 页码
	@SerializedName(value="pagesize")
	private int pageSize; // 每页行数

	public void setArea(int area) {
		this.area = area;
	}

	public void setCate(int cate) {
		this.cate = cate;
	}

	public void setP(int p) {
		this.p = p;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
