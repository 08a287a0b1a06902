/*
 * Paged goods list under a header image pager, built on BaseScrollFragment. Requests go to
 * KeyCloudApiClient.getEightList through the method named getDirectSalesList. Each request uses
 * the shared PagingDTO, which initView creates. On a status-0 reply for page 1, the ad image URLs
 * fill the pager only if it is still empty. Every status-0 reply hands its goods list to
 * setDataResult. Clicking a row opens the item's goods detail through CloudUiGoto.
 */
package com.gallatec.ync.keycloud.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.keycloud.base.BaseScrollFragment;
import com.gallatec.ync.keycloud.entity.DirectSalesAd;
import com.gallatec.ync.keycloud.entity.EightResult;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.entity.Goods;

import java.util.ArrayList;
import java.util.List;

public class EightFragment extends BaseScrollFragment<Goods> {
	public static EightFragment newInstance() {
		EightFragment f = new EightFragment();
		return f;
	}

	private PagingDTO mPagingDTO;
	// 广告列表
	private List<DirectSalesAd> adList;
	@Override
	protected void onForceRefresh() {
		// Runs before super.onForceRefresh, so the request carries the page value current at this
		// moment.
		getDirectSalesList();// 新的数据
		super.onForceRefresh();
	}
	@Override
	public BaseListAdapter<Goods> createAdapter() {
		return new GoodsAdapter(getActivity());
	}
	@Override
	public void onGetMore() {
		getDirectSalesList();
		super.onGetMore();
	}
	private void getDirectSalesList() {
		// The page is copied into the reused DTO on each call; the page size was set once in
		// initView.
		mPagingDTO.setCurrentPage(mCurrentPage);
		KeyCloudApiClient.getEightList(getActivity(),mPagingDTO, new CallBack<EightResult>() {

					@Override
					public void onSuccess(EightResult result) {
						if(result.getStatus() == 0){
							if(mCurrentPage == 1){
								// Only page-1 replies supply ads. adList is replaced each time,
								// whether or not the pager gets updated.
								adList = result.getData().getAdList();
								int count = getHeaderViewPager().getImageCount();
								// The pager is filled only when empty, so later page-1 replies
								// keep the banner that is already shown. For example, two ads
								// yield two image URLs in order.
								if(count == 0){
									List<String> ads = new ArrayList<String>();
									for(DirectSalesAd data:adList){
										ads.add(data.getImg());
									}
									getHeaderViewPager().setImageUrls(ads,ImageView.ScaleType.FIT_XY);
								}
								
							}
							setDataResult(result.getData().getGoodsList());
						}
						
					}
					@Override
					public void onError(int errorCode, String msg) {
						// Dismisses the loading dialog before the default error handling; the list
						// does not switch to a failure state here.
						hideDialogLoading();
						super.onError(errorCode, msg);
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The position indexes the adapter directly, with no offset, and the goods id is handed to
		// CloudUiGoto.
		CloudUiGoto.goodsDetail(getActivity(), mAdapter.getItem(position).getGoodsId());
	}
	@Override
	public void initView(View view) {
		super.initView(view);
		// Must precede initData, since the first fetch dereferences this DTO.
		mPagingDTO = new PagingDTO();
		mPagingDTO.setPageSize(getPageSize());
	}

	@Override
	public void initData() {
		super.initData();
		getDirectSalesList();
	}

	
}
