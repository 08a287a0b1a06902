/*
 * Extends Result with the fields of one supply listing held directly on the result rather than
 * inside a data object. Ids, categories, area, prices, unit, times and minimum number are ints,
 * while title, content, breed and spec are Strings. No field carries SerializedName, so under
 * Gson's default naming the JSON keys must match the field names exactly, such as min_price and
 * goods_unit. Getters are grouped before setters, and every int field reads 0 until it is set.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

public class SupplyInfoResult extends Result {
	
	private int sellid;
	private int maxcategory;
	private int mincategory;
	private int areas;
	/**
	 * Prices are whole ints, so a fractional price cannot be held without changing the type.
	 */
	private int min_price;
	private int max_price;
	private int goods_unit;
	/**
	 * stime and etime are plain ints with no unit shown and hold whatever numeric value the caller
	 * supplies.
	 */
	private int stime;
	private int etime;
	private int min_number;
	private String title;
	private String content;
	private String breed;
	private String spec;
	
	public int getSellid() {
		return sellid;
	}
	
	public int getMaxcategory() {
		return maxcategory;
	}

	public int getMincategory() {
		return mincategory;
	}

	public int getAreas() {
		return areas;
	}

	public int getMin_price() {
		return min_price;
	}

	public int getMax_price() {
		return max_price;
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

	public int getMin_number() {
		return min_number;
	}

	public String getTitle() {
		return title;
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

	public void setMincategory(int mincategory) {
		this.mincategory = mincategory;
	}

	public void setAreas(int areas) {
		this.areas = areas;
	}

	public void setMin_price(int min_price) {
		this.min_price = min_price;
	}

	public void setMax_price(int max_price) {
		this.max_price = max_price;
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

	public void setMin_number(int min_number) {
		this.min_number = min_number;
	}

	public void setTitle(String title) {
		this.title = title;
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
	
}
