/*
 * Adds an ABCPayParams payload, held in data, to the shared Result response.
 */
package com.gallatec.ync.pay.entity;

import com.gallatec.ync.common.entity.Result;

public class ABCPayParamsResult extends Result {

	ABCPayParams data;
	
	public ABCPayParams getData(){
		return data;
	}
	
	public void setData(ABCPayParams para){
		data=para;
	}
}
