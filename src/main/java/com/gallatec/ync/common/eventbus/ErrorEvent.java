package com.gallatec.ync.common.eventbus;

import android.content.Context;

/**
 * 请求出错事件：错误码、提示、请求标识和发起请求的 Context
 */
public class ErrorEvent {
	private int code;
	private String msg;
	private Object tag;
	private Context context;

	public ErrorEvent(int code, String msg, Object tag, Context context) {
		this.code = code;
		this.msg = msg;
		this.tag = tag;
		this.context = context;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Object getTag() {
		return tag;
	}

	public Context getContext() {
		return context;
	}
}
