/*
 * Shows a purchase listing in a child container, filtered by an address and a category that the
 * user picks from a drop-down popup. `initView` wires the two header rows, and `initData` loads
 * the first list with both filters at 0. A tap on either row records in `flag` which filter is
 * being chosen. It then builds the popup and fills its expandable list, either with regions from
 * the local cache or network (`getStation`) or with fetched categories reshaped into the same
 * province/city shape (`getCates`). Picking an entry stores its id in `addressType` or
 * `classifyType`, updates that row's label, rebuilds the listing fragment and closes the popup.
 */
package com.gallatec.ync.trade.fragment;

import android.content.Context;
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
import com.gallatec.ync.common.entity.City;
import com.gallatec.ync.common.entity.Province;
import com.gallatec.ync.common.entity.Station;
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
import com.gallatec.ync.trade.entity.CateSecond;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购
 */
public class PurchaseFragment extends BaseExtraFragment implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener{

    /**
     * Child fragment manager, assigned in `initView`. It must be set before
     * `replacePurchaseFragment` runs, which `initData` calls.
     */
    private FragmentManager fragmentManager;
    BusinessSupplyListFragment mSupplyListFragment;
    BusinessPurchaseListFragment mPurchaseListFragment;

    /**
     * Static, so every instance shares it. It is passed unchanged as the first argument of every
     * `BusinessPurchaseListFragment.newInstance` call.
     */
    private static int mType = 2;

    @Bind(R.id.layout_common_business_address)
    LinearLayout mLayoutCommonBusinessAddress;

    @Bind(R.id.tv_common_business_address)
    TextView mTvCommonBusinessAddress;

    @Bind(R.id.tv_common_business_classify)
    TextView mTvCommonBusinessClassify;

    @Bind(R.id.layout_common_business_classify)
    LinearLayout mLayoutCommonBusinessClassify;

    private FragmentTransaction transaction;
    /**
     * Ids of the chosen region and category. Both start at 0, the same id given to the "全部" entry
     * placed first in each popup list.
     */
    private int addressType = 0;
    private int classifyType = 0;
    /**
     * False while the popup lists addresses, true while it lists categories. The click callbacks
     * read it to decide which filter a selection updates.
     */
    private boolean flag = false;//地址和分类标志

    /**
     * Builds a new list fragment from the current filters each time. The replace swaps out
     * whatever currently sits in the container.
     */
    private void replacePurchaseFragment(){
        mPurchaseListFragment = BusinessPurchaseListFragment.newInstance(mType,addressType,classifyType);
        commitPurchaseFragment(mPurchaseListFragment);
    }

    @Override
    public void initView(View view) {
        fragmentManager = getChildFragmentManager();
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);

        //设置图标
        UiHelpers.setTextViewIcon(getActivity(), mTvCommonBusinessAddress, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
        UiHelpers.setTextViewIcon(getActivity(), mTvCommonBusinessClassify, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
     }

    @Override
    public void initData() {
        replacePurchaseFragment();
    }

    /**
     * Removes the current purchase list and adds `f` to the container. `mPurchaseListFragment`
     * must already be set.
     */
    private void commitSupplyFragment(BusinessSupplyListFragment f) {
        transaction = fragmentManager.beginTransaction();
        transaction.remove(mPurchaseListFragment);
        transaction.add(R.id.id_fragment_content, f);
        transaction.commit();
    }

    private void commitPurchaseFragment(BusinessPurchaseListFragment f) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.id_fragment_content, f);
        transaction.commit();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_common_business;
    }

    @Override
    protected void onErrorMsg(int what, String errorMsg) {

    }

    /**
     * Reassigned on every popup open, so each open starts with a fresh, empty adapter that the
     * loaders then fill.
     */
    private ExpandableListView mListView;
    private AreaProvinceAdapter mAdapter;

    PopupWindow pwMyPopWindow;

    /**
     * Inflates a new layout on each call and gets a window from `DialogUtils`. It shows that
     * window below the address row unless it reports already showing. Both filters anchor their
     * popup to the address row.
     */
    private void initPopupWindow() {
        //自定义pop布局
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.trade_district_activity, null);

        pwMyPopWindow = DialogUtils.getPopupWindowWithFill(getActivity(), layout, mLayoutCommonBusinessAddress);
        if (pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        } else {
            pwMyPopWindow.showAsDropDown(mLayoutCommonBusinessAddress);

        }

        mListView = (ExpandableListView) layout.findViewById(R.id.common_station_listview);
        mAdapter = new AreaProvinceAdapter(getActivity());
        // Both click listeners are this fragment, so selections are routed through `flag` to the
        // right filter.
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(this);
        mListView.setOnGroupClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_common_business_address:
                // `flag` is set before the popup is built so that the later click callbacks know
                // which filter they are serving.
                flag = false;
                initPopupWindow();
                getStation();
                break;
            case R.id.layout_common_business_classify:
                flag = true;
                initPopupWindow();
                getCates();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child's id and name go to the category filter or the address filter. Both branches
        // read the child as an `AreaCity`, since `getCates` converts categories into that type.
        if (flag){
            AreaCity mItem = (AreaCity) mAdapter.getChild(groupPosition, childPosition);
            setResultOkCate(mItem.getId(),mItem.getName());
        } else{
            AreaCity mItem = (AreaCity) mAdapter.getChild(groupPosition, childPosition);
            setResultOk(mItem.getId(),mItem.getName());
        }
        // Returning false leaves the list's default child-click handling in place.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // A group with null `citys` is a leaf, such as the "全部" entry at index 0, and selecting it
        // applies immediately. Other groups toggle their expansion here. Returning true stops the
        // list from also toggling them itself.
        AreaProvince mItem = (AreaProvince) mAdapter.getGroup(groupPosition);
        if (mItem.getCitys()==null){
            if (flag){
                setResultOkCate(mItem.getId(),mItem.getName());
            }else{
                setResultOk(mItem.getId(),mItem.getName());
            }
        }else {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition);
            }
        }
        return true;
    }

    /*
    * 优先使用本地存储的省市区，没有时请求网络接口
    * */
    private void getStation() {

        showDialogLoading();
        // When a cached list exists it is shown with no network call and the loading dialog closes
        // at once. Otherwise the regions are fetched.
        List<AreaProvince> mList=PrefUtils.getInstance(getActivity()).getLocationAddress();
        if (mList!=null) {
            mAdapter.addAll(mList);
            mAdapter.notifyDataSetChanged();
            hideDialogLoading();
        }else{
            TradeApiClient.getAddArea(getActivity(),null,new CallBack<AreaProvinceResult>() {

                @Override
                public void onSuccess(AreaProvinceResult mResult) {
                    // Only status 0 with non-empty data fills the list. Any other outcome only
                    // closes the loading dialog.
                    if (mResult.getStatus() == 0) {
                        if (mResult.getData() != null && mResult.getData().size() > 0) {
                            List<AreaProvince> mStationList = mResult.getData();
                            AreaProvince mProvince=new AreaProvince();
                            mProvince.setId(0);
                            mProvince.setName("全部");
                            mProvince.setCitys(null);
                            // "全部" (id 0, no cities) is inserted at index 0 before caching. The
                            // cached copy therefore already holds it, and the cache path above
                            // does not add it again.
                            mStationList.add(0,mProvince);
                            //把省市区存储本地
                            PrefUtils.getInstance(getActivity()).setLocationAddress(mStationList);
                            mAdapter.addAll(mStationList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            LogUtils.i("station_size===0");
                        }
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int status, String errorMsg) {
                    hideDialogLoading();
                    onShowFailed();
                    // The loading dialog is hidden and the failure shown before the base handling
                    // runs.
                    super.onError(status, errorMsg);
                }
            });
        }
    }

    /**
     * Categories are never cached, so each open of the category popup fetches them again.
     */
    private void getCates() {
        showDialogLoading();
        TradeApiClient.getAddCate(getActivity(),null,new CallBack<CateFirstResult>() {
            @Override
            public void onSuccess(CateFirstResult mResult) {
                if (mResult.getStatus() == 0 ) {
                    List<CateFirst> baselist =  mResult.getData();
                    if (baselist==null) {
                        hideDialogLoading();
                        return;
                    }
                    List<AreaProvince> provinceList = new ArrayList<>();
                    // Each first-level category becomes a group whose children are its
                    // second-level entries, so the region adapter can display categories. Each
                    // `getList()` must be non-null. For example, category A with children a1 and
                    // a2 becomes group A [a1, a2]. After "全部" is prepended, the list is ["全部", A].
                    for (int i=0;i<baselist.size();i++) {
                        AreaProvince station = new AreaProvince();
                        List<AreaCity> cityList = new ArrayList<>();
                        station.setName(baselist.get(i).getName());
                        station.setId(baselist.get(i).getId());
                        for (int j = 0; j < baselist.get(i).getList().size(); j++ ){
                            AreaCity c = new AreaCity();
                            c.setId(baselist.get(i).getList().get(j).getId());
                            c.setName(baselist.get(i).getList().get(j).getName());
                            cityList.add(c);
                        }
                        station.setCitys(cityList);
                        provinceList.add(station);
                    }
                    AreaProvince m= new AreaProvince();
                    m.setId(0);
                    m.setName("全部");
                    // A null child list makes this entry a leaf in `onGroupClick`. Every fetched
                    // category gets a list, even an empty one, so it stays expandable.
                    m.setCitys(null);
                    provinceList.add(0,m);

                    if (provinceList.size()>0){
                        mAdapter.addAll(provinceList);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        LogUtils.i("station_size===0");
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int status, String errorMsg) {
                hideDialogLoading();
                onShowFailed();
                super.onError(status, errorMsg);
            }
        });
    }

    /**
     * Stores the picked region as the address filter, shows its name, and reloads the listing with
     * both filters. It then closes the popup if it is open.
     */
    private void setResultOk(int regionId, String regionName) {
        addressType = regionId;
        mTvCommonBusinessAddress.setText(regionName);

        replacePurchaseFragment();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        }
    }

    /**
     * The same as `setResultOk`, but it updates the category filter and its label.
     */
    private void setResultOkCate(int regionId, String regionName) {
        classifyType = regionId;
        mTvCommonBusinessClassify.setText(regionName);

        replacePurchaseFragment();

        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        }
    }

    /**
     * Groups stations by province in two passes. The first pass keeps distinct provinces as judged
     * by `Province.equals`. The second pass gives each province a city for every station whose
     * province id matches. For example, stations (1,P,10,c1), (1,P,11,c2) and (2,Q,20,c3) give
     * P[c1,c2] and Q[c3]. The work grows as provinces × stations.
     */
    private List<Province> parseStation(List<Station> stations){
        List<Province> provinces = new ArrayList<>();
        for (Station station : stations) {
            Province province = new Province(station.getProvinceId(),station.getProvince());
            if (!provinces.contains(province)) {
                provinces.add(province);
            }
        }

        for (Province province : provinces) {
            List<City> citys = new ArrayList<>();
            for (Station station : stations) {
                if (station.getProvinceId() == province.getId()) {
                    City city = new City(station.getRegionId(),station.getCity());
                    citys.add(city);
                }
            }
            province.setCitys(citys);
        }
        return provinces;
    }

}
