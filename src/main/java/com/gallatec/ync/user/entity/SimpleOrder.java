package com.gallatec.ync.user.entity;

/**
 * 下单返回的订单
 */
public class SimpleOrder {

	/**订单ID*/
	private String id;
	/**订单编号*/
	private String number;

	public String getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}
}
