/*
 * Wraps a Result whose data is a list of LogisticsEntity items. The list is null until set and is
 * kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class LogisticsListResult extends Result {
	private ArrayList<LogisticsEntity> data;

	public ArrayList<LogisticsEntity> getData() {
		return data;
	}

	public void setData(ArrayList<LogisticsEntity> data) {
		this.data = data;
	}

}
