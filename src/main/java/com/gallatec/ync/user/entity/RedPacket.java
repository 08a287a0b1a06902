package com.gallatec.ync.user.entity;

/**
 * 红包
 */
public class RedPacket {

	/**红包ID*/
	private String id;
	/**金额*/
	private double price;
	/**红包类型*/
	private String type;
	/**使用规定*/
	private String useDescription;
	/**开始时间(毫秒)*/
	private String startDate;
	/**结束时间(毫秒)*/
	private String endDate;
	/**1可用 2已用 3已过期*/
	private int userType;

	public String getId() {
		return id;
	}

	public double getPrice() {
		return price;
	}

	public String getType() {
		return type;
	}

	public String getUseDescription() {
		return useDescription;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getUserType() {
		return userType;
	}
}
