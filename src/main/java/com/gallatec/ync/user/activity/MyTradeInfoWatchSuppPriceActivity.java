package com.gallatec.ync.user.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.adapter.MyTradeReportPriceAdapter;
import com.gallatec.ync.user.dto.TradeReportPriceDTO;
import com.gallatec.ync.user.entity.MyTradeReportPriceResult;

/**
 * 我的采购：查看报价
 */
public class MyTradeInfoWatchSuppPriceActivity extends BaseTitleActivity {

    private TextView mName, mQuantity, mAreas, mEndtime;
    private ListView mLv;
    private MyTradeReportPriceAdapter mAdapter;

    @Override
    public void initView() {
        mName = (TextView) findViewById(R.id.user_trade_report_head_name);
        mQuantity = (TextView) findViewById(R.id.user_trade_report_head_quantity);
        mAreas = (TextView) findViewById(R.id.user_trade_report_head_areas);
        mEndtime = (TextView) findViewById(R.id.user_trade_report_head_endtime);
        mLv = (ListView) findViewById(R.id.user_trade_report_price_lv);
    }

    @Override
    public void initData() {
        setTitleText("查看报价");
        int sellid = getIntent().getIntExtra("sellid", -1);
        mAdapter = new MyTradeReportPriceAdapter(this, sellid, getIntent().getFloatExtra("quantity", 0));
        mLv.setAdapter(mAdapter);
        getReportPriceList(sellid);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_trade_report_price_activity;
    }

    /**
     * 获取该采购的报价列表
     */
    private void getReportPriceList(int sellid) {
        TradeReportPriceDTO params = new TradeReportPriceDTO();
        params.setQuoid(sellid);
        showDialogLoading();
        UserApiClient.getReportPriceList(this, params, new CallBack<MyTradeReportPriceResult>() {
            @Override
            public void onSuccess(MyTradeReportPriceResult result) {
                if (result.getStatus() == 0 && result.getData() != null) {
                    MyTradeReportPriceResult.MyTradeReportPrice data = result.getData();
                    mName.setText(data.getGoodsName());
                    mQuantity.setText(getString(R.string.user_trade_pur_quantity) + data.getQuantity() + data.getGoods_unit());
                    mAreas.setText(getString(R.string.user_trade_pur_areas_name) + data.getAreas_name());
                    mEndtime.setText(getString(R.string.user_trade_pur_endtime) + data.getEndtime());
                    mAdapter.addAll(data.getQuotation());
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
}
