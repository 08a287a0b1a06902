/*
 * Hosts one AgriculturalServiceFragment in the R.id.content container of its layout, under a fixed
 * title.
 */
package com.gallatec.ync.discovery.activity;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.discovery.fragment.AgriculturalServiceFragment;

public class AgriculturalServiceActivity extends BaseTitleActivity {

    /**
     * 农机服务Fragment
     */
    AgriculturalServiceFragment mFragment;

    @Override
    public void initView() {
        setTitleText("农机服务");
    }

    @Override
    protected int getContentResId() {
        return R.layout.discovery_nongjifuwu_activity;
    }

    @Override
    public void initData() {
        // Both branches commit the same replace. The null check only keeps an existing fragment
        // instance from being recreated.
        if (mFragment == null) {
            mFragment = AgriculturalServiceFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        }
    }

}
