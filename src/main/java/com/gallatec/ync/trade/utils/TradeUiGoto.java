/*
 * Static helpers that open trade, credit-application and market screens by building intents and
 * putting their arguments in as extras. The credit-application helpers pass FarmCreateDTO and
 * FarmResultData as Serializable bundle entries under fixed keys, and each target screen must read
 * them back under the same keys. gotoIntent and gotoIntentForResult put a login check and a
 * profile-completeness check in front of any caller-built intent. The checks read state from
 * PrefUtils, so the outcome depends on what was saved there earlier.
 */
package com.gallatec.ync.trade.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.keycloud.activity.KeyCloudActivity;
import com.gallatec.ync.keycloud.activity.NewsActivity;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity2;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity31;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity32;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity41;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity42;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity52;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity62;
import com.gallatec.ync.trade.activity.BankListActivity;
import com.gallatec.ync.trade.activity.BusinessSupplyPurchaseActiviy;
import com.gallatec.ync.trade.activity.CompleteInfoActivity;
import com.gallatec.ync.trade.activity.MarketBrowserActivity;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.entity.FarmResult;

public class TradeUiGoto {
	
	public static void gotoPurchase(Context ctx) {
		Intent intent = new Intent(ctx, KeyCloudActivity.class);
		ctx.startActivity(intent);
	}
	
	public static void gotoSupply(Context ctx) {
		Intent intent = new Intent(ctx, NewsActivity.class);
		ctx.startActivity(intent);
	}
	
	/**
	 * The extra types matter: minAmount goes in as a double (the form reads getDoubleExtra) and quotation as a float, so the
	 * reader must use matching getters.
	 */
	public static void gotoCommitPurchase(Context ctx ,int quotation_id,int sellid,String minAmount,float quotation) {
		Intent intent = new Intent(ctx,BusinessSupplyPurchaseActiviy.class);
		intent.putExtra("quotation_id", quotation_id);	//供求id			
		intent.putExtra("sellid", sellid);	//企业ID		
		// Double.parseDouble turns "12.5" into 12.5. A non-numeric string throws
		// NumberFormatException and null throws NullPointerException, both before the screen is
		// started.
		intent.putExtra("minAmount", Double.parseDouble(minAmount));	//最小采购
		intent.putExtra("quotation", quotation);	//报价
		ctx.startActivity(intent);
	}
	
	public static void gotoApplyCreditFarm_2(Context ctx ) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity2.class);
		ctx.startActivity(intent);		
	}
	
	/**
	 * This is the edit variant. It opens the same screen as gotoApplyCreditFarm_2 but carries
	 * existing FarmResultData, which lets the screen tell editing apart from a fresh application.
	 */
	public static void gotoEditApplyCreditFarm_2(Context ctx,FarmResult.FarmResultData uploadDTO) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity2.class);	
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmResultData", uploadDTO);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}		
	
	/**
	 * Sends both the in-progress FarmCreateDTO and the existing FarmResultData. The _3_2, _4_2 and
	 * _5_2 variants send only the DTO.
	 */
	public static void gotoApplyCreditFarm_3_1(Context ctx ,FarmCreateDTO success,FarmResult.FarmResultData resultData) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity31.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmCreateDTO", success);
		bundle.putSerializable("FarmResultData", resultData);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}	
	
	public static void gotoApplyCreditFarm_3_2(Context ctx ,FarmCreateDTO param) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity32.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmCreateDTO", param);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}	
	
	public static void gotoApplyCreditFarm_4_1(Context ctx ,FarmCreateDTO success,FarmResult.FarmResultData resultData) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity41.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmCreateDTO", success);
		bundle.putSerializable("FarmResultData", resultData);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}

	public static void gotoApplyCreditFarm_4_2(Context ctx ,FarmCreateDTO param) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity42.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmCreateDTO", param);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}	

	public static void gotoApplyCreditFarm_5_2(Context ctx ,FarmCreateDTO param) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity52.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmCreateDTO", param);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}	

	public static void gotoApplyCreditFarm_6(Context ctx ,FarmCreateDTO param,FarmResult.FarmResultData resultData) {
		Intent intent = new Intent(ctx,ApplyCreditFarmActivity62.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FarmCreateDTO", param);
		bundle.putSerializable("FarmResultData", resultData);
		intent.putExtras(bundle);
		ctx.startActivity(intent);		
	}
	
	/**
	 * The checks run in a fixed order: login first, then profile completeness, and only then the
	 * caller's intent. When a redirect happens, the caller's intent is not started at all, so the
	 * user has to navigate again afterwards.
	 */
	public static void gotoIntent(Activity activity,Intent intent,boolean ischeckUser ,boolean isNeedCheckXinxi){
		//判断登陆
		if( ischeckUser && !PrefUtils.getInstance(activity.getApplicationContext()).isLogin()){
			//提示登陆
			Intent inte  = new Intent(activity, LoginActivity.class);
			// The login screen receives a fixed "tagpage" value of 3. Keep it in step with
			// whatever LoginActivity expects.
			inte.putExtra("tagpage",3);
			activity.startActivity(inte);
		}
		else if(isNeedCheckXinxi){
			//判断是否已经录入个人信息
			if(PrefUtils.getInstance(activity.getApplicationContext()).getMember().getFs()==0){
				ToastUtils.showShort(activity.getApplicationContext(), "请先完善个人信息");
				Intent inte  = new Intent(activity, CompleteInfoActivity.class);
				//记录从哪里进入
				inte.putExtra("ClassName",intent.getStringExtra("ClassName"));
				activity.startActivity(inte);
			}else
				activity.startActivity(intent);
		}else{
			activity.startActivity(intent);
		}
	}
	/**
	 * Same gate as gotoIntent, except the final launch uses startActivityForResult. On the login
	 * and profile redirect paths the screens are opened with startActivity, so the caller gets no
	 * result for requestcode there.
	 */
	public static void gotoIntentForResult(Activity activity,Intent intent,boolean ischeckUser ,boolean isNeedCheckXinxi,int requestcode){
		//判断登陆
		if( ischeckUser && !PrefUtils.getInstance(activity.getApplicationContext()).isLogin()){
			//提示登陆
			Intent inte  = new Intent(activity, LoginActivity.class);
			inte.putExtra("tagpage",3);
			activity.startActivity(inte);
		}
		else if(isNeedCheckXinxi){
			//判断是否已经录入个人信息
			if(PrefUtils.getInstance(activity.getApplicationContext()).getMember().getFs()==0){
				ToastUtils.showShort(activity.getApplicationContext(), "请先完善个人信息");
				// Unlike gotoIntent, this path forwards no "ClassName" extra to
				// CompleteInfoActivity.
				Intent inte  = new Intent(activity, CompleteInfoActivity.class);
				activity.startActivity(inte);
			}
			else
				activity.startActivityForResult(intent, requestcode);
		}else{
			activity.startActivityForResult(intent, requestcode);
		}
	}
	
	public static void gotoBankList(Activity context){
		Intent intent = new Intent(context,BankListActivity.class);
		// The chosen bank comes back through the calling activity's onActivityResult under
		// BankListActivity.REQUEST_BANK.
		context.startActivityForResult(intent,BankListActivity.REQUEST_BANK);
	}
	
	public static void gotoMarket(Context context){
		Intent intent = new Intent(context, MarketBrowserActivity.class);
		// MarketBrowserActivity reads its page title and address from the "web_title" and
		// "web_url" extras.
		intent.putExtra("web_title", "农产品超市");
		intent.putExtra("web_url", "http://shops.market.example/mdg/supplyhall/list");
		context.startActivity(intent);
	}
	
}
