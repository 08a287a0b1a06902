/*
 * Edits the member's name and ID card number, prefilled from the member stored in PrefUtils. The
 * ensure action runs isNull, which checks in order that the name is non-empty, the ID is non-empty
 * and the ID is valid, toasting only the first failure. Only input that passes reaches saveAC,
 * which posts both values. On status 0 it updates the stored member, sets result 0x0001 and
 * finishes.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.user.dto.AgriculturalCapitalDTO;

public class RevampAgriculturalCapitalActivity extends BaseTitleActivity {
    private EditText mEtName;
    private EditText mEtIdCard;

    private String strName;
    private String strIdCard;

    @Override
    public void initView() {
        mEtName = (EditText) findViewById(R.id.user_r_a_c_name);
        mEtIdCard = (EditText) findViewById(R.id.user_r_a_c_idcard);

    }

    @Override
    public void initData() {
        setTitleText(R.string.user_revamp_agricultural_capital_title);
        setEnsureText(R.string.user_revamp_agricultural_capital_finish);

        mEtName.setText(PrefUtils.getInstance(this).getMember().getUserName());
        mEtIdCard.setText(PrefUtils.getInstance(this).getMember().getIdCard());
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        isNull();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_revamp_agricultural_capital_activity;
    }

    private void isNull() {
        // The values are not trimmed, so a name made only of spaces passes TextUtils.isEmpty and
        // is saved as is.
        strName = mEtName.getText().toString();
        strIdCard = mEtIdCard.getText().toString();
        if (TextUtils.isEmpty(strName)) {
            ToastUtils.showShort(this, R.string.user_revamp_agricultural_capital_name_no_null);
        } else if (TextUtils.isEmpty(strIdCard)) {
            ToastUtils.showShort(this, R.string.user_revamp_agricultural_capital_idcard_no_null);
        } else if (!ValidateUtils.isIdCard(strIdCard)) {
            ToastUtils.showShort(this, R.string.user_revamp_agricultural_capital_idcard_no_correct);
        } else {
            saveAC();
        }
    }

    private void saveAC() {
        AgriculturalCapitalDTO params = new AgriculturalCapitalDTO();
        params.setName(strName);
        params.setIdCard(strIdCard);

        showDialogLoading();
        UserApiClient.saveAgriculturalCapita(this, params, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    // The stored member changes only after the server reports status 0. On other
                    // statuses it keeps the old name and ID card.
                    PrefUtils.getInstance(RevampAgriculturalCapitalActivity.this).getMember().setUserName(strName);
                    PrefUtils.getInstance(RevampAgriculturalCapitalActivity.this).getMember().setIdCard(strIdCard);
                    PrefUtils.getInstance(RevampAgriculturalCapitalActivity.this).setMember(PrefUtils.getInstance(RevampAgriculturalCapitalActivity.this).getMember());

                    // The intent carries no extras; the caller learns of the change only from
                    // result code 0x0001.
                    Intent intent = new Intent(RevampAgriculturalCapitalActivity.this, AgriculturalCapitalActivity.class);
                    setResult(0x0001, intent);
                    finish();
                    // finish only schedules the close, so the success toast is still shown after
                    // it.
                    ToastUtils.showShort(RevampAgriculturalCapitalActivity.this, R.string.user_revamp_agricultural_capital_change_success);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
