/*
 * Personal-details step for identity 0. It reads the FarmCreateDTO and an optional FarmResultData
 * from the intent, and when the record is present it prefills both the DTO and the three text
 * fields from it. Commit removes spaces from the name, ID card and mobile, checks them in that
 * order and shows a toast for the first failure. Otherwise it writes the values into the DTO and
 * moves to the next step along with the record.
 */
package com.gallatec.ync.trade.activity;

import android.os.Bundle;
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
import com.gallatec.ync.user.entity.FarmResult;

public class ApplyCreditFarmActivity31 extends BaseTitleActivity {


    @Bind(R.id.trade_apply_second1_name)
    EditText mName ;

    @Bind(R.id.trade_apply_second1_id)
    EditText mId ;

    @Bind(R.id.trade_apply_second1_mobile)
    EditText mMobile ;

    String user_name ;
    String id_card ;
    String user_phone ;

    FarmCreateDTO dto = new FarmCreateDTO();
    FarmResult.FarmResultData result = null ;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Replaces the instance created by the field initializer with the DTO from step two, which
        // already carries the chosen identity code.
        dto = (FarmCreateDTO) bundle.get("FarmCreateDTO");
        result = (FarmResult.FarmResultData)bundle.get("FarmResultData");
        if(result != null){
            dto.setUser_name(result.getUser_name());
            dto.setUser_phone(result.getUser_mobile());
            dto.setId_card(result.getUser_id_card());
            mName.setText(result.getUser_name());
            mId.setText(result.getUser_id_card());
            mMobile.setText(result.getUser_mobile());
        }

    }

    @Override
    public void initData() {
        setTitleText(R.string.trade_credit_farm_title3);
    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_apply_credit_farm_activity_3_1;
    }


    public void commit(View v){
        // replace removes every space, not only leading and trailing ones, so "138 0000 0000"
        // becomes "13800000000".
        user_name = mName.getText().toString().replace(" ", "");
        id_card = mId.getText().toString().replace(" ", "");
        user_phone = mMobile.getText().toString().replace(" ", "");
        // Only the first failing check is reported, so the user corrects one field per tap.
        if(TextUtils.isEmpty(user_name)){
            ToastUtils.showShort(this, R.string.trade_credit_check_username);
        }else if(TextUtils.isEmpty(id_card) || !ValidateUtils.isIdCard(id_card)){
            ToastUtils.showShort(this, R.string.trade_credit_check_idcard);
        }else if(TextUtils.isEmpty(user_phone) || !ValidateUtils.isMobile(user_phone)){
            ToastUtils.showShort(this, R.string.trade_credit_check_mobile);
        }else{
            // The DTO is updated only after all three checks pass, and the edited text overwrites
            // any values prefilled from the record.
            dto.setUser_name(user_name);
            dto.setUser_phone(user_phone);
            dto.setId_card(id_card);
            TradeUiGoto.gotoApplyCreditFarm_4_1(this,dto,result);
        }
    }

}
