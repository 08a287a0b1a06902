/*
 * Hosts EightFragment as the screen's single fragment, titled from the eight-mode string resource.
 */
package com.gallatec.ync.keycloud.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.keycloud.fragment.EightFragment;

/**
 * 8+X模式
 */
public class EightActivity extends SingleFragmentActivity {
    @Override
    public void initView() {
        setTitleText(getString(R.string.keycloud_eight_title));
    }


    @Override
    public Fragment createFragment() {
        return EightFragment.newInstance();
    }
}
