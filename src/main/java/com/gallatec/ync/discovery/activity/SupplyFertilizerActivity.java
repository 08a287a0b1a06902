/*
 * Hosts SupplyFertilizerFragment as the single fragment of a titled screen and adds an ensure
 * button labelled for requesting a soil test.
 */
package com.gallatec.ync.discovery.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.discovery.fragment.SupplyFertilizerFragment;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 此界面的作用是为了实现标题栏的功能
 * 配肥商城
 */
public class SupplyFertilizerActivity extends SingleFragmentActivity {
    @Override
    public void initView() {
        setTitleText("配肥商城");
        setEnsureText("申请测土");
    }

    @Override
    protected void baseGoEnsure() {
        // Login state comes from PrefUtils; a logged-out user is sent to the login screen instead
        // of DiscoveryUiGoto.cetu.
        if (PrefUtils.getInstance(this).isLogin()) {
            DiscoveryUiGoto.cetu(this);
        } else {
            UserUiGoto.login(this);
        }
    }

    @Override
    public Fragment createFragment() {
        return SupplyFertilizerFragment.newInstance();
    }
}
