/*
 * Carries the detail of one sell-side order as a single MyTradeOrderSellDetail payload inside a
 * Result. The inner class matches the buy-side detail field for field, with two differences: it
 * holds purName, purMobile and purArea in place of the supply fields, and it has no goods_unitid.
 * Every accessor reads or writes one String unchanged.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class MyTradeOrderSellDetailResult extends Result{
	/**
	 * Package-private, a single object, and null until setData is called.
	 */
	MyTradeOrderSellDetail data;

	public MyTradeOrderSellDetail getData() {
		return data;
	}

	public void setData(MyTradeOrderSellDetail data) {
		this.data = data;
	}

	/**
	 * A non-static inner class; outside code can create it only through an enclosing
	 * MyTradeOrderSellDetailResult instance.
	 */
	public class MyTradeOrderSellDetail{
		/**
		 * All fields start null, and num, price and total stay text. Checking a total against
		 * price times num has to be done by the caller after parsing.
		 */
		private String 	description,goods_name,goods_unit,num,purName,purMobile
		,purArea,ordersn,price,total,addtime,orderStatus,state,engineer_phone;

		public String getDescription() {
			return description;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getGoods_unit() {
			return goods_unit;
		}

		public String getNum() {
			return num;
		}

		public String getPurName() {
			return purName;
		}

		public String getPurMobile() {
			return purMobile;
		}

		public String getPurArea() {
			return purArea;
		}

		public String getOrdersn() {
			return ordersn;
		}

		public String getPrice() {
			return price;
		}

		public String getTotal() {
			return total;
		}

		public String getAddtime() {
			return addtime;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public String getState() {
			return state;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public void setGoods_unit(String goods_unit) {
			this.goods_unit = goods_unit;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public void setPurName(String purName) {
			this.purName = purName;
		}

		public void setPurMobile(String purMobile) {
			this.purMobile = purMobile;
		}

		public void setPurArea(String purArea) {
			this.purArea = purArea;
		}

		public void setOrdersn(String ordersn) {
			this.ordersn = ordersn;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getEngineer_phone() {
			return engineer_phone;
		}

		public void setEngineer_phone(String engineer_phone) {
			this.engineer_phone = engineer_phone;
		}
	}
}
