/*
 * Shows a paged list of goods under one fixed sort id with no header, and opens a goods detail
 * page when a row is tapped. Every load goes through getDirectSalesList, which writes mCurrentPage
 * and the sort id onto the request object. initView replaces that object with one that carries the
 * page size, so fetches should only happen after initView. initData makes the first fetch.
 */
package com.gallatec.ync.discovery.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.discovery.base.BaseNoHeaderScrollFragment;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.dto.GoodsSearchDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.entity.GoodsResult;
import com.gallatec.ync.shop.utils.ShopUiGoto;

public class SupplyFertilizerFragment extends BaseNoHeaderScrollFragment<Goods> {
    /**
     * initView replaces this instance; until then it only keeps the field non-null.
     */
    private GoodsSearchDTO arguments = new GoodsSearchDTO();

    public static SupplyFertilizerFragment newInstance() {
        SupplyFertilizerFragment f = new SupplyFertilizerFragment();
        return f;
    }

    @Override
    protected void onForceRefresh() {
        getDirectSalesList();
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<Goods> createAdapter() {
        return new GoodsAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        getDirectSalesList();
        super.onGetMore();
    }

    private void getDirectSalesList() {
        arguments.setCurrentPage(mCurrentPage);
        // The sort id is set on every call, so every page uses the same sort.
        arguments.setSortId(4785);
        DiscoveryApiClient.getSupplyFertilizerList(getActivity(), arguments, new CallBack<GoodsResult>() {
            @Override
            public void onSuccess(GoodsResult result) {
                if (result.getStatus() == 0) {
                    setDataResult(result.getData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The loading dialog is hidden before the base error handling runs.
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Here the clicked position indexes the adapter directly, with no offset.
        ShopUiGoto.fertilizerGoodsDetail(getActivity(), mAdapter.getItem(position).getGoodsId());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        arguments = new GoodsSearchDTO();
        arguments.setPageSize(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
        getDirectSalesList();
    }

}
