package com.gallatec.ync.common.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：第 i 页为 fragments[i]，标题为 titles[i]（SlidingTabLayout 读取）
 */
public class TabListAdapter extends FragmentPagerAdapter {

	private String[] mTitles;
	private List<Fragment> mFragments;

	public TabListAdapter(FragmentManager fm, Context context, String[] titles, List<Fragment> fragments) {
		super(fm);
		mTitles = titles;
		mFragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}
}
