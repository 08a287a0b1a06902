package com.gallatec.ync.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.gallatec.ync.R;

/**
 * 标题栏下只放一个 Fragment 的 Activity
 */
public abstract class SingleFragmentActivity extends BaseTitleActivity {

	public abstract Fragment createFragment();

	@Override
	protected int getContentResId() {
		return R.layout.base_single_fragment_activity;
	}

	@Override
	public void initData() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.findFragmentById(R.id.id_fragment_content) == null) {
			fm.beginTransaction().add(R.id.id_fragment_content, createFragment()).commit();
		}
	}
}
