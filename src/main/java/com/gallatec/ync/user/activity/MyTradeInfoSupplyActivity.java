/*
 * Shows the user's supply entries split into three status tabs and swaps a TradeInfoSuppFragment
 * built for the chosen status into one container. initView wires the tab clicks and takes the
 * fragment manager, which initData needs before it commits the first fragment and highlights tab
 * 0. Each tap stores a status code in the static TEMP_STATE, rebuilds the fragment from it and
 * recolors the labels through selectTab.
 */
package com.gallatec.ync.user.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.user.fragment.TradeInfoSuppFragment;

/**
 * 我的交易 供应
 */
public class MyTradeInfoSupplyActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Status codes handed to the fragment; tab index 0, 1, 2 maps to 1, 2, 3.
     */
    private static final int CANCELED = 3;
    private static final int CHECKED = 2;
    private static final int CHECKING = 1;
    /**
     * Static, so it is shared by every instance and keeps its value between them; initData resets
     * it.
     */
    private static int TEMP_STATE = 1;
    private FragmentManager fragmentManager;
    @Bind(R.id.user_trade_myrelease_checking)
    View mCheckingBtn;
    @Bind(R.id.user_trade_myrelease_checked)
    View mCheckedBtn;
    @Bind(R.id.user_trade_myrelease_canceled)
    View mCanceledBtn;
    @Bind(R.id.user_trade_myrelease_checking_tv)
    TextView mCheckingTv;
    @Bind(R.id.user_trade_myrelease_checked_tv)
    TextView mCheckedTv;
    @Bind(R.id.user_trade_myrelease_canceled_tv)
    TextView mCanceledTv;
    private TradeInfoSuppFragment lFragment;
    private FragmentTransaction transaction;
    int mScreenwidth;

    /**
     * Ordered to match selectTab's index: 0 checking, 1 checked, 2 canceled.
     */
    TextView[] tvs;

    @Override
    public void initView() {

        mCheckingBtn.setOnClickListener(this);
        mCheckedBtn.setOnClickListener(this);
        mCanceledBtn.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();

    }


    @Override
    public void initData() {
        setTitleText("我的供应");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenwidth = dm.widthPixels;

        tvs = new TextView[]{mCheckingTv, mCheckedTv, mCanceledTv};
        // Resets any value left by an earlier instance, since commitFragment reads it next.
        TEMP_STATE = 1;
        commitFragment();
        selectTab(0);
    }

    /**
     * Builds a new fragment from the current TEMP_STATE and replaces whatever the container held,
     * so the previous tab's fragment is dropped on every switch.
     */
    private void commitFragment() {
        transaction = fragmentManager.beginTransaction();
        lFragment = TradeInfoSuppFragment.newInstance(TEMP_STATE);
        transaction.replace(R.id.user_trade_release_layout, lFragment);
        transaction.commit();
    }


    @Override
    protected int getContentResId() {
        return R.layout.user_trade_myrelease_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_trade_myrelease_checking:
                TEMP_STATE = CHECKING;
                selectTab(0);
                commitFragment();
                break;
            case R.id.user_trade_myrelease_checked:
                TEMP_STATE = CHECKED;
                selectTab(1);
                commitFragment();
                break;
            case R.id.user_trade_myrelease_canceled:
                // selectTab does not read TEMP_STATE, so setting it after the recolor still gives
                // the fragment code 3.
                selectTab(2);
                TEMP_STATE = CANCELED;
                commitFragment();
                break;

        }
        // Runs after the switch for every click, including ids that matched no case.
        super.onClick(v);
    }

    /**
     * First resets every label to the dark color with the white drawable at zero width, then marks
     * tab i green with the green drawable. A label that has not been laid out yet reports width 0,
     * so one tenth of the screen is used instead, e.g. 1080 px gives 108.
     */
    private void selectTab(int i) {
        for (int j = 0; j < tvs.length; j++) {
            tvs[j].setTextColor(Color.parseColor("#252525"));
            UiHelpers.setTextViewColor(this, tvs[j], R.drawable.white, 0, 0, 2);
        }
        tvs[i].setTextColor(Color.parseColor("#22A25B"));
        if (tvs[i].getWidth() == 0) {

            UiHelpers.setTextViewColor(this, tvs[i], R.drawable.green, mScreenwidth / 10, 5, 2);
        } else {

            UiHelpers.setTextViewColor(this, tvs[i], R.drawable.green, tvs[i].getWidth(), 5, 2);
        }
    }
}
