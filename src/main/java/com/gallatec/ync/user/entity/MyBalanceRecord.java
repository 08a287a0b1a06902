package com.gallatec.ync.user.entity;

/**
 * 余额使用/充值记录
 */
public class MyBalanceRecord {

	/**类型*/
	private String use_type;
	/**金额*/
	private String money;
	/**时间*/
	private String add_time;

	public String getUse_type() {
		return use_type;
	}

	public String getMoney() {
		return money;
	}

	public String getAdd_time() {
		return add_time;
	}
}
