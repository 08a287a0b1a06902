package com.gallatec.ync.common.entity;

import java.util.List;

/**
 * 首页数据：热销分区和分类格子
 */
public class HotCollect {

	private List<Hot> hotList;

	private List<HotSort> hotSortList;

	public List<Hot> getHotList() {
		return hotList;
	}

	public List<HotSort> getHotSortList() {
		return hotSortList;
	}
}
