package com.gallatec.ync.common.entity;

/**
 * 定位城市对应的工作站
 */
public class StationResult extends Result {

	private Station data;

	public Station getData() {
		return data;
	}
}
