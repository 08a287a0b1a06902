/*
 * Adds to Result one TradeInfomationMember as data, which is null until set or parsed in.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class TradeInfomationResult extends Result{
	private TradeInfomationMember data;

	public TradeInfomationMember getData() {
		return data;
	}

	public void setData(TradeInfomationMember data) {
		this.data = data;
	}
}
