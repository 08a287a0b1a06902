package com.gallatec.ync.common.entity;

/**
 * 上传后的图片：ID 和地址
 */
public class UploadImg {

	private int id;

	private String path;

	public int getId() {
		return id;
	}

	public String getPath() {
		return path;
	}
}
