/*
 * Shows two pages of AgriculturalLeaseholdFragment in a ViewPager driven by a sliding tab strip.
 * Each page gets its own tab type, and the tab titles come from a string array resource. The page
 * order in fragmentList must match the order of that title array.
 */
package com.gallatec.ync.discovery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.TabListAdapter;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.widget.SlidingTabLayout;
import com.gallatec.ync.discovery.fragment.AgriculturalLeaseholdFragment;

import java.util.ArrayList;
import java.util.List;

public class AgriculturalLeaseholdActivity extends BaseTitleActivity {

    /**
     * Passed to AgriculturalLeaseholdFragment.newInstance to select the first page's content.
     */
    public static final int TAB_MACHINERY = 1;

    public static final int TAB_AGRICULTURAL = 2;

    @Bind(R.id.common_tab) SlidingTabLayout mCommonTab;
    @Bind(R.id.common_tab_content) ViewPager mCommonTabContent;

    private TabListAdapter mAdapter; //viewpager适配器
    private List<Fragment> fragmentList; //viewpager的数据源

    @Override
    public void initView() {
        setTitleText(getString(R.string.discovery_agricultural_leasehold_title));
    }

    @Override
    public void initData() {
        fragmentList = new ArrayList<Fragment>();
        // The add order sets page order: index 0 is TAB_MACHINERY and index 1 is TAB_AGRICULTURAL,
        // matched by position against titles.
        fragmentList.add(AgriculturalLeaseholdFragment.newInstance(TAB_MACHINERY));
        fragmentList.add(AgriculturalLeaseholdFragment.newInstance(TAB_AGRICULTURAL));

        String[] titles = getResources().getStringArray(R.array.cloud_farm_service_tab);
        mAdapter = new TabListAdapter(getSupportFragmentManager(), this, titles, fragmentList);
        mCommonTabContent.setAdapter(mAdapter);
        // The limit equals the page count (2), so both fragments stay alive when the user switches
        // tabs.
        mCommonTabContent.setOffscreenPageLimit(fragmentList.size());

        mCommonTab.setDistributeEvenly(true);
        // Called after setAdapter so the tab strip can read the adapter's pages and titles.
        mCommonTab.setViewPager(mCommonTabContent);
    }

    @Override
    protected int getContentResId() {
        return R.layout.common_tab_list;
    }

}
