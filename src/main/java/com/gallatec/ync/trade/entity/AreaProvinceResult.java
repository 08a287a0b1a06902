/*
 * Wraps a Result whose data is a list of AreaProvince items. The list is null until set and is
 * stored and returned as the same reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class AreaProvinceResult extends Result {
	private ArrayList<AreaProvince> data;

	public ArrayList<AreaProvince> getData() {
		return data;
	}

	public void setData(ArrayList<AreaProvince> data) {
		this.data = data;
	}

}
