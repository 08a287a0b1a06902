/*
 * Shows the price detail for one category in a fragment, with a period tab bar and a region picker
 * in the title bar. initData reads the category id, name and optional region from the launching
 * intent, selects the week tab and loads the first fragment. Each tab click or region pick updates
 * mType or mRegionId and then calls replacePurchaseFragment, which swaps in a new
 * QuotationDetailFragment built from mRegionId, mType and parent_id. The region menu is a popup
 * built by initPopupWindow and filled by getMenuDate.
 */
package com.gallatec.ync.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.trade.adapter.AreaProvinceAdapter;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.BaseListEntity;
import com.gallatec.ync.trade.entity.BaseListResult;
import com.gallatec.ync.trade.fragment.QuotationDetailFragment;

import java.util.ArrayList;
import java.util.List;

//现货报价详情
public class QuotationDetailActiviy extends BaseTitleActivity {

    /**
     * One of "week", "month" or "march", set by initData and onClick and passed to each new
     * fragment.
     */
    private String mType;
    /**
     * Stays 0 until a region arrives with the intent or is picked from the popup.
     */
    private int mRegionId;
    private QuotationDetailFragment mQuotationDetailFragment;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * The category id from the intent; every fragment replacement reuses it unchanged.
     */
    private int parent_id=0;
    private int address_id=0;
    private String address_name;

    @Bind(R.id.layout_error)
    LinearLayout mLayoutError;
    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.line_week)
    TextView mLineWeek;
    @Bind(R.id.layout_week)
    LinearLayout mLayoutWeek;
    @Bind(R.id.line_oMonth)
    TextView mLineOMonth;
    @Bind(R.id.layout_oMonth)
    LinearLayout mLayoutOMonth;
    @Bind(R.id.line_tMonth)
    TextView mLineTMonth;
    @Bind(R.id.layout_tMonth)
    LinearLayout mLayoutTMonth;

    @Override
    protected int getContentResId() {
        return R.layout.trade_quotation_detail;
    }

    @Override
    public void initView() {
        setTitleText("详情");
        fragmentManager = getSupportFragmentManager();
        mLayoutWeek.setOnClickListener(this);
        mLayoutOMonth.setOnClickListener(this);
        mLayoutTMonth.setOnClickListener(this);
        // This default label stays until initData or setResultOkArea replaces it with a region
        // name.
        setEnsureText("全国");
        UiHelpers.setTextViewIcon(this, getEnsureView(), R.drawable.common_home_triangle, R.dimen.ds_24, R.dimen.ds_24, 1);
        // Width is screen width minus ds_30, and height is three fifths of screen width; on a 1080
        // px wide screen the height is 1080 * 3 / 5 = 648 px, multiplied before dividing so
        // integer division loses little.
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        layoutParams.width = (DensityUtils.getScreenWidth(this) - (int) getResources().getDimension(R.dimen.ds_30));
        layoutParams.height = (DensityUtils.getScreenWidth(this) * 3 / 5);
        mContainer.setLayoutParams(layoutParams);
    }


    @Override
    protected void baseGoEnsure() {
        initPopupWindow();
        getMenuDate();
    }

    private void replacePurchaseFragment(int id) {
        // Each call builds a new fragment rather than updating the old one, so the shown fragment
        // always matches the current region, period and category.
        mQuotationDetailFragment = QuotationDetailFragment.newInstance(mRegionId, mType, id);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, mQuotationDetailFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        // Starts on the week tab, with only its underline visible.
        mType = "week";
        mLineTMonth.setVisibility(View.INVISIBLE);
        mLineOMonth.setVisibility(View.INVISIBLE);
        mLineWeek.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        setTitleText(intent.getStringExtra("name"));
        // parent_id must arrive as a numeric string extra; a missing or non-numeric value makes
        // parseInt throw NumberFormatException.
        parent_id = Integer.parseInt(intent.getStringExtra("parent_id"));
        address_id = intent.getIntExtra("address_id", 0);
        address_name = intent.getStringExtra("address_name");
        // Region 0 means none was chosen on the list screen, so mRegionId stays 0 and the title
        // button keeps its default label.
        if (address_id!=0) {
            mRegionId=address_id;
            setEnsureText(address_name);
        }
        replacePurchaseFragment(parent_id);
    }



    PopupWindow pwMyPopWindow;
    private ExpandableListView mListView;
    private AreaProvinceAdapter mMenuAdapter;

    /**
     * Builds a fresh popup and empty adapter on each call, anchored to the title bar's ensure
     * view; a group tap here always sets the region.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow = inflater.inflate(R.layout.trade_district_activity, null);
        pwMyPopWindow = DialogUtils.getPopupWindowWithFill(this, popupWindow, getEnsureView());
        if (pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();// 关闭
        } else {
            pwMyPopWindow.showAsDropDown(getEnsureView());

        }
        mListView = (ExpandableListView) popupWindow.findViewById(R.id.common_station_listview);

        mMenuAdapter = new AreaProvinceAdapter(this);
        mListView.setAdapter(mMenuAdapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                AreaProvince mItem = (AreaProvince) mMenuAdapter.getGroup(groupPosition);
                setResultOkArea(mItem.getId(), mItem.getName());
                return true;
            }
        });

    }


    /**

     * regionid

     */

    private void setResultOkArea(int id, String name) {
        // The region is stored before the fragment is replaced so that the new fragment is built
        // with it.
        mRegionId = id;
        replacePurchaseFragment(parent_id);
        setEnsureText(name);
        if (pwMyPopWindow != null && pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();// 关闭
        }
    }

    @Override
    public void onClick(View v) {


        // Each tab sets mType and shows only its own underline, hiding the other two.
        switch (v.getId()) {
            case R.id.layout_week:
                mType = "week";
                mLineTMonth.setVisibility(View.INVISIBLE);
                mLineOMonth.setVisibility(View.INVISIBLE);
                mLineWeek.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_oMonth:
                mType = "month";
                mLineTMonth.setVisibility(View.INVISIBLE);
                mLineOMonth.setVisibility(View.VISIBLE);
                mLineWeek.setVisibility(View.INVISIBLE);
                break;

            case R.id.layout_tMonth:
                mType = "march";
                mLineTMonth.setVisibility(View.VISIBLE);
                mLineOMonth.setVisibility(View.INVISIBLE);
                mLineWeek.setVisibility(View.INVISIBLE);
                break;

        }
        // Replacement runs for every click reaching this method, whichever view it came from.
        replacePurchaseFragment(parent_id);
        super.onClick(v);

    }



    private void getMenuDate() {
        // Always asks for menu type 0, the same type the list screen uses for its region menu.
        TradeApiClient.getQuotationscreen(this, 0,null, new CallBack<
                BaseListResult>() {
            @Override
            public void onSuccess(BaseListResult result) {

                // A non-zero status or null data leaves the menu empty; otherwise each entry's
                // name and id are added to the popup's adapter.
                if (result.getStatus() == 0) {
                    List<BaseListEntity> baselist = result
                            .getData();
                    if (baselist == null) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching ViewBinder once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
