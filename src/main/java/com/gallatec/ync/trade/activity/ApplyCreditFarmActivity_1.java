/*
 * First screen of the trusted-farm application: it sets the title, and its commit handler resets
 * the shared application-source flag to 0 before moving on to step 2.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.trade.utils.TradeUiGoto;

/**
 * 申请可信农场_1
 *
 */
public class ApplyCreditFarmActivity_1 extends BaseTitleActivity {
 
	// 申请可信农场来源
	public static int APPLY_RESOURCE = 0;
	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		setTitleText("可信农场");
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_1;
	}
	
	/**
	 * Takes a View so it can serve as a click handler. APPLY_RESOURCE is static, so the 0 set here
	 * is what any later screen sees.
	 */
	public void commit(View v){
		APPLY_RESOURCE = 0;
		TradeUiGoto.gotoApplyCreditFarm_2(this);
	}

}
