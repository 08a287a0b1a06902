/*
 * Adds to Result a list of SupplyListEntity rows as data, which is null rather than empty until
 * set or parsed.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class SupplyListResult extends Result {

	private ArrayList<SupplyListEntity> data;

	public ArrayList<SupplyListEntity> getData() {
		return data;
	}

	public void setData(ArrayList<SupplyListEntity> data) {
		this.data = data;
	}

}
