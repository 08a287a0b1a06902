/*
 * Static navigation helpers, each building an explicit Intent for one screen and starting it from
 * the caller's Context. Extras go under fixed string keys: "data" for the address picker, "url"
 * and "title" for the seafood/pharmacy screen, and "web_url" for the browser. Two methods return
 * no Intent and only resolve server paths into absolute URLs through BaseApiClient, which callers
 * can pass to seaAndPharmacy. Only the address picker expects a result back, so it alone needs an
 * Activity.
 */
package com.gallatec.ync.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallatec.ync.common.activity.AdActivity;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.activity.SeaAndPharmacyActivity;
import com.gallatec.ync.common.activity.StationActivity;
import com.gallatec.ync.common.api.BaseApiClient;
import com.gallatec.ync.common.dto.AddressDTO;

public class CommonUiGoto {

	/**
	 * 坐标定位
	 * @param context
	 */
	public static void station(Context context) {

		Intent intent = new Intent(context, StationActivity.class);
		context.startActivity(intent);
	}


	/**
	 * 跳转广告页面
	 * @param context
	 */
	public static void gotoAd(Context context) {

		Intent intent = new Intent(context, AdActivity.class);
		context.startActivity(intent);
	}


	/**
	 * 跳转到首页
	 * @param context
	 */
	public static void gotoMain(Context context) {
		
		Intent intent = new Intent(context, HomeActivity.class);
		context.startActivity(intent);
	}
	
	
	public static void gotoMain(Context context, Bundle bundle) {
		
		Intent intent = new Intent(context, HomeActivity.class);
		// A null bundle just launches the home screen with no extras, the same as the one-argument
		// overload.
		if(null != bundle){
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}
	
	/**
	 * 选择收货地址 
	 * @param context
	 * @param data
	 */
	public static void address(Activity context, AddressDTO data) {
		
		Intent intent = new Intent(context, AddressActivity.class);
		// For this putExtra call to compile, AddressDTO must be Parcelable or Serializable; the
		// picker receives it under the key "data".
		intent.putExtra("data", data);
		// startActivityForResult exists only on Activity, hence the parameter type; the answer
		// arrives in the caller's onActivityResult tagged with AddressActivity.REQUEST_ADDRESS.
		context.startActivityForResult(intent, AddressActivity.REQUEST_ADDRESS);
	}


	public static void home(Context context) {

		// Opens the same activity as gotoMain(Context), with no extras.
		Intent intent = new Intent(context, HomeActivity.class);
		context.startActivity(intent);
	}


	/**
	 * 紧急海鲜
	 * @return
	 */
	public static String getSeaUrl(){

		// Only the relative path is given here; the base address is added by
		// BaseApiClient.getAbsoluteUrl.
		String seaUrl = BaseApiClient.getAbsoluteUrl("hdshop/pharmacy/seagoodsview");
		return seaUrl;
	}


	/**
	 * 药品
	 */
	public static String getPharmacyUrl(){

		String phamUrl = BaseApiClient.getAbsoluteUrl("hdshop/pharmacy/medicine");
		return phamUrl;
	}


	/**
	 * 紧急海鲜、药品
	 * @param context
	 * @param url
	 * @param title
	 */
	public static void seaAndPharmacy(Context context, String url, String title){

		Intent intent = new Intent(context, SeaAndPharmacyActivity.class);
		// Both values are plain strings; a null url or title is stored as a null extra rather than
		// rejected.
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}


	/**
	 * 浏览器
	 * @param context
	 * @param url
	 */
	public static void browser(Context context, String url){
		
		Intent intent = new Intent(context, BrowserActivity.class);
		// The key here is "web_url", not the "url" key that seaAndPharmacy uses.
		intent.putExtra("web_url", url);
		context.startActivity(intent);
	}
	
}
