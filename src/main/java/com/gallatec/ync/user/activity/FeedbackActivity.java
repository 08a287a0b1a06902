/*
 * Collects free-text feedback and sends it to the server. A submit click runs isNull, which reads
 * the text box into strContext and accepts it only if it is non-empty and at most 250 characters.
 * submitSuggest then reads strContext, shows the loading dialog and calls
 * UserApiClient.commitFeedback. A zero status clears the box, shows a success toast and closes the
 * screen.
 */
package com.gallatec.ync.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.dto.FeedBackDTO;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseTitleActivity {

    private EditText mEtSuggestContext;  //问题描述
    /**
     * Written by isNull just before submitSuggest reads it, so it always holds the text from the
     * latest accepted click.
     */
    private String strContext;
    private Button mBtSubmit;

    @Override
    public void initView() {
        mEtSuggestContext = (EditText) findViewById(R.id.user_feekBack_suggest);
        mBtSubmit = (Button) findViewById(R.id.user_feekBack_submit);
        mBtSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        this.setTitleText(R.string.user_feek_back_title);
    }



    @Override
    protected int getContentResId() {
        return R.layout.user_feedback_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_feekBack_submit:  //提交按钮
                isNull();
                break;
            default:break;
        }
        // The base class still receives every click after the local switch has handled the submit
        // button.
        super.onClick(v);
    }

    /**
     *如果有内容，获取并判断字数
     */
    private void isNull() {
        strContext = mEtSuggestContext.getText().toString();
        if (TextUtils.isEmpty(strContext)) {
            ToastUtils.showShort(this, R.string.user_feek_back_context);
            return;
        } else if (strContext.length() > 250) {
            ToastUtils.showShort(this, getResources().getString(R.string.discovery_wy_question_content_two_five));
            return;
        }
        submitSuggest();
    }

    /**
     * 调接口提交建议
     */
    private void submitSuggest(  ) {
        showDialogLoading();
        FeedBackDTO params = new FeedBackDTO();
        params.setContent(strContext);
        UserApiClient.commitFeedback(this, params, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                // A non-zero status keeps the typed text and the screen open, showing no toast,
                // but the dialog is still hidden below.
                if (0 == result.getStatus()) {
                    mEtSuggestContext.setText("");
                    ToastUtils.showShort(FeedbackActivity.this, R.string.user_feek_back_context_success);
                    finish();
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Network or server errors keep the text so the user can retry, and show a failure
                // toast after the base handling.
                super.onError(errorCode, msg);
                ToastUtils.showShort(FeedbackActivity.this, R.string.user_feek_back_context_error);
                hideDialogLoading();
            }
        });
    }
}
