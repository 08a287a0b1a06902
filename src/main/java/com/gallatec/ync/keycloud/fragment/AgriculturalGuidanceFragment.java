/*
 * Paged list of agricultural guidance items, built on BaseListFragment's refresh, load-more and
 * click hooks. initView makes a single PagingDTO, which carries the page size and the current page
 * into every KeyCloudApiClient request. Only replies with status 0 reach setDataResult. A
 * PraiseStatusEvent changes the thumb-up count of one item already loaded and redraws the list,
 * without fetching again.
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
import com.gallatec.ync.keycloud.eventbus.PraiseStatusEvent;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;

public class AgriculturalGuidanceFragment extends
        BaseListFragment<AgricultrualGuidance> {
    public static AgriculturalGuidanceFragment newInstance() {
        AgriculturalGuidanceFragment f = new AgriculturalGuidanceFragment();
        return f;
    }

    private PagingDTO mPagingDTO;

    @Override
    protected void onForceRefresh() {
        // The request is issued before super.onForceRefresh, so it carries mCurrentPage as it is
        // at this moment.
        getAgriculturalGuidanceList();// 新的数据
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<AgricultrualGuidance> createAdapter() {
        return new AgriculturalGuidanceAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        getAgriculturalGuidanceList();
        super.onGetMore();
    }

    private void getAgriculturalGuidanceList() {
        // The DTO is reused, so its page is refreshed from mCurrentPage on each call; mCurrentPage
        // can differ between calls.
        mPagingDTO.setCurrentPage(mCurrentPage);
        KeyCloudApiClient.getAgriculturalGuidanceList(getActivity(),
                mPagingDTO, new CallBack<AgricultrualGuidanceResult>() {

                    @Override
                    public void onSuccess(AgricultrualGuidanceResult result) {
                        if (result.getStatus() == 0) {
                            // Replies with a non-zero status are dropped silently; neither
                            // setDataResult nor onShowFailed is called for them.
                            setDataResult(result.getData());
                        }

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // Shows the base class's failure state after the default error handling.
                        onShowFailed();
                    }

                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        // The click position is shifted by one before indexing the adapter. For example, position
        // 4 opens adapter item 3 and forwards 3 as the item index.
        AgricultrualGuidance mItem = mAdapter.getItem(position - 1);
        CloudUiGoto.agriculturalGuidanceDetail(getActivity(),
                mItem.getDetailUrl(), mItem.getId(), mItem.getTitle(), position - 1);
    }

    public void onEventMainThread(PraiseStatusEvent event) {
        // Reads the current count once, then writes that count plus or minus one; for example, 5
        // becomes 6 on a praise and 4 on an un-praise. The event position is used directly as the
        // adapter index, with no minus-one shift as in the click handler.
        int praiseNum = mAdapter.getItem(event.getPosition()).getThumbUpNum();
        if (event.isPraised()) {// 点赞
            mAdapter.getItem(event.getPosition()).setThumbUpNum(praiseNum + 1);
        } else {
            mAdapter.getItem(event.getPosition()).setThumbUpNum(praiseNum - 1);
        }
        // Needed because setThumbUpNum changes only the item object; the list view redraws the new
        // count only after this notification.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPagingDTO = new PagingDTO();
        // The page size is fixed here once; later fetches set only the current page.
        mPagingDTO.setPageSize(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
        getAgriculturalGuidanceList();// 更新数据
    }


}
