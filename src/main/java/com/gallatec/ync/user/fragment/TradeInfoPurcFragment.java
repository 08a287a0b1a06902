/*
 * Lists the user's purchase listings for one search code, with load-more and pull-to-refresh.
 * Paging uses the fragment's own page counter instead of the base class's. onGetMore increments
 * that counter before requesting, while onRefresh and onForceRefresh reset it to 1 and clear the
 * adapter before requesting again. Each request sends the page, Config.PAGE_SIZE and the static
 * TEMP_STATE set by newInstance.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.adapter.MyTradePurcAdapter;
import com.gallatec.ync.user.dto.TradeInfoListDTO;
import com.gallatec.ync.user.entity.MyTradeInfoPurcResult;

/**
 * 采购信息
 */
public class TradeInfoPurcFragment extends BaseListFragment<MyTradeInfoPurcResult.MyTradeInfoPurcItem> {

    private MyTradePurcAdapter mAdapter;
    /**
     * Static, so it holds the tag from the latest newInstance call, and getPurcList sends it as
     * searchcode.
     */
    private static int TEMP_STATE;
    /**
     * Starts at 1 for the first request. After two load-mores it is 3, and a refresh sets it back
     * to 1.
     */
    private int page = 1;

    public static TradeInfoPurcFragment newInstance(int tag) {
        TradeInfoPurcFragment trade = new TradeInfoPurcFragment();
        TEMP_STATE = tag;
        return trade;
    }

    @Override
    public BaseListAdapter<MyTradeInfoPurcResult.MyTradeInfoPurcItem> createAdapter() {
        mAdapter = new MyTradePurcAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isPullToRefresh() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        getPurcList();
    }

    @Override
    public void onGetMore() {
        page++;
        getPurcList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mAdapter.clear();
        getPurcList();
    }

    private void getPurcList() {
        TradeInfoListDTO params = new TradeInfoListDTO();
        params.setP(page);
        params.setPagesize(Config.PAGE_SIZE);
        params.setSearchcode(TEMP_STATE);
        UserApiClient.getTradeInfoPurcList(getActivity(), params, new CallBack<MyTradeInfoPurcResult>() {
            @Override
            public void onSuccess(MyTradeInfoPurcResult result) {
                // Logs the raw list before the status is checked.
                if (result.getData() != null) {
                    LogUtils.i(result.getData().toString());
                }
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        // An empty list shows a toast and still goes to setDataResult; a non-zero
                        // status or null data adds nothing.
                        if (result.getData().size() <= 0) {
                            ToastUtils.showShort(getActivity(), "亲，暂无数据哦...");
                        }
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

    @Override
    protected void onForceRefresh() {
        page = 1;
        mAdapter.clear();
        getPurcList();
        // The base handling runs after the new request has already been sent.
        super.onForceRefresh();
    }
}
