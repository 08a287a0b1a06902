/*
 * Holds a list of supply-listing records as the payload of a Result, reached through getData and
 * setData. Each record is an inner MyTradeInfoSuppItem whose getters and setters each read or
 * write one field, with no checking or conversion. Prices, quantities, times and state codes are
 * carried as Strings. The unit, time-slot, area and category identifiers are ints.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.io.Serializable;
import java.util.List;

public class MyTradeInfoSuppResult extends Result{
	/**
	 * Package-private and null until setData is called, so getData returns null for a result that
	 * never had data set. The list is stored and returned as the same reference, not copied.
	 */
	List<MyTradeInfoSuppItem> data;

	public List<MyTradeInfoSuppItem> getData() {
		return data;
	}

	public void setData(List<MyTradeInfoSuppItem> data) {
		this.data = data;
	}
	
	/**
	 * A non-static inner class, so each instance is tied to an enclosing MyTradeInfoSuppResult.
	 * Code outside must create it through an outer instance. It declares Serializable itself.
	 */
	public class MyTradeInfoSuppItem implements Serializable {

		private String id, sell_name, sell_sn, areas_name, price, createtime,
				etime, stime, quantity, is_del, searchcode, statecode;// 货品供应的信息

		/**
		 * Price range, minimum number and spec are Strings like the fields above. Any numeric
		 * comparison, such as min_price against max_price, needs parsing by the caller first.
		 */
		private String goods_unit, categoryname, maxcategoryname, failreason,
				max_price, min_price, goodsSpec, min_number;
		/**
		 * These ints default to 0 when never set, so a 0 cannot be told apart from an identifier
		 * that was never supplied.
		 */
		private int goods_unitid, etimeid, stimeid, areas, categoryid,
				maxcategoryid;
		/**
		 * Null until set. getGoodsImg hands back this same array, so changing an element through
		 * the getter changes the stored images.
		 */
		private String[] goodsImg;

		public String getId() {
			return id;
		}

		public String getSell_sn() {
			return sell_sn;
		}

		public String getAreas_name() {
			return areas_name;
		}

		public String getSell_name() {
			return sell_name;
		}

		public String getGoods_unit() {
			return goods_unit;
		}

		public String getEtime() {
			return etime;
		}

		public String getStime() {
			return stime;
		}

		public String getPrice() {
			return price;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getStatecode() {
			return statecode;
		}

		public String getIs_del() {
			return is_del;
		}

		public String getSearchcode() {
			return searchcode;
		}

		public String getGoodsSpec() {
			return goodsSpec;
		}

		public String getCategoryname() {
			return categoryname;
		}

		public String getMaxcategoryname() {
			return maxcategoryname;
		}

		public String[] getGoodsImg() {
			return goodsImg;
		}

		public int getEtimeid() {
			return etimeid;
		}

		public int getStimeid() {
			return stimeid;
		}

		public int getGoods_unitid() {
			return goods_unitid;
		}

		public int getAreas() {
			return areas;
		}

		public int getCategoryid() {
			return categoryid;
		}

		public int getMaxcategoryid() {
			return maxcategoryid;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setSell_sn(String sell_sn) {
			this.sell_sn = sell_sn;
		}

		public void setAreas_name(String areas_name) {
			this.areas_name = areas_name;
		}

		public void setSell_name(String sell_name) {
			this.sell_name = sell_name;
		}

		public void setGoods_unit(String goods_unit) {
			this.goods_unit = goods_unit;
		}

		public void setEtime(String etime) {
			this.etime = etime;
		}

		public void setStime(String stime) {
			this.stime = stime;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setStatecode(String statecode) {
			this.statecode = statecode;
		}

		public void setIs_del(String is_del) {
			this.is_del = is_del;
		}

		public void setSearchcode(String searchcode) {
			this.searchcode = searchcode;
		}

		public void setGoodsSpec(String goodsSpec) {
			this.goodsSpec = goodsSpec;
		}

		public void setCategoryname(String categoryname) {
			this.categoryname = categoryname;
		}

		public void setMaxcategoryname(String maxcategoryname) {
			this.maxcategoryname = maxcategoryname;
		}

		public void setGoodsImg(String[] goodsImg) {
			this.goodsImg = goodsImg;
		}

		public void setEtimeid(int etimeid) {
			this.etimeid = etimeid;
		}

		public void setStimeid(int stimeid) {
			this.stimeid = stimeid;
		}

		public void setGoods_unitid(int goods_unitid) {
			this.goods_unitid = goods_unitid;
		}

		public void setAreas(int areas) {
			this.areas = areas;
		}

		public void setCategoryid(int categoryid) {
			this.categoryid = categoryid;
		}

		public void setMaxcategoryid(int maxcategoryid) {
			this.maxcategoryid = maxcategoryid;
		}

		/**
		 * Stored on its own; nothing here ties a fail reason to any particular statecode or is_del
		 * value.
		 */
		public String getFailreason() {
			return failreason;
		}

		public void setFailreason(String failreason) {
			this.failreason = failreason;
		}

		public String getMin_price() {
			return min_price;
		}

		public String getMax_price() {
			return max_price;
		}

		public void setMin_price(String min_price) {
			this.min_price = min_price;
		}

		public void setMax_price(String max_price) {
			this.max_price = max_price;
		}

		public String getQuantity() {
			return quantity;
		}

		public String getMin_number() {
			return min_number;
		}

		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}

		public void setMin_number(String min_number) {
			this.min_number = min_number;
		}

	}
}
