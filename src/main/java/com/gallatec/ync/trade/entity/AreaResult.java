/*
 * Wraps a Result whose data is a list of AreaEntity items. The list is null until set and is kept
 * by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class AreaResult extends Result {
	private ArrayList<AreaEntity> data;

	public ArrayList<AreaEntity> getData() {
		return data;
	}

	public void setData(ArrayList<AreaEntity> data) {
		this.data = data;
	}

}
