/*
 * Registration page shown in the inherited browser screen: initData sets the title and loads
 * strUrl into mWebView.
 */
package com.gallatec.ync.user.activity;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.BrowserActivity;

public class YnbRegActivity extends BrowserActivity {

    @Override
    public void initData() {
        setTitleText(R.string.user_ynb_reg_title);
        mWebView.loadUrl(strUrl);
    }

    private void submit() {

    }

    private void getCode() {

    }

}
