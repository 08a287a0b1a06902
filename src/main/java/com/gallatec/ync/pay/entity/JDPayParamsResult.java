/*
 * Adds a JDPayParams payload, held in data, to the shared Result response.
 */
package com.gallatec.ync.pay.entity;

import com.gallatec.ync.common.entity.Result;

public class JDPayParamsResult extends Result{

	JDPayParams data;
	
	
	public JDPayParams getData() {
		return data;
	}

	public void setData(JDPayParams data) {
		this.data = data;
	}
	
}
