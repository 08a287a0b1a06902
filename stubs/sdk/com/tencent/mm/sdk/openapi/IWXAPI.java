/*
 * Stand-in for the WeChat SDK's API (billing): made by WXAPIFactory, which answers as if the
 * WeChat app were not installed.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
