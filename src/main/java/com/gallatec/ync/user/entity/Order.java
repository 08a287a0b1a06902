package com.gallatec.ync.user.entity;

import com.gallatec.ync.shop.entity.Goods;

/**
 * 我的订单列表项
 */
public class Order extends SimpleOrder {

	/**应付金额*/
	private double price;
	/**订单状态 0待付款 102已付款 200已取消 512待收货 522已完成*/
	private int status;
	/**状态文字*/
	private String statusShow;
	/**下单时间(毫秒)*/
	private String addTime;
	/**是否活动商品*/
	private boolean goodsType;
	/**商品*/
	private Goods goods;

	public double getPrice() {
		return price;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusShow() {
		return statusShow;
	}

	public void setStatusShow(String statusShow) {
		this.statusShow = statusShow;
	}

	public String getAddTime() {
		return addTime;
	}

	public boolean isGoodsType() {
		return goodsType;
	}

	public Goods getGoods() {
		return goods;
	}
}
