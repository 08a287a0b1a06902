/*
 * Holds one route summary read from JSON. Each field carries a @SerializedName equal to its own
 * name, so JSON keys map one to one onto the fields, and every value, including the id, is kept as
 * a String. The class is Serializable with a fixed version id, and its static getter only exposes
 * that id.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinesEntity implements Serializable {
	/**
	 * Changing this value makes Java deserialization reject instances that were written with the
	 * old value.
	 */
	private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;
    @SerializedName("start_dname")
    private String start_dname;
    @SerializedName("end_dname")
    private String end_dname;
    @SerializedName("contact_man")
    private String contact_man;
    /**
     * The box and body types are free text, so any comparison with them is a string comparison.
     */
    @SerializedName("box_type")
    private String box_type;
    @SerializedName("body_type")
    private String body_type;
    
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStart_dname() {
		return start_dname;
	}

	public void setStart_dname(String start_dname) {
		this.start_dname = start_dname;
	}

	public String getEnd_dname() {
		return end_dname;
	}

	public void setEnd_dname(String end_dname) {
		this.end_dname = end_dname;
	}

	public String getContact_man() {
		return contact_man;
	}

	public void setContact_man(String contact_man) {
		this.contact_man = contact_man;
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

}
