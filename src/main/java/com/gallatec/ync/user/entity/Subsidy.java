package com.gallatec.ync.user.entity;

/**
 * 补贴记录
 */
public class Subsidy {

	/**1获得 其他为使用*/
	private int type;
	/**金额*/
	private double money;
	/**来源*/
	private String wayOfGain;
	/**时间*/
	private String date;

	public int getType() {
		return type;
	}

	public double getMoney() {
		return money;
	}

	public String getWayOfGain() {
		return wayOfGain;
	}

	public String getDate() {
		return date;
	}
}
