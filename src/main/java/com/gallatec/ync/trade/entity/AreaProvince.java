package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.adapter.StationAdapter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省 with its cities; also used for first-level categories. A null citys marks an entry that has
 * no children (such as "全部").
 */
public class AreaProvince extends BaseListEntity implements StationAdapter.Group {

	private static final long serialVersionUID = 1L;

	@SerializedName("citys")
	private List<AreaCity> citys;

	public List<AreaCity> getCitys() {
		return citys;
	}

	public void setCitys(List<AreaCity> citys) {
		this.citys = citys;
	}

}
