package com.gallatec.ync.common.entity;

/**
 * 带链接的图片：首页分类格子，也用作广告图
 */
public class HotSort {

	/**
	 * 1 打开链接，3 提示链接文字，其余按位置进入
	 */
	private int type;

	private String linkUrl;

	private String imgUrl;

	private String title;

	public int getType() {
		return type;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getTitle() {
		return title;
	}
}
