/*
 * Result whose data holds one HotCollect, from which HomeFragment reads its hot lists.
 */
package com.gallatec.ync.common.entity;

/**
 * 热门
 * 
 */
public class HotResult extends Result {
	private HotCollect data;

	public HotCollect getData() {
		return data;
	}

	public void setData(HotCollect data) {
		this.data = data;
	}

}
