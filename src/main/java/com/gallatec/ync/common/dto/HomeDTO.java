package com.gallatec.ync.common.dto;

/**
 * 首页热销：所选工作站的区域ID
 */
public class HomeDTO {

	private int regionId;

	public HomeDTO(int regionId) {
		this.regionId = regionId;
	}
}
