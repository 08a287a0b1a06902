/*
 * Carries one purchase request together with the price quotes listed for it. The result's data is
 * a single MyTradeReportPrice whose quotation field holds a list of MyTradeReportPriceItem
 * entries, so callers go from getData to getQuotation and then to each item. Both inner classes
 * are plain holders whose getters and setters pass values through unchanged.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class MyTradeReportPriceResult extends Result{
	/**
	 * Package-private and null until setData, so calling getData().getQuotation() on a result
	 * without data throws a NullPointerException.
	 */
	MyTradeReportPrice data;

	public MyTradeReportPrice getData() {
		return data;
	}

	public void setData(MyTradeReportPrice data) {
		this.data = data;
	}
	/**
	 * A non-static inner class, so a quote item needs an enclosing MyTradeReportPriceResult to be
	 * created from outside. It is the element type of MyTradeReportPrice's quotation list.
	 */
	public class MyTradeReportPriceItem{
		private String price,saddress,sphone,sellname,spec,state,quotation_id;
		/**
		 * An int, unlike the String state beside it, so it reads 0 when never set.
		 */
		private int statecode;
		public String getPrice() {
			return price;
		}

		public String getSaddress() {
			return saddress;
		}

		public String getSphone() {
			return sphone;
		}

		public String getSellname() {
			return sellname;
		}

		public String getSpec() {
			return spec;
		}

		public String getQuotation_id() {
			return quotation_id;
		}

		public String getState() {
			return state;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setSaddress(String saddress) {
			this.saddress = saddress;
		}

		public void setSphone(String sphone) {
			this.sphone = sphone;
		}

		public void setSellname(String sellname) {
			this.sellname = sellname;
		}

		public void setSpec(String spec) {
			this.spec = spec;
		}

		public void setQuotation_id(String quotation_id) {
			this.quotation_id = quotation_id;
		}

		public void setState(String state) {
			this.state = state;
		}

		public int getStatecode() {
			return statecode;
		}

		public void setStatecode(int statecode) {
			this.statecode = statecode;
		}
	}
	/**
	 * Also non-static; holds the request fields and the list of quotes for that request.
	 */
	public class MyTradeReportPrice{
		/**
		 * All Strings and null until set. purchase_id and pur_sn are kept separately, and areas
		 * and goods_unitid stay text.
		 */
		private String pur_sn,goodsName,quantity,areas_name,goods_unit,areas,
		endtime,createtime,purchase_id,goods_unitid,purspec;
		
		/**
		 * Package-private and null until setQuotation, so a null list and an empty list are
		 * distinct cases for callers. The list is returned by reference, so edits made through
		 * getQuotation change it.
		 */
		List<MyTradeReportPriceItem> quotation;

		public String getPur_sn() {
			return pur_sn;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public String getQuantity() {
			return quantity;
		}

		public String getAreas_name() {
			return areas_name;
		}

		public String getGoods_unit() {
			return goods_unit;
		}

		public String getGoods_unitid() {
			return goods_unitid;
		}

		public String getAreas() {
			return areas;
		}

		public String getEndtime() {
			return endtime;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getPurchase_id() {
			return purchase_id;
		}

		public List<MyTradeReportPriceItem> getQuotation() {
			return quotation;
		}

		public void setPur_sn(String pur_sn) {
			this.pur_sn = pur_sn;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}

		public void setAreas_name(String areas_name) {
			this.areas_name = areas_name;
		}

		public void setGoods_unit(String goods_unit) {
			this.goods_unit = goods_unit;
		}

		public void setGoods_unitid(String goods_unitid) {
			this.goods_unitid = goods_unitid;
		}

		public void setAreas(String areas) {
			this.areas = areas;
		}

		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setPurchase_id(String purchase_id) {
			this.purchase_id = purchase_id;
		}

		public void setQuotation(List<MyTradeReportPriceItem> quotation) {
			this.quotation = quotation;
		}

		public String getPurspec() {
			return purspec;
		}

		public void setPurspec(String purspec) {
			this.purspec = purspec;
		}
	}
}
