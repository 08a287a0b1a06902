/*
 * Signs the user in with a phone number and password. Two text watchers gate the login button,
 * which initData starts disabled. A click checks the trimmed phone with ValidateUtils.isMobile,
 * then login replaces strPwd with the lowercase hex MD5 of the trimmed password and posts it with
 * the trimmed phone. A zero status saves the token, login flag, member and cart-sync flag in
 * PrefUtils. If the activity was opened with extra tab_mine equal to "tab_mine" (captured in
 * onResume), it restarts HomeActivity with a "logined" extra. It then posts UserMineEvent(8,0) and
 * finishes.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.user.dto.LoginDTO;
import com.gallatec.ync.user.entity.LoginResult;
import com.gallatec.ync.user.eventbus.UserMineEvent;
import com.gallatec.ync.user.utils.UserMyTextWatcherUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录界面
 */
public class LoginActivity extends BaseTitleActivity {

    private Button mBtLogin;        //登录按钮
    private EditText mEtPhoneNum;   //输入手机号
    private EditText mEtPwd;         //输入密码
    private TextView mTvQuickReg;    //快速注册
    private TextView mTvRePwd;       //总是忘记密码
    private LinearLayout mLPhone;    //手机号键入栏
    private LinearLayout mLpwd;     //密码键入栏
    private String strPwd;
    private String strPhoneNum;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

    }
    private void login() {
        //MD5加密
        byte[] b= null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // The password is trimmed before hashing, so "  abc " and "abc" give the same digest.
            messageDigest.update(strPwd.trim().getBytes("UTF-8"));
            b = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        // Each byte is masked with 0xFF so negative bytes become 0..255, and single hex digits get
        // a leading zero. For example -1 gives "ff" and 10 gives "0a", so the 16 digest bytes
        // always become 32 characters.
        for (int i = 0; i < b.length; i++) {
            String str = Integer.toHexString(b[i] & 0xFF);
            if (str.length() == 1) {
                sb.append("0").append(str);
            } else {
                sb.append(str);
            }
        }
        // strPwd now holds the hash, not the typed text; the next click re-reads the field at the
        // submit branch, so a retry does not hash a hash.
        strPwd=sb.toString();
        //调接口传入参数
        showDialogLoading();
        LoginDTO params=new LoginDTO();
        params.setUname(strPhoneNum.trim());
        params.setPwd(strPwd);
        UserApiClient.login(this, params, new CallBack<LoginResult>(){
            @Override
            public void onSuccess(LoginResult result) {
                if(result.getStatus()==0){
                    PrefUtils.getInstance(LoginActivity.this).setToken(result.getData().getToken());
                    PrefUtils.getInstance(LoginActivity.this).setIsLogin(true);
                    PrefUtils.getInstance(LoginActivity.this).setMember(result.getData().getMember());
                    PrefUtils.getInstance(LoginActivity.this).setIsCartSync(true);
                    // True only when this screen was opened from the mine tab, so only that path
                    // sends the user back to HomeActivity.
                    if(switch_tab_mine){
                        Intent intent=new Intent(LoginActivity.this, HomeActivity.class);
                        intent.putExtra("logined", "logined");
                        startActivity(intent);
                        switch_tab_mine=false;
                    }
                    EventBus.getDefault().post(new UserMineEvent(8,0));
                    finish();
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The dialog is hidden before the base class handles the error, and no fields are
                // cleared, so the user can retry.
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });

    }
    /**
     * Set in onResume, which runs before any click, so login always sees the launching intent's
     * value.
     */
    boolean switch_tab_mine =false;

    @Override
    protected void onResume() {
        super.onResume();
        if(getIntent()!=null&&"tab_mine".equals(getIntent().getStringExtra("tab_mine"))){
            switch_tab_mine =true;
        }
    }

    @Override
    public void initView() {
        mEtPhoneNum = (EditText) findViewById(R.id.user_Login_phone_num);
        mEtPwd = (EditText) findViewById(R.id.user_login_pwd);
        mBtLogin = (Button) findViewById(R.id.user_login);
        mTvQuickReg = (TextView) findViewById(R.id.user_login_quick_reg);
        mTvRePwd = (TextView) findViewById(R.id.user_login_re_pwd);
        mLPhone = (LinearLayout) findViewById(R.id.user_login_ll_phone);
        mLpwd = (LinearLayout) findViewById(R.id.user_login_ll_pwd);
        mBtLogin.setOnClickListener(this);
        mTvQuickReg.setOnClickListener(this);
        mTvRePwd.setOnClickListener(this);
        // Each watcher gets both fields and the button, so an edit in either field can re-evaluate
        // the button against both fields.
        EditText[] editTexts={mEtPhoneNum,mEtPwd};
        mEtPhoneNum.addTextChangedListener(new UserMyTextWatcherUtils(this,editTexts,mBtLogin));
        mEtPwd.addTextChangedListener(new UserMyTextWatcherUtils(this,editTexts,mBtLogin));
    }

    @Override
    public void initData() {
        this.setTitleText(R.string.user_login_title);
        // The button stays disabled until the text watchers enable it.
        mBtLogin.setEnabled(false);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_login_activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_login_re_pwd:  //总是忘记密码
                UserUiGoto.validatePhone(this);
                break;
            case R.id.user_login_quick_reg:  //快速注册
                UserUiGoto.register(this);
                break;
            case R.id.user_login:             //点击登录
                strPhoneNum=mEtPhoneNum.getText().toString();
                strPwd=mEtPwd.getText().toString();
                // Only the trimmed number is validated; an invalid one shows a toast and never
                // reaches login or the network.
                if(ValidateUtils.isMobile(strPhoneNum.trim())){
                    login();
                }else{
                    ToastUtils.showShort(this,R.string.user_login_phone_no);
                }
                break;
            default:break;

        }
        super.onClick(v);
    }

}
