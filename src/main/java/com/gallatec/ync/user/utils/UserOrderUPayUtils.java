/*
 * Launches an external payment client's pay and query screens by explicit component and reports
 * whether that client is usable. Both call methods first check the installed client. They start a
 * screen for a result only when the check returns UMP_INSTALLED. They then return the check's
 * status, so the caller can react to a missing or outdated client.
 */
package com.gallatec.ync.user.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * 联动三方 U付(个人)
 * 
 */
public class UserOrderUPayUtils {

	// 商户编码
	public static final String MERCHANT_NO = "9601";
	// 文件名
	public static final String FILE_NAME = "upay_personal_2.0.apk";
	/**
	 * Resolved once, when the class loads, from the external storage root joined with FILE_NAME.
	 */
	public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + UserOrderUPayUtils.FILE_NAME;
	public static final String UMPAPKPACKAGENAME = "com.dallanex.upay.personal";
	public static final String UMPAPKMAINACTIVITY = "com.dallanex.upay.sdk.UmpPayActivity";
	public static final String UMPAPKQUERYACTIVITY = "com.dallanex.upay.sdk.UmpQueryActivity";

	/**
	 * An installed client with a lower versionCode gets UMP_VERSION_ERROR instead of
	 * UMP_INSTALLED.
	 */
	private static final int MINVERSIONCODE = 6;
	public static final int REQUESTCODE_PAY = 100;

	public static final String EXTRA_CODE = "umpResultCode";
	public static final String EXTRA_MSG = "umpResultMessage";

	/**表示支付成功的状态码*/
	public static final int RESULTCODE_SUCCEED = 0;
	/**表示客户主动取消支付的状态码*/
	public static final int RESULTCODE_CANCEL = 1001;
	/**表示支付错误的状态码*/
	public static final int RESULTCODE_ERROR = 1002;

	/**
	 * Status values returned by isUmpApkInstalled and by both call methods.
	 */
	public static final int UMP_VERSION_ERROR = 3;
	public static final int UMP_INSTALLED = 1;
	public static final int UMP_UNINSTALLED = 2;

	/**
	 * Scans every installed package for UMPAPKPACKAGENAME and stops at the first match. For
	 * example, versionCode 5 gives UMP_VERSION_ERROR, and 6 or more gives UMP_INSTALLED. If
	 * nothing matches, or the list is null, the result is UMP_UNINSTALLED.
	 */
	private static int isAvilible(Context context, String packageName) {

		final PackageManager packageManager = context.getPackageManager();

		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

		if (null != pinfo) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (UMPAPKPACKAGENAME.equals(pn)) {
					return (pinfo.get(i).versionCode >= MINVERSIONCODE) ? UMP_INSTALLED
							: UMP_VERSION_ERROR;
				}
			}
		}
		return UMP_UNINSTALLED;

	}

	/**
	 * 
	 * @param activity
	 * @param orderId
	 *            商户订单号
	 * @param merId
	 *            商户号
	 * @return 调用U付客户端查询是否支付
	 */
	public static int callUmpApkQuery(Activity activity, String orderId,
			String merId, int requestCode) {

		// For any status other than UMP_INSTALLED, nothing is started and that status is returned
		// unchanged.
		int isInstalled = isUmpApkInstalled(activity);
		if (isInstalled == UMP_INSTALLED) {

			Intent intent = new Intent();
			intent.putExtra("merId", merId);
			intent.putExtra("orderId", orderId);
			ComponentName comp = new ComponentName(UMPAPKPACKAGENAME,
					UMPAPKQUERYACTIVITY);
			intent.setComponent(comp);
			// requestCode is passed straight through, so the caller must match the same value in
			// its onActivityResult.
			activity.startActivityForResult(intent, requestCode);
		}
		return isInstalled;

	}

	/**
	 * 
	 * @param activity
	 * @param tradeNo
	 *            支付凭证号
	 * @param merPanId
	 *            商户个人客户号
	 * @return 调用U付客户端支付
	 */
	public static int callUmpApkPay(Activity activity, String tradeNo,
			String merPanId, int requestCode) {

		int isInstalled = isUmpApkInstalled(activity);
		if (isInstalled == UMP_INSTALLED) {

			Intent intent = new Intent();
			// The pay screen takes tradeNo and merPanId extras, while the query screen takes merId
			// and orderId.
			intent.putExtra("tradeNo", tradeNo);
			intent.putExtra("merPanId", merPanId);

			ComponentName comp = new ComponentName(UMPAPKPACKAGENAME,
					UMPAPKMAINACTIVITY);
			intent.setComponent(comp);
			activity.startActivityForResult(intent, requestCode);
		}
		return isInstalled;

	}

	public static int isUmpApkInstalled(Context context) {
		return isAvilible(context, UMPAPKPACKAGENAME);
	}
}
