/*
 * Shows a two-level list of stations grouped by province and saves the one the user picks.
 * initData wires the adapter and both click listeners, then getStation fetches the flat station
 * list, parseStation folds it into provinces that each hold their cities, and the adapter is
 * refilled. Tapping a province header toggles it by hand. Tapping a city passes its id and name to
 * setResultOk, which writes them to PrefUtils, opens the main screen with the name in a bundle and
 * closes this one.
 */
package com.gallatec.ync.trade.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.StationAdapter;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.City;
import com.gallatec.ync.common.entity.Province;
import com.gallatec.ync.common.entity.Station;
import com.gallatec.ync.common.entity.StationsResult;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择站点界面
 */
public class DistrictActivity extends BaseTitleActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener {
    /**
     * Set in initView and used by initData, which needs it to be non-null.
     */
    private ExpandableListView mListView;
    private StationAdapter mAdapter;

    @Override
    public void initView() {
        mListView = (ExpandableListView) findViewById(R.id.common_station_listview);
    }

    @Override
    public void initData() {
        this.setTitleText("站点选择");
        mAdapter = new StationAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(this);
        mListView.setOnGroupClickListener(this);
        getStation();
    }

    /**
     * Builds the groups in two passes. The first pass keeps one Province per distinct province,
     * where contains relies on Province.equals. The second gives each province a City for every
     * station with a matching province id, in input order. For stations (prov 1, region 10), (prov
     * 2, region 20) and (prov 1, region 30) the result is 1:[10,30] and 2:[20]. Cities are not
     * de-duplicated, and an empty input yields an empty list.
     */
    private List<Province> parseStation(List<Station> stations) {
        List<Province> provinces = new ArrayList<>();
        for (Station station : stations) {
            Province province = new Province(station.getProvinceId(), station.getProvince());
            if (!provinces.contains(province)) {
                provinces.add(province);
            }
        }
        for (Province province : provinces) {
            List<City> citys = new ArrayList<>();
            for (Station station : stations) {
                if (station.getProvinceId() == province.getId()) {
                    City city = new City(station.getRegionId(), station.getCity());
                    citys.add(city);
                }
            }
            province.setCitys(citys);
        }
        return provinces;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Children are the City objects that parseStation built, so the cast holds for the data
        // this screen loads.
        City mItem = (City) mAdapter.getChild(groupPosition, childPosition);
        setResultOk(mItem.getId(), mItem.getName());
        return false;
    }

    /**
     * 获取站点数据
     */
    private void getStation() {
        // The dialog stays up until the callback hides it, on both the success path and the error
        // path.
        showDialogLoading();
        CommonApiClient.getStationList(this, new CallBack<StationsResult>() {
            @Override
            public void onSuccess(StationsResult result) {
                // Only status 0 loads data. Any other status just closes the dialog and leaves the
                // list unchanged.
                if (result.getStatus() == 0) {
                    List<Station> list = result.getData();
                    if (list.size() > 0) {
                        List<Province> provinces = parseStation(list);
                        mAdapter.addAll(provinces);
                        // Without this notify, the expandable list would not redraw with the new
                        // groups.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        LogUtils.i("station_size===0");
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                // The dialog is closed first, then error reporting is left to the base CallBack.
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * Region id 0 stores the master-station string as the region name, while the city preference
     * still gets the tapped name. For example, (0, "X") saves that resource string and city "X",
     * whereas (12, "Y") saves "Y" for both. Calling finish after gotoMain keeps this picker off
     * the back stack.
     */
    private void setResultOk(int regionId, String regionName) {
        PrefUtils.getInstance(this).setRegionId(regionId);
        PrefUtils.getInstance(this).setRegionName(regionId == 0 ? getString(R.string.common_station_master_station) : regionName);
        PrefUtils.getInstance(this).setCity(regionName);
        Bundle bundle = new Bundle();
        bundle.putString("regionName", regionName);
        CommonUiGoto.gotoMain(this, bundle);
        finish();
    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_district_activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so this toggle is the only expand or collapse that
        // runs for a header tap.
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition);
        }
        return true;
    }
}
