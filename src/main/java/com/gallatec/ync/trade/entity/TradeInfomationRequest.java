/*
 * Holds areas and mgoodscate as ints, the purchase and sell categories as Strings, and a name and
 * sex. No field is annotated, so a name-based serializer such as Gson with default naming would
 * write the field names as keys, and unset ints would go out as 0.
 */
package com.gallatec.ync.trade.entity;

public class TradeInfomationRequest {
	private int areas;
	private int mgoodscate;
	private String purchasecate;
	private String sellcate;
	private String name;
	private int sex;
	public int getAreas() {
		return areas;
	}
	public void setAreas(int areas) {
		this.areas = areas;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getMgoodscate() {
		return mgoodscate;
	}
	public void setMgoodscate(int mgoodscate) {
		this.mgoodscate = mgoodscate;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getPurchasecate() {
		return purchasecate;
	}
	public void setPurchasecate(String purchasecate) {
		this.purchasecate = purchasecate;
	}
	public String getSellcate() {
		return sellcate;
	}
	public void setSellcate(String sellcate) {
		this.sellcate = sellcate;
	}

}
