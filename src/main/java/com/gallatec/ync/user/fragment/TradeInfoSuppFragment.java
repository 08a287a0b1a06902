/*
 * Lists the user's supply listings for one search code, with load-more and pull-to-refresh. The
 * fragment keeps its own page counter: onGetMore increments it before each request. onRefresh or
 * onForceRefresh resets it to 1 and empties the adapter, so the reply starts a new list.
 * getSupplyList sends that page, Config.PAGE_SIZE and the static TEMP_STATE written by
 * newInstance.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.adapter.MyTradeSupplyAdapter;
import com.gallatec.ync.user.dto.TradeInfoListDTO;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult;

/**
 * 供应信息
 */
public class TradeInfoSuppFragment extends BaseListFragment<MyTradeInfoSuppResult.MyTradeInfoSuppItem> {
    private MyTradeSupplyAdapter mAdapter;
    /**
     * Independent of the base class's mCurrentPage: the first request sends 1 and the next
     * load-more sends 2.
     */
    private int page = 1;
    /**
     * Static, so every request sends, as searchcode, the tag from the most recent newInstance
     * call.
     */
    private static int TEMP_STATE;

    public static TradeInfoSuppFragment newInstance(int tag) {
        TradeInfoSuppFragment trade = new TradeInfoSuppFragment();
        TEMP_STATE = tag;
        return trade;
    }

    @Override
    public BaseListAdapter<MyTradeInfoSuppResult.MyTradeInfoSuppItem> createAdapter() {
        mAdapter = new MyTradeSupplyAdapter(getActivity());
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
        getSupplyList();
    }

    @Override
    public void onGetMore() {
        page++;
        getSupplyList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing before the request keeps the page 1 results from being added after the old
        // rows.
        mAdapter.clear();
        getSupplyList();
    }

    private void getSupplyList() {
        TradeInfoListDTO params = new TradeInfoListDTO();
        params.setP(page);
        params.setPagesize(Config.PAGE_SIZE);
        params.setSearchcode(TEMP_STATE);
        UserApiClient.getTradeInfoSuppList(getActivity(), params, new CallBack<MyTradeInfoSuppResult>() {
            @Override
            public void onSuccess(MyTradeInfoSuppResult result) {
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        // An empty list shows a toast and is still passed to setDataResult; no
                        // onShowContent call follows.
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
        // Like onRefresh, it resets page and clears the adapter before requesting page 1.
        page = 1;
        mAdapter.clear();
        getSupplyList();
        // Called only after the new request has been sent.
        super.onForceRefresh();
    }
}
