/*
 * Hosts the question list by placing an FQAsFragment in the content container, and wires the title
 * bar and two entry texts. The back button finishes the screen, the ensure button opens search,
 * and the ask text requires login. The expert-certification text branches on the cached member's
 * nj value, which ExpertApproveSecondActivity sets to 1 after a successful submission.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.discovery.fragment.FQAsFragment;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 农技问答
 */
public class FAQsActivity extends BaseTitleActivity {

    @Bind(R.id.base_titlebar_back)
    TextView mBaseTitlebarBack;
    @Bind(R.id.base_titlebar_text)
    TextView mBaseTitlebarText;
    /**
     * Search button in the title bar; initData sets its icon and click listener.
     */
    @Bind(R.id.base_titlebar_ensure)
    TextView mBaseTitlebarEnsure;

    private TextView txt_zjrz;
    private TextView txt_wytw;


    private FQAsFragment mFragment;

    @Override
    protected int getContentResId() {
        return R.layout.discovery_faqs_activity;
    }

    @Override
    public void initView() {
        txt_zjrz = (TextView) findViewById(R.id.textview_zjrz);
        txt_wytw = (TextView) findViewById(R.id.textview_wytw);
        // The title comes from a string resource and is set here, before initData sets the
        // title-bar icons.
        mBaseTitlebarText.setText(getResources().getString(R.string.discovery_agriculture_questions_and_answers));
    }

    @Override
    public void initData() {

        UiHelpers.setTextViewIcon(this, mBaseTitlebarBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
        UiHelpers.setTextViewIcon(this, mBaseTitlebarEnsure, R.drawable.selector_explor, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
        // The fragment is created only when the field is null and is kept afterwards, so a later
        // call reuses the same instance. Both branches replace whatever R.id.content holds.
        if (mFragment == null) {
            mFragment = FQAsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        }
        mBaseTitlebarBack.setOnClickListener(this);
        mBaseTitlebarEnsure.setOnClickListener(this);
        txt_zjrz.setOnClickListener(this);
        txt_wytw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_titlebar_back:
                this.finish();
                break;
            case R.id.base_titlebar_ensure:
                DiscoveryUiGoto.faqsSearch(this);
                break;
            case R.id.textview_zjrz:
                // nj 0 starts certification, or opens login first. 1 only shows the verifying
                // message and 2 only shows its own message. 3 shows a message and then behaves
                // like 0. Any other value does nothing.
                int type= PrefUtils.getInstance(this).getMember().getNj();
                switch (type){
                    case 0:
                        if (PrefUtils.getInstance(this).isLogin()){
                            DiscoveryUiGoto.expertApproveFirst(this);
                        }else {
                            UserUiGoto.login(this);
                        }
                        break;
                    case 1:
                        ToastUtils.showShort(this, getResources().getString(R.string.discovery_agriculture_questions_and_answerscontent_is_verifying));
                        break;
                    case 2:
                        ToastUtils.showShort(this, getResources().getString(R.string.discovery_agriculture_questions_and_answers_yes));
                        break;
                    case 3:
                        ToastUtils.showShort(this, getResources().getString(R.string.discovery_agriculture_questions_and_answers_no));
                        if (PrefUtils.getInstance(this).isLogin()){
                            DiscoveryUiGoto.expertApproveFirst(this);
                        }else {
                            UserUiGoto.login(this);
                        }
                        break;
                }
                break;
            case R.id.textview_wytw:
                // Asking a question needs a logged-in user; otherwise the login screen opens
                // instead.
                if (PrefUtils.getInstance(getApplicationContext()).isLogin()) {
                    DiscoveryUiGoto.releaseProblem(this);
                } else {
                    UserUiGoto.login(this);
                }
                break;
        }
    }

}
