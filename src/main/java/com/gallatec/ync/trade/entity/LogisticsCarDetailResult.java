/*
 * Wraps a Result whose data is a single LogisticsCarDetailEntity. The data is null until set and
 * is kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class LogisticsCarDetailResult extends Result {
	private LogisticsCarDetailEntity data;

	public LogisticsCarDetailEntity getData() {
		return data;
	}

	public void setData(LogisticsCarDetailEntity data) {
		this.data = data;
	}

}
