/*
 * First step of the big-client application: it sets the title and layout, and its public
 * commit(View) handler moves on through UserUiGoto.gotoApplyBigClient1.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.utils.UserUiGoto;

public class ApplyBigClientActivity1 extends BaseTitleActivity {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.user_big_client_title1));
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_apply_big_client_activity_1;
    }

    public void commit(View view) {
        UserUiGoto.gotoApplyBigClient1(this);
    }
}
