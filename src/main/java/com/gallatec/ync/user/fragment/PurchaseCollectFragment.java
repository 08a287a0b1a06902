/*
 * Shows the user's collected purchase items as a paged list with load-more and no pull-to-refresh.
 * initData and onGetMore both call getPurchaseCollectList. That method builds a fresh CollectDTO
 * from the base class's mCurrentPage and getPageSize, and hands any non-null result list to
 * setDataResult.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.user.adapter.PurchaseCollectAdapter;
import com.gallatec.ync.user.dto.CollectDTO;
import com.gallatec.ync.user.entity.PurchaseCollect;
import com.gallatec.ync.user.entity.PurchaseCollectResult;

/**
 * 采购商品收藏页面
 */
public class PurchaseCollectFragment extends BaseListFragment<PurchaseCollect>{

    private PurchaseCollectAdapter mAdapter;

    @Override
    public BaseListAdapter<PurchaseCollect> createAdapter() {
        mAdapter=new PurchaseCollectAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

    }

    @Override
    public void initData() {
        // Sends the first request directly, without calling super.initData.
        getPurchaseCollectList();
    }

    @Override
    public void onGetMore() {
        getPurchaseCollectList();
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isPullToRefresh() {
        return false;
    }

    private void getPurchaseCollectList(){
        // A new DTO is built on each call, so only mCurrentPage links one page request to the
        // next.
        CollectDTO params=new CollectDTO();
        params.setP(mCurrentPage);
        params.setPs(getPageSize());
        UserApiClient.getPurchaseCollectList(getActivity(), params, new CallBack<PurchaseCollectResult>() {
            @Override
            public void onSuccess(PurchaseCollectResult result) {
                // A non-zero status or null data leaves the list unchanged; an empty list is
                // passed on without a toast.
                if (result.getStatus()==0){
                    if(result.getData()!=null){
                        setDataResult(result.getData());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }
}
