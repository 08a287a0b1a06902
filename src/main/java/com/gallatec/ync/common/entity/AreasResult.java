package com.gallatec.ync.common.entity;

import java.util.List;

/**
 * 下级地区列表
 */
public class AreasResult extends Result {

	private List<Area> data;

	public List<Area> getData() {
		return data;
	}
}
