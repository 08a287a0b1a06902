/*
 * Shows the user's saved collection as one screen, placing AgriculturalCollectFragment in the
 * single-fragment base and setting the title from the collect string resource.
 */
package com.gallatec.ync.keycloud.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.keycloud.fragment.AgriculturalCollectFragment;

/**
 * 我的收藏
 */
public class AgriculturalCollectActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return AgriculturalCollectFragment.newInstance();
    }

    @Override
    public void initView() {
        setTitleText(R.string.keycloud_agricultrual_guidance_collect);
    }
}
