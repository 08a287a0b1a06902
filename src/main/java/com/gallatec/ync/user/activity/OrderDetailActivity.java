/*
 * Shows one order's details. initView reads the order id and display number from the launching
 * intent, binds the views and requests the details. The success callback fills the screen through
 * setDataInUi, where the order's status code decides which buttons and sections are visible. The
 * three buttons go through onClick to one of three actions: cancelling the order after a
 * confirmation dialog, starting payment with the amount stored in orderPrice, or confirming the
 * order. Cancel and confirm each send a broadcast on success and update the screen in place, and
 * cancelling also adds the order's deductions back to the member cached by PrefUtils.
 */
package com.gallatec.ync.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.widget.NoScrollExpandableListView;
import com.gallatec.ync.user.adapter.MyExpandableListViewaAdapter;
import com.gallatec.ync.user.dto.OrderDetailDTO;
import com.gallatec.ync.user.dto.OrderDetailOperationDTO;
import com.gallatec.ync.user.entity.OrderDetail;
import com.gallatec.ync.user.entity.OrderDetailResult;
import com.gallatec.ync.user.entity.ShopGoods;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的订单
 */
public class OrderDetailActivity extends BaseTitleActivity {

    /**
     * Shown and enabled only for status 0, together with mBtGoPay; both are disabled again after a
     * successful cancel.
     */
    private Button mBtCleanOrder;//取消订单
    private Button mBtGoPay;//去支付
    /**
     * Made visible only for status 512, and disabled once confirmation succeeds.
     */
    private Button mBtVerifyPay;//确认支付
    private TextView mTvOrderNum;//订单号
    /**
     * Holds the server's status label and is overwritten locally after a cancel or confirm; its
     * colour is set by the status branch in setDataInUi.
     */
    private TextView mTvIsPayment;//订单的状态显示
    private TextView mTvDate;
    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvLiasonName;
    private TextView mTvLiasonPhone;
    private TextView mTvPrice;
    private TextView mTvBalance;
    private TextView mTvPayment;
    private TextView mTvRedPacketPrice;
    private TextView mTvText;
    private TextView MTvSubsidy;
    /**
     * Made visible for status 0 and 512, and hidden after a successful cancel.
     */
    private LinearLayout mLLIsGone;
    /**
     * Hidden for status 200 and after a successful cancel.
     */
    private LinearLayout mLPaymentLayout;
    /**
     * Static, so getELv() returns the list of whichever instance last ran initView; cleared
     * when that instance is destroyed.
     */
    public static NoScrollExpandableListView mNoScrollELv;//商品
    /**
     * A new adapter is created each time details arrive with a non-null goods list.
     */
    private MyExpandableListViewaAdapter mLvAdapter;

    /**
     * Order id kept as text: the int extra with -1 as default, e.g. 1234 becomes "1234". It is
     * parsed back to an int for each request and for the pay call.
     */
    private String strOrderid = "";//订单编号
    /**
     * Display number from the intent, shown as-is in mTvOrderNum and passed on to payment;
     * getStringExtra gives null when the extra is absent.
     */
    private String ordersn = "";//显示订单编号
    /**
     * Starts as an empty placeholder and is replaced by the server data on a successful load; the
     * click handlers read whichever object is current.
     */
    private OrderDetail orderDetail;//订单详情
    private List<ShopGoods> goods;
    /**
     * Real amount to pay, as formatted by StringUtils.getPriceDouble; it stays empty until
     * setDataInUi runs, and the pay button then parses it.
     */
    private String orderPrice = "";

    /**
     * Filled by the ViewBinder rather than by initView, so these two fields must not be private.
     */
    @Bind(R.id.engineer_phone_rl)
    RelativeLayout engineer_phone_rl;

    @Bind(R.id.engineer_phone)
    TextView engineer_phone;

    @Override
    public void initView() {
        Intent intent = this.getIntent();
        if (null != intent) {
            strOrderid = intent.getIntExtra("orderid", -1) + "";
            ordersn = intent.getStringExtra("ordersn");
        }
        // Placeholders so these fields are non-null before the details request returns.
        orderDetail = new OrderDetail();
        goods = new ArrayList<>();

        // findViewById only works once the layout from getContentResId is in place, so these
        // lookups depend on that order.
        mBtCleanOrder = (Button) findViewById(R.id.user_order_d_clean_order);
        mBtGoPay = (Button) findViewById(R.id.user_order_d_go_pay);
        mBtVerifyPay = (Button) findViewById(R.id.user_order_d_verify_order);

        mTvOrderNum = (TextView) findViewById(R.id.user_order_detail_num);
        mTvIsPayment = (TextView) findViewById(R.id.user_order_detail_is_payment);
        mTvDate = (TextView) findViewById(R.id.user_order_detail_date);
        mTvName = (TextView) findViewById(R.id.user_order_detail_name);
        mTvAddress = (TextView) findViewById(R.id.user_order_detail_address);
        mTvLiasonName = (TextView) findViewById(R.id.user_order_detail_liaison_name);
        mTvLiasonPhone = (TextView) findViewById(R.id.user_order_detail_liaison_phone);
        mTvPrice = (TextView) findViewById(R.id.user_order_detail_total_price);
        mTvBalance = (TextView) findViewById(R.id.user_order_detail_balance);
        mTvPayment = (TextView) findViewById(R.id.user_order_detail_payment);
        mTvRedPacketPrice = (TextView) findViewById(R.id.user_order_detail_red_packet_price);
        mTvText = (TextView) findViewById(R.id.user_order_detail_text_pay);
        MTvSubsidy = (TextView) findViewById(R.id.user_order_detail_subsidy);

        mLLIsGone = (LinearLayout) findViewById(R.id.user_order_detail_is_gone);
        mLPaymentLayout = (LinearLayout) findViewById(R.id.user_order_detail_payment_layout);

        //商品监听
        mNoScrollELv = (NoScrollExpandableListView) findViewById(R.id.user_order_detail_goods_no_elv);
        getELv();
        mNoScrollELv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true; // 消费分组点击，分组不展开/收起
            }
        });
        // Issued only after every view above is looked up, because the success callback writes to
        // all of them through setDataInUi.
        getGoodOrderDetail();//获取用户订单详情
        // This activity is the listener for all three buttons, and onClick tells them apart by
        // view id.
        mBtCleanOrder.setOnClickListener(this);
        mBtGoPay.setOnClickListener(this);
        mBtVerifyPay.setOnClickListener(this);
    }


    @Override
    public void initData() {
        setTitleText(R.string.user_order_detail_title);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_order_detail_activity;
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static only if it still points at this instance's list. A newer
        // instance may already have stored its own list in initView, and that reference has to
        // survive.
        if (mNoScrollELv != null && mNoScrollELv == findViewById(R.id.user_order_detail_goods_no_elv)) {
            mNoScrollELv = null;
        }
        super.onDestroy();
    }

    /**
     * 获取用户订单详情
     */
    private void getGoodOrderDetail() {
        // The loading indicator is hidden on both success and error, whatever status the server
        // returns.
        showDialogLoading();
        OrderDetailDTO params = new OrderDetailDTO();
        params.setOid(Integer.valueOf(strOrderid));// 前一步传来的参数

        UserApiClient.getMyOrderDetail(this, params, new CallBack<OrderDetailResult>() {
            @Override
            public void onSuccess(OrderDetailResult result) {
                // Any non-zero status leaves the screen in its layout defaults, with the
                // placeholder OrderDetail still in place.
                if (result.getStatus() == 0) {
                    orderDetail = result.getData();
                    setDataInUi();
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
     * 赋值
     */
    private void setDataInUi() {
        // A null goods list keeps whatever adapter was set before; a non-null list always gets a
        // new adapter.
        goods = orderDetail.getGoods();

        if (goods != null) {
            mLvAdapter = new MyExpandableListViewaAdapter(OrderDetailActivity.this, goods);
            mNoScrollELv.setAdapter(mLvAdapter);
        }
        mTvOrderNum.setText(ordersn);

        // Each status code selects exactly one branch. Status 0 shows and enables cancel and pay,
        // 512 shows the confirm button, 200 hides the payment section, 102 changes the payment
        // caption, and any other code only recolours the status text.
        if (orderDetail.getStatus() == 0) {
            mTvIsPayment.setTextColor(getResources().getColor(R.color.price_delete_line));
            mBtCleanOrder.setVisibility(View.VISIBLE);
            mBtGoPay.setVisibility(View.VISIBLE);
            mLLIsGone.setVisibility(View.VISIBLE);
            mBtCleanOrder.setEnabled(true);
            mBtGoPay.setEnabled(true);
            mBtCleanOrder.setTextColor(getResources().getColor(R.color.white));
            mBtGoPay.setTextColor(getResources().getColor(R.color.white));
        } else if (orderDetail.getStatus() == 512) {
            mLLIsGone.setVisibility(View.VISIBLE);
            mBtVerifyPay.setVisibility(View.VISIBLE);
        } else if (orderDetail.getStatus() == 200) {
            mLPaymentLayout.setVisibility(View.GONE);
        } else if (orderDetail.getStatus() == 102) {
            mTvText.setText(R.string.user_order_detail_pay_price);
        } else {
            mTvIsPayment.setTextColor(getResources().getColor(R.color.user_green));
        }

        // Set after the branch, so the label always comes from the server while only its colour
        // may have been changed above.
        mTvIsPayment.setText(orderDetail.getStatusShow());
        // The add time is converted with Long.valueOf before StringUtils.getDateToString formats
        // it.
        mTvDate.setText(StringUtils.getDateToString(Long.valueOf(orderDetail.getAddTime())));
        mTvName.setText(orderDetail.getUserName());
        mTvAddress.setText(orderDetail.getUserAddress());
        mTvLiasonName.setText(orderDetail.getLiaisonName());
        mTvLiasonPhone.setText(orderDetail.getLiaisonMobile());
        mTvPrice.setText(StringUtils.getPriceDouble(orderDetail.getTotalMoney()));
        // Deductions are prefixed with a minus sign, e.g. a balance deduction of 20.0 shows as "-
        // " followed by the formatted 20.0.
        mTvBalance.setText("- " + StringUtils.getPriceDouble(orderDetail.getBalanceMoney()));
        // Kept in a field because the pay button later reuses this same string as the amount.
        orderPrice = StringUtils.getPriceDouble(orderDetail.getRealPayMoney());
        mTvRedPacketPrice.setText("- " + StringUtils.getPriceDouble(orderDetail.getRedPacketMoney()));
        MTvSubsidy.setText("- " + StringUtils.getPriceDouble(orderDetail.getSubsidy()));
        mTvPayment.setText(orderPrice);


        // The engineer row keeps its layout visibility unless a non-empty phone is present; the
        // number is inserted into the engineerPhone format string.
        if (null != orderDetail.getEngineerPhone() && orderDetail.getEngineerPhone().length() != 0) {
            engineer_phone_rl.setVisibility(View.VISIBLE);
            engineer_phone.setText(String.format(getResources().getString(R.string.engineerPhone), orderDetail.getEngineerPhone()));
        }
    }

    /**
     * 去支付,清除订单
     */
    @Override
    public void onClick(View view) {
        // Ids not matched here fall through, and super.onClick runs after the switch for every
        // click.
        switch (view.getId()) {
            case R.id.user_order_d_clean_order://清除订单
                cleanMyOrder();
                break;
            case R.id.user_order_d_go_pay://去支付
                // The amount is parsed from the same string shown in mTvPayment, so payment uses
                // exactly the displayed value.
                double totalPrice = Double.valueOf(orderPrice); //应付金额
                UserUiGoto.payOrder(this, ordersn, Integer.parseInt(strOrderid), totalPrice, orderDetail.isGoodsType());
                // Closes this screen once payment has been started.
                finish();
                break;
            case R.id.user_order_d_verify_order://确认支付
                verifyOrder();
                break;
        }
        super.onClick(view);
    }

    /**
     * 取消订单对话框点击
     */
    private void cleanMyOrder() {
        // The custom dialog ignores touches outside it, so only its two text views can close it or
        // act on it.
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
        final View customView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.user_order_detail_clean_dialog, null);
        TextView tvNo = (TextView) customView.findViewById(R.id.user_order_detail_clean_dialog_tv_no);
        TextView tvOk = (TextView) customView.findViewById(R.id.user_order_detail_clean_dialog_tv_ok);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The request is sent only after OK is tapped, and the dialog stays open until a
                // successful response.
                showDialogLoading();
                OrderDetailOperationDTO params = new OrderDetailOperationDTO();
                params.setOrder_id(Integer.valueOf(strOrderid));// 前一步传来的参数

                UserApiClient.cleanOrder(OrderDetailActivity.this, params, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            // Sends a broadcast with action "cleanorder" before the cached member
                            // is adjusted.
                            Intent mIntent = new Intent("cleanorder");
                            sendBroadcast(mIntent);

                            //本地重设
                            PrefUtils pre = PrefUtils.getInstance(OrderDetailActivity.this);

                            // Returns this order's balance, subsidy and red packet to the cached
                            // member, e.g. 50.00 held plus 20.00 used on the order gives 70.00.
                            pre.getMember().setBalance(pre.getMember().getBalance() + orderDetail.getBalanceMoney());
                            pre.getMember().setSubsidy(pre.getMember().getSubsidy() + orderDetail.getSubsidy());
                            // A used red packet is counted back as one, whatever its amount; e.g.
                            // 5.00 used adds 1 to the count, and 0 adds nothing.
                            if (orderDetail.getRedPacketMoney() > 0) {
                                pre.getMember().setRedPacketCount(pre.getMember().getRedPacketCount() + 1);
                            }
                            //未支付订单--1
                            pre.getMember().setNoPayOrderCount(pre.getMember().getNoPayOrderCount() - 1);
                            // The screen is updated in place rather than reloaded: the status text
                            // is replaced, both sections are hidden and both buttons are disabled.
                            mTvIsPayment.setText(R.string.user_order_detail_clean);
                            mLLIsGone.setVisibility(View.GONE);
                            mLPaymentLayout.setVisibility(View.GONE);
                            mBtCleanOrder.setEnabled(false);
                            mBtGoPay.setEnabled(false);
                            // Dismissed only on status 0. On any other status the dialog stays
                            // open with OK still active.
                            dialog.dismiss();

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
        });
    }

    /**
     * 确认支付
     */
    private void verifyOrder() {
        // Unlike cancel, confirmation runs at once with no dialog.
        OrderDetailOperationDTO params = new OrderDetailOperationDTO();
        params.setOrder_id(Integer.valueOf(strOrderid));// 前一步传来的参数
        showDialogLoading();
        UserApiClient.confirmOrder(this, params, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only status 0 changes the status text, disables the button and sends the
                // "affirmorder" broadcast; other statuses just hide the loading indicator.
                if (result.getStatus() == 0) {
                    mTvIsPayment.setText(R.string.user_order_detail_finish);
                    mBtVerifyPay.setEnabled(false);
                    Intent mIntent = new Intent("affirmorder");
                    sendBroadcast(mIntent);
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
     * Returns the static list view, which is null before any initView and after the instance that
     * set it is destroyed.
     */
    public static NoScrollExpandableListView getELv() {
        return mNoScrollELv;
    }
}
