/*
 * Lets the user pick a station region in three ways, saves the choice and then opens the main
 * screen. initData starts a Baidu location client and requests the full station list. parseStation
 * groups that list into provinces and cities for the expandable list. Meanwhile the location
 * listener looks up the station for the detected city through getStationByCity. A click on the
 * located position, the main-station row or a city always ends in setResultOk, which writes
 * preferences and navigates. isLocationCompleted, regionId and mCityNameDTO are shared between the
 * location callbacks and the click handler.
 */
package com.gallatec.ync.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.StationAdapter;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.dto.CityNameDTO;
import com.gallatec.ync.common.entity.City;
import com.gallatec.ync.common.entity.Province;
import com.gallatec.ync.common.entity.Station;
import com.gallatec.ync.common.entity.StationResult;
import com.gallatec.ync.common.entity.StationsResult;
import com.gallatec.ync.common.utils.BaiduLbsUtils;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.UiHelpers;

import java.util.ArrayList;
import java.util.List;

public class StationFragment extends BaseFragment implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener {

	private TextView mCurrentPosition, mMasterStation;
	private TextView mNoStation;
	private View mCurrentPositionLayout, mMainStation;
	private StationAdapter mAdapter;
	private ExpandableListView mListView;
	public LocationClient mLocationClient = null;
	/**
	 * Set to true only when the station lookup for the located city returns status 0; until then a
	 * click on the current-position row does nothing.
	 */
	private boolean isLocationCompleted;
	private CityNameDTO mCityNameDTO;
	/**
	 * Region of the located city's station; 0 means no station was found there, which also makes
	 * mNoStation visible.
	 */
	private int regionId;

	@Override
	public void initView(View view) {

		mCurrentPosition = (TextView) view.findViewById(R.id.common_station_current_position);
		mCurrentPositionLayout = view.findViewById(R.id.common_station_current_position_layout);
		mMasterStation = (TextView) view.findViewById(R.id.common_station_master_station);
		mCurrentPositionLayout.setOnClickListener(this);
		mMainStation = view.findViewById(R.id.common_station_main_station);
		mMainStation.setOnClickListener(this);
		mNoStation = (TextView) view.findViewById(R.id.common_station_no_station);
		mListView = (ExpandableListView) view.findViewById(R.id.common_station_listview);
	}

	@Override
	public void initData() {

		mCityNameDTO = new CityNameDTO();
		mLocationClient = new LocationClient(getActivity().getApplicationContext());
		BaiduLbsUtils.initOptions(mLocationClient);
		// The listener stops this client after its first non-null location, so each start yields
		// at most one usable fix.
		mLocationClient.registerLocationListener(new MyLocationListener());
		mLocationClient.start();
		// The adapter is attached before getStation runs, so the asynchronous result always has a
		// list to fill.
		mAdapter = new StationAdapter(getActivity());
		mListView.setAdapter(mAdapter);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		UiHelpers.setTextViewIcon(getActivity(), mMasterStation, R.drawable.common_station_location,
				R.dimen.common_station_location_width, R.dimen.common_station_location_height, 0);
		getStation();
	}

	@Override
	protected void onForceRefresh() {
		// The old client is stopped before initData replaces it with a new one, then the location
		// and station list are both requested again.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		initData();
		super.onForceRefresh();
	}

	@Override
	public void onStop() {
		mLocationClient.stop();
		super.onStop();
	}

	/**
	 * Builds a province to city tree from the flat station list, e.g. stations (1,A,x), (1,A,y),
	 * (2,B,z) give A with cities x and y, then B with z. Provinces keep the order of their first
	 * appearance.
	 */
	private List<Province> parseStation(List<Station> stations) {

		List<Province> provinces = new ArrayList<Province>();
		for (Station station : stations) {
			Province province = new Province(station.getProvinceId(), station.getProvince());
			// contains relies on Province.equals, so duplicates collapse only as far as that
			// equality matches them.
			if (!provinces.contains(province)) {
				provinces.add(province);
			}
		}
		for (Province province : provinces) {
			List<City> citys = new ArrayList<City>();
			for (Station station : stations) {
				// Cities are not deduplicated: two stations in the same city produce two child
				// rows.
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
	public void onClick(View v) {

		super.onClick(v);

		switch (v.getId()) {
		case R.id.common_station_current_position_layout:
			// Ignored until the city lookup has succeeded, so no stale or zero regionId is saved
			// from a failed fix.
			if (isLocationCompleted) {
				setResultOk(regionId, mCityNameDTO.getCityName());
			}
			break;
		case R.id.common_station_main_station:
			// Region id 0 marks the main station; setResultOk stores the main-station name for it.
			setResultOk(0, getString(R.string.common_station_master_station));
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		City mItem = (City) mAdapter.getChild(groupPosition, childPosition);
		setResultOk(mItem.getId(), mItem.getName());
		// Returning false leaves the click unconsumed by this listener.
		return false;
	}

	private void getStation() {

		showDialogLoading();
		CommonApiClient.getStationList(getActivity(), new CallBack<StationsResult>() {

			@Override
			public void onSuccess(StationsResult result) {
				// A non-zero status or an empty list leaves the adapter unchanged, and the loading
				// dialog is hidden in every case.
				if (result.getStatus() == 0) {
					List<Station> list = result.getData();
					if (list.size() > 0) {
						List<Province> provinces = parseStation(list);
						mAdapter.addAll(provinces);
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
				super.onError(errorCode, msg);
			}
		});
	}

	private void getStationByCity() {

		CommonApiClient.getStationByCityName(getActivity(), mCityNameDTO, new CallBack<StationResult>() {

			@Override
			public void onSuccess(StationResult result) {
				if (result.getStatus() == 0) {
					isLocationCompleted = true;
					Station station = result.getData();
					mCurrentPosition.setText(mCityNameDTO.getCityName());
					regionId = station.getRegionId();
					// Status 0 with region 0 means the city has no station, so the hint is shown,
					// yet the row stays clickable.
					if (regionId == 0) {
						mNoStation.setVisibility(View.VISIBLE);
					} else {
						mNoStation.setVisibility(View.GONE);
					}
				}
				hideDialogLoading();
			}

			@Override
			public void onError(int errorCode, String msg) {
				hideDialogLoading();
				super.onError(errorCode, msg);
			}
		});
	}

	/**
	 * Stores the choice and opens the main screen with regionName in the bundle. With regionId 0,
	 * the saved region name becomes the main-station text, while setCity and the bundle still get
	 * the passed name. For example, a located city whose lookup returned 0 saves region 0 and the
	 * main-station name, but its own city name.
	 */
	private void setResultOk(int regionId, String regionName) {

		PrefUtils.getInstance(getActivity()).setRegionId(regionId);
		PrefUtils.getInstance(getActivity()).setRegionName(
				regionId == 0 ? getString(R.string.common_station_master_station) : regionName);
		PrefUtils.getInstance(getActivity()).setCity(regionName);
		Bundle bundle = new Bundle();
		bundle.putString("regionName", regionName);
		CommonUiGoto.gotoMain(getActivity(), bundle);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.common_station_activity;
	}

	class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null location does not stop the client, so it may still deliver a later fix.
			if (location == null) {
				LogUtils.i("location_failed");
				isLocationCompleted = false;
			} else {
				int locType = location.getLocType();
				LogUtils.i("locType:" + locType);
				LogUtils.i("province:" + location.getProvince());
				LogUtils.i("city:" + location.getCity());
				LogUtils.i("district:" + location.getDistrict());
				String city = location.getCity();
				// With no city name, a fixed failure text is shown and no station lookup is made.
				if (TextUtils.isEmpty(city)) {
					isLocationCompleted = false;
					mCurrentPosition.setText("定位失败");
				} else {
					PrefUtils.getInstance(getActivity()).setCityCode(location.getCityCode().toString());
					mCityNameDTO.setCityName(city);
					getStationByCity();
				}
				mLocationClient.stop();
			}
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		if (parent.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		} else {
			parent.expandGroup(groupPosition);
		}
		// Returning true consumes the click, so this toggle is the only expand or collapse that
		// happens.
		return true;
	}

}
