/*
 * Adds to Result a list of PurchaseListEntity rows as its data; the list is null, not empty, until
 * it is set or parsed.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class PurchaseListResult extends Result {

	private ArrayList<PurchaseListEntity> data;

	public ArrayList<PurchaseListEntity> getData() {
		return data;
	}

	public void setData(ArrayList<PurchaseListEntity> data) {
		this.data = data;
	}

}
