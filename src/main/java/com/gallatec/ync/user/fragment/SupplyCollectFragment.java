/*
 * Shows the user's collected supply listings as a paged list with load-more and no
 * pull-to-refresh. The first load in initData and each load-more both run getSupplyCollectList. It
 * sends the base class's mCurrentPage as p and getPageSize as ps, then passes any non-null result
 * list to setDataResult.
 */
package com.gallatec.ync.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.user.adapter.SupplyCollectAdapter;
import com.gallatec.ync.user.dto.CollectDTO;
import com.gallatec.ync.user.entity.SupplyCollect;
import com.gallatec.ync.user.entity.SupplyCollectResult;

/**
 * 供应信息收藏
 */
public class SupplyCollectFragment extends BaseListFragment<SupplyCollect>{

    private SupplyCollectAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseListAdapter<SupplyCollect> createAdapter() {
        mAdapter=new SupplyCollectAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public void initData() {
        // Starts the first request directly; super.initData is not called here.
        getSupplyCollectList();
    }

    @Override
    public void onGetMore() {
        getSupplyCollectList();
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isPullToRefresh() {
        return false;
    }

    private void getSupplyCollectList(){
        // Built fresh on every request from the base class's current paging state.
        CollectDTO params = new CollectDTO();
        params.setP(mCurrentPage);
        params.setPs(getPageSize());
        UserApiClient.getSupplyCollectList(getActivity(), params, new CallBack<SupplyCollectResult>() {
            @Override
            public void onSuccess(SupplyCollectResult result) {
                // A non-zero status or null data adds nothing; an empty list is passed on without
                // a toast.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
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
