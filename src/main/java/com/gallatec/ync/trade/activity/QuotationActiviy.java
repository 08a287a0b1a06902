/*
 * Shows a spot price list grouped in an expandable list, filtered by a region and a category
 * picked from two drop-down menus. initData attaches the adapter and calls getDate, which sends
 * the current areaId and cateId to the quotation list service and then fills the list or shows the
 * error layout. Tapping either filter bar builds a fresh popup, sets mType and calls getMenuDate
 * to load its entries. A group tap in the popup goes through mType to setResultOkArea or
 * setResultOkCate, which store the choice and reload. A child tap opens QuotationDetailActiviy
 * with the tapped category and, once one is chosen, the region.
 */
package com.gallatec.ync.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.trade.adapter.AreaProvinceAdapter;
import com.gallatec.ync.trade.adapter.QuotationAdapter;
import com.gallatec.ync.trade.dto.QuotationListDTO;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.BaseListEntity;
import com.gallatec.ync.trade.entity.BaseListResult;
import com.gallatec.ync.trade.entity.MarketEntity;
import com.gallatec.ync.trade.entity.QuotationEntity;
import com.gallatec.ync.trade.entity.QuotationListResult;
import com.gallatec.ync.trade.utils.TradeUiGoto;

import java.util.ArrayList;
import java.util.List;

//现货报价
public class QuotationActiviy extends BaseTitleActivity implements ExpandableListView.OnChildClickListener {

    private QuotationAdapter mAdapter;
    /**
     * Which filter the open popup serves: 0 for region, 1 for category. It is read when a popup
     * group is tapped, not when the popup is built.
     */
    private int mType=0;
    /**
     * Stays 0 until a region is chosen; onChildClick forwards the region only when this is
     * non-zero.
     */
    private int address_id = 0;
    private String address_name;
    /**
     * cateId and areaId go into every request as they are, so 0 is sent for a filter that has not
     * been chosen yet.
     */
    private int cateId = 0;
    private int areaId = 0;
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
    private AreaProvinceAdapter mMenuAdapter;
    PopupWindow pwMyPopWindow;
    private ExpandableListView mListView;
    @Override
    protected int getContentResId() {
        return R.layout.trade_quotation;
    }

    @Override
    public void initView() {
        setTitleText("价格行情");
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);
        UiHelpers.setTextViewIcon(this, getEnsureView(), R.drawable.trade_quotation_foucs_selector, R.dimen.ds_80, R.dimen.ds_80, 0);
        UiHelpers.setTextViewIcon(this, mTvCommonBusinessAddress, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
        UiHelpers.setTextViewIcon(this, mTvCommonBusinessClassify, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);

    }


    @Override
    protected void baseGoEnsure() {
        // The title bar's ensure button opens QuotationFoucsActiviy for a result; the request code
        // given here must match the one checked in onActivityResult.
        Intent intent = new Intent(this, QuotationFoucsActiviy.class);
        TradeUiGoto.gotoIntentForResult(this, intent, true, false, 0x64);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when both the request code from baseGoEnsure and the expected result code
        // match; any other result, including a cancelled one, leaves the list as it is.
        if (requestCode == 0x64 && resultCode == 0x65) {
            getDate();
        }
    }

    @Override
    public void initData() {
        mAdapter = new QuotationAdapter(QuotationActiviy.this, true);
        mCommonStationListview.setAdapter(mAdapter);
        mCommonStationListview.setOnChildClickListener(this);
        // Returning true consumes the tap, so the list's default expand handling does not also run
        // and this listener is the only toggle.
        mCommonStationListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                }
                else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        // The first load runs with areaId and cateId both 0.
        getDate();


    }

    /**
     * Builds a new popup and a new, empty menu adapter on every call, so entries from an earlier
     * menu never carry over; getMenuDate fills this adapter once its response arrives.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow = inflater.inflate(R.layout.trade_district_activity, null);
        pwMyPopWindow = DialogUtils.getPopupWindowWithFill(this, popupWindow, mLayoutCommonBusinessAddress);
        if (pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();// 关闭
        } else {
            pwMyPopWindow.showAsDropDown(mLayoutCommonBusinessAddress);

        }
        // The popup layout reuses the id common_station_listview, so the lookup must go through
        // popupWindow to get the popup's list and not the quote list.
        mListView = (ExpandableListView) popupWindow.findViewById(R.id.common_station_listview);

        mMenuAdapter = new AreaProvinceAdapter(this);
        mListView.setAdapter(mMenuAdapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                AreaProvince mItem = (AreaProvince) mMenuAdapter.getGroup(groupPosition);
                // mType is read at tap time, so the value onClick sets after initPopupWindow
                // returns decides where the choice goes.
                if (mType==0) {
                    setResultOkArea(mItem.getId(), mItem.getName());
                } else {
                    setResultOkCate(mItem.getId(), mItem.getName());
                }
                return true;
            }
        });

    }

    /**
     * regionid
     */
    private void setResultOkArea(int id, String name) {
            // areaId feeds the next request, while address_id and address_name are what
            // onChildClick passes to the detail screen.
            areaId = id;
            address_name = name;
            address_id = id;
            mTvCommonBusinessAddress.setText(name);

        // The reload starts before the popup is dismissed; the dismiss is skipped when there is no
        // popup or it is already closed.
        getDate();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();// 关闭
        }
    }

    /**
     * regionid
     */
    private void setResultOkCate(int id, String name) {

            // Only the request filter changes; the category is not forwarded to the detail screen,
            // which takes its category from the tapped child instead.
            cateId = id;

            mTvCommonBusinessClassify.setText(name);

        getDate();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();// 关闭
        }
    }
    private void setResultOk(int id, String name) {
    }
    @Override
    public void onClick(View v) {


        // initPopupWindow runs before mType is set, and that order is harmless because the popup
        // reads mType only on a tap. Example: tapping the classify bar builds the popup, sets
        // mType to 1 and loads menu 1, so a group tap in it calls setResultOkCate.
        switch (v.getId()) {
            case R.id.layout_common_business_address:
                initPopupWindow();
                mType = 0;
                getMenuDate(mType);
                break;
            case R.id.layout_common_business_classify:
                initPopupWindow();
                mType = 1;
                getMenuDate(mType);
                break;

        }

        super.onClick(v);

    }

    /**
     * The id is sent as the menu type, matching mType: 0 loads the entries handled by
     * setResultOkArea, 1 those handled by setResultOkCate.
     */
    private void getMenuDate(int id) {
        showDialogLoading();
        TradeApiClient.getQuotationscreen(this, id, null, new CallBack<BaseListResult>() {
            @Override
            public void onSuccess(BaseListResult result) {

                // A non-zero status skips filling and only hides the loading dialog; null data
                // returns early after hiding it as well.
                if (result.getStatus() == 0) {
                    List<BaseListEntity> baselist = result
                            .getData();
                    if (baselist == null) {
                        hideDialogLoading();
                        return;
                    }
                    List<AreaProvince> provinces = new ArrayList<AreaProvince>();
                    // Each entry keeps only its name and id, which is all the popup's group tap
                    // reads back.
                    for (int i = 0; i < baselist.size(); i++) {
                        AreaProvince station = new AreaProvince();
                        station.setName(baselist.get(i).getName());
                        station.setId(baselist.get(i).getId());
                        provinces.add(station);
                    }
                    // An empty result leaves the adapter unchanged and only writes a log line.
                    if (provinces.size() > 0) {
                        mMenuAdapter.addAll(provinces);
                        mMenuAdapter.notifyDataSetChanged();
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
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        Intent intent = new Intent(this, QuotationDetailActiviy.class);
        // The cast requires every child in QuotationAdapter to be a MarketEntity.
        MarketEntity mItem = (MarketEntity) mAdapter.getChild(groupPosition,childPosition);
        intent.putExtra("parent_id", mItem.getCategory_id());
        intent.putExtra("name", mItem.getCategory_name());
        // QuotationDetailActiviy reads address_id with a default of 0 and applies a region only
        // when it is non-zero, so leaving these extras out keeps its default region.
        if (address_id != 0) {
            intent.putExtra("address_id", address_id);
            intent.putExtra("address_name", address_name);
        }
        startActivity(intent);
        return false;
    }


    /**
     * Example: after picking region 5 and no category, the request carries areas 5 and cid 0.
     */
    private void getDate() {
        showDialogLoading();
        QuotationListDTO quotationListDTO=new QuotationListDTO();
        quotationListDTO.setAreas(areaId);
        quotationListDTO.setCid(cateId);
        TradeApiClient.getQuotationList(this,quotationListDTO , new CallBack<QuotationListResult>() {
            @Override
            public void onSuccess(QuotationListResult result) {

                // Status 0 with non-null, non-empty data shows and fills the list. A non-zero
                // status, null data or an empty list each show the error layout instead.
                if (result.getStatus() == 0&&result.getData()!=null) {
                    mLayoutError.setVisibility(View.GONE);
                    mCommonStationListview.setVisibility(View.VISIBLE);
                    if (result.getData().size()>0) {
                        List<QuotationEntity> provinces = result
                                .getData();
                        mAdapter.addAll(provinces);
                        mAdapter.notifyDataSetChanged();
                        // Groups are expanded after notifyDataSetChanged so that getGroupCount
                        // already counts the new data.
                        for(int i=0;i<mAdapter.getGroupCount();i++){
                            mCommonStationListview.expandGroup(i);
                        }
                    } else {
                        mLayoutError.setVisibility(View.VISIBLE);
                        mCommonStationListview.setVisibility(View.GONE);
                    }
                }else {
                    mLayoutError.setVisibility(View.VISIBLE);
                    mCommonStationListview.setVisibility(View.GONE);
                }
                // The loading dialog is hidden on every success path here, and also in onError.
                hideDialogLoading();
            }


            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching ViewBinder once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
