package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 订单详情 接口
 */
public class OrderDetailResult extends Result {

	private OrderDetail data;

	public OrderDetail getData() {
		return data;
	}
}
