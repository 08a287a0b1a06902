/*
 * Collects a buyer's order for one supply listing and submits it to the server. initData reads the
 * listing id, the minimum amount and an optional quotation from the launching intent. A quotation
 * fixes the quantity field and routes a submit click to confirmPurc instead of purchase.
 * onActivityResult fills the area text from the address picker and stores the chosen area id as
 * the view's tag for the request. Both submit paths check the form, fill a PurchaseDTO, show a
 * loading dialog and close the screen when the server reports status 0.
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

/**
 * 采购
 */
public class BusinessSupplyPurchaseActiviy extends BaseTitleActivity {

    /**
     * Filled by the generated ViewBinder when onCreate calls ButterKnife.bind; every id here must
     * exist in the layout or binding fails.
     */
    @Bind(R.id.trade_supply_mobile)
    EditText mTradeSupplyMobile;
    @Bind(R.id.trade_supply_num)
    EditText mTradeSupplyNum;
    @Bind(R.id.trade_supply_personname)
    EditText mTradeSupplyPersonname;
    @Bind(R.id.trade_supply_areas)
    TextView mTradeSupplyAreas;
    @Bind(R.id.tv_trade_supply_submit)
    Button mTvTradeSupplySubmit;
    @Bind(R.id.trade_supply_engineer_phonenum)
    EditText tradeSupplyEngineerPhonenum;

    /**
     * 供货id
     */
    private int sellid = 0;

    /**
     * 最低起购数量
     */
    private double startAmount = 0.0;

    /**
     * 议价
     */
    private float quotation = 0.0f;

    /**
     * 议价id
     */
    private int quotation_id = 0;

    /**
     * Supplies the layout resource that holds the bound views.
     */
    @Override
    protected int getContentResId() {
        return R.layout.trade_business_supply_purchase;
    }

    @Override
    public void initView() {
        setTitleText("采购");
        mTvTradeSupplySubmit.setOnClickListener(this);
        mTradeSupplyAreas.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //获取传参
        Intent intent = getIntent();
        // A missing sellid becomes -1, which both submit paths reject with the get-supply-failure
        // message.
        sellid = intent.getIntExtra("sellid", -1);
        // Without minAmount the minimum is 0.0, so any non-negative parsed quantity passes the
        // minimum check in purchase.
        startAmount = intent.getDoubleExtra("minAmount", 0.0);
        /**
         * 传如的议价id和议价
         */
        quotation_id = intent.getIntExtra("quotation_id", -1);
        // -1 marks that no quotation was passed; the field keeps this sentinel and onClick
        // compares against it to choose the submit path.
        quotation = intent.getFloatExtra("quotation", -1);
        // With a quotation of 5.0 the field shows "5.0" and cannot take focus, so the quantity
        // sent is always the quotation.
        if (quotation != -1.0) {

            //输入数量的赋值
            mTradeSupplyNum.setText(quotation + "");
            //禁止编辑数量
            mTradeSupplyNum.setFocusable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_supply_areas://地区
                CommonUiGoto.address(this, new AddressDTO(4));
                break;

            case R.id.tv_trade_supply_submit://提交
                // No quotation means a plain purchase with a typed quantity; otherwise the
                // quotation confirmation path is used.
                if (quotation == -1.0) {
                    purchase();
                } else {

                    confirmPurc();
                }
                break;
        }
        // The base class still sees every click after the local handling.
        super.onClick(v);
    }

    /**
     * 采购
     */
    private void purchase() {
        PurchaseDTO arguments = new PurchaseDTO();
        String num = mTradeSupplyNum.getText().toString();//数量
        String personname = mTradeSupplyPersonname.getText().toString();//收货人
        String area = mTradeSupplyAreas.getText().toString();//地址
        String mobile = mTradeSupplyMobile.getText().toString();//手机
        String engineerphonenum = tradeSupplyEngineerPhonenum.getText().toString();//工程电话


        try {
            // The empty check runs before parsing so an empty field gets its own message. The
            // parsed number is compared with startAmount: with startAmount 10.0, "9" stops
            // with the minimum message and "10" passes.
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_num);
                return;
            } else if (Double.parseDouble(num) < startAmount) {
                ToastUtils.showShort(this, R.string.trade_supply_purchase_minnum);
                return;
            }
        } catch (Exception e) {
        }
        // The checks run in a fixed order and stop at the first failure, so one click shows at
        // most one message.
        if (TextUtils.isEmpty(personname)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_personname);
        } else if ("请选择地址".equals(area)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_area);
        } else if (TextUtils.isEmpty(mobile) || !Util.isMobileNO(mobile)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
        } else if (!TextUtils.isEmpty(engineerphonenum) && !Util.isMobileNO(engineerphonenum)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
        } else if (sellid == -1) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_getsupply_failure);
        } else {

            arguments.setSellid(sellid);
            arguments.setAddress(area);
            arguments.setEngineer_phone(engineerphonenum);
            // The tag is the id of the last picked area, stored as an Integer by onActivityResult
            // and read back through its string form.
            arguments.setAreas(Integer.parseInt(mTradeSupplyAreas.getTag().toString()));
            arguments.setPurname(personname);
            arguments.setPurphone(mobile);
            arguments.setQuantity(Float.parseFloat(num));
            showDialogLoading();
            TradeApiClient.purchase(this, arguments, new CallBack<Result>() {
                @Override
                public void onSuccess(Result data) {
                    BusinessSupplyPurchaseActiviy.this.hideDialogLoading();
                    // Only status 0 counts as success; any other status just removes the loading
                    // dialog and leaves the form open.
                    if (data.getStatus() == 0) {
                        ToastUtils.showShort(BusinessSupplyPurchaseActiviy.this, R.string.trade_supply_purchase_success);
                        BusinessSupplyPurchaseActiviy.this.finish();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    BusinessSupplyPurchaseActiviy.this.hideDialogLoading();
                    // The dialog is hidden first, then the error goes to the CallBack default
                    // handling.
                    super.onError(errorCode, msg);
                }
            });
        }
    }

    /**
     * 确认采购
     */
    private void confirmPurc() {
        PurchaseDTO arguments = new PurchaseDTO();
        String personname = mTradeSupplyPersonname.getText().toString();//收货人
        String area = mTradeSupplyAreas.getText().toString();//地址
        String mobile = mTradeSupplyMobile.getText().toString();//手机
        String engineerphonenum = tradeSupplyEngineerPhonenum.getText().toString();//工程电话


        // Same checks as purchase without the quantity ones, because the quantity field is locked
        // to the quotation.
        if (TextUtils.isEmpty(personname)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_personname);
        } else if ("请选择地址".equals(area)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_area);
        } else if (TextUtils.isEmpty(mobile) || !Util.isMobileNO(mobile)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
        } else if (!TextUtils.isEmpty(engineerphonenum) && !Util.isMobileNO(engineerphonenum)) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_mobile);
        } else if (sellid == -1) {
            ToastUtils.showShort(this, R.string.trade_supply_purchase_getsupply_failure);
        } else {
            arguments.setSellid(sellid);
            arguments.setAddress(area);
            arguments.setEngineer_phone(engineerphonenum);
            arguments.setAreas(Integer.parseInt(mTradeSupplyAreas.getTag().toString()));
            arguments.setPurname(personname);
            arguments.setPurphone(mobile);
            //议价
            arguments.setQuantity(quotation);
            //议价id
            arguments.setQuotation_id(quotation_id);
            showDialogLoading();
            // Sends the quotation as the quantity, together with quotation_id, through the user
            // API rather than the trade API; the response is handled as in purchase.
            UserApiClient.getConfirmPurc(this, arguments, new CallBack<Result>() {
                @Override
                public void onSuccess(Result data) {
                    BusinessSupplyPurchaseActiviy.this.hideDialogLoading();
                    if (data.getStatus() == 0) {
                        /*提交成功*/
                        ToastUtils.showShort(BusinessSupplyPurchaseActiviy.this, R.string.trade_supply_purchase_success);
                        BusinessSupplyPurchaseActiviy.this.finish();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    BusinessSupplyPurchaseActiviy.this.hideDialogLoading();
                    super.onError(errorCode, msg);
                }
            });
        }
    }

    /**
     * Area list from the most recent address pick; its last entry supplies the id sent as areas.
     */
    private List<Area> addressList;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the address picker's request and result codes are accepted; a null intent leaves
        // the field unchanged.
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                addressList = (ArrayList<Area>) data.getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                // Names are joined without a separator, so areas named A, B and C show as "ABC".
                for (Area mAreadata : addressList) {
                    sb.append(mAreadata.getName());
                }
                mTradeSupplyAreas.setText(sb.toString());
                // The last entry's id becomes the tag, so a list with ids 1, 12 and 120 sends 120.
                mTradeSupplyAreas.setTag(Integer.valueOf(addressList.get(addressList.size() - 1).getId()));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated ViewBinder once the base onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
