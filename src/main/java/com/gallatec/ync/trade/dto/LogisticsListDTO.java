/*
 * Carries the query for one page of logistics listings: a page number, a type, and origin and
 * destination regions given as province, city and district ids. Gson @SerializedName maps each
 * field to a JSON key equal to its own name, so renaming a Java field keeps the same key. Fields
 * left unset are sent as 0, because they are primitive ints.
 */
package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

public class LogisticsListDTO{

	@SerializedName(value="page") 
	private int page;
	@SerializedName(value="type") 
	private int type;
	@SerializedName(value="from_province") 
	private int from_province;
	@SerializedName(value="from_city") 
	private int from_city;
	@SerializedName(value="from_district") 
	private int from_district;
	@SerializedName(value="to_province") 
	private int to_province;
	@SerializedName(value="to_city") 
	private int to_city;
	@SerializedName(value="to_district") 
	private int to_district;
	
	/**
	 * Type is a bare int; no allowed values are defined here.
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * No bound is applied to page, so whatever int is set is sent.
	 */
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getFrom_province() {
		return from_province;
	}
	public void setFrom_province(int from_province) {
		this.from_province = from_province;
	}
	public int getFrom_city() {
		return from_city;
	}
	public void setFrom_city(int from_city) {
		this.from_city = from_city;
	}
	public int getFrom_district() {
		return from_district;
	}
	public void setFrom_district(int from_district) {
		this.from_district = from_district;
	}
	public int getTo_province() {
		return to_province;
	}
	public void setTo_province(int to_province) {
		this.to_province = to_province;
	}
	public int getTo_city() {
		return to_city;
	}
	public void setTo_city(int to_city) {
		this.to_city = to_city;
	}
	public int getTo_district() {
		return to_district;
	}
	public void setTo_district(int to_district) {
		this.to_district = to_district;
	}
	
	
}
