/*
 * Static navigation helpers: each one builds an explicit Intent for a single screen, puts the
 * extras that screen reads under fixed keys, and starts it from the given Context. A few pick
 * their target from their arguments, namely payOrder, myOrderDetail and tradeTalent. singleEdit is
 * the only one that starts a screen for a result. The apply steps hand one ApplyBigClientDTO along
 * a chain of screens. Every key string has to match what the receiving screen reads, so renaming a
 * key here needs the same change on the other side.
 */
package com.gallatec.ync.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.discovery.activity.AgriculturalServiceActivity;
import com.gallatec.ync.discovery.activity.ShareActivity;
import com.gallatec.ync.trade.activity.CompleteInfoActivity;
import com.gallatec.ync.trade.activity.CompleteInfoDefActivity;
import com.gallatec.ync.user.activity.AgriculturalCapitalActivity;
import com.gallatec.ync.user.activity.ApplyBigClientActivity2;
import com.gallatec.ync.user.activity.ApplyBigClientActivity3;
import com.gallatec.ync.user.activity.ApplyBigClientActivity4;
import com.gallatec.ync.user.activity.ApplyBigClientActivity5;
import com.gallatec.ync.user.activity.CollectActivity;
import com.gallatec.ync.user.activity.FeedbackActivity;
import com.gallatec.ync.user.activity.FindPasswdActivity;
import com.gallatec.ync.user.activity.LiaisonChooseActivity;
import com.gallatec.ync.user.activity.LiaisonInfoActivity;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.MessageActivity;
import com.gallatec.ync.user.activity.ModifyPasswdActivity;
import com.gallatec.ync.user.activity.MyBalanceOrSubsidyActivity;
import com.gallatec.ync.user.activity.MyTradeActivity;
import com.gallatec.ync.user.activity.MyTradeOrderBuyDetailActivity;
import com.gallatec.ync.user.activity.NewVersionDetectionActivity;
import com.gallatec.ync.user.activity.OrderActivity;
import com.gallatec.ync.user.activity.OrderDetailActivity;
import com.gallatec.ync.user.activity.OrderPaySuccessActivity;
import com.gallatec.ync.user.activity.OrderSuccessActivity;
import com.gallatec.ync.user.activity.OrderSuccessExtraActivity;
import com.gallatec.ync.user.activity.PaymentSubsidyActivity;
import com.gallatec.ync.user.activity.PersonInfoActivity;
import com.gallatec.ync.user.activity.PersonalSaveDataActivity;
import com.gallatec.ync.user.activity.RedPacketActivity;
import com.gallatec.ync.user.activity.RedPacketChooseActivity;
import com.gallatec.ync.user.activity.RegisterActivity;
import com.gallatec.ync.user.activity.SingleEditActivity;
import com.gallatec.ync.user.activity.TechnologyExpertActivity;
import com.gallatec.ync.user.activity.UserSettingActivity;
import com.gallatec.ync.user.activity.ValidatePhoneActivity;
import com.gallatec.ync.user.activity.WalletActivity;
import com.gallatec.ync.user.activity.YnbBoundActivity;
import com.gallatec.ync.user.activity.YnbSureInfoActivity;
import com.gallatec.ync.user.dto.ApplyBigClientDTO;

public class UserUiGoto {

	/**
	 * Extra keys shared with callers: myRedPacketChoose stores the total under TOTAL_PRICE, and
	 * personalSaveData stores its title under SAVE_PERSONAL_DATA_TITLE.
	 */
	public static String TOTAL_PRICE = "totalPrice";
	public static String SAVE_PERSONAL_DATA_TITLE = "title";

	/** 账户绑定 */
	public static void ynbBound(Context context, int source) {
		// source is forwarded unchanged as an int extra named source, the same key used by ynbReg
		// and ynbSureInfo.
		Intent intent = new Intent(context, YnbBoundActivity.class);
		intent.putExtra("source", source);
		context.startActivity(intent);

	}

	/** 注册界面 */
	public static void ynbReg(Context context, int source) {
		// Opens the shared in-app browser on a fixed registration page instead of a native screen.
		// It sets web_url and source but no web_title, unlike about and registerAgreement.
		Intent intent = new Intent(context, BrowserActivity.class);
		intent.putExtra("web_url", "https://pay.farmapp.example/ynp-web/mobile/registInfo");
		intent.putExtra("source", source);
		context.startActivity(intent);
	}

	/** 确认信息 */
	public static void ynbSureInfo(Context context, String phone, int source) {
		// phone goes as a string extra next to the same source key that the other account-binding
		// helpers use.
		Intent intent = new Intent(context, YnbSureInfoActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("source", source);
		context.startActivity(intent);

	}

	/** 登陆 */
	public static void login(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/** 找回密码 */
	public static void findPasswd(Context context, String mobile, String vcode) {
		Intent intent = new Intent(context, FindPasswdActivity.class);
		// Uses the UserConstants keys, so the receiving screen must read mobile and vcode under
		// those same names.
		intent.putExtra(UserConstants.MOBILE, mobile);
		intent.putExtra(UserConstants.VCODE, vcode);
		context.startActivity(intent);
	}

	/** 去注册 */
	public static void register(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	/** 推广 */
	public static void share(Context context) {
		Intent intent = new Intent(context, ShareActivity.class);
		context.startActivity(intent);
	}

	/** 农技服务 */
	public static void nongjifuwu(Context context) {
		Intent intent = new Intent(context, AgriculturalServiceActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 
	 * @param context
	 * @param refresh
	 *            是否刷新
	 */
	public static void home(Context context, boolean refresh) {
		// There are three home overloads. This one sets only refresh, the int overload sets only
		// tabId, and the no-argument one forwards tabId 0. No overload sets both extras.
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra("refresh", refresh);
		context.startActivity(intent);
	}

	public static void home(Context context, int tabId) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra("tabId", tabId);
		context.startActivity(intent);
	}

	public static void home(Context context) {
		// Delegates to the tabId overload with 0, so no refresh extra is sent.
		home(context, 0);
	}

	/**
	 * 验证手机
	 * 
	 * @param context
	 */
	public static void validatePhone(Context context) {
		Intent intent = new Intent(context, ValidatePhoneActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 订单待支付
	 * 
	 * @param context
	 * @param goodsType
	 */
	public static void payOrder(Context context, String ordersn, int orderid,
			double orderPrice, boolean goodsType) {
		Intent intent = null;
		// 活动商品
		if (goodsType) {
			intent = new Intent(context, OrderSuccessExtraActivity.class);
		} else {
			intent = new Intent(context, OrderSuccessActivity.class);
		}
		intent.putExtra("ordersn", ordersn);
		intent.putExtra("orderid", orderid);
		// This key is upper case while the other keys here are lower case, so the receiving screen
		// must use exactly this spelling.
		intent.putExtra("ORDER_PRICE", orderPrice);
		intent.putExtra("goodsType", goodsType);
		context.startActivity(intent);
	}

	/**
	 * 订单待支付
	 * 
	 * @param context
	 * @param appid
	 */
	public static void payOrderByAppid(Context context, String ordersn,
			int orderid, double orderPrice, int appid) {
		// Same screen and same first three extras as payOrder with goodsType false, but it sends
		// APP_ID instead of goodsType.
		Intent intent = new Intent(context, OrderSuccessActivity.class);
		intent.putExtra("ordersn", ordersn);
		intent.putExtra("orderid", orderid);
		intent.putExtra("ORDER_PRICE", orderPrice);
		intent.putExtra("APP_ID", appid);
		context.startActivity(intent);

	}

	/** 去支付成功界面 */
	public static void paySuccess(Context context, boolean huodonggoods) {
		// The two paySuccess overloads open the same screen with different extras. This one sends
		// only huodonggoods. The other sends appid, ordersn and orderid, where appid is lower
		// case, unlike APP_ID in payOrderByAppid.
		Intent intent = new Intent(context, OrderPaySuccessActivity.class);
		intent.putExtra("huodonggoods", huodonggoods);
		context.startActivity(intent);
	}

	public static void paySuccess(Context context, int appid, String ordersn,
			int orderid) {
		Intent intent = new Intent(context, OrderPaySuccessActivity.class);
		intent.putExtra("appid", appid);
		intent.putExtra("ordersn", ordersn);
		intent.putExtra("orderid", orderid);
		context.startActivity(intent);
	}

	/**
	 * 乡村联络员
	 * 
	 * @param context
	 */
	public static void liaisonChoose(Context context, String villageId) {
		Intent intent = new Intent(context, LiaisonChooseActivity.class);
		intent.putExtra("villageId", villageId);
		context.startActivity(intent);
	}

	public static void personalSaveData(Context context, String title) {
		Intent intent = new Intent(context, PersonalSaveDataActivity.class);
		intent.putExtra(SAVE_PERSONAL_DATA_TITLE, title);
		context.startActivity(intent);
	}

	/** 选择红包 */
	public static void myRedPacketChoose(Context context, double totalPrice) {
		Intent intent = new Intent(context, RedPacketChooseActivity.class);
		// totalPrice is stored as a double, so the receiving screen has to read it as a double for
		// the value to come through.
		intent.putExtra(TOTAL_PRICE, totalPrice);
		context.startActivity(intent);
	}

	/** 我的订单列表 */
	public static void myOrderList(Context context) {
		Intent intent = new Intent(context, OrderActivity.class);
		context.startActivity(intent);
	}

	public static void myTrade(Context context) {
		Intent intent = new Intent(context, MyTradeActivity.class);
		context.startActivity(intent);
	}

	/** 我的订单详情 */
	public static void myOrderDetail(Context context, int appid, String ordersn,
			int orderid) {
		Intent intent = null;
		// appid 0 opens the ordinary order detail with orderid and ordersn. appid 1 opens the
		// purchase order detail: it passes orderid under order_buy_id, sets pay_action true, and
		// does not send ordersn.
		if (appid == 0) {
			intent = new Intent(context, OrderDetailActivity.class);
			intent.putExtra("orderid", orderid);
			intent.putExtra("ordersn", ordersn);
		} else if (appid == 1) {
			intent = new Intent(context, MyTradeOrderBuyDetailActivity.class);
			intent.putExtra("order_buy_id", orderid);
			// 求购订单的支付跳转
			intent.putExtra("pay_action", true);
		}

		context.startActivity(intent);
	}

	/** 我的红包 */
	public static void myRedPacket(Context context, int isReg, String uid) {
		Intent intent = new Intent(context, RedPacketActivity.class);
		intent.putExtra("isReg", isReg);
		// uid is attached only when isReg is 1. For any other value, the screen receives isReg
		// alone.
		if (isReg == 1) {
			intent.putExtra("uid", uid);
		}
		context.startActivity(intent);
	}

	/** 我的订单详情支付使用补贴 */
	public static void myPayUseSub(Context context, int oid) {
		Intent intent = new Intent(context, PaymentSubsidyActivity.class);
		intent.putExtra("oid", oid);
		context.startActivity(intent);
	}

	/** 我的钱包 */
	public static void wallet(Context context) {
		Intent intent = new Intent(context, WalletActivity.class);
		context.startActivity(intent);
	}

	/** 我的钱包二级界面(余额或补贴) */
	public static void myBalanceOrSubsidy(Context context, int blanceOrSubsidy) {
		Intent intent = new Intent(context, MyBalanceOrSubsidyActivity.class);
		// The key is a constant defined on the target activity, so the sender and receiver share
		// one definition.
		intent.putExtra(MyBalanceOrSubsidyActivity.IS_BALANCE_OR_SUBSIDY,
				blanceOrSubsidy);
		context.startActivity(intent);
	}

	/** 联系员信息(联系员尚未认证) */
	public static void liaisonInfo(Context context) {
		Intent intent = new Intent(context, LiaisonInfoActivity.class);
		context.startActivity(intent);
	}

	/** 修改密码 */
	public static void modifyPwd(Context context) {
		Intent intent = new Intent(context, ModifyPasswdActivity.class);
		context.startActivity(intent);
	}

	/** 意见反馈 */
	public static void feekBack(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	/** 设置 */
	public static void set(Context context) {
		Intent intent = new Intent(context, UserSettingActivity.class);
		context.startActivity(intent);
	}

	/** 关于 */
	public static void about(Context context) {
		Intent intent = new Intent(context, BrowserActivity.class);
		// about and registerAgreement both reuse BrowserActivity with a fixed title and page. Only
		// the title and web_url extras differ between them.
		intent.putExtra("web_title", "关于禾田网");
		intent.putExtra("web_url", "http://www.farmapp.example//download/regard");
		context.startActivity(intent);
	}

	/** 用户协议 */
	public static void registerAgreement(Context context) {
		Intent intent = new Intent(context, BrowserActivity.class);
		intent.putExtra("web_title", "注册协议");
		intent.putExtra("web_url",
				"http://www.farmapp.example/download/registration");
		context.startActivity(intent);
	}

	/** 消息 */
	public static void message(Context context) {
		Intent intent = new Intent(context, MessageActivity.class);
		context.startActivity(intent);
	}

	/** 我的农资补贴 */
	public static void agriculturlCapital(Context context) {
		Intent intent = new Intent(context, AgriculturalCapitalActivity.class);
		context.startActivity(intent);
	}

	/** 单项编辑 */
	public static void singleEdit(Activity context, String title,
			String content, int requestCode) {
		// requestCode is sent both as the type extra and as the request code, so the edit screen
		// and the caller's onActivityResult see the same number. An Activity is required because
		// startActivityForResult is not available on a plain Context.
		Intent intent = new Intent(context, SingleEditActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("type", requestCode);
		intent.putExtra("content", content);
		context.startActivityForResult(intent, requestCode);
	}

	/** 个人信息 */
	public static void personInfo(Context context) {
		Intent intent = new Intent(context, PersonInfoActivity.class);
		context.startActivity(intent);
	}

	/** 交易人才认证 */
	public static void tradeTalent(Context context) {
		// Reads the stored member from PrefUtils on every call. fs equal to 1 opens
		// CompleteInfoDefActivity, and any other value opens CompleteInfoActivity. Neither screen
		// receives extras.
		if (PrefUtils.getInstance(context).getMember().getFs() == 1) {
			Intent intent = new Intent(context, CompleteInfoDefActivity.class);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, CompleteInfoActivity.class);
			context.startActivity(intent);
		}

	}

	/** 技术专家 */
	public static void technologyExpert(Context context) {
		Intent intent = new Intent(context, TechnologyExpertActivity.class);
		context.startActivity(intent);
	}

	/** 版本检测 */
	public static void newVersionDetection(Context context) {
		Intent intent = new Intent(context, NewVersionDetectionActivity.class);
		context.startActivity(intent);
	}

	/** 我的收藏 */
	public static void collect(Context context) {
		Intent intent = new Intent(context, CollectActivity.class);
		context.startActivity(intent);
	}

	/** 申请大客户 第一步 */
	public static void gotoApplyBigClient1(Context context) {
		// Step numbers are one lower than the activity numbers: step one opens
		// ApplyBigClientActivity2, and step four opens ApplyBigClientActivity5.
		Intent intent = new Intent(context, ApplyBigClientActivity2.class);
		context.startActivity(intent);
	}

	/** 申请大客户 第二步 */
	public static void gotoApplyBigClient2(Context context,
			ApplyBigClientDTO dto) {
		Intent intent = new Intent(context, ApplyBigClientActivity3.class);
		// Each step wraps the DTO in a Bundle under the same ApplyBigClientDTO key. That lets
		// every later screen read it back with that key and pass it on to the next step.
		Bundle bundle = new Bundle();
		bundle.putSerializable("ApplyBigClientDTO", dto);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/** 申请大客户 第三步 */
	public static void gotoApplyBigClient3(Context context,
			ApplyBigClientDTO dto) {
		Intent intent = new Intent(context, ApplyBigClientActivity4.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ApplyBigClientDTO", dto);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/** 申请大客户 第四步 */
	public static void gotoApplyBigClient4(Context context,
			ApplyBigClientDTO dto) {
		Intent intent = new Intent(context, ApplyBigClientActivity5.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ApplyBigClientDTO", dto);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

}
