package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An id and a name: list entries (units, areas, categories). Serializable because the area
 * lists built on it are kept in preferences.
 */
public class BaseListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
