/*
 * Shows the same swipeable picture pager as BigPictrueActivity, fed by the "imgs" or "pimgs"
 * extras and opening at "position". It has no title bar handling and no delete action. It extends
 * BaseActivity and supplies its layout through getLayoutResId.
 */
package com.gallatec.ync.discovery.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.discovery.fragment.PictrueFragment;
import com.gallatec.ync.discovery.widget.HackyViewPager;

public class BigPictruelistActivity extends BaseActivity {

	private String[] array;

	private String[] bitmaps;

	private HackyViewPager viewPager;


	private int position = 0;


	/**
	 * 0 means pages come from array ("imgs"). 1 means pages come from bitmaps ("pimgs").
	 */
	private int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The adapter is only attached when one of the two arrays has at least one entry.
	 */
	private void initViewPager() {
		if ((array != null && array.length > 0)
				|| (bitmaps != null && bitmaps.length > 0)) {
			viewPager = (HackyViewPager) this
					.findViewById(R.id.viewPager_show_bigPic);
			ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		position = getIntent().getIntExtra("position", 0);
		Bundle b = getIntent().getExtras();
		array = b.getStringArray("imgs");
		// When "imgs" is missing, "pimgs" is read instead and type becomes 1, so the adapter
		// indexes bitmaps.
		if (array == null) {
			type = 1;
			bitmaps = b.getStringArray("pimgs");
		}
		initViewPager();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.view_big_pictrue;
	}

	private class ViewPagerAdapter extends FragmentStatePagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The picture string goes into PictrueFragment's third argument in mode 0 and its
			// second in mode 1. The other argument is null.
			return type == 0 ? new PictrueFragment(BigPictruelistActivity.this, null, array[position]) : new PictrueFragment(BigPictruelistActivity.this, bitmaps[position], null);
		}

		@Override
		public int getCount() {
			// The count comes from whichever array the current mode reads.
			return type == 0 ? array.length : bitmaps.length;
		}
	}

}
