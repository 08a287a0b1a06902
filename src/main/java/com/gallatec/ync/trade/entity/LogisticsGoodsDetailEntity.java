/*
 * Holds the details of one goods listing read from JSON, with every value kept as an unparsed
 * String. Gson fills the fields by their @SerializedName keys, and four fields take keys that
 * differ from their own names, so the annotation strings, not the field names, must match the
 * incoming JSON. The class is Serializable with a fixed version id, and each accessor reads or
 * writes one field directly.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogisticsGoodsDetailEntity implements Serializable {
	/**
	 * Changing this value makes Java deserialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Filled from the JSON key goods_id even though the field and its accessors use the name
     * car_id.
     */
    @SerializedName("goods_id")
    private String car_id;
    /**
     * Filled from start_dname, and the field after it from end_dname, not from keys named after
     * the fields.
     */
    @SerializedName("start_dname")
    private String start_pname;
    @SerializedName("end_dname")
    private String end_pname;
    /**
     * Filled from the JSON key goods_no under the field name car_no.
     */
    @SerializedName("goods_no")
    private String car_no;
    @SerializedName("contact_man")
    private String contact_man;
    @SerializedName("contact_phone")
    private String contact_phone;
    @SerializedName("add_time")
    private String add_time;
    @SerializedName("goods_name")
    private String goods_name;
    @SerializedName("goods_type")
    private String goods_type;
    /**
     * Weight and size are kept as text, so any numeric use needs parsing that can fail on empty or
     * malformed values.
     */
    @SerializedName("goods_weight")
    private String goods_weight;
    @SerializedName("goods_size")
    private String goods_size;
    /**
     * The annotation keys are spelled except_price and except_length, and they must stay spelled
     * that way to match the incoming JSON.
     */
    @SerializedName("except_price")
    private String except_price;
    @SerializedName("except_length")
    private String except_length;
    /**
     * The flag is a String rather than a boolean, so checks against it compare text.
     */
    @SerializedName("is_long")
    private String is_long;
    /**
     * The expiry is raw text and is not parsed or compared with add_time here.
     */
    @SerializedName("expire_time")
    private String expire_time;
    @SerializedName("box_type")
    private String box_type;
    @SerializedName("settle_type")
    private String settle_type;
    
    
	/**
	 * Static; it only returns the fixed serialization version and touches no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public String getCar_id() {
		return car_id;
	}


	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}


	public String getStart_pname() {
		return start_pname;
	}


	public void setStart_pname(String start_pname) {
		this.start_pname = start_pname;
	}


	public String getEnd_pname() {
		return end_pname;
	}


	public void setEnd_pname(String end_pname) {
		this.end_pname = end_pname;
	}


	public String getCar_no() {
		return car_no;
	}


	public void setCar_no(String car_no) {
		this.car_no = car_no;
	}


	public String getContact_man() {
		return contact_man;
	}


	public void setContact_man(String contact_man) {
		this.contact_man = contact_man;
	}


	public String getContact_phone() {
		return contact_phone;
	}


	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}


	public String getAdd_time() {
		return add_time;
	}


	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}


	public String getGoods_name() {
		return goods_name;
	}


	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}


	public String getGoods_type() {
		return goods_type;
	}


	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}


	public String getGoods_weight() {
		return goods_weight;
	}


	public void setGoods_weight(String goods_weight) {
		this.goods_weight = goods_weight;
	}


	public String getGoods_size() {
		return goods_size;
	}


	public void setGoods_size(String goods_size) {
		this.goods_size = goods_size;
	}


	public String getExcept_price() {
		return except_price;
	}


	public void setExcept_price(String except_price) {
		this.except_price = except_price;
	}


	public String getExcept_length() {
		return except_length;
	}


	public void setExcept_length(String except_length) {
		this.except_length = except_length;
	}


	public String getIs_long() {
		return is_long;
	}


	public void setIs_long(String is_long) {
		this.is_long = is_long;
	}


	public String getExpire_time() {
		return expire_time;
	}


	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}


	public String getBox_type() {
		return box_type;
	}


	public void setBox_type(String box_type) {
		this.box_type = box_type;
	}


	public String getSettle_type() {
		return settle_type;
	}


	public void setSettle_type(String settle_type) {
		this.settle_type = settle_type;
	}

}
