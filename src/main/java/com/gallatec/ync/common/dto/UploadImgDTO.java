/*
 * Request body for an image upload: a Base64 payload plus an int type code taken from the
 * constants below.
 */
package com.gallatec.ync.common.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 图片上送
 * 
 */
public class UploadImgDTO {
	public final static int TYPE_SUPPLY = 1;
	
	public final static int TYPE_CONTRACT = 42;
	
	public final static int TYPE_AVATAR = 27;
	
	public final static int TYPE_ID_CARD_POSITIVE = 29;
	
	public final static int TYPE_ID_CARD_OBVERSE = 30;
	
	public final static int TYPE_FARM = 31;
	
	public final static int TYPE_LICENSE = 32;
	
	public final static int TYPE_BKH_ID_CARD = 50;
	
	public final static int TYPE_BKH_AREA_CARD = 51;
	
	/**
	 * Gson writes and reads this field under the JSON name filedata rather than fileBase64.
	 */
	@SerializedName("filedata")
	private String fileBase64;
	
	private int type;

	public String getFileBase64() {
		return fileBase64;
	}

	public void setFileBase64(String fileBase64) {
		this.fileBase64 = fileBase64;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
}
