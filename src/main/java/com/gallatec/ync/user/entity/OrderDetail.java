package com.gallatec.ync.user.entity;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail {

	/**按店铺分组的商品*/
	private List<ShopGoods> goods;
	/**订单状态*/
	private int status;
	/**状态文字*/
	private String statusShow;
	/**下单时间(毫秒)*/
	private String addTime;
	/**收货人*/
	private String userName;
	/**收货地址*/
	private String userAddress;
	/**联络员*/
	private String liaisonName;
	/**联络员电话*/
	private String liaisonMobile;
	/**商品总额*/
	private double totalMoney;
	/**余额支付*/
	private double balanceMoney;
	/**实付金额*/
	private double realPayMoney;
	/**红包抵扣*/
	private double redPacketMoney;
	/**补贴抵扣*/
	private double subsidy;
	/**工程师电话*/
	private String engineerPhone;
	/**是否活动商品*/
	private boolean goodsType;

	public List<ShopGoods> getGoods() {
		return goods;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusShow() {
		return statusShow;
	}

	public String getAddTime() {
		return addTime;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public String getLiaisonName() {
		return liaisonName;
	}

	public String getLiaisonMobile() {
		return liaisonMobile;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public double getBalanceMoney() {
		return balanceMoney;
	}

	public double getRealPayMoney() {
		return realPayMoney;
	}

	public double getRedPacketMoney() {
		return redPacketMoney;
	}

	public double getSubsidy() {
		return subsidy;
	}

	public String getEngineerPhone() {
		return engineerPhone;
	}

	public boolean isGoodsType() {
		return goodsType;
	}
}
