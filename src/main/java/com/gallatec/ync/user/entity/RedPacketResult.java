package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;
import java.util.List;

/**
 * 红包列表 接口
 */
public class RedPacketResult extends Result {

	private List<RedPacket> data;

	public List<RedPacket> getData() {
		return data;
	}
}
