/*
 * Lets a logged-in user answer a question. initView hides a layout and sets the title, the send
 * text and the input hint. baseGoEnsure, the base class's ensure hook, checks the text and the
 * login, then submits it with the "questionId" extra as the question id. The screen closes only on
 * a status-0 reply.
 */
package com.gallatec.ync.discovery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.discovery.dto.GetTwDTO;
import com.gallatec.ync.user.utils.UserUiGoto;

public class FAQsAnswerActivity extends BaseTitleActivity {
    private LinearLayout linnearlayout;
    private EditText edittext_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentResId() {
        return R.layout.discovery_faqs_answer_activity;
    }

    @Override
    public void initView() {
        linnearlayout = (LinearLayout)findViewById(R.id.linnearlayout);
        linnearlayout.setVisibility(View.GONE);
        setTitleText(getResources().getString(R.string.discovery_wy_answer));
        setEnsureText(getResources().getString(R.string.discovery_wy_answer_send));
        edittext_content = (EditText)findViewById(R.id.edittext_content);
        edittext_content.setHint(getResources().getString(R.string.discovery_wy_question_content_answer_no));
    }

    @Override
    public void initData() {

    }
    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // The order is: empty text shows one toast, more than 250 characters shows another (251 is
        // rejected, exactly 250 is accepted), and only then is login checked.
        if (edittext_content.getText()!=null&&edittext_content.getText().length()!=0){
            if (edittext_content.getText().length()>250){
                ToastUtils.showShort(this, getResources().getString(R.string.discovery_wy_question_content_two_five));
            }else {
                if (PrefUtils.getInstance(this).isLogin()) {
                    String nr = edittext_content.getText().toString();
                    // The question id is read when the answer is sent and is null if the extra is
                    // missing.
                    String id =getIntent().getStringExtra("questionId");
                    sumbitHdData(id, nr);
                } else {
                    UserUiGoto.login(this);
                }
            }
        }else{
            ToastUtils.showShort(this,getResources().getString(R.string.discovery_wy_question_content_no));
        }
    }

    /**
     * Shows the loading dialog and hides it in both callbacks. A non-zero status keeps the screen
     * and the typed answer so the user can retry.
     */
    private void sumbitHdData (String id,String comment){
        showDialogLoading();

        GetTwDTO dto =  new GetTwDTO();
        dto.setComment(comment);
        dto.setQuestion_id(id);
        DiscoveryApiClient.qurryHd(FAQsAnswerActivity.this, dto, new CallBack<Result>() {
            @Override
            public void onSuccess(final Result result) {
                hideDialogLoading();
                if (result.getStatus()==0) {
                    finish();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
}
