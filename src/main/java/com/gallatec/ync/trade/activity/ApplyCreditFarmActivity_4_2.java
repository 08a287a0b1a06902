/*
 * Collects the contact person step of the farm credit application. The FarmCreateDTO from the
 * previous step arrives in the intent, and commit checks the name and mobile number, stores the
 * three contact values in the DTO and opens step 5_2.
 */
package com.gallatec.ync.trade.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;

public class ApplyCreditFarmActivity_4_2 extends BaseTitleActivity {

	@InjectView(R.id.trade_apply_other_contactperson_name)
	EditText mName;
	@InjectView(R.id.trade_apply_other_contactperson_mobile)
	EditText mMobile;
	@InjectView(R.id.trade_apply_other_contactperson_chuanzhen)
	EditText mChuanzhen;
	
	/**
	 * initView replaces this with the DTO from the intent, so values set in earlier steps carry
	 * forward.
	 */
	FarmCreateDTO dto=new FarmCreateDTO();
	
	@Override
	public void initView() {
		dto=(FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");
	}

	@Override
	public void initData() {
		setTitleText("联系人信息");
	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_4_2;
	}

	public void commit(View v){
    	// replace removes every space, not only leading and trailing ones, so "12 34" becomes
    	// "1234" before validation.
    	String contact_name = mName.getText().toString().replace(" ", "");
    	String contact_phone = mMobile.getText().toString().replace(" ", "");
    	String contact_fax = mChuanzhen.getText().toString().replace(" ", "");
		
		if(TextUtils.isEmpty(contact_name)){
			ToastUtils.showShort(this, "请输入姓名");
			return;
		}
		// The fax is stored without any check and may be empty.
		if(!ValidateUtils.isMobile(contact_phone)){
			ToastUtils.showShort(this, "请填写正确的手机号");
			return;
		}
		
		
		dto.setContact_name(contact_name);
		dto.setContact_phone(contact_phone);
		dto.setContact_fax(contact_fax);
		
		TradeUiGoto.gotoApplyCreditFarm_5_2(this,dto);
		
	}	
}
