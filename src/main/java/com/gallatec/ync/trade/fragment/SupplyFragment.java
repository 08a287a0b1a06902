/*
 * A screen with two filter bars, one for area and one for category, above a child list fragment
 * that shows supply entries filtered by both. Tapping a bar sets flag, opens a popup holding an
 * expandable list, and fills its adapter with areas (from the preference cache or the server) or
 * with categories converted into the same group/child shape. Picking a leaf stores its id in
 * addressType or classifyType, puts its name on the bar and swaps in a new list fragment built
 * from mType, addressType and classifyType. The flag set in onClick is what tells the shared click
 * handlers which filter to update.
 */
package com.gallatec.ync.trade.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseExtraFragment;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.trade.adapter.AreaProvinceAdapter;
import com.gallatec.ync.trade.entity.AreaCity;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.AreaProvinceResult;
import com.gallatec.ync.trade.entity.CateFirst;
import com.gallatec.ync.trade.entity.CateFirstResult;

import java.util.ArrayList;
import java.util.List;

public class SupplyFragment extends BaseExtraFragment implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener {

    /**
     * Static, so every instance shares it. No code here assigns it, and it is always passed as the
     * first argument to BusinessSupplyListFragment.newInstance.
     */
    private static int mType = 1;

    @Bind(R.id.layout_common_business_address)
    LinearLayout mLayoutCommonBusinessAddress;

    @Bind(R.id.tv_common_business_address)
    TextView mTvCommonBusinessAddress;

    @Bind(R.id.tv_common_business_classify)
    TextView mTvCommonBusinessClassify;

    @Bind(R.id.layout_common_business_classify)
    LinearLayout mLayoutCommonBusinessClassify;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    BusinessSupplyListFragment mSupplyListFragment;
    BusinessPurchaseListFragment mPurchaseListFragment;

    PopupWindow pwMyPopWindow;
    private ExpandableListView mListView;
    private AreaProvinceAdapter mAdapter;

    /**
     * Both filters start at 0, the same id given to the "全部" entry that each loader puts first.
     * The first list therefore matches what picking "全部" would show.
     */
    private int addressType = 0;
    private int classifyType = 0;

    // true: 分类选择, false: 地区选择
    private boolean flag = false;


    /**
     * A fresh list fragment is built on every filter change, not updated in place. For example,
     * picking area id 5 while classifyType is still 0 gives newInstance(1, 5, 0).
     */
    private void replaceSupplyFragment() {
        mSupplyListFragment = BusinessSupplyListFragment.newInstance(mType, addressType, classifyType);
        commitSupplyFragment(mSupplyListFragment);
    }

    /**
     * 请求错误返回
     */
    @Override
    protected void onErrorMsg(int resultCode, String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_common_business;
    }

    @Override
    public void initView(View mView) {
        fragmentManager = getChildFragmentManager();


        // Both bars report to onClick, which tells them apart by view id.
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);

        UiHelpers.setTextViewIcon(getActivity(), mTvCommonBusinessAddress, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
        UiHelpers.setTextViewIcon(getActivity(), mTvCommonBusinessClassify, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
    }

    @Override
    public void initData() {
        // This goes through commitSupplyFragment, which needs the fragmentManager set in initView,
        // so initView must have run before this.
        replaceSupplyFragment();
    }

    /**
     * replace removes whatever fragment is in id_fragment_content, so only the latest list is
     * shown. commit schedules the change instead of running it at once.
     */
    private void commitSupplyFragment(BusinessSupplyListFragment f) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.id_fragment_content, f);

        transaction.commit();
    }

    /**
     * Each call inflates a new layout and creates a new PopupWindow and an empty adapter, so data
     * loaded for the other bar is not carried over. The caller fills mAdapter afterwards.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View popupWindow_view = inflater.inflate(R.layout.trade_district_activity, null);
        // 创建PopupWindow 对象
        pwMyPopWindow = DialogUtils.getPopupWindowWithFill(getActivity(), popupWindow_view, mLayoutCommonBusinessAddress);
        if (pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        } else {
            pwMyPopWindow.showAsDropDown(mLayoutCommonBusinessAddress);
        }

        // 加载PopWindow 的ListView
        mListView = (ExpandableListView) popupWindow_view.findViewById(R.id.common_station_listview);
        mAdapter = new AreaProvinceAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // Both listeners route back to this fragment, where flag decides which filter a click
        // updates.
        mListView.setOnChildClickListener(this);//二级点击事件
        mListView.setOnGroupClickListener(this);//一级点击事件

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_common_business_address:
                // flag must be set before the popup and the load, because the click handlers read
                // it. The load comes after initPopupWindow because it fills the mAdapter created
                // there.
                flag = false;
                initPopupWindow();
                getStation();
                break;
            case R.id.layout_common_business_classify:
                flag = true;
                initPopupWindow();
                getCates();
                break;
        }
    }

    /**
     * 二级点击事件
     *
     * @param groupPosition
     * @param childPosition
     * @param id
     * @return
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Category children are turned into AreaCity in getCates, so the same cast serves both
        // modes. Only the setter differs.
        if (flag) {
            AreaCity mItem = (AreaCity) mAdapter.getChild(groupPosition, childPosition);
            setResultOkCate(mItem.getId(), mItem.getName());
        } else {
            AreaCity mItem = (AreaCity) mAdapter.getChild(groupPosition, childPosition);
            setResultOk(mItem.getId(), mItem.getName());
        }
        return false;
    }

    /**
     * 一级点击事件
     *
     * @param groupPosition
     * @param id
     * @return
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // A group whose citys is null is a leaf and is picked directly, as the "全部" entry is.
        // Category groups always get a list, even an empty one, so they only expand or collapse.
        // Returning true stops the list's own expand handling, leaving this toggle as the only
        // one.
        AreaProvince mItem = (AreaProvince) mAdapter.getGroup(groupPosition);
        if (mItem.getCitys() == null) {
            if (flag) {
                setResultOkCate(mItem.getId(), mItem.getName());
            } else {
                setResultOk(mItem.getId(), mItem.getName());
            }
        } else {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition);
            }
        }
        return true;
    }

    /**
     * 获取地区列表
     */
    private void getStation() {
        showDialogLoading();
        // The cached list is used when present, and the server is asked only when the cache
        // returns null. The cache already holds the "全部" entry saved below, so none is added on
        // this path.
        List<AreaProvince> station_list_Json = PrefUtils.getInstance(getActivity()).getLocationAddress();
        if (station_list_Json != null) {
            mAdapter.addAll(station_list_Json);
            mAdapter.notifyDataSetChanged();
            hideDialogLoading();
        } else {
            TradeApiClient.getAddArea(getActivity(), null, new CallBack<AreaProvinceResult>() {
                @Override
                public void onSuccess(AreaProvinceResult result) {
                    // Only status 0 is handled as data. Any other status, or an empty or null
                    // list, just ends the loading dialog, leaving the popup empty.
                    if (result.getStatus() == 0) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            List<AreaProvince> station_list = result.getData();
                            AreaProvince area = new AreaProvince();
                            area.setId(0);
                            area.setName("全部");
                            area.setCitys(null);
                            // Inserted at index 0 with id 0 so it shows first and matches the
                            // initial addressType. It is cached together with the server data.
                            station_list.add(0, area);
                            PrefUtils.getInstance(getActivity()).setLocationAddress(station_list);
                            mAdapter.addAll(station_list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            LogUtils.i("station_size===0");
                        }
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int resultCode, String message) {
                    // The loading dialog is hidden before the failure is shown, so the two do not
                    // overlap.
                    hideDialogLoading();
                    onShowFailed();
                    super.onError(resultCode, message);
                }
            });
        }
    }

    /**
     * 获取二级分类Cates
     */
    private void getCates() {
        showDialogLoading();
        TradeApiClient.getAddCate(getActivity(), null, new CallBack<CateFirstResult>() {
            @Override
            public void onSuccess(CateFirstResult result) {
                if (result.getStatus() == 0) {
                    List<CateFirst> baselist = result.getData();
                    if (baselist == null) {
                        hideDialogLoading();
                        return;
                    }

                    // Each first-level category becomes a group with its id and name. Its
                    // getList() entries become AreaCity children, so the adapter built for areas
                    // can show them unchanged.
                    List<AreaProvince> list = new ArrayList<AreaProvince>();
                    for (int index = 0; index < baselist.size(); index++) {
                        AreaProvince areaProvince = new AreaProvince();
                        List<AreaCity> areaCityList = new ArrayList<AreaCity>();

                        areaProvince.setName(baselist.get(index).getName());
                        areaProvince.setId(baselist.get(index).getId());

                        for (int i = 0; i < baselist.get(index).getList().size(); i++) {
                            AreaCity areaCity = new AreaCity();

                            areaCity.setId(baselist.get(index).getList().get(i).getId());
                            areaCity.setName(baselist.get(index).getList().get(i).getName());
                            areaCityList.add(areaCity);
                        }
                        areaProvince.setCitys(areaCityList);
                        list.add(areaProvince);
                    }

                    // The same id-0 "全部" leaf as in the area list, added after the conversion so
                    // it ends up first.
                    AreaProvince area = new AreaProvince();
                    area.setId(0);
                    area.setName("全部");
                    area.setCitys(null);
                    list.add(0, area);

                    if (list.size() > 0) {

                        mAdapter.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        LogUtils.i("station_size===0");
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int resultCode, String message) {
                hideDialogLoading();
                onShowFailed();
                super.onError(resultCode, message);
            }
        });
    }

    /**
     * 地区选择结果
     */
    private void setResultOk(int id, String areaName) {
        // Only the area filter changes here, and the category id is kept. For example, picking
        // area 12 with classifyType 3 rebuilds the list with newInstance(1, 12, 3). The popup is
        // closed only if it is still showing.
        addressType = id;
        mTvCommonBusinessAddress.setText(areaName);
        replaceSupplyFragment();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        }
    }

    /**
     * 分类选择结果
     */
    private void setResultOkCate(int id, String areaName) {
        // Mirror of setResultOk for the category filter: addressType is left as it is, so both
        // filters stay in effect in the new list.
        classifyType = id;
        mTvCommonBusinessClassify.setText(areaName);
        replaceSupplyFragment();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        }
    }

}
