/*
 * Runs an order confirmation screen where the user enters a name, a phone number, an area and, in
 * one mode, a quantity, then sends the order to the server. initData reads the offer from Intent
 * extras, and whether a quotation extra arrived decides what submit does. Without one, purchase
 * checks the typed quantity and sends it through TradeApiClient. With one, confirmPurc sends the
 * quotation and its id through UserApiClient. The area comes back from the address picker in
 * onActivityResult, which also stores the final area's id as a view tag that both submit paths
 * read.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.trade.dto.PurchaseDTO;
import com.gallatec.ync.trade.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class MarketPurchaseActiviy extends BaseTitleActivity {

    @Bind(R.id.trade_market_mobile)
    EditText mTradeSupplyMobile; // 手机
    @Bind(R.id.trade_market_num)
    EditText mTradeSupplyNum;
    @Bind(R.id.trade_market_personname)
    EditText mTradeSupplyPersonname;
    @Bind(R.id.trade_market_areas)
    TextView mTradeSupplyAreas;
    @Bind(R.id.tv_trade_market_submit)
    Button mTvTradeSupplySubmit;
    @Bind(R.id.trade_market_danwei)
    TextView mTvDanwei; // 单位

    /**
     * Areas returned by the address picker, in the order their names are joined into the area
     * text.
     */
    private List<Area> addressList;
    /**
     * Offer id. initData stores -1 when the extra is missing, and both submit paths refuse to send
     * when it is -1.
     */
    private int sellid = 0;
    private int startAmount = 0;
    /**
     * A value of -1 means no quotation extra was given and selects purchase. Any other value
     * selects confirmPurc and is sent as the quantity.
     */
    private float quotation = 0;
    private String danwei;
    private int quotation_id = 0;
    /**
     * Upper bound for the typed quantity in purchase, where 0 skips the check. confirmPurc refuses
     * to send when this is -1, the value initData stores for a missing extra.
     */
    private float maxAmount = 0;//收货最大值

    @Override
    protected int getContentResId() {
        return R.layout.trade_market_purchase;
    }

    @Override
    public void initView() {
        setTitleText("确认订单");
        mTvTradeSupplySubmit.setOnClickListener(this);
        mTradeSupplyAreas.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        sellid = intent.getIntExtra("sellid", -1);
        // The minimum arrives as a double and is truncated, so 2.9 becomes 2 and a typed quantity
        // of 2 passes the minimum check.
        startAmount = (int) intent.getDoubleExtra("minAmount", 0);
        quotation_id = intent.getIntExtra("quotation_id", -1);
        quotation = intent.getFloatExtra("quotation", -1);
        maxAmount = intent.getFloatExtra("maxAmount", -1);
        danwei = intent.getStringExtra("danwei");

        if (!TextUtils.isEmpty(danwei)) {
            mTvDanwei.setText(danwei);
        }

        // With a quotation the quantity is fixed. The field shows the quotation (5.0 appears as
        // "5.0") and cannot take focus, which matches confirmPurc sending quotation rather than
        // the field text.
        if (quotation != -1) {
            mTradeSupplyNum.setText(quotation + "");
            mTradeSupplyNum.setFocusable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_market_areas:
                // Opens the address picker; the chosen areas arrive in onActivityResult.
                CommonUiGoto.address(this, new AddressDTO(4));
                break;
            case R.id.tv_trade_market_submit:
                // 提交
                if (quotation == -1) {
                    purchase();
                } else {
                    confirmPurc();
                }
                break;
        }
        // The click is still passed to BaseTitleActivity after the local cases.
        super.onClick(v);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: quantity (empty,
     * zero, below startAmount, above maxAmount), then name, area, mobile and sellid.
     */
    private void purchase() {
        PurchaseDTO arguments = new PurchaseDTO();

        String num = mTradeSupplyNum.getText().toString();
        String personname = mTradeSupplyPersonname.getText().toString();
        String area = mTradeSupplyAreas.getText().toString();
        String mobile = mTradeSupplyMobile.getText().toString();

        // Text that parseInt cannot read, such as "2.5", throws into the empty catch. The
        // remaining quantity checks are then skipped and validation continues with the name.
        try {
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_num);
                return;
            }

            if (Integer.parseInt(num) == 0) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_zero);
                return;
            }

            // With startAmount 10 and maxAmount 50, "5" fails here, "60" fails the max check
            // below, and "20" passes both.
            if (Integer.parseInt(num) < startAmount) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_minnum);
                return;
            }

            if (maxAmount != 0) {
                if (Integer.parseInt(num) > maxAmount) {
                    ToastUtils.showShort(this, R.string.trade_supply_purchase_maxnum);
                    return;
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(personname)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_personname);
            return;
        } else if ("请选择地址".equals(area)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_area);
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
            return;
        } else {
            // Util.isMobileNO decides which phone formats are accepted. An invalid number gets the
            // same toast as an empty one.
            if (!Util.isMobileNO(mobile)) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
                return;
            }

            if (sellid == -1) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_getsupply_failure);
                return;
            } else {
                arguments.setSellid(sellid);
                arguments.setAddress(area);
                // The tag holds the id of the last chosen Area, set in onActivityResult, and its
                // text is parsed to an int for the request.
                arguments.setAreas(Integer.parseInt(mTradeSupplyAreas.getTag().toString()));
                arguments.setPurname(personname);
                arguments.setPurphone(mobile);
                // The quantity is sent as a float parsed from the same text the integer checks
                // read.
                arguments.setQuantity(Float.parseFloat(num));
                // The loading dialog is hidden in both callbacks, so either outcome closes it.
                showDialogLoading();
                TradeApiClient.purchase(this, arguments, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        hideDialogLoading();
                        // Only status 0 shows the success toast and closes the screen. Any other
                        // status leaves the screen open with the dialog already hidden.
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(MarketPurchaseActiviy.this, R.string.trade_supply_purchase_success);
                            finish();
                        }

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        hideDialogLoading();
                        // The parent CallBack's onError handles the error once the dialog is
                        // hidden.
                        super.onError(errorCode, msg);
                    }
                });
            }
        }
    }

    /**
     * Uses the same name, area and mobile checks as purchase but skips the quantity checks, since
     * the quantity is the fixed quotation. It also requires the danwei extra and a maxAmount extra
     * to have been passed.
     */
    private void confirmPurc() {
        PurchaseDTO arguments = new PurchaseDTO();

        String personname = mTradeSupplyPersonname.getText().toString();
        String area = mTradeSupplyAreas.getText().toString();
        String mobile = mTradeSupplyMobile.getText().toString();

        if (TextUtils.isEmpty(personname)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_personname);
            return;
        } else if ("请选择地址".equals(area)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_area);
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
            return;
        } else {
            if (!Util.isMobileNO(mobile)) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
                return;
            }

            if (sellid == -1 || TextUtils.isEmpty(danwei) || maxAmount == -1) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_getsupply_failure);
                return;
            } else {
                arguments.setSellid(sellid);
                arguments.setAddress(area);
                arguments.setAreas(Integer.parseInt(mTradeSupplyAreas.getTag().toString()));
                arguments.setPurname(personname);
                arguments.setPurphone(mobile);
                arguments.setQuantity(quotation);
                // quotation_id is sent only on this path.
                arguments.setQuotation_id(quotation_id);
                showDialogLoading();
                // Goes through UserApiClient instead of TradeApiClient. Success and error handling
                // match purchase.
                UserApiClient.getConfirmPurc(this, arguments, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        hideDialogLoading();
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(MarketPurchaseActiviy.this, R.string.trade_supply_purchase_success);
                            finish();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        hideDialogLoading();
                        super.onError(errorCode, msg);
                    }
                });
            }
        }

    }

    /**
     * 跳转到拿取addressActivity传递的数据进行处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so results from other screens are ignored. A null Intent leaves
        // the area unchanged.
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                addressList = (ArrayList<Area>) data.getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                // Area names are joined with no separator, so a list such as province, city and
                // district becomes one string.
                for (Area mAreadata : addressList) {
                    sb.append(mAreadata.getName());
                }
                mTradeSupplyAreas.setText(sb.toString());
                // The last Area is the most specific choice, and its id is what both submit paths
                // send as areas.
                mTradeSupplyAreas.setTag(addressList.get(addressList.size() - 1).getId());
            }
        }
        // Passed on to the base activity in every case.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through MarketPurchaseActiviy$$ViewBinder. The views are looked
        // up in this activity, so its layout must already be set when this runs.
        ButterKnife.bind(this);
    }
}
