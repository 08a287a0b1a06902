package com.gallatec.ync.common.dto;

/**
 * 首页按分类、区域分页取商品
 */
public class GetGoodsListAtHomeDTO extends PagingDTO {

	private static final long serialVersionUID = 1L;

	private int region_id;

	private int cate_id;

	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}

	public void setCate_id(int cate_id) {
		this.cate_id = cate_id;
	}
}
