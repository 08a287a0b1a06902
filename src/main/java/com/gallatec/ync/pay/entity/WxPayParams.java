package com.gallatec.ync.pay.entity;

/**
 * 微信支付参数（PayReq 的各项）
 */
public class WxPayParams {

	String partnerId;
	String prepayId;
	String packageValue;
	String noncestr;
	String timeStamp;
	String sign;

	public String getPartnerId() {
		return partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getSign() {
		return sign;
	}
}
