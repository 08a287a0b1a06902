/*
 * Hosts a logistics list for a chosen start and end region. A title bar shows a colour and up to
 * four labels passed to newInstance; two selector rows open a cascading address chooser, filled
 * from a cached province list or, when the cache is empty, from TradeApiClient.getAddAreaThree,
 * which then fills the cache. Picking a start (response 0) or an end (response 1) stores the ids
 * and replaces the child LogisticsListFragment with a new one built from both lists. A full-screen
 * layer becomes visible while a chooser is open and hidden afterwards or on failure.
 */
package com.gallatec.ync.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseExtraFragment;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.common.widget.ChooserLiandongWindow;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.AreaProvinceResult;

import java.util.ArrayList;
import java.util.List;

public class LogisticsMoreFragment extends BaseExtraFragment implements ChooserLiandongWindow.OnResultClickListener {
    @Bind(R.id.ll)
    LinearLayout mLl;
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

    private int addressType = 0;
    private int classifyType = 0;
    LogisticsListFragment mLogisticsListFragment;
    /**
     * Static values set by newInstance and read later in initView and replaceSupplyFragment, so
     * newInstance must run before the view is built; a later call changes them for every instance.
     */
    private static int mType = 1;
    public static Context mContext;

    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    private static int mColor = 0;

    @Bind(R.id.all_choice_layout)
    LinearLayout all_choice_layout;//全部精选背景

    private boolean flag = false;//用于判断点击了哪个view
    private ArrayList<Integer> mStartIds = new ArrayList<>();
    private ArrayList<Integer> mEndIds = new ArrayList<>();
    @Bind(R.id.logistics_title1)
    TextView mLogisticsTitle1;
    @Bind(R.id.logistics_title2)
    TextView mLogisticsTitle2;
    @Bind(R.id.logistics_title3)
    TextView mLogisticsTitle3;
    @Bind(R.id.logistics_title4)
    TextView mLogisticsTitle4;
    public static ArrayList<String> titleLst;

    /**
     * Stores the application context rather than the passed one, and keeps the title list by
     * reference.
     */
    public static LogisticsMoreFragment newInstance(Context context, int type, ArrayList<String> lst, int color) {
        LogisticsMoreFragment f = new LogisticsMoreFragment();
        mType = type;
        mContext = context.getApplicationContext();
        mColor = color;
        titleLst = lst;
        return f;
    }

    private void replaceSupplyFragment() {
        // The list fragment receives the current lists by reference, so it sees the ids of the
        // latest selection on both sides.
        mLogisticsListFragment = LogisticsListFragment.newInstance(mType, mStartIds,mEndIds);
        commitSupplyFragment(mLogisticsListFragment);
    }

    @Override
    protected void onErrorMsg(int code, String msg) {
    }


    @Override
    public void onClickChooserOKPop(List<Integer> ids, String name, int response) {
        if (ids != null) {
            switch (response) {
                case 0:
                    mTvCommonBusinessAddress.setText(name);
                    mStartIds = (ArrayList<Integer>) ids;
                    replaceSupplyFragment();
                    break;
                case 1:
                    mTvCommonBusinessClassify.setText(name);
                    mEndIds = (ArrayList<Integer>) ids;
                    replaceSupplyFragment();
                    break;
            }
        }
        // Runs for every result, so the dim layer shown when the chooser opened is always hidden
        // again here.
        setBackgroundBlack(all_choice_layout,1);

    }

    @Override
    public void initView(View view) {
        fragmentManager = getChildFragmentManager();
        mLayoutCommonBusinessAddress.setOnClickListener(this);
        mLayoutCommonBusinessClassify.setOnClickListener(this);
        mTvCommonBusinessAddress.setText("出发地");
        mTvCommonBusinessClassify.setText("目的地");
        // mColor is used as a colour resource id, not as a colour value.
        layoutTitle.setBackgroundColor(getActivity().getResources().getColor(mColor));
        // Fewer than four titles leaves all four labels as the layout defines them.
        if (titleLst.size() >= 4) {
            mLogisticsTitle1.setText(titleLst.get(0));
            mLogisticsTitle2.setText(titleLst.get(1));
            mLogisticsTitle3.setText(titleLst.get(2));
            mLogisticsTitle4.setText(titleLst.get(3));
        }
        UiHelpers.setTextViewIcon(getActivity(), mTvCommonBusinessAddress, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
        UiHelpers.setTextViewIcon(getActivity(), mTvCommonBusinessClassify, R.drawable.trade_type_down, R.dimen.ds_42, R.dimen.ds_42, 1);
    }

    @Override
    public void initData() {
        // The first list is built with both id lists empty, so its request sets no region fields.
        replaceSupplyFragment();
    }

    private void commitSupplyFragment(LogisticsListFragment fragment) {
        transaction = fragmentManager.beginTransaction();
        // replace removes whatever list fragment is in the container before adding the new one;
        // commit schedules the change rather than applying it at once.
        transaction.replace(R.id.id_fragment_content, fragment);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_common_business_address:
                flag = false;
                // The layer is shown before the chooser opens and is hidden again by the result
                // callback or by a failed load.
                setBackgroundBlack(all_choice_layout, 0);
                getStation(0);
                break;
            case R.id.layout_common_business_classify:
                flag = true;
                setBackgroundBlack(all_choice_layout, 0);
                getStation(1);
                break;
        }
    }

    private void getStation(final int request) {
        showDialogLoading();
        // A non-null cached list skips the network call, so the chooser opens at once and the
        // loading dialog closes right after.
        List<AreaProvince> provinces = PrefUtils.getInstance(getActivity()).getLocationThreeAddress();
        if (provinces != null) {
            ChooserLiandongWindow chooser = new ChooserLiandongWindow(getActivity(), provinces, "选择地址", request);
            chooser.setOnResultClickListener(this);
            chooser.showAsDropDown(mLl, Gravity.BOTTOM);
            hideDialogLoading();
        } else {
            TradeApiClient.getAddAreaThree(getActivity(), null, new CallBack<AreaProvinceResult>() {
                @Override
                public void onSuccess(AreaProvinceResult result) {
                    // Stops when the fragment has left its activity or its views were unbound,
                    // since the chooser needs both the activity and mLl as its anchor.
                    if (getActivity() == null || mLl == null) {
                        return;
                    }
                    if (result.getStatus() == 0) {
                        // An empty list logs and hides the overlay, and no chooser opens. A null
                        // data list would throw here.
                        if (result.getData().size() > 0) {
                            List<AreaProvince> provinces = result.getData();
                            // Caching the fetched list means later taps take the cached branch
                            // above.
                            PrefUtils.getInstance(getActivity()).setLocationThreeAddress(provinces);
                            ChooserLiandongWindow chooser = new ChooserLiandongWindow(getActivity(), provinces, "选择地址", request);
                            chooser.setOnResultClickListener(LogisticsMoreFragment.this);
                            chooser.showAsDropDown(mLl, Gravity.BOTTOM);
                        } else {
                            LogUtils.i("station_size===0");
                            setBackgroundBlack(all_choice_layout, 1);
                        }
                    } else {
                        // A nonzero status opens no chooser and only hides the layer.
                        setBackgroundBlack(all_choice_layout, 1);
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideDialogLoading();
                    // The layer is checked for null because unbinding in onDestroyView may have
                    // cleared it before this callback arrives.
                    if (all_choice_layout != null) {
                        setBackgroundBlack(all_choice_layout, 1);
                    }
                    onShowFailed();
                    super.onError(errorCode, msg);
                }
            });
        }
    }

    /**
     * 0 makes the view visible, 1 removes it from layout with GONE, and any other value leaves it
     * as it is.
     */
    public void setBackgroundBlack(View view,int what) {
        switch (what){
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trade_logistics_more;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the superclass inflation, since it reads ids from the returned root
        // view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call sets every bound field to null, which the null
        // checks in the network callbacks depend on.
        ButterKnife.unbind(this);
    }
}
