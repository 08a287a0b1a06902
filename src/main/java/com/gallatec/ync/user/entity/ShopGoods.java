/*
 * Named group of Goods: name labels the group and child holds the goods listed under it, both
 * exposed through plain accessors.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.shop.entity.Goods;

import java.util.List;

public class ShopGoods {

	private String name;
	private List<Goods> child;
	public void setName(String name) {
		this.name = name;
	}
	public void setChild(List<Goods> child) {
		this.child = child;
	}
	public String getName() {
		return name;
	}
	public List<Goods> getChild() {
		return child;
	}
	
}
