/*
 * Shows a trade order's name, amount, address and a price hint, and takes a price input. The @Bind
 * fields are filled by the ButterKnife binder. initData reads the order id from the launching
 * intent and hands it to getOrderInfo, which writes the hint line.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;

/**
 * 设置价格界面
 */
public class MyTradeOrderSetPriceActivity extends BaseTitleActivity {
    public static final String ORDER_ID = "order_id";
    @Bind(R.id.user_trade_name)
    TextView mName;
    @Bind(R.id.user_trade_amount)
    TextView mAmount;
    @Bind(R.id.user_trade_addr)
    TextView mAddr;
    @Bind(R.id.user_trade_price)
    EditText mPrice;
    @Bind(R.id.user_trade_point)
    TextView mPoint;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        this.setTitleText("设置价格");
        // If the ORDER_ID extra is missing, the id is -1.
        int id = this.getIntent().getIntExtra(ORDER_ID, -1);
        getOrderInfo(id);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_trade_order_setprice_activity;
    }

    private void getOrderInfo(int id) {
        String price = "23.00 ~ 34.00 元";
        // The hint is the range followed by "/公斤", meaning per kilogram.
        mPoint.setText("您设置的价格区间为：" + price + "/公斤");

    }


    public void submitPrice(View v) {
    }
}
