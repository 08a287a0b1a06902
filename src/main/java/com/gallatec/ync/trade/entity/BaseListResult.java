/*
 * Wraps a Result whose data is a list of BaseListEntity items. The list is null until set and is
 * kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class BaseListResult extends Result {
	private ArrayList<BaseListEntity> data;

	public ArrayList<BaseListEntity> getData() {
		return data;
	}

	public void setData(ArrayList<BaseListEntity> data) {
		this.data = data;
	}

}
