/*
 * A paged goods grid for one home-screen category. initView reads the category id from the
 * fragment arguments and syncs HomeFragment.currentItemId before the base grid is set up. Every
 * load path (first load, reload, forced refresh, pull-to-refresh and load-more) goes through
 * getListData(), which builds the request from the stored region, the category and mCurrentPage.
 * Loads that restart from page 1 reset mCurrentPage themselves before calling it. Tapping a cell
 * opens that goods item's detail screen.
 */
package com.gallatec.ync.common.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseGridViewFragment;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.dto.GetGoodsListAtHomeDTO;
import com.gallatec.ync.common.entity.GetGoodsListAtHomeResult;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.utils.ShopUiGoto;

import java.util.List;

public class HomeContentFragment extends BaseGridViewFragment<Goods>{
	
	@Override
    public void initView(View view) {
    	
    	// The arguments must carry "cate_id"; it is kept in a field because every later request
    	// reuses it.
    	cate_id = getArguments().getInt("cate_id");
    	// Finds the category's index in cateIds, e.g. 29 gives index 2. An id that is not in the
    	// array leaves HomeFragment.currentItemId unchanged.
    	for (int i = 0; i < cateIds.length; i++) {
			if (cateIds[i] == cate_id) {
				HomeFragment.currentItemId = i;
				break;
			}
		}
    	setLoadMore(true);
        setPullToRefresh(true);// 设置是否需要重新加载
        
        // The flags are set first, then the base class builds the view.
        super.initView(view);
    }

    @Override
    protected void onErrorMsg(int errorCode, String errMsg) {
    }
    
    /**
     * This order is what maps a category to the index written to HomeFragment.currentItemId.
     */
    int cateIds[] = {12,27,29,48,4785};
    int cate_id;
    @Override
    public void initData() {
        getListData( true);

    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The reset follows super.reloadData() so the request asks for the first page again.
        mCurrentPage = 1;
        getListData( true);
    }

    public void getListData( boolean showcenterloading) {
        if (showcenterloading) {
            onShowLoading();
        }
        getListData();
    }

    public void getListData() {
    	
		int region_id = PrefUtils.getInstance(getActivity()).getRegionId();
    	
    	GetGoodsListAtHomeDTO glad = new GetGoodsListAtHomeDTO();
    	glad.setRegion_id(region_id);
    	glad.setCate_id(cate_id);
    	glad.setCurrentPage(mCurrentPage);
    	glad.setPageSize(Config.PAGE_SIZE);
    	
		CommonApiClient.getGoodsListAtHome(getActivity(), glad, new CallBack<GetGoodsListAtHomeResult>() {

			@Override
			public void onSuccess(GetGoodsListAtHomeResult result) {
				// Only status 0 delivers the list; any other status skips setDataResult and leaves
				// the shown items as they were.
				if (result.getStatus() == 0) {
					List<Goods> list = result.getData();
					setDataResult(list);
				}
				// Runs for every successful response, whatever its status, so the loading state
				// always ends.
				onShowContent();
				
			}

			@Override
			public void onError(int errorCode, String msg) {
				onShowFailed();
				super.onError(errorCode, msg);
			}
		});
    }

    @Override
    public void onGetMore() {
        // Does not touch mCurrentPage, so the page requested is whatever mCurrentPage already
        // holds.
        getListData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    	// The position indexes the adapter, which holds Goods items built by createAdapter.
    	ShopUiGoto.goodsDetail(getActivity(), mAdapter.getItem(position).getGoodsId());
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        mCurrentPage = 1;
        getListData(true);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 like reloadData but without the centre loading view.
        mCurrentPage = 1;
        getListData();
    }

    @Override
    public BaseListAdapter<Goods> createAdapter() {
    	return new GoodsAdapter(getActivity());
    }

}
