/*
 * Response envelope whose data is a list of buy-side trade orders, each described by the nested
 * MyTradeOrderBuyItem. Every order field, price and status included, is a string, so callers parse
 * or compare text rather than numbers.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class TradeOrderBuyResult extends Result {

	private List<MyTradeOrderBuyItem> data;

	public List<MyTradeOrderBuyItem> getData() {
		return data;
	}

	public void setData(List<MyTradeOrderBuyItem> data) {
		this.data = data;
	}

	/**
	 * Declared as a non-static inner class, so each instance is tied to an enclosing
	 * TradeOrderBuyResult, and code elsewhere must create one as result.new MyTradeOrderBuyItem().
	 */
	public class MyTradeOrderBuyItem {

		// 订单id
		private String id;
		// 订单ordersn号
		private String ordersn;
		// 创建时间
		private String createTm;
		// 订单金额
		private String orderPrice;
		// 产品名称
		private String goodsName;
		// 订单状态
		private String orderStatus;
		// 订单是否有效
		private String state;

		public String getOrdersn() {
			return ordersn;
		}

		public String getCreateTm() {
			return createTm;
		}

		/**
		 * Returned as text, so it must be converted before any arithmetic.
		 */
		public String getOrderPrice() {
			return orderPrice;
		}

		public String getId() {
			return id;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public String getState() {
			return state;
		}

		public void setOrdersn(String ordersn) {
			this.ordersn = ordersn;
		}

		public void setCreateTm(String createTm) {
			this.createTm = createTm;
		}

		public void setOrderPrice(String orderPrice) {
			this.orderPrice = orderPrice;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public void setState(String state) {
			this.state = state;
		}

	}
}
