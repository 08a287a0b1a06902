/*
 * Shows the pharmacy screen as four pager tabs, each a PharmacyFragment created with one of the
 * TAB_ constants, 1 to 4. initView builds the fragments, reads the tab titles from the
 * pharmacy_tab string array and gives the pager its adapter. initData then links the sliding tab
 * strip to that pager.
 */
package com.gallatec.ync.common.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.TabListAdapter;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.fragment.PharmacyFragment;
import com.gallatec.ync.common.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PharmacyActivity extends BaseTitleActivity {
	
	public static final int TAB_HOT = 1;
	public static final int TAB_PESTICIDE = 2;
	public static final int TAB_HERBICIDE = 3;
	public static final int TAB_MODIFIER = 4;
	
	/**
	 * These fields are package-private because the generated binder assigns them directly.
	 */
	@Bind(R.id.common_tab)
	SlidingTabLayout mCommonTab;
	@Bind(R.id.common_tab_content)
	ViewPager mCommonTabContent;
	
	private TabListAdapter mAdapter;
	private List<Fragment> fragmentList;

	@Override
	protected int getContentResId() {
		return R.layout.common_tab_list;
	}

	@Override
	public void initView() {
		setTitleText(R.string.common_home_pharmacy_title);
		
		fragmentList = new ArrayList<Fragment>();
		fragmentList.add(PharmacyFragment.newInstance(TAB_HOT));
		fragmentList.add(PharmacyFragment.newInstance(TAB_PESTICIDE));
		fragmentList.add(PharmacyFragment.newInstance(TAB_HERBICIDE));
		fragmentList.add(PharmacyFragment.newInstance(TAB_MODIFIER));
		
		String[] titles = getResources().getStringArray(R.array.pharmacy_tab);
		mAdapter = new TabListAdapter(getSupportFragmentManager(),this,titles,fragmentList);
		
		mCommonTabContent.setAdapter(mAdapter);
		// Setting the limit to the fragment count, 4, keeps every tab's page alive instead of
		// rebuilding it when the user swipes away.
		mCommonTabContent.setOffscreenPageLimit(fragmentList.size());
		
	}

	@Override
	public void initData() {
		mCommonTab.setViewPager(mCommonTabContent);
	}

}
