package com.gallatec.ync.user.entity;

/**
 * 消息
 */
public class Message {

	private int id;
	/**0收购通知 1供应通知 2问答通知*/
	private int type;
	/**标题*/
	private String name;
	/**内容*/
	private String desc;
	/**时间*/
	private String addTime;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getAddTime() {
		return addTime;
	}
}
