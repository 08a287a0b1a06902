/*
 * Adds to Result a list of QuotationDetailEntity items as data, which is null rather than empty
 * until set or parsed.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class QuotationDetailListResult extends Result {
	private ArrayList<QuotationDetailEntity> data;

	public ArrayList<QuotationDetailEntity> getData() {
		return data;
	}

	public void setData(ArrayList<QuotationDetailEntity> data) {
		this.data = data;
	}

}
