/*
 * Lazily loaded, paged grid of goods from the overseas list API, filtered by a type id given at
 * creation. newInstance puts the type id in the arguments, onCreate copies it into the request
 * DTO, and each request sends that DTO with the current page. The first load happens in initData,
 * and only once the base class marks the fragment prepared and visible.
 */
package com.gallatec.ync.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.LazyGridFragment;
import com.gallatec.ync.common.dto.GoodsTypeDTO;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.entity.GoodsResult;
import com.gallatec.ync.shop.utils.ShopUiGoto;

public class OverseasFragment extends LazyGridFragment<Goods> {

    private GoodsTypeDTO arguments = new GoodsTypeDTO();

    public static OverseasFragment newInstance(int typeId) {
        OverseasFragment f = new OverseasFragment();
        Bundle args = new Bundle();
        // The int is boxed as an Integer, which getInt in onCreate reads back. A missing key there
        // falls back to type 0.
        args.putSerializable("typeId", typeId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            arguments.setType(bundle.getInt("typeId", 0));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onErrorMsg(int status, String message) {
    }

    @Override
    protected void onForceRefresh() {
        getGoodsList();
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<Goods> createAdapter() {
        return new GoodsAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        // The page number is copied into the DTO before the request, since the request reads it
        // from there.
        arguments.setCurrentPage(mCurrentPage);
        getGoodsList();
        super.onGetMore();
    }

    private void getGoodsList() {
        CommonApiClient.getOverseasList(getActivity(), arguments, new CallBack<GoodsResult>() {

            @Override
            public void onSuccess(GoodsResult result) {
                // Only a zero status passes data to the grid, but the content view is shown either
                // way.
                if (result.getStatus() == 0) {
                    setDataResult(result.getData());
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                onShowFailed();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        ShopUiGoto.goodsDetail(getActivity(), mAdapter.getItem(position).getGoodsId());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        if (!prepared || !isVisible) {
            return;
        }
        // Clearing prepared stops repeated calls from refetching until the base class sets it
        // again.
        prepared = false;
        arguments.setCurrentPage(mCurrentPage);
        getGoodsList();
    }

}
