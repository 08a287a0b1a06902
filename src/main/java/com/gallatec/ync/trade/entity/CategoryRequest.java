package com.gallatec.ync.trade.entity;

import com.gallatec.ync.trade.dto.AreaDTO;

/**
 * 品类请求: the parent id, sent as "pid" like AreaDTO.
 */
public class CategoryRequest extends AreaDTO {

	public void setPid(int pid) {
		setParentId(pid);
	}

}
