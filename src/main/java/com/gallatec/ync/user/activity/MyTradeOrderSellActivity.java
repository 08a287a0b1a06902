/*
 * Shows the user's sell orders under five tabs, each tab tied to one order state code. TEMP_STATE
 * holds the selected code. A tab click highlights the tab, stores its code and replaces the list
 * fragment with a new TradeOrderSellFragment for that code. onResume rebuilds the fragment from
 * the stored code and highlights the matching tab again. selectTab relies on the tvs array that
 * initData builds.
 */
package com.gallatec.ync.user.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.user.fragment.TradeOrderSellFragment;

public class MyTradeOrderSellActivity extends BaseTitleActivity implements OnClickListener {
	/**
	 * State codes passed to TradeOrderSellFragment. The tabs run confirming, paid, receipting,
	 * completed, canceled, so tab index and code differ: canceled is code 1 but tab 4.
	 */
	private static final int CANCELED = 1;// 已取消
	private static final int COMFIRMING = 2;// 待确认
	private static final int PAYED = 4;// 已收款
	private static final int RECEIPTING = 5;
	private static final int COMPLETED = 6;// 已完成
	/**
	 * Holds the code of the one selected tab; it persists across pause and resume, so returning to
	 * this screen reopens the same tab.
	 */
	private int TEMP_STATE =COMFIRMING;
	@Bind(R.id.user_order_sell_comfirming)
	View mComfirmingBtn;
	@Bind(R.id.user_order_sell_payed)
	View mPayedBtn;
	@Bind(R.id.user_order_sell_receipting)
	View mReceiptingBtn;
	@Bind(R.id.user_order_sell_completed)
	View mCompletedBtn;
	@Bind(R.id.user_order_sell_canceled)
	View mCanceledBtn;
	@Bind(R.id.user_order_sell_comfirming_tv)
	TextView mComfirmingTv;
	@Bind(R.id.user_order_sell_payed_tv)
	TextView mPayedTv;
	@Bind(R.id.user_order_sell_receipting_tv)
	TextView mReceiptingTv;
	@Bind(R.id.user_order_sell_completed_tv)
	TextView mCompletedTv;
	@Bind(R.id.user_order_sell_canceled_tv)
	TextView mCanceledTv;
	int mScreenwidth;

	@Override
	public void initData() {
		setTitleText("卖出");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen width in pixels, which selectTab uses as the fallback underline width.
		mScreenwidth = dm.widthPixels;

		// This array order fixes the tab indices 0 to 4 used by selectTab and onResume.
		tvs = new TextView[] { mComfirmingTv, mPayedTv, mReceiptingTv, mCompletedTv, mCanceledTv };
		TEMP_STATE=COMFIRMING;
		selectTab(0);

	}

	@Override
	protected void onResume() {
		super.onResume();
		commitFragment();
		// Maps the stored code back to its tab index; any unknown code falls back to tab 0.
		switch (TEMP_STATE) {
		case CANCELED:
			selectTab(4);
			break;
		case COMFIRMING:
			selectTab(0);
			break;
		case PAYED:
			selectTab(1);
			break;
		case RECEIPTING:
			selectTab(2);
			break;
		case COMPLETED:
			selectTab(3);
			break;

		default:
			selectTab(0);
			break;
		}
	}

	@Override
	protected int getContentResId() {
		return R.layout.user_trade_ordersell_activity;
	}

	@Override
	public void initView() {
		mComfirmingBtn.setOnClickListener(this);
		mPayedBtn.setOnClickListener(this);
		mReceiptingBtn.setOnClickListener(this);
		mCompletedBtn.setOnClickListener(this);
		mCanceledBtn.setOnClickListener(this);
		fragmentManager = getSupportFragmentManager();
	}

	/***
	 * 界面Fragment
	 */
	private TradeOrderSellFragment lFragment;
	/**
	 * 管理Fragment
	 */
	private FragmentManager fragmentManager;
	/**
	 * 处理Fragment
	 */
	private FragmentTransaction transaction;

	/**
	 * 把Fragment 添加提交到界面
	 */
	private void commitFragment() {
		// Each call builds a fresh fragment from the current TEMP_STATE and replaces whatever the
		// container holds, so TEMP_STATE must be set before this is called.
		transaction = fragmentManager.beginTransaction();
		lFragment = TradeOrderSellFragment.newInstance(TEMP_STATE);
		transaction.replace(R.id.user_trade_order_sell_layout, lFragment);
		transaction.commit();
	}

	TextView[] tvs;

	private void selectTab(int index) {
		// Resets every label to the plain text color and white underline before the chosen one is
		// highlighted.
		for (int i = 0; i < tvs.length; i++) {
			tvs[i].setTextColor(Color.parseColor("#252525"));
			UiHelpers.setTextViewColor(this, tvs[i], R.drawable.white, 0, 0, 2);
		}
		tvs[index].setTextColor(Color.parseColor("#22A25B"));
		// A label not yet laid out reports width 0, so the underline falls back to a tenth of the
		// screen width; for example, a 1080-pixel screen gives 108.
		if (tvs[index].getWidth() == 0) {
			UiHelpers.setTextViewColor(this, tvs[index], R.drawable.green, mScreenwidth / 10, 5, 2);
		} else {
			UiHelpers.setTextViewColor(this, tvs[index], R.drawable.green, tvs[index].getWidth(), 5, 2);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_order_sell_comfirming:
			selectTab(0);
			// Set after selectTab but before commitFragment, because the new fragment is built
			// from this value.
			TEMP_STATE = COMFIRMING;
			commitFragment();
			break;
		case R.id.user_order_sell_payed:
			selectTab(1);
			TEMP_STATE = PAYED;
			commitFragment();
			break;
		case R.id.user_order_sell_receipting:
			selectTab(2);
			TEMP_STATE = RECEIPTING;
			commitFragment();
			break;
		case R.id.user_order_sell_completed:
			selectTab(3);
			TEMP_STATE = COMPLETED;
			commitFragment();
			break;
		case R.id.user_order_sell_canceled:
			selectTab(4);
			TEMP_STATE = CANCELED;
			commitFragment();
			break;

		}
		// All clicks are also forwarded to the base class after the tab switch.
		super.onClick(v);
	}

}
