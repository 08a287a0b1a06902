/*
 * Wraps a Result whose data is a list of CateFirst items. The list is null until set and is kept
 * by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class CateFirstResult extends Result {
	private ArrayList<CateFirst> data;

	public ArrayList<CateFirst> getData() {
		return data;
	}

	public void setData(ArrayList<CateFirst> data) {
		this.data = data;
	}

}
