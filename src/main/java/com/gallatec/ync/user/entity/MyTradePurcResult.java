/*
 * Holds one purchase request directly on a Result subclass with no data wrapper, so its fields sit
 * beside whatever Result itself declares. Every field is a String with a getter and setter that
 * copy it unchanged. No method validates, parses or relates fields to one another.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class MyTradePurcResult extends Result {
	/**
	 * All fields start null. quantity, endtime and createtime are text, so ordering by end time or
	 * summing quantities needs parsing by the caller. Both state and statecode are kept, and
	 * failReason is set independently of either.
	 */
	private String pur_sn, title, quantity, areas_name, goods_unit, endtime,
			createtime, spec, id, offer, state, failReason, statecode, is_del;// 要询价的信息

	/**
	 * Area, unit id and search code are Strings here, whereas the supply item in this package
	 * keeps its area and unit id as ints. Values moved between the two need conversion.
	 */
	private String areas, goods_unitid,searchcode;

	public String getPur_sn() {
		return pur_sn;
	}

	public String getTitle() {
		return title;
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

	public String getEndtime() {
		return endtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getSpec() {
		return spec;
	}

	public String getId() {
		return id;
	}

	public String getOffer() {
		return offer;
	}

	public String getState() {
		return state;
	}

	public String getFailReason() {
		return failReason;
	}

	public String getStatecode() {
		return statecode;
	}

	public String getIs_del() {
		return is_del;
	}

	public String getAreas() {
		return areas;
	}

	public String getGoods_unitid() {
		return goods_unitid;
	}

	public void setPur_sn(String pur_sn) {
		this.pur_sn = pur_sn;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public void setStatecode(String statecode) {
		this.statecode = statecode;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public void setAreas(String areas) {
		this.areas = areas;
	}

	public void setGoods_unitid(String goods_unitid) {
		this.goods_unitid = goods_unitid;
	}

	public String getSearchcode() {
		return searchcode;
	}

	public void setSearchcode(String searchcode) {
		this.searchcode = searchcode;
	}
}
