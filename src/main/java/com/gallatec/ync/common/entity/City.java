package com.gallatec.ync.common.entity;

import com.gallatec.ync.common.adapter.StationAdapter;

/**
 * 城市（工作站），id 为区域ID；同一ID即同一城市
 */
public class City implements StationAdapter.Item {

	private int id;

	private String name;

	public City(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof City && ((City) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
