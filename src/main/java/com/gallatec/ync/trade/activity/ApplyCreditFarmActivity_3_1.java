/*
 * Basic-info step of the trusted-farm application. initView replaces the default DTO with the one
 * passed in the intent under "FarmCreateDTO". commit then reads name, ID number and phone with
 * spaces removed, checks each in turn, copies them onto that DTO and opens step 4_1.
 */
package com.gallatec.ync.trade.activity;

import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;

/**
 * 申请可信农场_3_1_基本信息页
 * 
 */
public class ApplyCreditFarmActivity_3_1 extends BaseTitleActivity {

	public static CalendarContract.Instances calendarInstances;
	@InjectView(R.id.trade_apply_second1_name)
	EditText mName;
	@InjectView(R.id.trade_apply_second1_id)
	EditText mId;
	@InjectView(R.id.trade_apply_second1_mobile)
	EditText mMobile;
	String user_name, id_card, user_phone;
	/**
	 * This initial instance is replaced in initView by the DTO from the intent.
	 */
	FarmCreateDTO dto = new FarmCreateDTO();

	@Override
	public void initView() {

		// getExtras() can be null, so the intent must carry extras holding a FarmCreateDTO under
		// this key.
		dto = (FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");

	}

	@Override
	public void initData() {
		setTitleText("基本信息");
	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_3_1;
	}

	public void commit(View v) {

		// Only the space character is removed, so "138 0013 8000" becomes "13800138000"; other
		// whitespace such as tabs stays.
		user_name = mName.getText().toString().replace(" ", "");
		id_card = mId.getText().toString().replace(" ", "");
		user_phone = mMobile.getText().toString().replace(" ", "");
		// Checks run in the order name, ID, phone. The first empty value shows its toast and
		// returns, so nothing is written and no screen opens.
		if (TextUtils.isEmpty(user_name)) {
			ToastUtils.showShort(this, "姓名不能为空");
			return;
		} else if (TextUtils.isEmpty(id_card)) {
			ToastUtils.showShort(this, "身份证号不能为空");
			return;
		} else if (TextUtils.isEmpty(user_phone)) {
			ToastUtils.showShort(this, "手机号不能为空");
			return;
		}

		// The values are written onto the DTO received in initView, so anything it already held is
		// passed along to step 4_1.
		dto.setUser_name(user_name);
		dto.setUser_phone(user_phone);
		dto.setId_card(id_card);
		TradeUiGoto.gotoApplyCreditFarm_4_1(this, dto);

	}

}
