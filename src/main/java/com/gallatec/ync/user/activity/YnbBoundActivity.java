/*
 * Screen that binds a phone account: the user enters a phone number, a verification code and a
 * password. getCode requests a code and starts a 60-second countdown on the gain-code view. submit
 * sends the three inputs plus source to boundYnb; status 0 opens the confirmation screen and
 * finishes, and status 10004 switches into failure mode, where the next submit tap places a phone
 * call instead. onResume clears the inputs and leaves failure mode each time the screen comes
 * back. The static mContext exposes the live instance and is cleared in onDestroy.
 */
package com.gallatec.ync.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.TimeCountDown;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.user.dto.YnbBoundDTO;
import com.gallatec.ync.user.dto.YnbSendMessageDTO;
import com.gallatec.ync.user.entity.YnbBoundResult;
import com.gallatec.ync.user.utils.UserMyTextWatcherUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

public class YnbBoundActivity extends BaseTitleActivity {
    /**
     * Intent extra key for the source int, default 0. The value goes into both requests and onward
     * to the registration and confirmation screens.
     */
    public final static String SOURCE = "source";
    /**
     * Set only by a 10004 submit response and reset in onResume; while it is true, submit taps
     * dial out instead of sending.
     */
    private boolean isFailare = false;// 是否验证失效
    @Bind(R.id.user_ynb_phone)
    EditText mUserYnbPhone;
    @Bind(R.id.user_ynb_code)
    EditText mUserYnbCode;
    @Bind(R.id.user_ynb_gain_code)
    TextView mUserYnbGainCode;
    @Bind(R.id.user_ynb_pwd)
    EditText mUserYnbPwd;
    @Bind(R.id.user_ynb_submit)
    Button mUserYnbSubmit;
    @Bind(R.id.user_ynb_failare_message)
    TextView mUserYnbFailareMessage;
    @Bind(R.id.user_ynb_bound_phone)
    TextView mUserYnbBoundPhone;
    /**
     * Set in initData; onDestroy clears it only if it still points to this instance, so a newer
     * instance's assignment survives.
     */
    public static Activity mContext;

    /**
     * Trimmed snapshots of the inputs, taken at the start of every onClick. The async callbacks
     * read mPhone when the response arrives, so a later click may have replaced it.
     */
    private String mPhone;
    private String mCode;
    private String mPwd;
    private int source = 0;

    @Override
    public void initData() {
        setTitleText(R.string.user_ynb_bound_title);
        setEnsureText(R.string.user_reg_title);
        mContext = this;
        mUserYnbBoundPhone.setText(getResources().getString(R.string.user_ynb_phone));
        source = getIntent().getIntExtra(SOURCE, 0);
        // Each of the three fields gets its own watcher, built over the same field array and the
        // submit button.
        EditText[] editTexts = {mUserYnbPhone, mUserYnbCode,
                mUserYnbPwd};
        mUserYnbPhone.addTextChangedListener(new UserMyTextWatcherUtils(
                this,
                editTexts, mUserYnbSubmit));
        mUserYnbCode.addTextChangedListener(new UserMyTextWatcherUtils(
                this,
                editTexts, mUserYnbSubmit));
        mUserYnbPwd.addTextChangedListener(new UserMyTextWatcherUtils(
                this,
                editTexts, mUserYnbSubmit));
        mUserYnbSubmit.setOnClickListener(this);
        mUserYnbGainCode.setOnClickListener(this);
        // Submit starts disabled; onResume disables it again each time the screen returns.
        mUserYnbSubmit.setEnabled(false);
    }

    @Override
    protected void baseGoEnsure() {
        UserUiGoto.ynbReg(this, source);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {
        // Inputs are read before the switch, so both submit and getCode work on the current text.
        mPhone = mUserYnbPhone.getText().toString().trim();
        mCode = mUserYnbCode.getText().toString().trim();
        mPwd = mUserYnbPwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.user_ynb_submit:
                // In failure mode the message is shown and a call is placed; nothing is sent to
                // the server.
                if (isFailare) {// 验证码失效
                    mUserYnbSubmit.setEnabled(true);
                    mUserYnbFailareMessage.setVisibility(View.VISIBLE);
                    playTel();
                } else {
                    mUserYnbFailareMessage.setVisibility(View.GONE);
                    submit();
                }
                break;
            case R.id.user_ynb_gain_code:
                getCode();
                break;
        }
        super.onClick(v);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_ynb_bound_activity;
    }

    /**
     * 拨打电话
     */
    private void playTel() {
        // ACTION_CALL dials at once rather than opening the dialer, and Android requires the
        // CALL_PHONE permission for it.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                + "4000000000"));//直接拨打电话
        startActivity(phoneIntent);
    }

    /**
     * 提交
     */
    private void submit() {
        // The loading dialog opened here is hidden in both onSuccess and onError.
        showDialogLoading();
        YnbBoundDTO params = new YnbBoundDTO();
        params.setCode(mCode);
        params.setPhone(mPhone);
        params.setPwd(mPwd);
        params.setSource(source);
        UserApiClient.boundYnb(this, params,
                new CallBack<YnbBoundResult>() {

                    @Override
                    public void onSuccess(YnbBoundResult result) {
                        // Only statuses 0 and 10004 change the screen; any other status just hides
                        // the loading dialog. On 0, the confirmation screen gets mPhone as it
                        // stands when the response arrives.
                        if (result.getStatus() == 0) {
                            UserUiGoto.ynbSureInfo(YnbBoundActivity.this, mPhone, source);
                            finish();
                        }
                        if (result.getStatus() == 10004) {
                            mUserYnbFailareMessage.setVisibility(View.VISIBLE);
                            mUserYnbSubmit.setEnabled(true);
                            // The button now shows the number a tap will dial; onResume restores
                            // the submit label.
                            mUserYnbSubmit.setText("4000000000");
                            isFailare = true;
                        }
                        hideDialogLoading();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // The base callback's error handling runs first, then the dialog is
                        // closed.
                        super.onError(errorCode, msg);
                        hideDialogLoading();
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // An empty phone number and an invalid one each produce their own toast. Only a number
        // accepted by isMobile reaches the request.
        if (!TextUtils.isEmpty(mPhone)) {
            if (ValidateUtils.isMobile(mPhone)) {
                YnbSendMessageDTO params = new YnbSendMessageDTO();
                params.setMobile(mPhone);
                params.setSource(source);
                params.setSt(1);
                UserApiClient.getCode(this, params,
                        new CallBack<Result>() {

                            @Override
                            public void onSuccess(Result result) {
                                // Status 505 shows a "not registered" toast and only status 0
                                // starts the countdown; any other status does nothing. No onError
                                // override exists, so failures go to CallBack's default handling.
                                if (result.getStatus() == 505) {
                                    ToastUtils.showShort(YnbBoundActivity.this, getResources().getString(R.string.user_ynb_bound_no_reg));
                                }
                                if (result
                                        .getStatus() == 0) {
                                    // Runs for 60000 ms with a tick every 1000 ms, which is 60
                                    // one-second ticks, on the gain-code view, using the two "get
                                    // again" strings for its texts.
                                    TimeCountDown mTcd = new TimeCountDown(
                                            mUserYnbGainCode,
                                            60000,
                                            1000,
                                            getResources()
                                                    .getString(
                                                            R.string.user_payment_subsidy_again_get),
                                            getResources()
                                                    .getString(
                                                            R.string.user_payment_subsidy_again_get_s));
                                    mTcd.start();
                                }
                            }

                        });
            } else {
                ToastUtils.showShort(this, R.string.user_login_phone_no);
            }
        } else {
            ToastUtils.showShort(this,
                    R.string.user_personal_data_import_phone);
        }
    }

    @Override
    protected void onResume() {
        // Null checks cover fields that are not yet bound. Since onResume runs each time the
        // screen returns, for example after the call, entered values and failure mode never
        // outlast leaving the screen.
        if (mUserYnbPhone != null) {
            mUserYnbPhone.setText("");
        }
        if (mUserYnbCode != null) {
            mUserYnbCode.setText("");
        }
        if (mUserYnbPwd != null) {
            mUserYnbPwd.setText("");
        }
        if (mUserYnbSubmit != null) {
            // The failure message view is bound together with the submit button, so checking the
            // button also covers it.
            mUserYnbFailareMessage.setVisibility(View.GONE);
            isFailare = false;
            mUserYnbSubmit.setEnabled(false);
            mUserYnbSubmit.setText("确认提交");
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only clear the static reference if no newer instance has replaced it.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

}
