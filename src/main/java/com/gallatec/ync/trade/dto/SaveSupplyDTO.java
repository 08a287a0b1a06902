/*
 * Carries the fields of one supply listing as a plain mutable bean, where each getter and setter
 * reads or writes its field directly with no checks or conversion. Ids, the unit, the minimum
 * order, the quantity and both validity bounds are ints. Text fields and both price bounds are
 * Strings, so prices are kept exactly as given and are never parsed here.
 */
package com.gallatec.ync.trade.dto;

public class SaveSupplyDTO {
	/**
	 * No constructor sets defaults, so an int field left unset reads as 0 and a String field left
	 * unset reads as null.
	 */
	private int sellid;
	private int maxcategory;// 最终类目ID
	private int areas;// 所属地区id
	private String title;// 标题
	private int goods_unit;// 计量单位
	/**
	 * Both ends of the validity period are plain ints, and nothing here compares stime with etime.
	 */
	private int stime;// 有效期开始
	private int etime;// 有效期结束
	private String address;// 交货地地区
	private int min_number;// 最小起订量
	private String content;// 描述内容
	private String breed;// 品种
	private String spec;// 规格
	/**
	 * Both price bounds accept any text, including empty or non-numeric text, and are not checked
	 * against each other here.
	 */
	private String min_price;
	private String max_price;
	/**
	 * The quantity is independent of min_number, and no setter enforces any relation between the
	 * two.
	 */
	private int quantity;
	/**
	 * The category is stored apart from maxcategory, and setting one leaves the other unchanged.
	 */
	private int category;
	
	public int getSellid() {
		return sellid;
	}

	public int getMaxcategory() {
		return maxcategory;
	}

	public int getAreas() {
		return areas;
	}

	public String getTitle() {
		return title;
	}

	public int getGoods_unit() {
		return goods_unit;
	}

	public int getStime() {
		return stime;
	}

	public int getEtime() {
		return etime;
	}

	public String getAddress() {
		return address;
	}

	public int getMin_number() {
		return min_number;
	}

	public String getContent() {
		return content;
	}

	public String getBreed() {
		return breed;
	}

	public String getSpec() {
		return spec;
	}

	public void setSellid(int sellid) {
		this.sellid = sellid;
	}

	public void setMaxcategory(int maxcategory) {
		this.maxcategory = maxcategory;
	}

	public void setAreas(int areas) {
		this.areas = areas;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setGoods_unit(int goods_unit) {
		this.goods_unit = goods_unit;
	}

	public void setStime(int stime) {
		this.stime = stime;
	}

	public void setEtime(int etime) {
		this.etime = etime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMin_number(int min_number) {
		this.min_number = min_number;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setBreed(String breed) {
		this.breed = breed;
	}

	public void setSpec(String spec) {
		this.spec = spec;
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

	public int getCategory() {
		return category;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public int getQuantity() {
		return quantity;
	}
	
}
