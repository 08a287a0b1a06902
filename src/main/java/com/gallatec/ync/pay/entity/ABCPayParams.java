/*
 * Holds one payment URL string, stored and returned through plain accessors.
 */
package com.gallatec.ync.pay.entity;

public class ABCPayParams {

	/**
	 * 支付url
	 */
	String payUrl;
	
	public void setPayUrl(String url){
		payUrl=url;
	}
	
	public String getPayUrl(){
		return payUrl;
	}
}
