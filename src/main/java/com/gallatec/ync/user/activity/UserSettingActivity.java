/*
 * Presents the settings page, where five rows or buttons all dispatch through one shared click
 * handler. Four of them open other screens through UserUiGoto. Quitting instead sends a logout
 * request and, on a status 0 reply, clears the stored login state before returning to the home
 * screen.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

public class UserSettingActivity extends BaseTitleActivity implements View.OnClickListener {

    // 退出按钮
    @Bind(R.id.user_setting_quit)
    Button mUserQuit;
    // 修改密码
    @Bind(R.id.user_setting_changepassword)
    LinearLayout mUserChangepassword;
    // 意见反馈
    @Bind(R.id.user_setting_opinion)
    LinearLayout mUserOpinion;
    // 关于
    @Bind(R.id.user_setting_about)
    LinearLayout mUserAbout;
    // 新版本检测
    @Bind(R.id.user_setting_update)
    LinearLayout mUserXinbanben;

    @Override
    public void initView() {
        mUserQuit.setOnClickListener(this);
        mUserChangepassword.setOnClickListener(this);
        mUserOpinion.setOnClickListener(this);
        mUserAbout.setOnClickListener(this);
        mUserXinbanben.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_setting_title);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_setting_activity;
    }

    @Override
    public void onClick(View v) {
        // The title bar's back id is matched in a separate switch, so it finishes the page without
        // entering the settings dispatch below. Every click, handled or not, still reaches
        // super.onClick at the end.
        switch (v.getId()) {
            case R.id.base_titlebar_back:
                finish();
                break;
        }
        switch (v.getId()) {
            case R.id.user_setting_changepassword: // 修改密码
                UserUiGoto.modifyPwd(this);
                finish(); // 退出当前页
                break;
            case R.id.user_setting_update: // 新版本检测
                UserUiGoto.newVersionDetection(this);
                break;
            case R.id.user_setting_opinion: // 意见反馈
                UserUiGoto.feekBack(this);
                break;
            case R.id.user_setting_about: // 关于
                UserUiGoto.about(this);
                break;
            case R.id.user_setting_quit: // 退出
                loginOut();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    // 退出登录
    private void loginOut() {
        // The loading dialog shown here is hidden in both callbacks, so a failed request does not
        // leave it on screen.
        showDialogLoading();
        UserApiClient.userLoginOut(this, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    // The login flag is set to false and the member is cleared before finish and
                    // the jump home, so the preferences already read as logged out when the home
                    // screen opens. A non-zero status leaves both unchanged, and only the loading
                    // dialog is hidden.
                    PrefUtils.getInstance(UserSettingActivity.this).setIsLogin(false);
                    PrefUtils.getInstance(UserSettingActivity.this).setMember(null);
                    ToastUtils.showShort(UserSettingActivity.this, R.string.user_setting_out_success);
                    finish();
                    UserUiGoto.home(UserSettingActivity.this);
                }
                hideDialogLoading();
            };

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            };
        });
    }
}
