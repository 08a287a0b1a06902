/*
 * Shows the user's orders as a paged list that loads more on scroll but has no pull-to-refresh.
 * initData registers a receiver for cancel, confirm and payment-result broadcasts, then requests
 * the first page through getGoods. onGetMore requests later pages, using the page number the base
 * class keeps in mCurrentPage. Tapping a row records its adapter index in the adapter and opens
 * the detail screen. When a matching broadcast later arrives, MyReceiver rewrites the status of
 * the item at that recorded index and redraws the list, until onDestroy unregisters it.
 */
package com.gallatec.ync.user.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.activity.OrderDetailActivity;
import com.gallatec.ync.user.adapter.MyOrderAdapter;
import com.gallatec.ync.user.entity.Order;
import com.gallatec.ync.user.entity.OrderResult;

/**
 * 我的订单列表页面
 */
public class OrderFragment extends BaseListFragment<Order> {
    private MyOrderAdapter mAdapter;
    /**
     * Created in initData before the first request; getGoods only updates its current page on each
     * call.
     */
    private PagingDTO mPagingDTO;
    /**
     * Registered on the host activity in initData and unregistered from it in onDestroy, so both
     * calls must reach the same activity.
     */
    private MyReceiver mBroadcastReceiver;
    /**
     * Broadcast actions matched in MyReceiver. The filter in initData adds CLEAN_ORDER,
     * AFFIRM_ORDER and the three payment actions.
     */
    public static final String CLEAN_ORDER="cleanorder";
    public static final String AFFIRM_ORDER="affirmorder";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseListAdapter<Order> createAdapter() {
        mAdapter = new MyOrderAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isPullToRefresh() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    /**
     * 数据请求初始化
     */
    @Override
    public void initData() {
        super.initData();
        mBroadcastReceiver = new MyReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(CLEAN_ORDER);
        myIntentFilter.addAction(AFFIRM_ORDER);
        myIntentFilter.addAction("com.gallatec.wxpay.resp");
        myIntentFilter.addAction("com.gallatec.jdpay.resp");
        myIntentFilter.addAction("com.gallatec.abcpay.resp");
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, Config.PAY_RESP_PERMISSION, null);
        mPagingDTO = new PagingDTO();
        mPagingDTO.setPageSize(getPageSize());
        getGoods();
    }

    @Override
    public void onGetMore() {
        getGoods();
    }

    /**
     * 跳转订单详情页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Row positions are one ahead of adapter indexes: tapping position 3 records and opens
        // adapter item 2. MyReceiver later updates the item at this recorded index.
        mAdapter.position=position-1;
        Intent intent=new Intent(getActivity(),OrderDetailActivity.class);
        // The id is held as a string and parsed here; a non-numeric id throws
        // NumberFormatException before the activity starts.
        intent.putExtra("orderid",Integer.parseInt(mAdapter.getItem(position-1).getId()));
        intent.putExtra("ordersn",mAdapter.getItem(position-1).getNumber());
        startActivity(intent);

    }

    private void getGoods() {
        mPagingDTO.setCurrentPage(mCurrentPage);
        UserApiClient.getMyOrderList(getActivity(), mPagingDTO, new CallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                // An empty but non-null list still reaches setDataResult after the toast. A
                // non-zero status or null data adds nothing, yet onShowContent still runs.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        if (result.getData().size() <= 0) {
                            ToastUtils.showShort(getActivity(), "亲，没有订单喽...");
                        }
                        setDataResult(result.getData());
                    }
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors get only the CallBack default handling.
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 订单取消或支付结果返回时，更新最近点击的订单的显示状态
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Stays 0 for an unrecognised action or an unsuccessful payment code, and the early
            // return below turns that into no change.
            int status=0;
            String list="";
            if (action.equals(CLEAN_ORDER)) {
                status=200;
                list="已取消";
            }else if (action.equals("com.gallatec.wxpay.resp")) {
                // A missing extra reads as 3, which matches none of the success codes, so the
                // order keeps its current status.
                int code = intent.getIntExtra("errCode", 3);
                if (code == 0) {
                    status=102;
                    list="已付款";
                }
            }else if (action.equals("com.gallatec.jdpay.resp")) {
                int code = intent.getIntExtra("errCode", 3);
                // This action counts 2 as success, while the other two payment actions use 0.
                if (code == 2) {
                    status=102;
                    list="已付款";
                }
            }else if(action.equals("com.gallatec.abcpay.resp")){
                int code = intent.getIntExtra("errCode", 3);
                if (code == 0) {
                    status=102;
                    list="已付款";
                }
            }else if(action.equals(AFFIRM_ORDER)){
                status=522;
                list="已完成";
            }
            // 支付未成功时保持原有状态
            if (status == 0) {
                return;
            }
            // Updates only the order last opened or paid from the list, then redraws the list.
            mAdapter.getItem(mAdapter.position).setStatus(status);
            mAdapter.getItem(mAdapter.position).setStatusShow(list);
            mAdapter.notifyDataSetChanged();
        }
    }

}
