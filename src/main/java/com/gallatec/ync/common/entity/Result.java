package com.gallatec.ync.common.entity;

/**
 * 接口返回基类：status 为 0（Config.OK）表示成功，msg 为服务器的提示
 */
public class Result {
	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
