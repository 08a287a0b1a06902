/*
 * Holds the details of one line listing read from JSON, with every value kept as a String. The
 * fields fall into a from-side group and a to-side group, each with a net name, a company name, a
 * fixed phone, a mobile phone, a qq value and an address, plus the route ends and a single
 * contact_man. Gson maps the fields by their @SerializedName keys, so three fields are filled from
 * keys that differ from their names. The class is Serializable with a fixed version id.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogisticsLineDetailEntity implements Serializable {
	/**
	 * Changing this value makes Java deserialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Filled from the JSON key sc_id even though the field and its accessors use the name car_id.
     */
    @SerializedName("sc_id")
    private String car_id;
    /**
     * Filled from start_dname, and end_pname from end_dname, so keep these annotation strings in
     * step with the incoming keys.
     */
    @SerializedName("start_dname")
    private String start_pname;
    @SerializedName("end_dname")
    private String end_pname;
    @SerializedName("from_net_name")
    private String from_net_name;
    @SerializedName("from_company_name")
    private String from_company_name;
    /**
     * There is only one contact_man for both sides of the line, unlike the phones and addresses,
     * which come in from and to pairs.
     */
    @SerializedName("contact_man")
    private String contact_man;
    /**
     * The from-side phone fields are separate Strings, and either can be null independently when
     * its key is absent.
     */
    @SerializedName("from_fix_phone")
    private String from_fix_phone;
    @SerializedName("from_mobile_phone")
    private String from_mobile_phone;
    @SerializedName("from_qq")
    private String from_qq;
    @SerializedName("from_address")
    private String from_address;
    @SerializedName("to_net_name")
    private String to_net_name;
    @SerializedName("to_company_name")
    private String to_company_name;
    /**
     * The to-side fields mirror the from-side ones key for key, with the prefix to_ in place of
     * from_.
     */
    @SerializedName("to_fix_phone")
    private String to_fix_phone;
    @SerializedName("to_mobile_phone")
    private String to_mobile_phone;
    @SerializedName("to_qq")
    private String to_qq;
    @SerializedName("to_address")
    private String to_address;
    @SerializedName("add_time")
    private String add_time;
    /**
     * The type is free text, and nothing here restricts it to a set of values.
     */
    @SerializedName("type")
    private String type;
    /**
     * The price is a String, so numeric use needs parsing first.
     */
    @SerializedName("heavy_price")
    private String heavy_price;
    
	/**
	 * Static; it only returns the fixed serialization version.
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

	public String getFrom_net_name() {
		return from_net_name;
	}

	public void setFrom_net_name(String from_net_name) {
		this.from_net_name = from_net_name;
	}

	public String getFrom_company_name() {
		return from_company_name;
	}

	public void setFrom_company_name(String from_company_name) {
		this.from_company_name = from_company_name;
	}


	public String getFrom_fix_phone() {
		return from_fix_phone;
	}


	public void setFrom_fix_phone(String from_fix_phone) {
		this.from_fix_phone = from_fix_phone;
	}


	public String getFrom_mobile_phone() {
		return from_mobile_phone;
	}


	public void setFrom_mobile_phone(String from_mobile_phone) {
		this.from_mobile_phone = from_mobile_phone;
	}


	public String getFrom_qq() {
		return from_qq;
	}


	public void setFrom_qq(String from_qq) {
		this.from_qq = from_qq;
	}


	public String getFrom_address() {
		return from_address;
	}


	public void setFrom_address(String from_address) {
		this.from_address = from_address;
	}


	public String getTo_net_name() {
		return to_net_name;
	}


	public void setTo_net_name(String to_net_name) {
		this.to_net_name = to_net_name;
	}


	public String getTo_company_name() {
		return to_company_name;
	}


	public void setTo_company_name(String to_company_name) {
		this.to_company_name = to_company_name;
	}


	public String getTo_fix_phone() {
		return to_fix_phone;
	}


	public void setTo_fix_phone(String to_fix_phone) {
		this.to_fix_phone = to_fix_phone;
	}


	public String getTo_mobile_phone() {
		return to_mobile_phone;
	}


	public void setTo_mobile_phone(String to_mobile_phone) {
		this.to_mobile_phone = to_mobile_phone;
	}


	public String getTo_qq() {
		return to_qq;
	}


	public void setTo_qq(String to_qq) {
		this.to_qq = to_qq;
	}


	public String getTo_address() {
		return to_address;
	}


	public void setTo_address(String to_address) {
		this.to_address = to_address;
	}


	public String getAdd_time() {
		return add_time;
	}


	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}


	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}


	public String getHeavy_price() {
		return heavy_price;
	}


	public void setHeavy_price(String heavy_price) {
		this.heavy_price = heavy_price;
	}

	/**
	 * The contact accessors sit at the end of the class, but their field is declared among the
	 * from-side fields and mapped from the key contact_man.
	 */
	public String getContact_man() {
		return contact_man;
	}

	public void setContact_man(String contact_man) {
		this.contact_man = contact_man;
	}
}
