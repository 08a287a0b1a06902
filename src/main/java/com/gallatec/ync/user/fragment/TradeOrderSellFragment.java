/*
 * Lists the user's sell-side trade orders, filtered by the state passed to newInstance, with
 * load-more and pull-to-refresh. Paging is driven by the fragment's own page counter: onGetMore
 * increments it before getOrderList runs. onRefresh, onForceRefresh and the first resume after
 * isCanceled was set reset it to 1 and clear the adapter first. Each request sends page,
 * Config.PAGE_SIZE and TEMP_STATE, adds the returned rows through setDataResult, then calls
 * onShowContent.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.adapter.MyTradeOrderSellAdapter;
import com.gallatec.ync.user.dto.TradeOrderListDTO;
import com.gallatec.ync.user.entity.MyTradeOrderSellResult;

public class TradeOrderSellFragment extends BaseListFragment<MyTradeOrderSellResult.MyTradeOrderSellItem> {

    private MyTradeOrderSellAdapter mAdapter;
    /**
     * Public and static; the next resume reads and clears it.
     */
    public static boolean isCanceled = false;
    /**
     * Independent of the base class's mCurrentPage; the first request sends 1 and each load-more
     * adds one.
     */
    private int page = 1;
    /**
     * Static, so the value written by the most recent newInstance call is what every instance
     * sends as state.
     */
    private static int TEMP_STATE;

    public static TradeOrderSellFragment newInstance(int tag) {
        TradeOrderSellFragment trade = new TradeOrderSellFragment();
        TEMP_STATE = tag;
        return trade;
    }

    @Override
    public BaseListAdapter<MyTradeOrderSellResult.MyTradeOrderSellItem> createAdapter() {
        mAdapter = new MyTradeOrderSellAdapter(getActivity());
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
    public void onResume() {
        super.onResume();
        // The first resume after a cancel reloads from page 1 with an empty adapter.
        if (isCanceled) {
            isCanceled = false;
            page = 1;
            mAdapter.clear();
            // Runs after the adapter is emptied, so the reply fills a new list starting from page
            // 1.
            getOrderList();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        getOrderList();
    }

    @Override
    public void onGetMore() {
        page++;
        getOrderList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Same reset as onForceRefresh, but without the base call.
        mAdapter.clear();
        getOrderList();
    }

    private void getOrderList() {
        TradeOrderListDTO params = new TradeOrderListDTO();
        params.setP(page);
        params.setPagesize(Config.PAGE_SIZE);
        params.setState(TEMP_STATE);
        UserApiClient.getTradeOrderSellList(getActivity(), params, new CallBack<MyTradeOrderSellResult>() {
            @Override
            public void onSuccess(MyTradeOrderSellResult result) {
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        // An empty list shows a toast and is still passed to setDataResult; a
                        // non-zero status or null data adds nothing.
                        if (result.getData().size() <= 0) {
                            ToastUtils.showShort(getActivity(), "亲，暂无订单哦...");
                        }
                        setDataResult(result.getData());
                    }
                }
                // Runs whatever the status or data of the reply.
                onShowContent();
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
        getOrderList();
        // The base handling follows the new request instead of preceding it.
        super.onForceRefresh();
    }
}
