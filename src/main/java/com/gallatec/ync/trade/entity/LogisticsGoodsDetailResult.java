/*
 * Wraps a Result whose data is a single LogisticsGoodsDetailEntity. The data is null until set and
 * is kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class LogisticsGoodsDetailResult extends Result {
	private LogisticsGoodsDetailEntity data;

	public LogisticsGoodsDetailEntity getData() {
		return data;
	}

	public void setData(LogisticsGoodsDetailEntity data) {
		this.data = data;
	}

}
