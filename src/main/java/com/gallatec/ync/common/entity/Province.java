package com.gallatec.ync.common.entity;

import com.gallatec.ync.common.adapter.StationAdapter;

import java.util.List;

/**
 * 省及其有工作站的城市；同一ID即同一省
 */
public class Province implements StationAdapter.Group {

	private int id;

	private String name;

	private List<City> citys;

	public Province(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<City> getCitys() {
		return citys;
	}

	public void setCitys(List<City> citys) {
		this.citys = citys;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Province && ((Province) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
