package com.gallatec.ync.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.dto.FindPwdDTO;
import com.gallatec.ync.user.utils.UserConstants;
import com.gallatec.ync.user.utils.UserMyTextWatcherUtils;

/**
 * 找回密码：验证手机后设置新密码
 */
public class FindPasswdActivity extends BaseTitleActivity {

    private EditText mEtPwd, mEtRePwd;
    private Button mBtConfirm;

    private String strMobile, strVcode;

    @Override
    public void initView() {
        mEtPwd = (EditText) findViewById(R.id.user_find_pwd_new);
        mEtRePwd = (EditText) findViewById(R.id.user_find_pwd_re_new);
        mBtConfirm = (Button) findViewById(R.id.user_find_pwd_confirm);
        mBtConfirm.setOnClickListener(this);

        EditText[] editTexts = {mEtPwd, mEtRePwd};
        mEtPwd.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
        mEtRePwd.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_find_pwd_title);
        Intent intent = getIntent();
        strMobile = intent.getStringExtra(UserConstants.MOBILE);
        strVcode = intent.getStringExtra(UserConstants.VCODE);
        mBtConfirm.setEnabled(false);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_find_passwd_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_find_pwd_confirm: // 确认修改
                checkPwd();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    private void checkPwd() {
        String strPwd = mEtPwd.getText().toString().trim();
        if (isNewPwdValid(this, strPwd, mEtRePwd.getText().toString().trim())) {
            findPasswd(strPwd);
        }
    }

    /** A new password has six characters at least and is typed the same twice; else a toast says which. */
    static boolean isNewPwdValid(Context context, String strPwd, String strRePwd) {
        if (strPwd.length() < 6) {
            ToastUtils.showShort(context, R.string.user_find_pwd_no_less_than_six);
        } else if (!strPwd.equals(strRePwd)) {
            ToastUtils.showShort(context, R.string.user_find_pwd_no_agreed);
        } else {
            return true;
        }
        return false;
    }

    //提交新密码
    private void findPasswd(String strPwd) {
        showDialogLoading();
        FindPwdDTO params = new FindPwdDTO();
        params.setMobile(strMobile);
        params.setVcode(strVcode);
        params.setPassword(strPwd);
        UserApiClient.findPasswd(this, params, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(FindPasswdActivity.this, R.string.user_find_pwd_change_success);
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
