/*
 * Two-method callback contract that hands results back as plain Objects, one method for success
 * and one for failure.
 */
package com.gallatec.ync.trade.listener;

public interface TradeCallBack {
	
	public void onSuccess(Object data);
	public void onFailure(Object msg);
}
