package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.dto.ChangePwdDTO;
import com.gallatec.ync.user.entity.ChangePwdResult;
import com.gallatec.ync.user.utils.UserMyTextWatcherUtils;

/**
 * 修改登录密码
 */
public class ModifyPasswdActivity extends BaseTitleActivity {

    private EditText mEtOldPwd, mEtPwd, mEtRePwd;
    private Button mBtConfirm;

    @Override
    public void initView() {
        mEtOldPwd = (EditText) findViewById(R.id.user_modify_pwd_old);
        mEtPwd = (EditText) findViewById(R.id.user_modify_pwd_new);
        mEtRePwd = (EditText) findViewById(R.id.user_modify_pwd_re_new);
        mBtConfirm = (Button) findViewById(R.id.user_modify_pwd_confirm);
        mBtConfirm.setOnClickListener(this);

        EditText[] editTexts = {mEtOldPwd, mEtPwd, mEtRePwd};
        mEtOldPwd.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
        mEtPwd.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
        mEtRePwd.addTextChangedListener(new UserMyTextWatcherUtils(this, editTexts, mBtConfirm));
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_modify_pwd_title);
        mBtConfirm.setEnabled(false);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_modify_passwd_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_modify_pwd_confirm: // 确认修改
                checkPwd();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    private void checkPwd() {
        String strPwd = mEtPwd.getText().toString().trim();
        if (FindPasswdActivity.isNewPwdValid(this, strPwd, mEtRePwd.getText().toString().trim())) {
            changePwd(mEtOldPwd.getText().toString().trim(), strPwd);
        }
    }

    //提交新密码
    private void changePwd(String strOldPwd, String strPwd) {
        showDialogLoading();
        ChangePwdDTO params = new ChangePwdDTO();
        params.setOldpwd(strOldPwd);
        params.setNewpwd(strPwd);
        UserApiClient.changePwd(this, params, new CallBack<ChangePwdResult>() {
            @Override
            public void onSuccess(ChangePwdResult result) {
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(ModifyPasswdActivity.this, R.string.user_find_pwd_change_success);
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
