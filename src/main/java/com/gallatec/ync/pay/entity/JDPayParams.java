package com.gallatec.ync.pay.entity;

import java.io.Serializable;

/**
 * 京东支付参数，原样交给支付页面（经 Bundle 传给 JDPayActivity）
 */
public class JDPayParams implements Serializable {

	private static final long serialVersionUID = 1L;

	String version;
	String token;
	String merchantSign;
	String merchantNum;
	String merchantRemark;
	String tradeNum;
	String tradeName;
	String tradeDescription;
	String tradeTime;
	String tradeAmount;
	String currency;
	String successCallbackUrl;
	String failCallbackUrl;
	String notifyUrl;

	public String getVersion() {
		return version;
	}

	public String getToken() {
		return token;
	}

	public String getMerchantSign() {
		return merchantSign;
	}

	public String getMerchantNum() {
		return merchantNum;
	}

	public String getMerchantRemark() {
		return merchantRemark;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public String getTradeName() {
		return tradeName;
	}

	public String getTradeDescription() {
		return tradeDescription;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getSuccessCallbackUrl() {
		return successCallbackUrl;
	}

	public String getFailCallbackUrl() {
		return failCallbackUrl;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}
}
