/*
 * Shows the shopper's saved search history as a list and the server's hot search keywords as a
 * grid. initView looks up the views and wires the clear button and list taps. initData then builds
 * both adapters and loads both sources. The host activity is captured in onAttach as the selection
 * listener. Tapping a history row hands its keyword to that listener. The history is read again
 * from preferences each time the fragment becomes visible.
 */
package com.gallatec.ync.shop.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.SerializableUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.shop.adapter.GoodsHistoryAdapter;
import com.gallatec.ync.shop.adapter.GoodsKeywordAdapter;
import com.gallatec.ync.shop.entity.HotKeywordResult;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class GoodsHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private NoScrollListView mListView;
    private GoodsHistoryAdapter mAdapter;

    private NoScrollGridView mGridView;
    private GoodsKeywordAdapter mKeyWordAdapter;

    private TextView mClearHistory;

    private View mKeyWordLayout;
    private View mHistoryLayout;

    /**
     * Host activity cast in onAttach; it must be set before initData, which hands it to the
     * keyword adapter.
     */
    private OnGoodsHistorySelectedListener mHistoryListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_history_fragment;
    }

    @Override
    public void initView(View view) {
        mListView = (NoScrollListView) view.findViewById(R.id.shop_goods_history_list);
        mGridView = (NoScrollGridView) view.findViewById(R.id.shop_goods_history_grid);
        mClearHistory = (TextView) view.findViewById(R.id.shop_goods_history_clear_history);

        mHistoryLayout = view.findViewById(R.id.lly_history_record);
        mKeyWordLayout = view.findViewById(R.id.lly_history_hot);

        mClearHistory.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Uses mAdapter, so a tap that arrives before initData would fail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_goods_history_clear_history:
                // Blanks the stored history and empties the visible list at once, without
                // reloading.
                PrefUtils.getInstance(getActivity()).setGoodsHistory("");
                mAdapter.clear();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void initData() {
        mAdapter = new GoodsHistoryAdapter(getActivity(), mHistoryLayout);
        mListView.setAdapter(mAdapter);

        // The grid adapter gets the host listener, so keyword taps go through the adapter, not
        // through onItemClick here.
        mKeyWordAdapter = new GoodsKeywordAdapter(getActivity(), mHistoryListener);
        mGridView.setAdapter(mKeyWordAdapter);

        getHistoryData();
        getData();
    }

    private void getData() {
        // Loaded asynchronously. Nothing here clears the keyword adapter first, so each call
        // appends to what it already holds.
        ShopApiClient.getHotKeyWord(getActivity(), new CallBack<HotKeywordResult>() {

            @Override
            public void onSuccess(HotKeywordResult result) {
                // The hot keyword block is shown only for status 0 with a non-empty list. A
                // non-zero status or an empty or null list hides it.
                if (result.getStatus() == 0) {
                    List<String> list = result.getData();
                    if (list != null && list.size() > 0) {
                        mKeyWordAdapter.addAll(list);
                        mKeyWordLayout.setVisibility(View.VISIBLE);
                    } else {
                        mKeyWordLayout.setVisibility(View.GONE);
                    }
                } else {
                    mKeyWordLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getHistoryData() {
        String histories = PrefUtils.getInstance(getActivity()).getGoodsHistory();
        // With no stored history the adapter is left untouched, so rows already shown stay.
        if (!TextUtils.isEmpty(histories)) {
            // Fallback if deserialising fails: the list is then cleared and refilled with nothing.
            List<String> historyList = Collections.emptyList();
            try {
                historyList = SerializableUtils.string2List(histories);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mAdapter.clear();
            mAdapter.addAll(historyList);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.i("hidden:" + hidden);
        // Reloading on show picks up keywords saved elsewhere while the fragment was hidden.
        if (!hidden) {
            getHistoryData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mHistoryListener.onSelected(mAdapter.getItem(position));
    }

    /**
     * Implemented by the host activity to receive the keyword of a tapped history row.
     */
    public interface OnGoodsHistorySelectedListener {
        public void onSelected(String keyword);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a descriptive ClassCastException when the host does not implement
            // the listener.
            mHistoryListener = (OnGoodsHistorySelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement OnGoodsHistorySelectedListener");
        }
    }

}
