/*
 * Home screen fragment that shows a category grid and a hot-item list, both filled from one home
 * hot-list request for the saved region. initData creates the two adapters, attaches them and
 * fires the request. reloadData and onForceRefresh repeat the request. A grid click picks a
 * destination from the tapped item's type, falling back to its position.
 */
package com.gallatec.ync.common.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.HomeAdapter;
import com.gallatec.ync.common.adapter.HomeSortAdapter;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseExtraFragment;
import com.gallatec.ync.common.dto.HomeDTO;
import com.gallatec.ync.common.entity.Hot;
import com.gallatec.ync.common.entity.HotResult;
import com.gallatec.ync.common.entity.HotSort;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;

import java.util.List;

/**
 * 首页
 * 
 */
public class HomeFragment extends BaseExtraFragment implements
        AdapterView.OnItemClickListener {

    @Bind(R.id.common_home_grid)
    NoScrollGridView mCommonHomeGrid;
    @Bind(R.id.common_home_list)
    NoScrollListView mCommonHomeList;

    private HomeAdapter mAdapter;

    private HomeSortAdapter mSortAdapter;

    /**
     * HomeContentFragment 所在分类的下标
     */
    public static int currentItemId;

    /**
     * Grid positions that onItemClick consults only when an item's type is neither 1 nor 3.
     */
    private static final int OVERSEAS = 0;
    private static final int MEDICINE = 1;
    private static final int SALES = 2;
    private static final int GOODS_HARVEST = 3;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_home_fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // The adapters are set up before getHomeData so the response callback always finds them in
        // place.
        mSortAdapter = new HomeSortAdapter(getActivity());
        mCommonHomeGrid.setAdapter(mSortAdapter);
        mCommonHomeGrid.setOnItemClickListener(this);

        mAdapter = new HomeAdapter(getActivity());
        mCommonHomeList.setAdapter(mAdapter);

        getHomeData();
    }

    private void getHomeData() {
        // The request carries the region id stored in PrefUtils.
        onShowLoading();
        CommonApiClient.getHomeHotList(getActivity(), new HomeDTO(
                PrefUtils.getInstance(getActivity()).getRegionId()),
          new CallBack<HotResult>() {
            @Override
            public void onSuccess(HotResult result) {
                // A nonzero status leaves both adapters unchanged, yet onShowContent still runs,
                // so the old content stays visible.
                if (result.getStatus() == 0) {
                    List<Hot> list = result.getData().getHotList();
                    // Each list replaces its adapter's items only when non-empty. An empty or null
                    // list keeps what was shown before.
                    if (list != null && list.size() > 0) {
                        mAdapter.clear();
                        mAdapter.addAll(list);
                    }
                    List<HotSort> hotSortList = result.getData().getHotSortList();
                    if (hotSortList != null && hotSortList.size() > 0) {
                        mSortAdapter.clear();
                        mSortAdapter.addAll(hotSortList);
                    }
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // Shows the failure state after the base callback has handled the error.
                onShowFailed();
            }
        });
    }

    /**
     * Left empty, so status messages routed here show nothing.
     */
    @Override
    protected void onErrorMsg(int status, String message) {
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        getHomeData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 1 opens linkUrl in the browser, and type 3 shows linkUrl as a toast. Any other type
        // routes by position: position 2 opens direct sales, and positions from 4 upward do
        // nothing.
        int type = mSortAdapter.getItem(position).getType();
        if (type == 1) {
            CommonUiGoto.browser(getActivity(), mSortAdapter.getItem(position).getLinkUrl());
        } else if (type == 3){
            ToastUtils.showShort(getActivity(), mSortAdapter.getItem(position).getLinkUrl());
        } else {
            switch (position) {
                case OVERSEAS:
                    CommonUiGoto.seaAndPharmacy(getActivity(), CommonUiGoto.getSeaUrl(), "海外购");
                    break;
                case MEDICINE:
                    CommonUiGoto.seaAndPharmacy(getActivity(), CommonUiGoto.getPharmacyUrl(), "大药房");
                    break;
                case SALES:
                    CloudUiGoto.directSales(getActivity());
                    break;
                case GOODS_HARVEST:
                    CloudUiGoto.eight(getActivity());
                    break;
            }
        }
    }

    @Override
    public void reloadData() {
        // Refetches the same home data after the base class has run its own reload.
        super.reloadData();
        getHomeData();
    }
}
