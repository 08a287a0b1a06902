/*
 * Verifies a phone number by SMS code before moving on to the find-password screen. The user first
 * requests a code: the number's format is checked, the request goes out with business type 2, and
 * a resend countdown starts. Confirming then sends the stored number and the typed code with type
 * 3. On status 0 it opens the find-password screen with both values and closes this one. The
 * confirm button starts disabled, and text watchers on both fields drive its state.
 */
package com.gallatec.ync.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.TimeCountDown;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.user.dto.CheckCodeDTO;
import com.gallatec.ync.user.dto.SendCodeDTO;
import com.gallatec.ync.user.utils.UserMyTextWatcherUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

public class ValidatePhoneActivity extends BaseTitleActivity implements View.OnClickListener {

    private EditText mEtPhoneNum, mEtCode;
    private TextView mTvSendCode;
    private Button mBtConfirm;

    private boolean mIsPhoneNum;
    private String strMobile, strVcode;

    @Override
    public void initView() {
        // These views are looked up directly with findViewById rather than bound by annotation, so
        // they stay null until initView has run.
        mEtPhoneNum = (EditText) findViewById(R.id.user_v_phone_num);
        mEtCode = (EditText) findViewById(R.id.user_v_phone_code);
        mTvSendCode = (TextView) findViewById(R.id.user_v_phone_send);
        mBtConfirm = (Button) findViewById(R.id.user_v_phone_confirm);
        mTvSendCode.setOnClickListener(this);
        mBtConfirm.setOnClickListener(this);

        EditText[] editTexts = {mEtPhoneNum, mEtCode};
        mEtPhoneNum.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
        mEtCode.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_vaildate_phone_title);
        mBtConfirm.setEnabled(false);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_validate_phone_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.user_v_phone_send: // 发送验证码
            checkSendCode();
            break;
        case R.id.user_v_phone_confirm: // 确定
            checkPhoneCode();
            break;
        default:
            break;
        }
        super.onClick(v);
    }
    
    //发送验证码
    private void checkSendCode() {
        // The trimmed number is kept in strMobile, which checkPhoneCode later sends. It is
        // overwritten on every send attempt, even one that then fails validation.
        strMobile = mEtPhoneNum.getText().toString().trim();
        if (!TextUtils.isEmpty(strMobile)) {
            mIsPhoneNum = ValidateUtils.isMobile(strMobile);
            if (!mIsPhoneNum) {
                ToastUtils.showShort(ValidatePhoneActivity.this, R.string.user_login_phone_no);
            } else {
                SendCodeDTO params = new SendCodeDTO();
                params.setMobile(strMobile);
                // No loading dialog is shown for this request, and only onSuccess is overridden,
                // so errors go to CallBack's own onError.
                UserApiClient.getVcode(this, params, 2, new CallBack<Result>() { // 短信业务类型2

                    @Override
                    public void onSuccess(final Result result) {
                        if (result.getStatus() == 0) { // 请求成功 开始计时
                            // The countdown is built on the send label with a total of 60 * 1000 =
                            // 60000 ms and a 1000 ms step. It is created and started only when the
                            // server replies with status 0.
                            TimeCountDown mTcd = new TimeCountDown(mTvSendCode, 60 * 1000L, 1000L, getResources()
                                    .getString(R.string.user_payment_subsidy_again_get), getResources().getString(
                                    R.string.user_payment_subsidy_again_get_s));
                            mTcd.start();
                        }
                    }
                });
            }
        } else {
            ToastUtils.showShort(ValidatePhoneActivity.this, R.string.user_vaildate_phone_no_null);
        }
    }
    
    //校验验证码
    private void checkPhoneCode() {
        // The code is read without trimming. The number, by contrast, comes from strMobile as last
        // set by checkSendCode, not from the field's current text.
        strVcode = mEtCode.getText().toString();
        showDialogLoading();
        CheckCodeDTO params = new CheckCodeDTO();
        params.setMobile(strMobile);
        params.setVcode(strVcode);
        UserApiClient.validateVcode(this, params, 3, new CallBack<Result>() { // 校验短信验证码，业务类型3
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) { // 请求成功 进行下一步
                    UserUiGoto.findPasswd(ValidatePhoneActivity.this, strMobile, strVcode);
                    finish();
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }

        });
    }
}
