/*
 * Holds the details of one vehicle listing read from JSON, with every value kept as a String
 * exactly as received and no parsing or validation. Gson fills the fields by their @SerializedName
 * keys, so the JSON key, not the field name, decides what lands where. Two fields are filled from
 * keys that differ from their names. The class is Serializable with a fixed version id, and each
 * accessor reads or writes one field directly.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogisticsCarDetailEntity implements Serializable {
	/**
	 * Changing this value makes Java deserialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = 1L;
    @SerializedName("car_id")
    private String car_id;
    /**
     * Filled from the JSON key start_dname, not start_pname. The field and its accessors can be
     * renamed freely, but the annotation string must keep matching the incoming key or the field
     * stays null.
     */
    @SerializedName("start_dname")
    private String start_pname;
    /**
     * Filled from the JSON key end_dname, under the same rule as start_pname.
     */
    @SerializedName("end_dname")
    private String end_pname;
    @SerializedName("car_no")
    private String car_no;
    @SerializedName("contact_man")
    private String contact_man;
    @SerializedName("contact_phone")
    private String contact_phone;
    /**
     * Kept as raw text, with no date or time parsing anywhere in this class.
     */
    @SerializedName("add_time")
    private String add_time;
    @SerializedName("car_licence")
    private String car_licence;
    @SerializedName("box_type")
    private String box_type;
    @SerializedName("body_type")
    private String body_type;
    /**
     * Length and carrying weight look numeric but are Strings, so any arithmetic needs parsing
     * first, and that parsing can fail on empty or malformed text.
     */
    @SerializedName("length")
    private String length;
    @SerializedName("carry_weight")
    private String carry_weight;
    @SerializedName("use_time")
    private String use_time;
    @SerializedName("depart_time")
    private String depart_time;
    /**
     * The value is held as text rather than a boolean, so checks against it must compare strings.
     */
    @SerializedName("is_longtime")
    private String is_longtime;
    @SerializedName("transport_type")
    private String transport_type;
    /**
     * The light and heavy goods values are independent Strings; a missing key leaves either one
     * null.
     */
    @SerializedName("light_goods")
    private String light_goods;
    @SerializedName("heavy_goods")
    private String heavy_goods;
    
	/**
	 * Static and unrelated to any instance; it only returns the fixed serialization version.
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


	public String getCar_licence() {
		return car_licence;
	}


	public void setCar_licence(String car_licence) {
		this.car_licence = car_licence;
	}


	public String getBox_type() {
		return box_type;
	}


	public void setBox_type(String box_type) {
		this.box_type = box_type;
	}


	public String getBody_type() {
		return body_type;
	}


	public void setBody_type(String body_type) {
		this.body_type = body_type;
	}


	public String getLength() {
		return length;
	}


	public void setLength(String length) {
		this.length = length;
	}


	public String getCarry_weight() {
		return carry_weight;
	}


	public void setCarry_weight(String carry_weight) {
		this.carry_weight = carry_weight;
	}


	public String getUse_time() {
		return use_time;
	}


	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}


	public String getDepart_time() {
		return depart_time;
	}


	public void setDepart_time(String depart_time) {
		this.depart_time = depart_time;
	}


	public String getIs_longtime() {
		return is_longtime;
	}


	public void setIs_longtime(String is_longtime) {
		this.is_longtime = is_longtime;
	}


	public String getTransport_type() {
		return transport_type;
	}


	public void setTransport_type(String transport_type) {
		this.transport_type = transport_type;
	}


	public String getLight_goods() {
		return light_goods;
	}


	public void setLight_goods(String light_goods) {
		this.light_goods = light_goods;
	}


	public String getHeavy_goods() {
		return heavy_goods;
	}


	public void setHeavy_goods(String heavy_goods) {
		this.heavy_goods = heavy_goods;
	}

}
