package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * data holds the order-creation details and stays null until it is set or filled.
 */
public class OrderCreateRelativeHolderResult extends Result{
	private OrderCreateRelativeHolder data;

	/**
	 * @return the data
	 */
	public OrderCreateRelativeHolder getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(OrderCreateRelativeHolder data) {
		this.data = data;
	}
}
