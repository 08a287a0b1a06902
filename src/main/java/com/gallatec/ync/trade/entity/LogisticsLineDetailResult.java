/*
 * Wraps a Result whose data is a single LogisticsLineDetailEntity. The data is null until set and
 * is kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class LogisticsLineDetailResult extends Result {
	private LogisticsLineDetailEntity data;

	public LogisticsLineDetailEntity getData() {
		return data;
	}

	public void setData(LogisticsLineDetailEntity data) {
		this.data = data;
	}

}
