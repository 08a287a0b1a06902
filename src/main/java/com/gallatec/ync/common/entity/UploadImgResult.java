/*
 * Result whose data field holds a single UploadImg object.
 */
package com.gallatec.ync.common.entity;

/**
 * 图片上送
 * 
 */
public class UploadImgResult extends Result {
	private UploadImg data;

	public UploadImg getData() {
		return data;
	}

	public void setData(UploadImg data) {
		this.data = data;
	}

}
