/*
 * Hosts a single StationFragment returned by createFragment as the screen's content, and initView
 * sets the title from common_station_title.
 */
package com.gallatec.ync.common.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.common.fragment.StationFragment;

public class StationActivity extends SingleFragmentActivity {
	@Override
	public void initView() {
		setTitleText(R.string.common_station_title);
	}

	@Override
	public Fragment createFragment() {
		return new StationFragment();
	}

}
