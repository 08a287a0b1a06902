/*
 * Payment success screen. initView reads the app id, order number and order id from the launching
 * intent. One button opens that order's details with those values and the other returns home, and
 * both finish this screen.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * Description: 支付成功显示页面
 */
public class OrderPaySuccessActivity extends BaseTitleActivity implements View.OnClickListener {
    private Button mBtWatchOrder;
    private Button mBtContinue;
    /**
     * When the extras are missing, appid defaults to 0 and orderid to -1; all three values go
     * unchanged to the order detail screen.
     */
    int appid;
    String ordersn;
    int orderid;


    @Override
    public void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            appid = intent.getIntExtra("appid", 0);
            ordersn = intent.getStringExtra("ordersn");
            orderid = intent.getIntExtra("orderid", -1);
        }
        mBtWatchOrder = (Button) findViewById(R.id.user_order_pay_success_watchorder);
        mBtContinue = (Button) findViewById(R.id.user_order_pay_success_continue);
        mBtWatchOrder.setOnClickListener(this);
        mBtContinue.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_order_pay_success_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_order_pay_success_watchorder:
                UserUiGoto.myOrderDetail(this, appid, ordersn, orderid);
                finish();
                break;
            case R.id.user_order_pay_success_continue:
                UserUiGoto.home(this, true);
                finish();
                break;
        }
        // Runs after the switch for every click, including ids not handled here.
        super.onClick(view);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_order_pay_success_activity;
    }
}
