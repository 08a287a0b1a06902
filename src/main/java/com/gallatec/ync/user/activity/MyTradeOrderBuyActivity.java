/*
 * Lists the user's buy orders under five status tabs and shows a TradeOrderBuyFragment built for
 * the selected status in a single container. initView wires the five tab clicks and takes the
 * fragment manager. initData then fills tvs and the screen width, commits the first fragment and
 * highlights tab 0. A click or a raised static refresh flag seen in onResume sets TEMP_STATE,
 * rebuilds the fragment from it and recolors the labels with selectTab. TEMP_STATE, the fragment
 * and the highlighted tab must stay in step.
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
import com.gallatec.ync.user.fragment.TradeOrderBuyFragment;

/**
 * 订单模块：买入
 */
public class MyTradeOrderBuyActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Status codes passed to the fragment, which do not follow tab order: tabs 0 to 4 map to 2, 3,
     * 5, 6 and 1.
     */
    private static final int CANCELED = 1;
    private static final int COMFIRMING = 2;
    private static final int PAYED = 3;
    private static final int RECEIPTING = 5;
    private static final int COMPLETED = 6;
    /**
     * Per instance; its starting value 2 is what the first commitFragment in initData uses.
     */
    private int TEMP_STATE = 2;
    private FragmentManager fragmentManager;
    @Bind(R.id.user_order_buy_comfirming)
    View mComfirmingBtn;
    @Bind(R.id.user_order_buy_payed)
    View mPayedBtn;
    @Bind(R.id.user_order_buy_receipting)
    View mReceiptingBtn;
    @Bind(R.id.user_order_buy_completed)
    View mCompletedBtn;
    @Bind(R.id.user_order_buy_canceled)
    View mCanceledBtn;

    @Bind(R.id.user_order_buy_comfirming_tv)
    TextView mComfirmingTv;
    @Bind(R.id.user_order_buy_payed_tv)
    TextView mPayedTv;
    @Bind(R.id.user_order_buy_receipting_tv)
    TextView mReceiptingTv;
    @Bind(R.id.user_order_buy_completed_tv)
    TextView mCompletedTv;
    @Bind(R.id.user_order_buy_canceled_tv)
    TextView mCanceledTv;
    private TradeOrderBuyFragment lFragment;


    /**
     * Static flags read and cleared in onResume; nothing in this class sets them to true.
     */
    static boolean pay_action_refresh = false;
    static boolean refirm_refresh = false;

    @Override
    public void initView() {


        mComfirmingBtn.setOnClickListener(this);
        mPayedBtn.setOnClickListener(this);
        mReceiptingBtn.setOnClickListener(this);
        mCompletedBtn.setOnClickListener(this);
        mCanceledBtn.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // If either flag is raised, both are cleared so the jump happens once, then the receipting
        // list (code 5) is shown and its tab (index 2) highlighted. selectTab relies on tvs from
        // initData.
        if (pay_action_refresh || refirm_refresh) {
            pay_action_refresh = false;
            refirm_refresh = false;

            // Must be set before commitFragment, which reads it to build the fragment.
            TEMP_STATE = RECEIPTING;
            commitFragment();
            selectTab(2);
        }
    }

    @Override
    public void initData() {
        setTitleText("买入");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        mScreenwidth = dm.widthPixels;

        tvs = new TextView[]{mComfirmingTv, mPayedTv,
                mReceiptingTv, mCompletedTv, mCanceledTv};


        //使用Fragment管理器实现引用
        commitFragment();


        // The fragment above was already built from the initial value 2, the same code assigned
        // here.
        TEMP_STATE = COMFIRMING;
        selectTab(0);


    }

    /**
     * Replaces the container's content with a new fragment each time, so switching tabs reloads
     * rather than reuses the previous list.
     */
    private void commitFragment() {
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        lFragment = TradeOrderBuyFragment.newInstance(TEMP_STATE);
        transaction.replace(
                R.id.user_trade_order_buy_layout,
                lFragment);
        transaction.commit();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_trade_orderbuy_activity;
    }

    /**
     * Screen width in pixels from initData, used by selectTab when a label has no width yet.
     */
    int mScreenwidth;

    /**
     * Order matches the tab indexes used in onClick and onResume.
     */
    TextView[] tvs;

    @Override
    public void onClick(View v) {


        // Each case highlights its tab, stores that tab's status code and then rebuilds the
        // fragment. For example, tapping completed selects index 3 and passes code 6 to the
        // fragment.
        switch (v.getId()) {
            case R.id.user_order_buy_comfirming:
                selectTab(0);
                TEMP_STATE = COMFIRMING;
                commitFragment();
                break;
            case R.id.user_order_buy_payed:
                selectTab(1);
                TEMP_STATE = PAYED;
                commitFragment();
                break;
            case R.id.user_order_buy_receipting:
                selectTab(2);
                TEMP_STATE = RECEIPTING;
                commitFragment();
                break;
            case R.id.user_order_buy_completed:
                selectTab(3);
                TEMP_STATE = COMPLETED;
                commitFragment();
                break;
            case R.id.user_order_buy_canceled:
                selectTab(4);
                TEMP_STATE = CANCELED;
                commitFragment();
                break;

        }
        // Called for every click, after the switch, whether or not an id matched.
        super.onClick(v);
    }

    /**
     * Clears every label to the dark color with the white drawable at zero size, then marks the
     * chosen one green with the green drawable. Index must be 0 to 4, or the array access throws.
     */
    private void selectTab(int index) {
        //恢复初始状态
        for (int j = 0; j < tvs.length; j++) {
            tvs[j].setTextColor(Color.parseColor("#252525"));

            UiHelpers.setTextViewColor(this,
                    tvs[j],
                    R.drawable.white,
                    0, 0,
                    2);
        }
        //设置选中颜色
        tvs[index].setTextColor(Color.parseColor("#22A25B"));
        // A label not yet measured reports width 0, so a tenth of the screen width stands in, e.g.
        // 720 px gives 72.
        if (0 == tvs[index].getWidth()) {
            UiHelpers.setTextViewColor(this, tvs[index],
                    R.drawable.green,
                    mScreenwidth / 10,
                    5,
                    2);
        } else {
            UiHelpers.setTextViewColor(this, tvs[index],
                    R.drawable.green,
                    tvs[index].getWidth(),
                    5,
                    2);
        }

    }
}
