/*
 * Carries a list of sell-order summaries as the data of a Result. Each summary is an inner
 * MyTradeOrderSellItem holding eight String fields behind plain getters and setters.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class MyTradeOrderSellResult extends Result{
	/**
	 * Package-private list, null until setData, stored and returned by reference.
	 */
	List<MyTradeOrderSellItem> data;

	public List<MyTradeOrderSellItem> getData() {
		return data;
	}

	public void setData(List<MyTradeOrderSellItem> data) {
		this.data = data;
	}
	/**
	 * A non-static inner class, so each item belongs to an enclosing MyTradeOrderSellResult
	 * instance.
	 */
	public class MyTradeOrderSellItem{
		/**
		 * Holds both orderPrice and price as separate Strings, and both orderStatus and state. The
		 * accessors keep each pair independent, and nothing here converts or compares them.
		 */
		private String id,createTm,orderPrice,goodsName,orderStatus,state,ordersn,price;

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getOrdersn() {
			return ordersn;
		}

		public String getId() {
			return id;
		}

		public String getCreateTm() {
			return createTm;
		}

		public String getOrderPrice() {
			return orderPrice;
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

		public void setId(String id) {
			this.id = id;
		}

		public void setCreateTm(String createTm) {
			this.createTm = createTm;
		}

		public void setOrderPrice(String orderPrice) {
			this.orderPrice = orderPrice;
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
