/*
 * Registers an account from a phone number, an SMS code and a password. Every click re-reads the
 * phone field and validates it first. The click then either requests a code, starting a 60-second
 * countdown on the get-code label once the request succeeds, or opens the agreement, or runs
 * checkData. checkData requires a password of at least six characters and posts the registration.
 * On status 0 it stores the token, then either shows a bonus dialog or finishes.
 */
package com.gallatec.ync.user.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.TimeCountDown;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.user.dto.RegisterDTO;
import com.gallatec.ync.user.dto.SendCodeDTO;
import com.gallatec.ync.user.entity.RegisterResult;
import com.gallatec.ync.user.utils.UserMyTextWatcherUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

public class RegisterActivity extends BaseTitleActivity {
    private EditText mEtPhoneNum;
    private EditText mEtCode;
    private EditText mEtPwd;

    private TextView mTvGetCode;
    private TextView mTvRegisterProtocol;
    private Button mBtReg;

    private String strCode;
    private String strPhoneNum;
    private String strPwd;
    /**
     * Recomputed on every click. It is false when the trimmed phone text is empty.
     */
    private boolean mIsPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mEtPhoneNum = (EditText) findViewById(R.id.user_reg_p_phone_num);
        mEtCode = (EditText) findViewById(R.id.user_reg_enter_code);
        mEtPwd = (EditText) findViewById(R.id.user_reg_enter_pwd);

        mTvGetCode = (TextView) findViewById(R.id.user_reg_get_code);
        mTvRegisterProtocol = (TextView) findViewById(R.id.user_register_protocol);
        mBtReg = (Button) findViewById(R.id.user_reg);

        mTvGetCode.setOnClickListener(this);
        mBtReg.setOnClickListener(this);
        mTvRegisterProtocol.setOnClickListener(this);

        // Each of the three watchers gets the same array of all three fields along with the
        // register button.
        EditText[] editTexts = {mEtPhoneNum, mEtCode, mEtPwd};

        mEtPhoneNum.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtReg));
        mEtCode.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtReg));
        mEtPwd.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtReg));

    }

    @Override
    public void initData() {
        setTitleText(R.string.user_reg_title);
        setEnsureText(R.string.user_reg_hava_num);
        // The button starts disabled; only the watchers attached in initView can change that.
        mBtReg.setEnabled(false);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        finish();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_register_activity;
    }

    @Override
    public void onClick(View v) {
        // The phone is trimmed and checked before the switch, so it runs for every click,
        // including the agreement link.
        strPhoneNum = mEtPhoneNum.getText().toString().trim();
        if (!TextUtils.isEmpty(strPhoneNum)) {
            mIsPhoneNum = ValidateUtils.isMobile(strPhoneNum);
        } else {
            mIsPhoneNum = false;
        }
        switch (v.getId()) {
            case R.id.user_reg_get_code:
                if (mIsPhoneNum) {
                    SendCodeDTO params = new SendCodeDTO();
                    params.setMobile(strPhoneNum);
                    // Only status 0 starts the countdown. Any other status leaves the label as it
                    // was, so a code can be requested again.
                    UserApiClient.getVcode(this, params, 1, new CallBack<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            if (result.getStatus() == 0) {
                                // 60000 ms in 1000 ms steps gives a 60-second countdown that ticks
                                // each second.
                                TimeCountDown mTcd = new TimeCountDown(mTvGetCode, 60000, 1000,
                                        getResources().getString(R.string.user_payment_subsidy_again_get),
                                        getResources().getString(R.string.user_payment_subsidy_again_get_s));
                                mTcd.start();
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort(this, R.string.user_login_phone_no);
                }
                break;
            case R.id.user_register_protocol:
                UserUiGoto.registerAgreement(this);
                break;
            case R.id.user_reg:
                // Registration uses the same phone check as the code request.
                if (mIsPhoneNum) {
                    checkData();
                } else {
                    ToastUtils.showShort(this, R.string.user_login_phone_no);
                }
                break;
        }
        super.onClick(v);
    }

    private void checkData() {
        strPwd = mEtPwd.getText().toString().trim();
        // The code is only trimmed and is sent with no local check.
        strCode = mEtCode.getText().toString().trim();
        // Length is counted after trimming, so "  abc12 " counts as 5 characters and is rejected.
        if (strPwd.length() < 6) {
            ToastUtils.showShort(this, R.string.user_find_pwd_no_less_than_six);
        } else {
            showDialogLoading();
            final RegisterDTO params = new RegisterDTO();

            params.setMobile(strPhoneNum);
            params.setPassword(strPwd);
            params.setVcode(strCode);

            UserApiClient.register(this, params, new CallBack<RegisterResult>() {
                @Override
                public void onSuccess(RegisterResult result) {
                    if (result.getStatus() == 0) {
                        // The token is saved before the bonus check, so both paths keep it.
                        PrefUtils.getInstance(RegisterActivity.this).setToken(result.getData().getToken());
                        if(result.getData().isSendbonus()){
                            isLookRedPacket(result.getData().getPrice(), result.getData().getUid());
                        }else{
                            finish();
                        }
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

    /**
     * Shows the bonus dialog. Its message is the congratulation string followed by the price from
     * StringUtils.getIntPrice and "！".
     */
    private void isLookRedPacket(double price, final String uid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customView = LayoutInflater.from(this).inflate(R.layout.user_reg_finish_dialog, null);
        LinearLayout imgClean = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);
        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        TextView tvLook = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        TextView tvShare = (TextView) customView.findViewById(R.id.user_reg_finish_tv_share);

        tvMessage.setText(getString(R.string.user_reg_cong) + StringUtils.getIntPrice(price) + "！");

        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        // Outside touches cannot dismiss the dialog, so it closes only through one of its own
        // buttons. Both buttons that act also finish the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        imgClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the red packet list with 1 and the new account's uid.
                UserUiGoto.myRedPacket(RegisterActivity.this, 1, uid);
                finish();
                dialog.dismiss();
            }
        });
    }
}
