package com.gallatec.ync.common.entity;

/**
 * 分类
 */
public class Cate {

	private String name;

	public String getName() {
		return name;
	}
}
