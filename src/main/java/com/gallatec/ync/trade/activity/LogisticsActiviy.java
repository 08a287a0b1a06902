/*
 * Lists logistics entries grouped by type and lets the user narrow them by a start region and an
 * end region. Tapping either header shows the all_choice_layout overlay, and getStation opens a
 * three-level region chooser from provinces cached through PrefUtils, fetching and caching them
 * first if needed. The chooser reports back to onClickChooserOKPop, which stores the picked ids
 * and calls getDate. getDate copies the ids into the shared logisticsListDTO, requests the list
 * and shows it with every group expanded, or shows the error layout instead. Tapping a child opens
 * a details screen chosen by its group's type id, and the title's ensure action opens
 * QuotationFoucsActiviy and reloads on result 101.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.common.widget.ChooserLiandongWindow;
import com.gallatec.ync.trade.adapter.LogisticsAdapter;
import com.gallatec.ync.trade.dto.LogisticsListDTO;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.AreaProvinceResult;
import com.gallatec.ync.trade.entity.LinesEntity;
import com.gallatec.ync.trade.entity.LogisticsEntity;
import com.gallatec.ync.trade.entity.LogisticsListResult;
import com.gallatec.ync.trade.utils.TradeUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 物流
 */

public class LogisticsActiviy extends BaseTitleActivity implements ExpandableListView.OnChildClickListener, ChooserLiandongWindow.OnResultClickListener {

    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.layout_error)
    LinearLayout mLayoutError;
    @Bind(R.id.tv_common_business_address)
    TextView mTvCommonBusinessAddress;
    @Bind(R.id.layout_common_business_address)
    LinearLayout mLayoutCommonBusinessAddress;
    @Bind(R.id.tv_common_business_classify)
    TextView mTvCommonBusinessClassify;
    @Bind(R.id.layout_common_business_classify)
    LinearLayout mLayoutCommonBusinessClassify;
    @Bind(R.id.common_station_listview)
    ExpandableListView mCommonStationListview;
    @Bind(R.id.all_choice_layout)
    LinearLayout all_choice_layout;
    /**
     * Created in initData; getDate fills it and onChildClick reads from it.
     */
    private LogisticsAdapter mAdapter;
    /**
     * One DTO is reused for every request. The chooser always answers with three ids (0 for
     * "any"), so each pick overwrites all three fields of its side.
     */
    LogisticsListDTO logisticsListDTO = new LogisticsListDTO();
    /**
     * Region ids from the chooser for the start and end sides, in province, city, district order.
     * Both are empty until the first pick, so the first request leaves every region field of the
     * DTO as constructed.
     */
    private ArrayList<Integer> mStartIds = new ArrayList<>();   //位置ID
    private ArrayList<Integer> mEndIds = new ArrayList<>();   //位置ID


    @Override
    protected int getContentResId() {
        return R.layout.trade_quotation;
    }

    @Override
    public void initView() {
        setTitleText("物流");
        // Placeholder labels; a pick from the chooser replaces them with the chosen region name.
        mTvCommonBusinessAddress.setText("出发地");
        mTvCommonBusinessClassify.setText("目的地");
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);
        UiHelpers.setTextViewIcon(LogisticsActiviy.this, mTvCommonBusinessAddress, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
        UiHelpers.setTextViewIcon(LogisticsActiviy.this, mTvCommonBusinessClassify, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
    }

    @Override
    protected void baseGoEnsure() {
        // Request code 100 is the one that onActivityResult checks for.
        TradeUiGoto.gotoIntentForResult(LogisticsActiviy.this, new Intent(this, QuotationFoucsActiviy.class), true, false, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair 100 / 101 triggers a reload; any other result, including a cancel, is
        // ignored.
        if (requestCode == 100 && resultCode == 101) {
            getDate();
        }
    }

    @Override
    public void initData() {
        mAdapter = new LogisticsAdapter(LogisticsActiviy.this, true);
        mCommonStationListview.setAdapter(mAdapter);
        mCommonStationListview.setOnChildClickListener(this);
        // 点击分组时切换展开/收起
        mCommonStationListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if (expandableListView.isGroupExpanded(i)) {
                    expandableListView.collapseGroup(i);
                } else {
                    expandableListView.expandGroup(i);
                }
                // Returning true marks the click as handled, so the list does not run its own
                // toggle on top of the one above.
                return true;
            }
        });
        getDate();
    }

    @Override
    public void onClickChooserOKPop(List<Integer> ids, String name, int response) {
        // A null ids list changes no filter and triggers no reload, but the overlay is still
        // hidden below. response is the request value given to the chooser in getStation: 0 is the
        // start side and 1 the end side.
        if (ids != null) {
            switch (response) {
                case 0:
                    mTvCommonBusinessAddress.setText(name);
                    mStartIds = (ArrayList<Integer>) ids;
                    getDate();
                    break;
                case 1:
                    mTvCommonBusinessClassify.setText(name);
                    mEndIds = (ArrayList<Integer>) ids;
                    getDate();
                    break;
                default:
                    break;
            }
        }
        // Hides the overlay shown in onClick on every answer from the chooser.
        setBackgroundBlack(all_choice_layout, 1);
    }


    /**
     * 获取地址并弹出选择框
     *
     * @param request 0 起
     *                1 终
     */
    private void getStation(final int request) {
        showDialogLoading();
        // Cached provinces avoid a network call; the chooser then opens at once and the loading
        // dialog closes right after it.
        List<AreaProvince> provinces = PrefUtils.getInstance(LogisticsActiviy.this).getLocationThreeAddress();
        if (provinces != null) {
            ChooserLiandongWindow chooser = new ChooserLiandongWindow(this, provinces, "选择地址", request);
            chooser.setOnResultClickListener(this);
            chooser.showAsDropDown(mLl, Gravity.BOTTOM);
            hideDialogLoading();
        } else {
            TradeApiClient.getAddAreaThree(LogisticsActiviy.this, null, new CallBack<AreaProvinceResult>() {
                @Override
                public void onSuccess(AreaProvinceResult result) {
                    if (result.getStatus() == 0) {
                        // When no chooser can open, whether because of an empty list, a non-zero
                        // status or onError, the overlay is hidden here, because
                        // onClickChooserOKPop will not be called to do it.
                        if (result.getData().size() > 0) {
                            List<AreaProvince> provinces = result.getData();
                            // Caches the list so later taps take the cached branch above.
                            PrefUtils.getInstance(LogisticsActiviy.this).setLocationThreeAddress(provinces);
                            ChooserLiandongWindow chooser = new ChooserLiandongWindow(LogisticsActiviy.this, provinces, "选择地址", request);
                            chooser.setOnResultClickListener(LogisticsActiviy.this);
                            chooser.showAsDropDown(mLl, Gravity.BOTTOM);
                        } else {
                            LogUtils.i("station_size===0");
                            setBackgroundBlack(all_choice_layout, 1);
                        }
                    } else {
                        setBackgroundBlack(all_choice_layout, 1);
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideDialogLoading();
                    setBackgroundBlack(all_choice_layout, 1);
                    super.onError(errorCode, msg);
                }
            });
        }
    }

    /**
     * A what of 0 shows the view, and 1 hides it with GONE so it takes no layout space; any other
     * value leaves visibility unchanged.
     */
    public void setBackgroundBlack(View view, int what) {
        switch (what) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_common_business_address:
                // The overlay goes up before the chooser opens, and the request value 0 or 1 comes
                // back as response in onClickChooserOKPop.
                setBackgroundBlack(all_choice_layout, 0);
                getStation(0);
                break;
            case R.id.layout_common_business_classify:
                setBackgroundBlack(all_choice_layout, 0);
                getStation(1);
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = null;
        // The group's type id 1 opens car details, 2 goods details and 3 line details. The child's
        // LinesEntity id is passed as "id".
        switch (Integer.parseInt(((LogisticsEntity) mAdapter.getGroup(groupPosition)).getId())) {
            case 1://车子
                intent = new Intent(this, LogisticsCarDetaiActiviy.class);
                break;
            case 2://货物
                intent = new Intent(this, LogisticsGoodsDetaiActiviy.class);
                break;
            case 3://线路
                intent = new Intent(this, LogisticsLineDetaiActiviy.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            intent.putExtra("id", ((LinesEntity) mAdapter.getChild(groupPosition, childPosition)).getId());
            startActivity(intent);
        }

        // Returns false whether or not a details screen was started.
        return false;
    }


    /**
     * 请求数据
     */
    private void getDate() {
        showDialogLoading();
        // Only sizes 1 to 3 write fields, and only as many fields as there are ids. For ids [5,
        // 12, 0] this sets from_province 5, from_city 12 and from_district 0; an empty list leaves
        // the start fields as they were.
        switch (mStartIds.size()) {
            case 1:
                logisticsListDTO.setFrom_province(mStartIds.get(0));
                break;
            case 2:
                logisticsListDTO.setFrom_province(mStartIds.get(0));
                logisticsListDTO.setFrom_city(mStartIds.get(1));
                break;
            case 3:
                logisticsListDTO.setFrom_province(mStartIds.get(0));
                logisticsListDTO.setFrom_city(mStartIds.get(1));
                logisticsListDTO.setFrom_district(mStartIds.get(2));
                break;
            default:
                break;
        }
        // Same mapping for the destination fields. Because the DTO is reused, any field not
        // written here keeps its last value.
        switch (mEndIds.size()) {
            case 1:
                logisticsListDTO.setTo_province(mEndIds.get(0));
                break;
            case 2:
                logisticsListDTO.setTo_province(mEndIds.get(0));
                logisticsListDTO.setTo_city(mEndIds.get(1));
                break;
            case 3:
                logisticsListDTO.setTo_province(mEndIds.get(0));
                logisticsListDTO.setTo_city(mEndIds.get(1));
                logisticsListDTO.setTo_district(mEndIds.get(2));
                break;
            default:
                break;
        }
        TradeApiClient.getLogisticsList(this, logisticsListDTO, new CallBack<LogisticsListResult>() {
            @Override
            public void onSuccess(LogisticsListResult result) {
                // A non-zero status or null data shows the error layout instead of the list.
                if (result.getStatus() == 0 && result.getData() != null) {
                    mLayoutError.setVisibility(View.GONE);
                    mCommonStationListview.setVisibility(View.VISIBLE);
                    if (result.getData().size() > 0) {
                        List<LogisticsEntity> provinces = result.getData();
                        // After the results go into the adapter, every group it now reports is
                        // expanded, so all children show without a tap.
                        mAdapter.addAll(provinces);
                        mAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                            mCommonStationListview.expandGroup(i);
                        }
                    } else {
                        // An empty result also counts as no data and shows the error layout.
                        mLayoutError.setVisibility(View.VISIBLE);
                        mCommonStationListview.setVisibility(View.GONE);
                    }
                } else {
                    mLayoutError.setVisibility(View.VISIBLE);
                    mCommonStationListview.setVisibility(View.GONE);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On a request error only the dialog is closed; the list and error views keep
                // their previous state.
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    private void setResultOk(int regionId, String regionName) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the @Bind fields through the generated LogisticsActiviy$$ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
