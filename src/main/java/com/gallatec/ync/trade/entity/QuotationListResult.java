/*
 * Adds to Result a list of QuotationEntity items as data; callers should expect null until it is
 * set or parsed.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class QuotationListResult extends Result {
	private ArrayList<QuotationEntity> data;

	public ArrayList<QuotationEntity> getData() {
		return data;
	}

	public void setData(ArrayList<QuotationEntity> data) {
		this.data = data;
	}
}
