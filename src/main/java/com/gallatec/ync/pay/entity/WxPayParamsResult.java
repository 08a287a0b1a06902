/*
 * Adds a WxPayParams payload, held in data, to the shared Result response.
 */
package com.gallatec.ync.pay.entity;

import com.gallatec.ync.common.entity.Result;

public class WxPayParamsResult extends Result{

	WxPayParams data;

	public WxPayParams getData() {
		return data;
	}

	public void setData(WxPayParams data) {
		this.data = data;
	}
	
}
