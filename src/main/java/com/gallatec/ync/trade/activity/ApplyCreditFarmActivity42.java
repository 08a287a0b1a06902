/*
 * Collects the contact name, mobile number and fax for a farm credit application and forwards them
 * with the FarmCreateDTO received from the previous step. initView swaps in the passed dto, and
 * commit validates the values, stores them and moves to the next screen.
 */
package com.gallatec.ync.trade.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;

/**
 * 联系人信息
 */
public class ApplyCreditFarmActivity42 extends BaseTitleActivity {

    @Bind(R.id.trade_apply_other_contactperson_name)
    EditText mName;

    @Bind(R.id.trade_apply_other_contactperson_mobile)
    EditText mMobile;

    @Bind(R.id.trade_apply_other_contactperson_chuanzhen)
    EditText mChuanzhen;

    FarmCreateDTO dto = new FarmCreateDTO();

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_4_2;
	}

	@Override
	public void initView() {
		// Replaces the dto made at field init, so commit writes into the object that was passed
		// in.
		dto = (FarmCreateDTO)getIntent().getExtras().get("FarmCreateDTO");
	}

	@Override
	public void initData() {
		setTitleText(R.string.trade_credit_farm_title4);
	}


    public void commit(View v){
        // All spaces are removed, not just the ends, so "12 34" becomes "1234". The fax is stored
        // this way but never checked.
        String contact_name = mName.getText().toString().replace(" ", "");
        String contact_phone = mMobile.getText().toString().replace(" ", "");
        String contact_fax = mChuanzhen.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(contact_name)){
            ToastUtils.showShort(this, R.string.trade_credit_check_username);
            return;
        }

        // The phone has no separate empty check, so only ValidateUtils.isMobile decides whether it
        // is accepted.
        if (!ValidateUtils.isMobile(contact_phone)){
            ToastUtils.showShort(this, R.string.trade_credit_check_mobile);
            return;
        }
        
        dto.setContact_name(contact_name);
        dto.setContact_phone(contact_phone);
        dto.setContact_fax(contact_fax);

        TradeUiGoto.gotoApplyCreditFarm_5_2(this, dto);
    }
}
