/*
 * Holds one market quote read from JSON, made up of a category id and name, today's price, a
 * difference value and two int fields. Each @SerializedName key equals its field name. The class
 * is Serializable with a fixed version id.
 */
package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketEntity implements Serializable {
	/**
	 * Changing this value makes Java deserialization reject instances written with the old value.
	 */
	private static final long serialVersionUID = 1L;

    @SerializedName("category_id")
    private String category_id;
    @SerializedName("category_name")
    private String category_name;
    /**
     * The price and difference are kept as text, so their sign and format are whatever the source
     * sent, and arithmetic needs parsing first.
     */
    @SerializedName("todayprice")
    private String todayprice;
    @SerializedName("difference")
    private String difference;
    /**
     * The favorite and degrees values are ints, so a missing key leaves them 0, and a value that
     * cannot be read as a number makes Gson fail the whole parse.
     */
    @SerializedName("favorite")
    private int favorite;
    @SerializedName("degrees")
    private int degrees;
    
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getTodayprice() {
		return todayprice;
	}

	public void setTodayprice(String todayprice) {
		this.todayprice = todayprice;
	}

	public String getDifference() {
		return difference;
	}

	public void setDifference(String difference) {
		this.difference = difference;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public int getDegrees() {
		return degrees;
	}

	public void setDegrees(int degrees) {
		this.degrees = degrees;
	}

}
