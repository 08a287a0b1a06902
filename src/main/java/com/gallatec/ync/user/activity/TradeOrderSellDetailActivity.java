/*
 * Shows a sell-detail page with a fixed title set in initData and the layout given by
 * getContentResId, and wires no views of its own in initView.
 */
package com.gallatec.ync.user.activity;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;

public class TradeOrderSellDetailActivity extends BaseTitleActivity {

    
    @Override
    public void initView() {
        
    }

    @Override
    public void initData() {
        setTitleText("卖出详情");
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_trade_orderbuy_detail_activity;
    }

}
