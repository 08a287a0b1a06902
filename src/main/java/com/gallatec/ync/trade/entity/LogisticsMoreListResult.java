/*
 * Wraps a Result whose data is a list of LinesEntity route summaries. The list is null until set
 * and is kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class LogisticsMoreListResult extends Result {
	private ArrayList<LinesEntity> data;

	public ArrayList<LinesEntity> getData() {
		return data;
	}

	public void setData(ArrayList<LinesEntity> data) {
		this.data = data;
	}

}
