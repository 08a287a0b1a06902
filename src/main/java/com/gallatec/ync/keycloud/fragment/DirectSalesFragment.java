/*
 * Paged goods list shown under a header image pager, built on BaseScrollFragment. Each request
 * sends the shared PagingDTO, which initView creates. On a status-0 reply for page 1, the ad image
 * URLs fill the header pager, but only while the pager is still empty. Every status-0 reply passes
 * its goods list to setDataResult. Clicking a row opens that goods item's detail through
 * ShopUiGoto.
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
import com.gallatec.ync.keycloud.entity.DirectSalesResult;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.utils.ShopUiGoto;

import java.util.ArrayList;
import java.util.List;

public class DirectSalesFragment extends BaseScrollFragment<Goods> {
	public static DirectSalesFragment newInstance() {
		DirectSalesFragment f = new DirectSalesFragment();
		return f;
	}

	private PagingDTO mPagingDTO;
	// 广告列表
	private List<DirectSalesAd> adList;
	@Override
	protected void onForceRefresh() {
		// The request is sent before super.onForceRefresh, so it uses mCurrentPage as it stands
		// now.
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
		// The reused DTO gets the current page on every call; the page size came from initView.
		mPagingDTO.setCurrentPage(mCurrentPage);
		KeyCloudApiClient.getDirectSalesList(getActivity(),mPagingDTO, new CallBack<DirectSalesResult>() {

					@Override
					public void onSuccess(DirectSalesResult result) {
						if(result.getStatus() == 0){
							if(mCurrentPage == 1){
								// Ads are read only from page-1 replies. adList is overwritten on
								// each such reply, even when the pager is left as it is.
								adList = result.getData().getAdList();
								int count = getHeaderViewPager().getImageCount();
								// Fills the pager only while it holds no images, so a later page-1
								// reply keeps the existing banner. For example, three ads become
								// three URLs in the same order.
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
						// Hides the loading dialog, then runs the default error handling; no
						// onShowFailed call is made here.
						hideDialogLoading();
						super.onError(errorCode, msg);
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The position is used directly as the adapter index, with no minus-one shift, and the
		// item's goods id is passed to the detail screen.
		ShopUiGoto.goodsDetail(getActivity(),mAdapter.getItem(position).getGoodsId());
	}
	@Override
	public void initView(View view) {
		super.initView(view);
		// Must run before initData, which triggers the first fetch through this DTO.
		mPagingDTO = new PagingDTO();
		mPagingDTO.setPageSize(getPageSize());
	}

	@Override
	public void initData() {
		super.initData();
		getDirectSalesList();
	}

	
}
