package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;
import java.util.List;

/**
 * 消息列表 接口
 */
public class MessageResult extends Result {

	private List<Message> data;

	public List<Message> getData() {
		return data;
	}
}
