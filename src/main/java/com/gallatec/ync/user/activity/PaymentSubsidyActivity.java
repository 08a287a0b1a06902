/*
 * Lets the user pay an order partly with their subsidy balance. initData reads the order id from
 * the intent and fetches the subsidy figures into pgs, which setUiInfoShow then displays. The
 * switch opens the amount and code panels only when pgs reports a positive total subsidy. On
 * confirm, an open switch routes through isChenk, which validates the amount against
 * pgs.getUseSubsidy() before calling submit; a closed switch submits directly with no amount.
 * onTextChanged keeps the amount field in a two-decimal money format, and a successful submit
 * lowers the member subsidy cached in PrefUtils.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.TimeCountDown;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.UISwitchButton;
import com.gallatec.ync.user.dto.OrderDetailDTO;
import com.gallatec.ync.user.dto.PaySubsidyOrderDTO;
import com.gallatec.ync.user.dto.SendCodeDTO;
import com.gallatec.ync.user.entity.PayUsedSubsidyResult;
import com.gallatec.ync.user.entity.PaymentGetSubsidy;
import com.gallatec.ync.user.entity.PaymentGetSubsidyResult;

/**
 * 支付时使用货款页面
 *
 */

public class PaymentSubsidyActivity extends BaseTitleActivity implements TextWatcher {

    @Bind(R.id.user_p_s_no_money)
    TextView mUserPSNoMoney;
    @Bind(R.id.user_p_s_yes_money)
    EditText mUserPSYesMoney;
    @Bind(R.id.user_p_s_yes)
    LinearLayout mUserPSYes;
    @Bind(R.id.user_p_s_no)
    LinearLayout mUserPSNo;
    @Bind(R.id.user_p_s_change)
    UISwitchButton mUserPSChange;
    @Bind(R.id.user_p_s_yes_use_money)
    TextView mUserPSYesUseMoney;
    @Bind(R.id.user_p_s_code)
    EditText mUserPSCode;
    @Bind(R.id.user_p_s_get_code)
    TextView mUserPSGetCode;
    @Bind(R.id.user_p_s_yes_code)
    LinearLayout mUserPSYesCode;
    @Bind(R.id.user_payment_subsidy_confrim)
    Button mUserPSConfrim;
    @Bind(R.id.user_p_s_price)
    TextView mUserPSPrice;

    /**
     * Amount of subsidy to spend; 0 means none. submit only sends it when it is above 0, and
     * switching off resets it.
     */
    private double price = 0;


    /**
     * Stays null until getSubsidyCanUserInfo succeeds; the switch listener refuses to open while
     * it is null, which keeps isChenk from reading a null value.
     */
    private PaymentGetSubsidy pgs;
    private String strPrice;

    /**
     * Set only when the switch is accepted; onClick uses it to choose between validating inputs
     * and submitting directly.
     */
    private boolean isOpen = false;
    private String code;

    @Override
    protected int getContentResId() {
        return R.layout.user_payment_subsidy_activity;
    }

    @Override
    public void initView() {
        // Starts in the closed state, with only the no-subsidy panel visible.
        mUserPSChange.setStatus(false);
        mUserPSYesCode.setVisibility(View.GONE);
        mUserPSYes.setVisibility(View.GONE);
        mUserPSNo.setVisibility(View.VISIBLE);
        mUserPSConfrim.setOnClickListener(this);
        mUserPSGetCode.setOnClickListener(this);
        mUserPSChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    //获得补贴金额大于0才可以开启开关
                    if(pgs != null && pgs.getAllSubsidy() > 0) {
                        mUserPSYesCode.setVisibility(View.VISIBLE);
                        mUserPSYes.setVisibility(View.VISIBLE);
                        mUserPSNo.setVisibility(View.GONE);
                        isOpen = true;
                    }else {
                        ToastUtils.showShort(PaymentSubsidyActivity.this,R.string.user_payment_subsidy_no_can_subsidy);
                        mUserPSChange.setStatus(false);
                    }
                }else {
                    mUserPSYesCode.setVisibility(View.GONE);
                    mUserPSYes.setVisibility(View.GONE);
                    mUserPSNo.setVisibility(View.VISIBLE);
                    // Clearing the code and amount here means a later confirm with the switch off
                    // sends neither.
                    code = "";
                    price = 0;
                    isOpen = false;
                }

            }
        });

        // Routes every edit of the amount field through onTextChanged below.
        mUserPSYesMoney.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_payment_subsidy_title);
        Intent intent = getIntent();
        if(intent != null) {
            // Defaults to 0 when the extra is absent; the subsidy info is only requested when an
            // intent exists.
            oid = intent.getIntExtra("oid",0);
            getSubsidyCanUserInfo();
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.user_payment_subsidy_confrim) {
            if(isOpen) {
                // Inputs are read at click time, so isChenk always sees the current field
                // contents.
                code = mUserPSCode.getText().toString().trim();
                strPrice = mUserPSYesMoney.getText().toString().trim();
                isChenk();
            }else {
                submit();
            }

        }else if(v.getId() == R.id.user_p_s_get_code) {
            getCode();
        }

        // Every click is also passed on to the base class, after this handling.
        super.onClick(v);
    }

    private int oid;

    /**
     * 验证输入
     */
    private void isChenk() {
        // The checks run in this order: empty amount, missing code, non-positive amount, then
        // amount above the usable subsidy. For example, with getUseSubsidy() at 20 and an input of
        // 25, only the last toast shows and nothing is submitted. An input of "0." parses to 0.0
        // and stops at the non-positive check.
        if(!TextUtils.isEmpty(strPrice)) {
            price = Double.valueOf(strPrice);
            if(TextUtils.isEmpty(code)) {
                ToastUtils.showShort(PaymentSubsidyActivity.this,R.string.user_payment_subsidy_code_no_null);
            }else if(price <= 0) {
                ToastUtils.showShort(PaymentSubsidyActivity.this,R.string.user_payment_subsidy_price_less_than_zero);
            }else if(price > pgs.getUseSubsidy()){
                ToastUtils.showShort(PaymentSubsidyActivity.this,R.string.user_payment_subsidy_price_more);
            }else {
                submit();
            }

        }else {
            ToastUtils.showShort(PaymentSubsidyActivity.this,R.string.user_payment_subsidy_no_null);
        }
    }

    /**
     * 获得用户可以支付的货款信息
     */
    private void getSubsidyCanUserInfo() {
        showDialogLoading();
        OrderDetailDTO params = new OrderDetailDTO();
        params.setOid(oid);
        UserApiClient.getSubsidyInfo(PaymentSubsidyActivity.this, params, new CallBack<PaymentGetSubsidyResult>() {

            @Override
            public void onSuccess(PaymentGetSubsidyResult result) {
                // Anything other than status 0 with data leaves pgs unset, so the switch cannot be
                // opened.
                if(result.getStatus() == 0 && result.getData() != null) {
                    pgs = result.getData();
                    // Caches the total subsidy on the stored member; submit later subtracts from
                    // this cached value.
                    PrefUtils.getInstance(PaymentSubsidyActivity.this).getMember().setSubsidy(pgs.getAllSubsidy());
                    setUiInfoShow();
                }
                // The loading dialog is hidden on both success and error paths.
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    /**
     * 设置UI显示
     */
    private void setUiInfoShow() {
        mUserPSPrice.setText(StringUtils.getPrice(pgs.getOrderPrice()));
        // Builds one sentence that shows the total subsidy and the amount usable on this order,
        // each formatted by StringUtils.getPrice.
        mUserPSYesUseMoney.setText(getResources().getString(R.string.user_payment_subsidy_accumulate_subsidy)
                + StringUtils.getPrice(pgs.getAllSubsidy())+
                getResources().getString(R.string.user_payment_subsidy_accumulate)
                + StringUtils.getPrice(pgs.getUseSubsidy())+"!");

        mUserPSNoMoney.setText(StringUtils.getPrice(pgs.getAllSubsidy()));
    }

    /**
     * 获得验证码
     */
    private void getCode() {
        SendCodeDTO params = new SendCodeDTO();
        // The code is requested for the mobile number stored on the cached member.
        params.setMobile(PrefUtils.getInstance(PaymentSubsidyActivity.this).getMember().getUserMobile());
        UserApiClient.getVcode(PaymentSubsidyActivity.this, params, 5, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if(result.getStatus() == 0) {
                    // Turns the get-code view into a 60-second countdown that ticks every second,
                    // using the two resource strings for its labels.
                    TimeCountDown mTcd = new TimeCountDown(mUserPSGetCode,
                            60000, 1000, getResources().getString(R.string.user_payment_subsidy_again_get), getResources().getString(R.string.user_payment_subsidy_again_get_s));
                    mTcd.start();
                }
            }
        });
    }

    /**
     * 提交使用货款
     */
    private void submit () {
        showDialogLoading();
        PaySubsidyOrderDTO params = new PaySubsidyOrderDTO();
        params.setCodes(code);
        params.setOid(oid);
        // When an amount is sent, the cached member subsidy is reduced once the server accepts
        // the request. For example, 50.00 cached with 12.50 used leaves 37.50.
        final double usedPrice = price;
        if(price > 0) {
            params.setSubsidyMoney(price);
        }
        UserApiClient.submitSubsidy(PaymentSubsidyActivity.this, params, new CallBack<PayUsedSubsidyResult>() {

            @Override
            public void onSuccess(PayUsedSubsidyResult result) {
                if(result.getStatus() == 0 && result.getData() != null) {
                    if(usedPrice > 0) {
                        PrefUtils.getInstance(PaymentSubsidyActivity.this).getMember().setSubsidy(
                                PrefUtils.getInstance(PaymentSubsidyActivity.this).getMember().getSubsidy() - usedPrice
                        );
                    }

                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }


    /**
     * No work is needed before a change; the method is present to satisfy TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cuts input to two decimals. For example, "12.345" has length 6 and its dot at index 2;
        // 6-1-2 = 3 is greater than 2, so the text becomes "12.34" with the cursor at the end.
        if(s.toString().contains(".")) {
            if ((s.length() - 1 - s.toString().indexOf(".")) > 2)
            {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                mUserPSYesMoney.setText(s);
                mUserPSYesMoney.setSelection(s.length());
            }
        }

        // Fires only when the whole trimmed text is a single ".", which becomes "0." with the
        // cursor after the dot.
        if (s.toString().trim().substring(0).equals("."))
        {
            s = "0" + s;
            mUserPSYesMoney.setText(s);
            mUserPSYesMoney.setSelection(2);
        }

        // Rejects a leading zero followed by anything but a dot. For example, "05" is reset to
        // "0", while "0.5" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1)
        {
            if (!s.toString().substring(1, 2).equals("."))
            {
                mUserPSYesMoney.setText(s.subSequence(0, 1));
                mUserPSYesMoney.setSelection(1);
            }
        }
    }

    /**
     * Filtering happens in onTextChanged, so nothing is needed after the change.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
