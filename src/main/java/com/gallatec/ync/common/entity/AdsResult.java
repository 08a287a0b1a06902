package com.gallatec.ync.common.entity;

import java.util.List;

/**
 * 启动广告图
 */
public class AdsResult extends Result {

	private List<HotSort> data;

	public List<HotSort> getData() {
		return data;
	}
}
