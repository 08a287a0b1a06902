/*
 * Lists goods matching a GoodsSearchDTO in the paged grid of BaseGridFragment, fetching each page
 * from the shop API and passing replies with status 0 to setDataResult. The criteria arrive as a
 * fragment argument and can be replaced by reSearch. Before each load-more request, the page
 * number in them is set from mCurrentPage. Tapping a cell opens that goods item's detail.
 */
package com.gallatec.ync.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.base.BaseGridFragment;
import com.gallatec.ync.shop.dto.GoodsSearchDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.entity.GoodsResult;
import com.gallatec.ync.shop.utils.ShopUiGoto;

public class GoodsFragment extends BaseGridFragment<Goods> {

    private GoodsSearchDTO arguments = new GoodsSearchDTO();

    public static GoodsFragment newInstance(GoodsSearchDTO arguments) {
        GoodsFragment f = new GoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable("arguments", arguments);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When no bundle was set, the empty default DTO created with the field stays in use.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            arguments = (GoodsSearchDTO) bundle.getSerializable("arguments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onForceRefresh() {
        // Requests again with the page number currently held in arguments; the base class then
        // shows the loading state.
        getGoodsList();
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<Goods> createAdapter() {
        return new GoodsAdapter(getActivity());
    }

    public void reSearch(GoodsSearchDTO arguments) {
        this.arguments = arguments;
        // Both counters go back to 1, so the reply lands as page 1 and setDataResult clears the
        // old results.
        mCurrentPage = 1;
        arguments.setCurrentPage(1);
        showDialogLoading();
        getGoodsList();
    }

    @Override
    public void onGetMore() {
        // mCurrentPage was already advanced by the last non-empty page, for example to 2 after the
        // first page, so this asks for the page after it.
        arguments.setCurrentPage(mCurrentPage);
        getGoodsList();
        super.onGetMore();
    }


    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        ShopApiClient.getGoodsList(getActivity(), arguments, new CallBack<GoodsResult>() {
            @Override
            public void onSuccess(GoodsResult result) {
                hideDialogLoading();
                // A reply with any other status leaves the grid as it is.
                if (result.getStatus() == 0) {
                    setDataResult(result.getData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // 商品详情
        ShopUiGoto.goodsDetail(getActivity(),mAdapter.getItem(position).getGoodsId());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        getGoodsList();
    }
}
