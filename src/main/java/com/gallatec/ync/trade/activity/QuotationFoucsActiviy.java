/*
 * Shows the user's followed quotations as an expandable list that can be filtered by area or by
 * category, and can be emptied in one step. initData attaches the adapter and calls getDate, which
 * sends the current areaId and cateId and then either fills the list or shows the error layout.
 * Tapping a filter bar opens a popup and loads its options through getMenuDate. Picking a group
 * stores its id and reloads the list. The header menu's clear button cancels all focus, and both
 * back paths finish with result code 101 and the starting intent.
 */
package com.gallatec.ync.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.gallatec.ync.common.entity.Result;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class QuotationFoucsActiviy extends BaseTitleActivity implements ExpandableListView.OnChildClickListener{

    /**
     * These fields are filled by the generated view binder when onCreate calls ButterKnife.bind.
     */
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

    /**
     * The intent that started this screen, handed back unchanged with result code 101 when the
     * screen closes.
     */
    private Intent mIntent;
    /**
     * 当前显示的弹出菜单
     */
    PopupWindow pwMyPopWindow;

    private ExpandableListView mListView;

    /**
     * Read when a popup group is tapped: 0 sends the pick to setResultOkArea, and any other value
     * sends it to setResultOkCate.
     */
    private int mType = 0;//0 区域, 1 种类
    /**
     * address_id and areaId both receive the picked area id. areaId goes into the list query,
     * while address_id and address_name are passed to the detail screen only when address_id is
     * non-zero.
     */
    private int address_id = 0;
    /**
     * Sent as cid in the list query, and stays 0 until a category is picked.
     */
    private int cateId = 0;
    private int areaId=0;
    private String address_name;

    @Override
    protected int getContentResId() {
        return R.layout.trade_quotation;
    }

    @Override
    public void initView() {
        setTitleText("我的关注");
        mIntent = getIntent();
        // Both filter bars send their clicks to this activity's onClick.
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);
        UiHelpers.setTextViewIcon(this, getEnsureView(),R.drawable.trade_more_selector,R.dimen.ds_80,R.dimen.ds_80,0);
        UiHelpers.setTextViewIcon(this,mTvCommonBusinessAddress,R.drawable.trade_type_down,R.dimen.ds_42,R.dimen.ds_42,1);
        UiHelpers.setTextViewIcon(this,mTvCommonBusinessClassify,R.drawable.trade_type_down,R.dimen.ds_42,R.dimen.ds_42,1);
    }

    private QuotationAdapter mAdapter;
    @Override
    public void initData() {
        mAdapter = new QuotationAdapter(this,false);
        mCommonStationListview.setAdapter(mAdapter);
        mCommonStationListview.setOnChildClickListener(this);
        // Group taps toggle expansion by hand and return true, which tells the list the click is
        // consumed so its own expand handling does not also run.
        mCommonStationListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });

        // The first load runs with both area and category still at 0.
        getDate();

    }
    /**
     * 显示下拉菜单
     */
    @Override
    protected void baseGoEnsure() {
        // Every tap on the header action builds a new menu layout and popup and stores it in
        // pwMyPopWindow, replacing any filter popup held there.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.trade_quotation_foucs_menu_layout, null);

        pwMyPopWindow = DialogUtils.getPopupWindow(this,layout,(int)getResources().getDimension(R.dimen.ds_420),
                (int)getResources().getDimension(R.dimen.ds_144));
        if(pwMyPopWindow.isShowing()){
            pwMyPopWindow.dismiss();
        }else{
            pwMyPopWindow.showAsDropDown(getEnsureView());
        }

        // The clear button reports to onClick, which dismisses this popup and then cancels all
        // focus.
        layout.findViewById(R.id.trade_btn_clear).setOnClickListener(this);
    }

    /**
     * 初始化区域/种类菜单
     */
    private void initPopupWindow() {

        // Shared by both filter bars: the popup is always anchored under the area bar, and its
        // list starts with an empty AreaProvinceAdapter that getMenuDate fills once the server
        // replies.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.trade_district_activity, null);
        pwMyPopWindow = DialogUtils.getPopupWindowWithFill(this,layout,mLayoutCommonBusinessAddress);
        if(pwMyPopWindow.isShowing()){
            pwMyPopWindow.dismiss();
        }else{
            pwMyPopWindow.showAsDropDown(mLayoutCommonBusinessAddress);
        }
        mListView = (ExpandableListView) layout
                .findViewById(R.id.common_station_listview);

        mMenuAdapter = new AreaProvinceAdapter(this);

        mListView.setAdapter(mMenuAdapter);
        // A group tap is the selection. mType is read at tap time, so the value onClick sets after
        // calling initPopupWindow is the one used.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                AreaProvince mItem = (AreaProvince) mMenuAdapter.getGroup(groupPosition);
                if(mType==0){
                    setResultOkArea(mItem.getId(), mItem.getName());
                }else{
                    setResultOkCate(mItem.getId(), mItem.getName());
                }
                // Returning true keeps the tapped group from expanding.
                return true;
            }
        });

    }

    private void setResultOkArea(int regionId, String regionName) {

        areaId = regionId;
        address_name=regionName;

        address_id = regionId;
        mTvCommonBusinessAddress.setText(regionName);
        // Reloads the list with the new area and the current category, then closes the menu if it
        // is still open.
        getDate();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        }
    }

    /**
     * 种类Id
     */
    private void setResultOkCate(int regionId, String regionName) {
        // Only the category filter changes; the area values stay as they were, so both filters
        // combine in the reload.
        cateId = regionId;

        mTvCommonBusinessClassify.setText(regionName);

        getDate();
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        }

    }


    @Override
    public void onClick(View v) {
        // Each filter bar opens the popup first, then sets mType and requests the matching
        // options. For example, a tap on the category bar sets mType to 1 and calls
        // getMenuDate(1).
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

            case R.id.trade_btn_clear:
                if(pwMyPopWindow.isShowing()){
                    pwMyPopWindow.dismiss();
                }
                //清空我的关注
                TradeApiClient.cancelAllFocus(this,null, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Status 0 hides the list and shows the error layout without reloading.
                        // Any other status only hides the loading dialog.
                        if(result.getStatus()==0){
                            mLayoutError.setVisibility(View.VISIBLE);
                            mCommonStationListview.setVisibility(View.GONE);
                        }

                        hideDialogLoading();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        hideDialogLoading();
                        super.onError(errorCode, msg);

                    }
                });

                break;
        }
        // Every click, whether handled above or not, is also passed to the base activity.
        super.onClick(v);
    }

    private AreaProvinceAdapter mMenuAdapter;
    /**
     * Fetches the options for the given type and copies each entry's name and id into an
     * AreaProvince for the popup adapter.
     */
    private void getMenuDate(int type) {

        showDialogLoading();
        TradeApiClient.getQuotationscreen(this, type, null, new CallBack<BaseListResult>() {
            @Override
            public void onSuccess(BaseListResult result) {
                if (result.getStatus() == 0) {
                    List<BaseListEntity> baselist = result.getData();
                    // A null list ends the callback early, but the loading dialog is still hidden
                    // first.
                    if(baselist==null){
                        hideDialogLoading();
                        return;
                    }
                    List<AreaProvince> provinces = new ArrayList<AreaProvince>();
                    for (int i = 0; i < baselist.size(); i++) {
                        AreaProvince station = new AreaProvince();
                        station.setName(baselist.get(i).getName());
                        station.setId(baselist.get(i).getId());
                        provinces.add(station);
                    }
                    // An empty result leaves the menu adapter unchanged and only writes a log
                    // line.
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
        // Opens the detail screen for the tapped child's category, passing parent_id and name.
        Intent intent = new Intent(QuotationFoucsActiviy.this,QuotationDetailActiviy.class);
        MarketEntity  mItem = (MarketEntity) mAdapter.getChild(groupPosition, childPosition);
        intent.putExtra("parent_id", mItem.getCategory_id());
        intent.putExtra("name", mItem.getCategory_name());
        // The area extras are added only once an area with a non-zero id has been picked.
        if (address_id != 0) {
            intent.putExtra("address_id", address_id);
            intent.putExtra("address_name", address_name);
        }
        startActivity(intent);
        // Returning false reports the child click as not consumed.
        return false;
    }

    @Override
    protected void baseGoBack() {
        // The header back action and the hardware back key both finish with result code 101 and
        // the starting intent.
        setResult(101,mIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Only the first back event is handled here; repeats from a held key and all other keys go
        // to the base activity.
        if(keyCode ==KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0){
            setResult(101,mIntent);
            finish();
            res = true;
        }else{
            res=super.onKeyDown(keyCode,event);
        }
        return res;
    }

    /**
     * 获取关注列表--后台获取
     */
    private void getDate() {

        // Builds the query from the current area and category ids, and the response then decides
        // whether the list or the error layout is shown.
        showDialogLoading();

        QuotationListDTO quotationListDTO = new QuotationListDTO();
        quotationListDTO.setAreas(areaId);
        quotationListDTO.setCid(cateId);

         TradeApiClient.getMyQuotationFoucsList(this, quotationListDTO, new CallBack<QuotationListResult>() {
            @Override
            public void onSuccess(QuotationListResult result) {
                // A status other than 0, or null data, shows the error layout, and so does an
                // empty list.
                if(result.getStatus()==0&&result.getData()!=null){

                    mLayoutError.setVisibility(View.GONE);
                    mCommonStationListview.setVisibility(View.VISIBLE);

                    if (result.getData().size() > 0) {
                        List<QuotationEntity> provinces = result.getData();

                        // New groups are added to the adapter and then every group is expanded, so
                        // all children are visible without a tap.
                        mAdapter.addAll(provinces);
                        mAdapter.notifyDataSetChanged();

                        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                            mCommonStationListview.expandGroup(i);
                        }
                    }
                    else{
                        mLayoutError.setVisibility(View.VISIBLE);
                        mCommonStationListview.setVisibility(View.GONE);
                    }
                }else{
                    mLayoutError.setVisibility(View.VISIBLE);
                    mCommonStationListview.setVisibility(View.GONE);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On error the loading dialog is hidden and the base CallBack handling runs, while
                // the current views stay as they were.
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder once the base onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
