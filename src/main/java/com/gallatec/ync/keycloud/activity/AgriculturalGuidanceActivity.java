/*
 * Hosts the guidance list fragment and adds a collect button to the title bar. The button opens
 * the saved list for logged-in users and the login screen otherwise.
 */
package com.gallatec.ync.keycloud.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.keycloud.fragment.AgriculturalGuidanceFragment;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 云农场
 */
public class AgriculturalGuidanceActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return AgriculturalGuidanceFragment.newInstance();
    }

    @Override
    public void initView() {
        setTitleText(R.string.keycloud_agricultural_guidance_title);
        setEnsureText(R.string.keycloud_agricultrual_guidance_collect);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // Login is checked on each tap, so a user who signs in and comes back can open the
        // collection on the next press.
        if (PrefUtils.getInstance(this).isLogin()) {
            CloudUiGoto.agriculturalCollect(this);
        } else {
            UserUiGoto.login(this);
        }
    }
}
