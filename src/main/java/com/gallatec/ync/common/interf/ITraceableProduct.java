/*
 * Exposes methods to JavaScript in a WebView page, letting it open purchase and registration
 * screens, read the logged-in user id and toggle collect and praise for one article. Each instance
 * is bound to one activity, list position, article id and source value given at construction. The
 * collect and praise calls reuse their DTO fields and show a loading dialog while the request
 * runs. On status 0 they post an EventBus event carrying the requested state. Calls that need a
 * user send the visitor to login when no one is logged in.
 */
package com.gallatec.ync.common.interf;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.keycloud.dto.CollectDTO;
import com.gallatec.ync.keycloud.dto.PraiseDTO;
import com.gallatec.ync.keycloud.eventbus.CollectStatusEvent;
import com.gallatec.ync.keycloud.eventbus.PraiseStatusEvent;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;
import com.gallatec.ync.trade.activity.BusinessSupplyPurchaseActiviy;
import com.gallatec.ync.trade.activity.MarketPurchaseActiviy;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.YnbBoundActivity;
import com.gallatec.ync.user.utils.UserUiGoto;

import de.greenrobot.event.EventBus;

public class ITraceableProduct {

	private BaseTitleActivity context;
	/**
	 * List position copied into the collect and praise events.
	 */
	private int position;
	private int articleId;
	private CollectDTO mCollectDTO;
	private PraiseDTO mPraiseDTO;
	/**
	 * Passed on to the bound screen that checkRegist opens.
	 */
	private int mSource;

	public ITraceableProduct(BaseTitleActivity context, int position, int articleId, int source) {
		this.context = context;
		this.position = position;
		mSource = source;
		mCollectDTO = new CollectDTO();
		mPraiseDTO = new PraiseDTO();
		this.articleId = articleId;
	}

	@JavascriptInterface
	public boolean isFromYncApp() {
		return true;
	}

	@JavascriptInterface
	public void checkRegist(String code) {
		// Only code "0" acts: any YnbBoundActivity held in its static field is finished before a
		// new bound screen opens, then the current activity closes too.
		if ("0".equals(code)) {
			if (YnbBoundActivity.mContext != null) {
				YnbBoundActivity.mContext.finish();
			}
			UserUiGoto.ynbBound(context, mSource);
			context.finish();
		}
	}

	@JavascriptInterface
	public void toConfirmPurchase(String id, String minAmount) {
		Intent intent = new Intent();
		intent.setClass(context, BusinessSupplyPurchaseActiviy.class);
		// parseInt and parseDouble throw NumberFormatException on non-numeric text, so the page
		// must pass plain numbers.
		intent.putExtra("sellid", Integer.parseInt(id));
		// The purchase form reads the minimum as a double.
		intent.putExtra("minAmount", Double.parseDouble(minAmount));
		TradeUiGoto.gotoIntent(context, intent, true, true);
	}

	@JavascriptInterface
	public void toMarketConfirmPurchase(String id, String minAmount, String maxAmount, String danwei) {
		Intent intent = new Intent();
		intent.setClass(context, MarketPurchaseActiviy.class);
		intent.putExtra("sellid", Integer.parseInt(id));
		// Same extras as toConfirmPurchase, plus maxAmount as a float.
		intent.putExtra("minAmount", Double.parseDouble(minAmount));
		intent.putExtra("maxAmount", Float.parseFloat(maxAmount));
		intent.putExtra("danwei", danwei);
		TradeUiGoto.gotoIntent(context, intent, true, true);
	}
	
	@JavascriptInterface
	public void goToEight() {

		CloudUiGoto.eight(context);
	}
	
	@JavascriptInterface
	public int getUid() {
		// Returns 0 when nobody is logged in, after starting LoginActivity, so callers must read 0
		// as no user.
		int userId = 0;
		if (PrefUtils.getInstance(context).isLogin()) {
			userId = PrefUtils.getInstance(context).getMember().getUserId();
		} else {
			Intent inte = new Intent(context, LoginActivity.class);
			context.startActivity(inte);
			userId = 0;
		}
		return userId;
	}

	@JavascriptInterface
	public void collectStatus(boolean isCollect) {

		LogUtils.i("collect");
		if (PrefUtils.getInstance(context).isLogin()) {
			final boolean currentIsCollect = isCollect;
			// The flag is sent inverted: collectStatus(true) sends isCollect 0, and false sends 1,
			// while the event keeps the original value.
			mCollectDTO.setIsCollect(isCollect ? 0 : 1);
			mCollectDTO.setId(articleId);
			context.showDialogLoading();
			KeyCloudApiClient.setAgriculturalCollect(context, mCollectDTO, new CallBack<Result>() {

				@Override
				public void onSuccess(Result result) {
					if (result.getStatus() == 0) {
						// The event reports the requested state, not a value read back from the
						// server, and is posted only on status 0.
						EventBus.getDefault().post(new CollectStatusEvent(currentIsCollect, articleId, position));
					}
					context.hideDialogLoading();
				}

				@Override
				public void onError(int errorCode, String msg) {
					super.onError(errorCode, msg);
					context.hideDialogLoading();
				}
			});
		} else {
			UserUiGoto.login(context);
		}
	}

	@JavascriptInterface
	public void praiseStatus(boolean isPraise) {

		LogUtils.i("praise");
		if (PrefUtils.getInstance(context).isLogin()) {
			final boolean currentIsPraise = isPraise;
			// Same inverted mapping as collectStatus, but this event carries only the position,
			// not the article id.
			mPraiseDTO.setIsPraise(isPraise ? 0 : 1);
			mPraiseDTO.setId(articleId);
			context.showDialogLoading();
			KeyCloudApiClient.setAgriculturalPraise(context, mPraiseDTO, new CallBack<Result>() {

				@Override
				public void onSuccess(Result result) {
					if (result.getStatus() == 0) {
						EventBus.getDefault().post(new PraiseStatusEvent(currentIsPraise, position));
					}
					context.hideDialogLoading();
				}

				@Override
				public void onError(int errorCode, String msg) {
					super.onError(errorCode, msg);
					context.hideDialogLoading();
				}
			});
		} else {
			UserUiGoto.login(context);
		}
	}
}
