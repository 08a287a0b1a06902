package com.gallatec.ync.common.entity;

import com.gallatec.ync.shop.entity.Goods;

import java.util.List;

/**
 * 首页热销分区：分类ID、名称及其商品
 */
public class Hot {

	private int id;

	private String name;

	private List<Goods> goodsList;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Goods> getGoodsList() {
		return goodsList;
	}
}
