package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;
import com.gallatec.ync.common.entity.Areas;

/**
 * Details gathered for creating an order: the liaison, the user's name, address and phone, and the
 * subsidy.
 */
public class OrderCreateRelativeHolder {
	 private Liaison liaison;
	 @SerializedName("user_name")
	 private String userName;
	 /**
	  * The key strings are matched exactly as spelled, "user_addrerss" and "user_moblie" included.
	  * Changing their spelling stops these fields from filling.
	  */
	 @SerializedName("user_addrerss")
	 private Areas userAddress;
	 @SerializedName("user_moblie")
	 private String userPhone;
	 /**
	  * Defaults to "0", so a payload without a subsidy still gives a value. Gson keeps this
	  * default because the class has a no-arg constructor.
	  */
	 private String subsidy = "0";
	/**
	 * @return the subsidy
	 */
	public String getSubsidy() {
		return subsidy;
	}
	/**
	 * @param subsidy the subsidy to set
	 */
	public void setSubsidy(String subsidy) {
		this.subsidy = subsidy;
	}
	/**
	 * @return the liaison
	 */
	public Liaison getLiaison() {
		return liaison;
	}
	/**
	 * @param liaison the liaison to set
	 */
	public void setLiaison(Liaison liaison) {
		this.liaison = liaison;
	}
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * @return the userAddress
	 */
	public Areas getUserAddress() {
		return userAddress;
	}
	/**
	 * @param userAddress the userAddress to set
	 */
	public void setUserAddress(Areas userAddress) {
		this.userAddress = userAddress;
	}
	/**
	 * @return the userPhone
	 */
	public String getUserPhone() {
		return userPhone;
	}
	/**
	 * @param userPhone the userPhone to set
	 */
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	 
	 
}
