/*
 * Loads a paged goods list for one service type into a lazily loaded list and opens a goods detail
 * page when a row is tapped. onCreate reads the type from the arguments, and initView builds the
 * shared paging request from it. Every fetch goes through getDataList, which writes the current
 * page onto that request before calling the API: the first visible load, forced refresh and load
 * more. initView must therefore run before any fetch.
 */
package com.gallatec.ync.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.LazyListFragment;
import com.gallatec.ync.discovery.adapter.GoodsAdapter;
import com.gallatec.ync.discovery.dto.CloudServiceDTO;
import com.gallatec.ync.discovery.entity.AgriculturalServiceResult;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.utils.ShopUiGoto;

public class AgriculturalLeaseholdFragment extends LazyListFragment<Goods> {
    /**
     * Argument key that newInstance writes the type under and onCreate reads it back from.
     */
    private static final String TYPE = "type";
    private CloudServiceDTO mPagingDTO;
    private int type;

    public static AgriculturalLeaseholdFragment newInstance(int type) {
        AgriculturalLeaseholdFragment f = new AgriculturalLeaseholdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but hold no type key, type falls back to 2; with no arguments at
            // all it keeps its default of 0.
            type = bundle.getInt(TYPE, 2);
        }
    }

    @Override
    protected void onForceRefresh() {
        getDataList();
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<Goods> createAdapter() {
        return new GoodsAdapter(getActivity(), 0);
    }


    @Override
    public void onGetMore() {
        getDataList();
        super.onGetMore();
    }

    private void getDataList() {
        mPagingDTO.setCurrentPage(mCurrentPage);
        KeyCloudApiClient.getAgriculturalLeaseholdList(getActivity(), mPagingDTO, new CallBack<AgriculturalServiceResult>() {
            @Override
            public void onSuccess(AgriculturalServiceResult result) {
                // Rows reach the list only when the status is 0, but the content view is shown for
                // every successful response, including one with a non-zero status.
                if (result.getStatus() == 0) {
                    setDataResult(result.getData().getGoodsList());
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The failure view is shown before the base callback's own error handling runs.
                onShowFailed();
                super.onError(errorCode, msg);
            }

        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The clicked position is reduced by one before lookup, so position 1 maps to adapter item
        // 0; the goods id and this fragment's type are passed on.
        ShopUiGoto.agriculturalServiceGoodsDetail(getActivity(), mAdapter.getItem(position - 1).getGoodsId(), type);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPagingDTO = new CloudServiceDTO();
        mPagingDTO.setPageSize(getPageSize());
        mPagingDTO.setType(type);
    }

    @Override
    public void initData() {
        // The first fetch needs both flags set, and clearing prepared stops later calls from
        // fetching again.
        if (prepared && isVisible) {
            prepared = false;
            getDataList();
        }
    }

}
