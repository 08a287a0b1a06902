/*
 * Carries the detail of one buy-side order as a single MyTradeOrderBuyDetail payload inside a
 * Result. The inner class is a flat set of String fields with getter and setter pairs that copy
 * values in and out unchanged. Quantities, prices, totals and the unit id all arrive and leave as
 * text.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class MyTradeOrderBuyDetailResult extends Result{

	/**
	 * Package-private, a single object rather than a list, and null until setData runs.
	 */
	MyTradeOrderBuyDetail data;

	public MyTradeOrderBuyDetail getData() {
		return data;
	}

	public void setData(MyTradeOrderBuyDetail data) {
		this.data = data;
	}
	/**
	 * A non-static inner class, so an instance needs an enclosing MyTradeOrderBuyDetailResult to
	 * be created from outside it.
	 */
	public class MyTradeOrderBuyDetail{
		/**
		 * Every field starts null. This class holds supply-prefixed name, mobile and area fields
		 * where the sell-side detail class holds pur-prefixed ones. goods_unitid is a String here,
		 * though the supply item in this package keeps its unit id as an int.
		 */
		private String description,goods_name,goods_unit,num,supplyName,supplyMobile
		,supplyArea,ordersn,price,total,goods_unitid,addtime,orderStatus,state,engineer_phone;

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

		public String getSupplyName() {
			return supplyName;
		}

		public String getSupplyMobile() {
			return supplyMobile;
		}

		public String getSupplyArea() {
			return supplyArea;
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

		public String getGoods_unitid() {
			return goods_unitid;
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

		public void setSupplyName(String supplyName) {
			this.supplyName = supplyName;
		}

		public void setSupplyMobile(String supplyMobile) {
			this.supplyMobile = supplyMobile;
		}

		public void setSupplyArea(String supplyArea) {
			this.supplyArea = supplyArea;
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

		public void setGoods_unitid(String goods_unitid) {
			this.goods_unitid = goods_unitid;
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
