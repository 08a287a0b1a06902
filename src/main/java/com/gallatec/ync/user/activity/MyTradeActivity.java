/*
 * Menu screen for farm trade that routes to four list screens: sold orders, bought orders, supply
 * listings and purchase listings. initView registers this activity as click listener on the four
 * entries, and onClick starts the activity matching the clicked view id.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;

public class MyTradeActivity extends BaseTitleActivity implements View.OnClickListener {
    @Override
    public void initView() {
        // The activity itself is the listener for all four entries, so onClick must dispatch on
        // the view id.
        findViewById(R.id.user_order_sell).setOnClickListener(this);
        findViewById(R.id.user_order_buy).setOnClickListener(this);
        findViewById(R.id.user_tradeinfo_supp).setOnClickListener(this);
        findViewById(R.id.user_tradeinfo_purc).setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText("农贸交易");
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_trade_activity;
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle its own views first; any id not listed below falls to the
        // default branch and opens nothing.
        super.onClick(v);
        int cancelId = v.getId();
        switch (cancelId){
            case R.id.user_order_sell:
                startActivity(new Intent(this, MyTradeOrderSellActivity.class));
                break;
            case R.id.user_order_buy:
                startActivity(new Intent(this, MyTradeOrderBuyActivity.class));
                break;
            case R.id.user_tradeinfo_supp:
                startActivity(new Intent(this, MyTradeInfoSupplyActivity.class));
                break;
            case R.id.user_tradeinfo_purc:
                startActivity(new Intent(this, MyTradeInfoPurcActivity.class));
                break;
            default:
                break;
        }
    }
}
