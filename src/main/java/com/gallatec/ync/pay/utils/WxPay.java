/*
 * Starts a WeChat payment from server-supplied parameters through a lazily created single
 * instance. pay stores the context and parameters, creates an IWXAPI, registers it for APP_ID,
 * copies the parameter fields into a PayReq and sends it. A null parameter object ends in a long
 * toast, and so does a WeChat app that is missing or does not support the API.
 */
package com.gallatec.ync.pay.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.gallatec.ync.pay.entity.WxPayParams;

public class WxPay {

	public static final String APP_ID = "YOUR_WX_APP_ID";

	IWXAPI msgApi = null;
	Context mContext;
	WxPayParams mWxPayParams;
	
	private static WxPay instance = null;
	private WxPay() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static WxPay getInstance() {
		if (instance == null) {
			instance = new WxPay();

		}
		return instance;
	}

	public void pay(Context context, WxPayParams wxPayParams) {
		this.mContext=context;
		this.mWxPayParams=wxPayParams;
		if(mWxPayParams==null){
			Toast.makeText(context, "参数错误", Toast.LENGTH_LONG).show();
			return;
		}
		msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp(APP_ID);

		if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
			PayReq req = new PayReq();
			// 以下是微信支付的默认参数
			req.appId = APP_ID;
			req.partnerId = wxPayParams.getPartnerId();
			req.prepayId = wxPayParams.getPrepayId();
			req.packageValue = wxPayParams.getPackageValue();
			req.nonceStr = wxPayParams.getNoncestr();
			req.timeStamp = wxPayParams.getTimeStamp();
			req.sign = wxPayParams.getSign();

			msgApi.registerApp(APP_ID);
			msgApi.sendReq(req);
		} else {
			Toast.makeText(context, "您还没有安装微信，或您的微信版本不支持此功能，请在官网下载最新版微信。",
					Toast.LENGTH_LONG).show();
		}

	}
}
