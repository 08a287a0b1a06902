/*
 * Result carrying a Station list. getData substitutes a new empty list when data is null, so
 * callers never get null.
 */
package com.gallatec.ync.common.entity;

import java.util.ArrayList;

/**
 * 工作站
 * 
 */
public class StationsResult extends Result {
	private ArrayList<Station> data;

	public ArrayList<Station> getData() {
		return data == null ? new ArrayList<Station>() : data;
	}

	public void setData(ArrayList<Station> data) {
		this.data = data;
	}

}
