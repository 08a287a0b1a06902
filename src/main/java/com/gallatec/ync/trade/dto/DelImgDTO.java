package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

/**
 * @comment 删除图片Dto
 */
public class DelImgDTO {

	@SerializedName(value="id")
	private int id; // 图片ID

	public void setId(int id) {
		this.id = id;
	}

}
