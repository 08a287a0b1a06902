/*
 * Shows the stored member's balance, subsidy and red-packet count, and sends taps on those three
 * rows to the matching detail screens. initView looks up the six views and makes the activity the
 * click listener of each row. initData fills the texts from the member that PrefUtils returns.
 * onClick picks a target screen by view id and then hands the click on to the base class.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

public class WalletActivity extends BaseTitleActivity {

    private LinearLayout mLlBalance;
    private LinearLayout mLlRedPacket;
    private LinearLayout mLlSubsidy;
    private TextView mTvBlance;
    private TextView mTvRedPacket;
    private TextView mTvSubsidy;

    @Override
    public void initView() {
        mLlBalance = (LinearLayout) findViewById(R.id.user_wallet_balance_ll);
        mLlRedPacket = (LinearLayout) findViewById(R.id.user_wallet_red_pacekt_ll);
        mLlSubsidy = (LinearLayout) findViewById(R.id.user_wallet_subsidy_ll);
        mTvBlance = (TextView) findViewById(R.id.user_wallet_balance_tv);
        mTvRedPacket = (TextView) findViewById(R.id.user_wallet_red_pacekt_tv);
        mTvSubsidy = (TextView) findViewById(R.id.user_wallet_subsidy_money_tv);

        mLlBalance.setOnClickListener(this);
        mLlRedPacket.setOnClickListener(this);
        mLlSubsidy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_wallet_title);
        // The three values are read only once, when initData runs, so the screen shows the member
        // as stored at that moment.
        int count = PrefUtils.getInstance(this).getMember().getRedPacketCount();
        double balance = PrefUtils.getInstance(this).getMember().getBalance();
        double subsidy = PrefUtils.getInstance(this).getMember().getSubsidy();
        String strSubsidy;
        String strBalance;
        // A value of zero or below skips getPrice and shows "0" followed by the yuan suffix
        // string; for example, a subsidy of -3.5 displays as 0 plus that suffix.
        if (subsidy > 0) {
            strSubsidy = StringUtils.getPrice(subsidy);
        } else {
            strSubsidy = 0 + getResources().getString(R.string.user_payment_subsidy_yuan);
        }
        if (balance > 0) {
            strBalance = StringUtils.getPrice(balance);
        } else {
            strBalance = 0 + getResources().getString(R.string.user_payment_subsidy_yuan);
        }
        mTvBlance.setText(strBalance);
        mTvSubsidy.setText(strSubsidy);
        // The badge shape follows the count's width: 1–9 gets the circle drawable and 10 or more
        // gets the ellipse. Zero or a negative count hides the badge, though its text is still set
        // just below.
        if (count < 10 && count > 0) {
            mTvRedPacket.setBackgroundResource(R.drawable.user_wallet_circle);
        } else if (count >= 10) {
            mTvRedPacket.setBackgroundResource(R.drawable.user_wallet_elipse);
        } else {
            mTvRedPacket.setVisibility(View.GONE);
        }
        mTvRedPacket.setText(String.valueOf(count));
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_wallet_activity;
    }

    @Override
    public void onClick(View v) {
        // The balance row and the subsidy row open the same screen, told apart only by the second
        // argument, 0 or 1.
        switch (v.getId()) {
            case R.id.user_wallet_balance_ll:
                // 0: balance
                UserUiGoto.myBalanceOrSubsidy(this, 0);
                break;
            case R.id.user_wallet_red_pacekt_ll:
                UserUiGoto.myRedPacket(this, 0, "");
                break;
            case R.id.user_wallet_subsidy_ll:
                // 1: subsidy
                UserUiGoto.myBalanceOrSubsidy(this, 1);
                break;
        }
        // super.onClick runs after the switch for every click, including ids not matched here.
        super.onClick(v);
    }
}
