/*
 * Hosts DirectSalesFragment as the screen's single fragment and sets the title from the direct
 * sales string resource.
 */
package com.gallatec.ync.keycloud.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.keycloud.fragment.DirectSalesFragment;

/**
 * 云农场
 */
public class DirectSalesActivity extends SingleFragmentActivity {

    @Override
    public void initView() {
        setTitleText(getString(R.string.keycloud_direct_sales_title));
    }

    @Override
    public Fragment createFragment() {
        return DirectSalesFragment.newInstance();
    }
}
