package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;
import java.util.List;

/**
 * 我的订单列表 接口
 */
public class OrderResult extends Result {

	private List<Order> data;

	public List<Order> getData() {
		return data;
	}
}
