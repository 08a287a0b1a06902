package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.adapter.StationAdapter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 市 with its districts; also used for second-level categories.
 */
public class AreaCity extends BaseListEntity implements StationAdapter.Item {

	private static final long serialVersionUID = 1L;

	@SerializedName("district")
	private List<AreaDistrict> district;

	public List<AreaDistrict> getDistrict() {
		return district;
	}

}
