package com.gallatec.ync.user.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.user.adapter.MyBalanceRecordAdapter;
import com.gallatec.ync.user.adapter.MySubsidyRecordAdapter;
import com.gallatec.ync.user.entity.MyBalanceRecordResult;
import com.gallatec.ync.user.entity.MyBalanceRecords;
import com.gallatec.ync.user.entity.SubsidyResult;

/**
 * 我的钱包二级界面：余额记录（0）或补贴记录（1）
 */
public class MyBalanceOrSubsidyActivity extends BaseTitleActivity {

    public static final String IS_BALANCE_OR_SUBSIDY = "isBalanceOrSubsidy";

    private TextView mTvText;
    private TextView mTvMoney;
    private TextView mTvRecord;
    private TextView mTvEmpty;
    private ListView mLv;

    @Override
    public void initView() {
        mTvText = (TextView) findViewById(R.id.user_my_balance_text);
        mTvMoney = (TextView) findViewById(R.id.user_my_balance_money);
        mTvRecord = (TextView) findViewById(R.id.user_my_balance_record);
        mTvEmpty = (TextView) findViewById(R.id.user_my_balance_empty);
        mLv = (ListView) findViewById(R.id.user_my_balance_lv);
    }

    @Override
    public void initData() {
        if (getIntent().getIntExtra(IS_BALANCE_OR_SUBSIDY, 0) == 0) {
            setTitleText(R.string.user_balance_title);
            mTvText.setText(R.string.user_balance_text);
            mTvRecord.setText(R.string.user_balance_record);
            mTvEmpty.setText(R.string.user_balance_no_record);
            getBalanceRecord();
        } else {
            setTitleText(R.string.user_subsidy_title);
            mTvText.setText(R.string.user_subsidy_text);
            mTvRecord.setText(R.string.user_subsidy_record);
            mTvEmpty.setText(R.string.user_subsidy_no_record);
            mTvMoney.setText(StringUtils.getPrice(PrefUtils.getInstance(this).getMember().getSubsidy()));
            getSubsidyRecord();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_my_balance_activity;
    }

    /**
     * 余额：可用余额、使用记录和充值记录
     */
    private void getBalanceRecord() {
        showDialogLoading();
        UserApiClient.getMyBalanceRecord(this, new CallBack<MyBalanceRecordResult>() {
            @Override
            public void onSuccess(MyBalanceRecordResult result) {
                if (result.getStatus() == 0 && result.getData() != null) {
                    MyBalanceRecords records = result.getData();
                    mTvMoney.setText(records.getUserMoney() + getString(R.string.user_payment_subsidy_yuan));
                    MyBalanceRecordAdapter adapter = new MyBalanceRecordAdapter(MyBalanceOrSubsidyActivity.this);
                    adapter.addAll(records.getUserBalance());
                    adapter.addAll(records.getRechargerecord());
                    mLv.setAdapter(adapter);
                    mLv.setEmptyView(mTvEmpty);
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

    /**
     * 补贴：获得和使用记录
     */
    private void getSubsidyRecord() {
        showDialogLoading();
        UserApiClient.getSubsidyList(this, new CallBack<SubsidyResult>() {
            @Override
            public void onSuccess(SubsidyResult result) {
                if (result.getStatus() == 0 && result.getData() != null) {
                    MySubsidyRecordAdapter adapter = new MySubsidyRecordAdapter(MyBalanceOrSubsidyActivity.this);
                    adapter.addAll(result.getData());
                    mLv.setAdapter(adapter);
                    mLv.setEmptyView(mTvEmpty);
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
