/*
 * Shows a list of supply trade items on top of BaseListFragment. It supplies a
 * MyTradeSupplyAdapter as the adapter and turns off both pull-to-refresh and load-more, so the
 * base class drives loading and binding on its own.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;

import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.user.adapter.MyTradeSupplyAdapter;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult;

/**
 * 供应金额
 * 
 */
public class WatchSuppPriceFragment extends
		BaseListFragment<MyTradeInfoSuppResult.MyTradeInfoSuppItem> {

	private int page = 1;
	private MyTradeSupplyAdapter mAdapter;
	private static int TEMP_STATE;

	/**
	 * Stores the tag in the static TEMP_STATE, which every instance of this class shares, rather
	 * than in the new fragment's arguments.
	 */
	public static WatchSuppPriceFragment newInstance(int tag) {
		WatchSuppPriceFragment trade = new WatchSuppPriceFragment();
		TEMP_STATE = tag;
		return trade;
	}

	@Override
	public BaseListAdapter<MyTradeInfoSuppResult.MyTradeInfoSuppItem> createAdapter() {
		mAdapter = new MyTradeSupplyAdapter(getActivity());
		return mAdapter;
	}

	@Override
	public boolean isPullToRefresh() {
		return false;
	}

	@Override
	public boolean isLoadMore() {
		return false;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
	}

	@Override
	public void initData() {
		super.initData();

	}
}
