/*
 * Confirmation screen shown after binding. It displays the phone number from the intent and, for
 * source 1 or 3, a matching status text and button label. The button finishes the screen, and the
 * ensure action opens the registration page with the same source.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.utils.UserUiGoto;

public class YnbSureInfoActivity extends BaseTitleActivity {
    public final static String PHONE = "phone";
    public final static String SOURCE = "source";
    @Bind(R.id.user_ynb_sure_phone)
    TextView mUserYnbSurePhone;
    @Bind(R.id.user_ynb_name)
    TextView mUserYnbName;
    @Bind(R.id.user_ynb_sure_submit)
    Button mUserYnbSureSubmit;

    private String phone;
    private int source;

    @Override
    public void initData() {
        setTitleText(R.string.user_ynb_bound_title);
        setEnsureText(R.string.user_reg_title);
        phone = getIntent().getStringExtra(PHONE);
        source = getIntent().getIntExtra(SOURCE, 0);
        mUserYnbSurePhone.setText(phone);
        // Any other source, including the default 0, keeps the layout's own texts for the status
        // and the button.
        if (source == 1) {
            mUserYnbName.setText(R.string.user_ynb_sure_status_ok);
            mUserYnbSureSubmit.setText(getResources().getString(R.string.user_order_detail_go_pay));
        } else if (source == 3) {
            mUserYnbName.setText(R.string.user_ynb_fsh_status_ok);
            mUserYnbSureSubmit.setText(getResources().getString(R.string.user_liaison_choose_ok));
        }
        mUserYnbSureSubmit.setOnClickListener(this);
        ynbInfo();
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
        switch (v.getId()) {
            case R.id.user_ynb_sure_submit:
                finish();
                break;
        }
        super.onClick(v);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_ynb_sure_info_activity;
    }

    private void ynbInfo() {

    }
}
