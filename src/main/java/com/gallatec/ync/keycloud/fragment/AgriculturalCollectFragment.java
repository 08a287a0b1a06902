/*
 * Paged list of collected agricultural guidance items, driven by BaseListFragment's refresh,
 * load-more and item-click hooks. initView creates the shared PagingDTO, and it must do so before
 * any fetch. Each fetch copies mCurrentPage into the DTO and calls KeyCloudApiClient. The returned
 * list goes to setDataResult only when the reply status is 0. A CollectStatusEvent either reloads
 * the list from page 1 or removes one row.
 */
package com.gallatec.ync.keycloud.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.keycloud.adapter.AgriculturalGuidanceAdapter;
import com.gallatec.ync.keycloud.entity.AgricultrualGuidance;
import com.gallatec.ync.keycloud.entity.AgricultrualGuidanceResult;
import com.gallatec.ync.keycloud.eventbus.CollectStatusEvent;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;

public class AgriculturalCollectFragment extends
        BaseListFragment<AgricultrualGuidance> {
    public static AgriculturalCollectFragment newInstance() {
        AgriculturalCollectFragment f = new AgriculturalCollectFragment();
        return f;
    }

    private PagingDTO mPagingDTO;

    @Override
    protected void onForceRefresh() {
        getAgriculturalCollectList();// 新的数据
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<AgricultrualGuidance> createAdapter() {
        return new AgriculturalGuidanceAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        getAgriculturalCollectList();
        super.onGetMore();
    }

    private void getAgriculturalCollectList() {
        // The page number is copied in on every call because one DTO is reused across requests;
        // the page size was set once in initView.
        mPagingDTO.setCurrentPage(mCurrentPage);
        KeyCloudApiClient.getAgriculturalCollectList(getActivity(),
                mPagingDTO, new CallBack<AgricultrualGuidanceResult>() {

                    @Override
                    public void onSuccess(AgricultrualGuidanceResult result) {
                        // A non-zero status leaves the list untouched and shows no failure state;
                        // only onError calls onShowFailed.
                        if (result.getStatus() == 0) {
                            setDataResult(result.getData());
                        }

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // Lets the base class show its failure state after the default error
                        // handling has run.
                        onShowFailed();
                    }

                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        // The list position is shifted down by one before it indexes the adapter. For example, a
        // click at position 3 reads adapter item 2 and passes 2 on as the item's index.
        AgricultrualGuidance mItem = mAdapter.getItem(position - 1);
        CloudUiGoto.agriculturalCollectDetail(getActivity(),
                mItem.getDetailUrl(), mItem.getId(), mItem.getTitle(), position - 1);
    }

    // 收藏状态变化
    public void onEventMainThread(CollectStatusEvent event) {
        // A new collect reloads the list from page 1 instead of patching it. An un-collect removes
        // only the row at the event's position, and that value is passed straight to the adapter.
        if (event.isCollect()) {// 收藏
            mCurrentPage = 1;
            getAgriculturalCollectList();
        } else {
            mAdapter.remove(event.getPosition());// 取消收藏
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Created here, so initView must run before initData or any refresh; otherwise
        // getAgriculturalCollectList dereferences a null PagingDTO.
        mPagingDTO = new PagingDTO();
        mPagingDTO.setPageSize(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
        getAgriculturalCollectList();// 更新数据
    }


}
