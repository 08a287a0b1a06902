/*
 * Shows the user's purchase listings split into three status tabs. Setup takes the screen width,
 * groups the three labels into an array whose order matches tab indexes 0 to 2, then selects tab 0
 * and shows its list. Each tab click stores the status code in TEMP_STATE, restyles the labels
 * through selectTab, and replaces the content area with a new TradeInfoPurcFragment built from
 * that code.
 */
package com.gallatec.ync.user.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.user.fragment.TradeInfoPurcFragment;

public class MyTradeInfoPurcActivity extends BaseTitleActivity implements View.OnClickListener {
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

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private TradeInfoPurcFragment lFragment;

    /**
     * Static, so the last selected status is shared by every instance of this activity; initData
     * resets it to CHECKING so each new screen starts on the first tab.
     */
    private static int TEMP_STATE = 1;

    /**
     * Status codes passed to the fragment; tab index 0, 1 and 2 pair with codes 1, 2 and 3.
     */
    private static final int CHECKING = 1;
    private static final int CHECKED = 2;
    private static final int CANCELED = 3;

    int mScreenwidth;
    /**
     * Filled in initData; selectTab indexes into it, so it must be set before the first selectTab
     * call.
     */
    TextView[] tvs;

    @Override
    public void initView() {
        mCheckingBtn.setOnClickListener(this);
        mCheckedBtn.setOnClickListener(this);
        mCanceledBtn.setOnClickListener(this);
        //初始化fragment
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        setTitleText("我的采购");
        mScreenwidth = DensityUtils.getScreenWidth(this);
        tvs = new TextView[]{mCheckingTv, mCheckedTv, mCanceledTv};

        //初始化第一个fragment
        TEMP_STATE = CHECKING;
        selectTab(0);
        commitFragment();
    }

    //初始化或替换fragement
    private void commitFragment() {
        // A new transaction is needed for each commit, because a committed FragmentTransaction
        // cannot be reused.
        transaction = fragmentManager.beginTransaction();
        // Reads TEMP_STATE at this moment, so callers set the state before committing; replace
        // removes the fragment of the previous tab.
        lFragment = TradeInfoPurcFragment.newInstance(TEMP_STATE);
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
                // selectTab does not read TEMP_STATE, so setting the state after styling here has
                // the same effect as the order in the other cases.
                selectTab(2);
                TEMP_STATE = CANCELED;
                commitFragment();
                break;
            default:
                break;
        }
        // Runs the base click handling after the tab switch for every clicked view.
        super.onClick(v);
    }

    /**
     * Resets all three labels to the unselected colour and white background, then recolours the
     * chosen one and gives it the green underline.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(Color.parseColor("#252525"));
            UiHelpers.setTextViewColor(this, tvs[i], R.drawable.white, 0, 0, 2);
        }
        tvs[index].setTextColor(Color.parseColor("#22A25B"));
        // Before the first layout pass a label's width is 0, so the underline falls back to a
        // tenth of the screen width: a width of 1080 gives 108.
        if (tvs[index].getWidth() == 0) {
            UiHelpers.setTextViewColor(this, tvs[index], R.drawable.green, (mScreenwidth / 10), 5, 2);
        } else {
            UiHelpers.setTextViewColor(this, tvs[index], R.drawable.green, tvs[index].getWidth(), 5, 2);
        }
    }
}
