/*
 * Shows quotations grouped in an expandable list and lets the user narrow them by area and by
 * category. Starting values come from the launching intent, and initData loads the first list
 * through getDate. getDate sends the current areaId and cateId to TradeApiClient and shows either
 * the list or an error layout. Tapping either filter bar opens a drop-down popup whose menu is
 * filled by getMenuDate, and mType, set by the tapped bar, decides whether a chosen entry updates
 * the area or the category before the list reloads. Tapping a child opens QuotationDetailActiviy
 * with that item's category and any chosen area.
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

import java.util.ArrayList;
import java.util.List;

public class QuotationMoreActiviy extends BaseTitleActivity implements ExpandableListView.OnChildClickListener {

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
     * Drop-down shared by both filter bars; it is replaced on each bar tap and dismissed once a
     * menu entry is picked.
     */
    PopupWindow pwMyPopWindow;
    /**
     * Category id from the launching intent, as text; when it is null or empty, no starting
     * category is set.
     */
    private String id="";
    /**
     * Tells which filter the open popup edits: 0 for area, 1 for category. It is also sent as the
     * type of the menu request.
     */
    private int mType = 0;
    /**
     * Area chosen in the popup, passed on to the detail screen; 0 means none was chosen, and then
     * no area extras are sent.
     */
    private int address_id=0;
    private String address_name;
    /**
     * Filters sent by getDate; both stay 0 until set from the intent or from a popup choice.
     */
    private int cateId=0;
    private int areaId=0;
    private QuotationAdapter mAdapter;
    private ExpandableListView mListView;
    private AreaProvinceAdapter mMenuAdapter;

    @Override
    protected int getContentResId() {
        return R.layout.trade_quotation;
    }

    @Override
    public void initView() {
        setTitleText("更多");
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);
        UiHelpers.setTextViewIcon(this, mTvCommonBusinessAddress, R.drawable.trade_type_down,
                R.dimen.ds_42, R.dimen.ds_42, 1);
        UiHelpers.setTextViewIcon(this, mTvCommonBusinessClassify, R.drawable.trade_type_down,
                R.dimen.ds_42, R.dimen.ds_42, 1);

        // A non-empty id extra must be a decimal integer, because it is parsed straight into
        // cateId. For example, id "12" sets cateId to 12, and the name extra becomes both the
        // category label and the title.
        Intent intent = getIntent();
        id=intent.getStringExtra("id");
        if(id!=null&&!"".equals(id)){
            cateId=Integer.parseInt(id);
            mTvCommonBusinessClassify.setText(intent.getStringExtra("name"));
            setTitleText(intent.getStringExtra("name"));
        }
    }

    @Override
    public void initData() {

        mAdapter = new QuotationAdapter(this,false);
        mCommonStationListview.setAdapter(mAdapter);
        mCommonStationListview.setOnChildClickListener(this);
        // Group taps are consumed by returning true and are toggled by hand, so the list adds no
        // default expand or collapse of its own.
        mCommonStationListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition))
                    parent.collapseGroup(groupPosition);
                else
                    parent.expandGroup(groupPosition);
                return true;
            }
        });
        // Loads the first list with any category taken from the intent in initView.
        getDate();
    }

    /**
     * Inflates a fresh menu layout and a new adapter on every call, so the entries that
     * getMenuDate then loads go into this new adapter.
     */
    private void initPopupWindow() {
        View contentView = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.trade_district_activity, null);
        pwMyPopWindow = DialogUtils.getPopupWindowWithFill(this, contentView, mLayoutCommonBusinessAddress);
        if (pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();
        } else {
            pwMyPopWindow.showAsDropDown(mLayoutCommonBusinessAddress);
        }
        mListView = (ExpandableListView) contentView
                .findViewById(R.id.common_station_listview);
        mMenuAdapter = new AreaProvinceAdapter(this);
        mListView.setAdapter(mMenuAdapter);
        // The listener reads mType at tap time, so the value onClick sets after this method
        // returns is the one used. Type 0 goes through setResultOkArea and any other value through
        // setResultOkCate, and in both cases the tapped name becomes the title.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                AreaProvince mItem = (AreaProvince) mMenuAdapter.getGroup(groupPosition);
                if (mType == 0) {
                    setResultOkArea(mItem.getId(), mItem.getName());

                    setTitleText(mItem.getName());
                } else {
                    setResultOkCate(mItem.getId(), mItem.getName());

                    setTitleText(mItem.getName());
                }

                return true;
            }
        });

    }

    /**
     * Stores the chosen area both as the request filter and as the id and name passed to the
     * detail screen. It then updates the bar label, reloads the list and closes the popup if it is
     * showing.
     */
    private void setResultOkArea(int regionId, String regionName) {
        areaId=regionId;
        address_name=regionName;
        address_id=regionId;
        mTvCommonBusinessAddress.setText(regionName);
        getDate();
        if (null != pwMyPopWindow && pwMyPopWindow.isShowing())
            pwMyPopWindow.dismiss();
    }
    private void setResultOk(int regionId, String regionName) {

    }
    /**
     * Only the category filter and its label change here; the area filter keeps its value.
     */
    private void setResultOkCate(int regionId, String regionName) {
        cateId=regionId;
        mTvCommonBusinessClassify.setText(regionName);
        getDate();
        if (null != pwMyPopWindow && pwMyPopWindow.isShowing())
            pwMyPopWindow.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup is built before mType is set and the menu is requested, because
            // getMenuDate fills mMenuAdapter, which initPopupWindow creates.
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
            default:
                break;
        }

        // Every click, including those on the two filter bars, is also passed to the base class.
        super.onClick(v);
    }

    /**
     * Fills the popup menu for the given type. A nonzero status, a null data list or an empty one
     * adds nothing, and the loading dialog is hidden on every path.
     */
    private void getMenuDate(int type) {
        showDialogLoading();
        TradeApiClient.getQuotationscreen(this,type ,null, new CallBack<BaseListResult>() {

            @Override
            public void onSuccess(BaseListResult result) {
                if (result.getStatus() == 0) {
                    List<BaseListEntity> baselist = result.getData();
                    if (baselist == null) {
                        hideDialogLoading();
                        return;
                    }
                    List<AreaProvince> provinces=new ArrayList<AreaProvince>();
                    // Copies only the name and id of each entry into an AreaProvince, the type the
                    // menu adapter shows.
                    for(int i=0;i<baselist.size();i++){
                        AreaProvince station=new AreaProvince();
                        station.setName(baselist.get(i).getName());
                        station.setId(baselist.get(i).getId());
                        provinces.add(station);
                    }
                    int station_size = provinces.size();
                    if (station_size > 0) {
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
                // After the dialog is hidden, the rest of the error handling is left to the
                // CallBack default.
                super.onError(errorCode, msg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Reads the tapped MarketEntity and passes its category id as parent_id and its category
        // name as name. Area extras are added only when address_id is nonzero.
        Intent intent=new Intent(this,QuotationDetailActiviy.class);
        MarketEntity mItem= (MarketEntity) mAdapter.getChild(groupPosition, childPosition);
        intent.putExtra("parent_id",mItem.getCategory_id());
        intent.putExtra("name", mItem.getCategory_name());
        if(address_id!=0){
            intent.putExtra("address_id",address_id);
            intent.putExtra("address_name",address_name);
        }
        startActivity(intent);
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
    /**
     * Requests quotations for the current areaId and cateId. Status 0 with a non-empty list shows
     * the list. A nonzero status, null data or an empty list shows mLayoutError and hides the
     * list.
     */
    private void getDate() {

        showDialogLoading();
        QuotationListDTO quotationListDTO =new QuotationListDTO();
        quotationListDTO.setAreas(areaId);
        quotationListDTO.setCid(cateId);

        TradeApiClient.getQuotationMoreList(this, quotationListDTO, new CallBack<QuotationListResult>() {

            @Override
            public void onSuccess(QuotationListResult result) {
                if (result.getStatus() == 0&&result.getData()!=null) {
                    mLayoutError.setVisibility(View.GONE);
                    mCommonStationListview.setVisibility(View.VISIBLE);
                    if(result.getData().size()>0){
                        List<QuotationEntity> provinces= result.getData();
                    // The received groups go to the adapter through addAll before it is told the
                    // data changed.
                    mAdapter.addAll(provinces);
                    mAdapter.notifyDataSetChanged();
                    // Every group is expanded after the update, so the children show without a
                    // tap.
                    for (int i = 0; i < mAdapter.getGroupCount(); i++)
                        mCommonStationListview.expandGroup(i);
                    }else{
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
                // The dialog is hidden before the CallBack default handles the error.
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });

    }
}
