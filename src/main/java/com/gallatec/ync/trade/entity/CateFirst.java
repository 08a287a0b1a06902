package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一级品类 with its second-level categories.
 */
public class CateFirst extends BaseListEntity {

	@SerializedName("list")
	private List<CateSecond> list;

	public List<CateSecond> getList() {
		return list;
	}

}
