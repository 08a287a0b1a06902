/*
 * Lets the user choose one payment channel for an order, starts that payment, confirms the outcome
 * and opens the success page. initView reads the order number, id, amount and site id from the
 * intent and uses the amount to decide which channel rows are offered. onClick keeps the channel
 * boxes exclusive and, on the pay button, requests parameters for the checked channel. WeChat, JD
 * and ABC outcomes arrive as broadcasts, and U-pay returns through onActivityResult under request
 * code 100. WeChat and U-pay outcomes are rechecked with the server before gotoPaySuccess runs,
 * while JD and ABC success codes go there directly.
 */
package com.gallatec.ync.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.pay.activity.ABCPayActivity;
import com.gallatec.ync.pay.activity.JDPayActivity;
import com.gallatec.ync.pay.entity.ABCPayParamsResult;
import com.gallatec.ync.pay.entity.JDPayParamsResult;
import com.gallatec.ync.pay.entity.WxPayParamsResult;
import com.gallatec.ync.pay.utils.WxPay;
import com.gallatec.ync.user.dto.OrderIdDTO;
import com.gallatec.ync.user.dto.UPayParamsDTOResult;
import com.gallatec.ync.user.utils.UserOrderUPayUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 订单支付
 */
public class OrderSuccessExtraActivity extends BaseTitleActivity {

    /**
     * Filled by OrderSuccessExtraActivity$$ViewBinder.bind and nulled by its unbind. The four rl_
     * layouts are the tappable channel rows, and onClick tells them apart by view id.
     */
    @Bind(R.id.rl_upay)
    LinearLayout rl_upay;
    @Bind(R.id.rl_wechatpay)
    LinearLayout rl_wechatpay;
    @Bind(R.id.rl_jdpay)
    LinearLayout rl_jdpay;
    @Bind(R.id.rl_abcpay)
    LinearLayout rl_abcpay;
    /**
     * Shown only for amounts of 10000 or more, in place of ll_paycontent, with a site host
     * formatted into its text.
     */
    @Bind(R.id.highpaytip)
    TextView highpaytip;
    @Bind(R.id.ll_paycontent)
    LinearLayout ll_paycontent;

    /**
     * These are looked up with findViewById in initView rather than bound. Each check box marks
     * whether its channel is the chosen one.
     */
    private TextView mTVPayAmount;
    private CheckBox mCbUpay;
    private CheckBox mCbWechat;
    private CheckBox mCbJDPay;
    private CheckBox mCbABCPay;
    private Button mBtToPay;
    /**
     * Created and registered in initData, unregistered in onDestroy.
     */
    private PayRespBroadcastReceiver payReceiver;

    /**
     * The order total from the ORDER_PRICE extra, 0 if absent. It selects which channels are
     * offered.
     */
    private double payAmount;
    /**
     * The order number sent with every pay request and result check. When it is empty, the pay
     * button only shows the choose-a-channel toast.
     */
    private String ordersn;
    /**
     * Set to -1 when the intent has no orderid, and passed unchanged to the success page.
     */
    private int orderid;

    //home domain 1：第二站点，其他：主站点
    int appid = 0;

    DecimalFormat df = new DecimalFormat("0.00");//格式化金额，小数点后保留两个0

    @Override
    public void initView() {
        // The order data is read first because the visibility rules below depend on payAmount and
        // appid.
        Intent intent = getIntent();
        ordersn = intent.getStringExtra("ordersn");
        orderid = intent.getIntExtra("orderid", -1);
        // A missing ORDER_PRICE gives 0, which lands in the lowest tier below.
        payAmount = intent.getDoubleExtra("ORDER_PRICE", 0);
        appid = intent.getIntExtra("APP_ID", 0);

        LogUtils.e("payAmount-------"+payAmount);


        mTVPayAmount = (TextView) findViewById(R.id.user_order_success_payamount);
        mCbUpay = (CheckBox) findViewById(R.id.user_order_success_upay);
        mCbWechat = (CheckBox) findViewById(R.id.user_order_success_wechat);
        mCbJDPay = (CheckBox) findViewById(R.id.user_order_success_jd);
        mCbABCPay = (CheckBox) findViewById(R.id.user_order_success_abc);
        mBtToPay = (Button) findViewById(R.id.user_order_success_topay);

        rl_upay.setOnClickListener(this);
        rl_wechatpay.setOnClickListener(this);
        rl_jdpay.setOnClickListener(this);
        rl_abcpay.setOnClickListener(this);
        mBtToPay.setOnClickListener(this);

        // At 10000 or more the payment list is hidden and only the tip is shown. For example,
        // 12000 with appid 1 formats the second-site host into the highPay_tip_huodong string, and
        // any other appid uses the main-site host.
        if (payAmount >= 10000){
            highpaytip.setVisibility(View.VISIBLE);
            String url = "www.shop-main.example";
            if (appid == 1){
                url = "www.shop-second.example";
            }
            highpaytip.setText(String.format(getResources().getString(R.string.highPay_tip_huodong),url));
            ll_paycontent.setVisibility(View.GONE);


        }else{
            highpaytip.setVisibility(View.GONE);
            ll_paycontent.setVisibility(View.VISIBLE);

        }

        // Amount tiers: each branch makes the rows of channels not offered unclickable and hides
        // their boxes, so tapping cannot check them. For example, 150 disables only U-pay, 500
        // leaves JD and ABC, and 8000 leaves U-pay and JD. Amounts of 300000 or more match no
        // branch.
        if (payAmount < 200) {
            rl_upay.setClickable(false);
            mCbUpay.setVisibility(View.GONE);
        }else if (payAmount>=200 && payAmount<1000){
            rl_upay.setClickable(false);
            mCbUpay.setVisibility(View.GONE);
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);
        }else if (payAmount >= 1000 && payAmount < 6000) {
            rl_upay.setClickable(false);
            mCbUpay.setVisibility(View.GONE);
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);
            rl_abcpay.setClickable(false);
            mCbABCPay.setVisibility(View.GONE);
        }else if (payAmount >= 6000 && payAmount < 10000) {
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);
            rl_abcpay.setClickable(false);
            mCbABCPay.setVisibility(View.GONE);
        }else if(payAmount >= 10000 && payAmount < 300000){
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);
            rl_jdpay.setClickable(false);
            mCbJDPay.setVisibility(View.GONE);
            rl_abcpay.setClickable(false);
            mCbABCPay.setVisibility(View.GONE);
        }

        // Whatever the tier, the WeChat and U-pay rows are then hidden entirely.
        rl_wechatpay.setVisibility(View.GONE);
        rl_upay.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_order_success_title);

        // The filter covers the three actions that PayRespBroadcastReceiver tells apart. Because
        // the receiver is registered with Config.PAY_RESP_PERMISSION, only senders holding that
        // permission reach it.
        payReceiver = new PayRespBroadcastReceiver();
        IntentFilter iF = new IntentFilter();
        iF.addAction("com.gallatec.wxpay.resp");
        iF.addAction("com.gallatec.jdpay.resp");
        iF.addAction("com.gallatec.abcpay.resp");
        registerReceiver(payReceiver, iF, Config.PAY_RESP_PERMISSION, null);

        LogUtils.e("ushua", "ordersn------" + ordersn);
        if (!TextUtils.isEmpty(payAmount + "")) {
            mTVPayAmount.setText(StringUtils.getPrice(payAmount));
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_order_success_activity;
    }


    @Override
    public void onClick(View v) {
        // Each channel row acts like a radio button: it clears the other three boxes and toggles
        // its own, so at most one box is checked at a time.
        switch (v.getId()) {
            case R.id.rl_upay:
                //U刷点击
                mCbWechat.setChecked(false);
                mCbJDPay.setChecked(false);
                mCbABCPay.setChecked(false);
                mCbUpay.setChecked(mCbUpay.isChecked() ? false : true);
                break;
            case R.id.rl_wechatpay:
                //微信点击
                mCbUpay.setChecked(false);
                mCbJDPay.setChecked(false);
                mCbABCPay.setChecked(false);
                mCbWechat.setChecked(mCbWechat.isChecked() ? false : true);
                break;
            case R.id.rl_jdpay:
                //京东点击
                mCbUpay.setChecked(false);
                mCbWechat.setChecked(false);
                mCbABCPay.setChecked(false);
                mCbJDPay.setChecked(mCbJDPay.isChecked() ? false : true);
                break;
            case R.id.rl_abcpay:
                //农行点击
                mCbUpay.setChecked(false);
                mCbWechat.setChecked(false);
                mCbJDPay.setChecked(false);
                mCbABCPay.setChecked(mCbABCPay.isChecked() ? false : true);

                break;
            // Channels are tested in the order WeChat, U-pay, JD, ABC, and the first checked one
            // starts, but only if ordersn is not empty. The loading dialog shown here is hidden
            // again in the request's callbacks.
            case R.id.user_order_success_topay:
                //微信支付跳转+U支付跳转
                if (mCbWechat.isChecked() && !TextUtils.isEmpty(ordersn)) {
                    showDialogLoading();
                    OrderIdDTO orderIdDto = new OrderIdDTO();
                    orderIdDto.setOrder_sn(ordersn);
                    UserApiClient.commitPayWeChat(this, orderIdDto, new CallBack<WxPayParamsResult>() {
                        @Override
                        public void onSuccess(WxPayParamsResult result) {
                            // A non-zero status only hides the dialog. After WeChat pays, its
                            // result comes back later as the wxpay broadcast.
                            if (result.getStatus() == 0) {
                                if (result.getData() != null) {
                                    WxPay.getInstance().pay(OrderSuccessExtraActivity.this, result.getData());
                                } else {
                                    ToastUtils.showShort(OrderSuccessExtraActivity.this, "服务器返回参数data为空");
                                }
                            }
                            hideDialogLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            hideDialogLoading();
                            // The dialog is hidden first, then the base CallBack error handling
                            // runs. The JD and ABC branches follow the same order.
                            super.onError(errorCode, msg);
                        }
                    });

                } else if (mCbUpay.isChecked() && !TextUtils.isEmpty(ordersn)) {
                    orderPayAction(ordersn);
                } else if (mCbJDPay.isChecked() && !TextUtils.isEmpty(ordersn)){//京东支付
                    showDialogLoading();
                    OrderIdDTO orderIdDTO = new OrderIdDTO();
                    orderIdDTO.setOrder_sn(ordersn);
                    UserApiClient.commitPayJD(this, orderIdDTO, new CallBack<JDPayParamsResult>() {
                        @Override
                        public void onSuccess(JDPayParamsResult result) {
                            // The JD parameters go to JDPayActivity as a Serializable extra, and
                            // its outcome returns as the jdpay broadcast.
                            if (result.getStatus() == 0) {
                                Intent jPIntent = new Intent(OrderSuccessExtraActivity.this, JDPayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("mJDPayParams", result.getData());
                                jPIntent.putExtras(bundle);
                                startActivity(jPIntent);
                            }
                            hideDialogLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            hideDialogLoading();
                            super.onError(errorCode, msg);
                        }
                    });
                } else if (mCbABCPay.isChecked() && !TextUtils.isEmpty(ordersn)) {//农行支付
                    showDialogLoading();
                    OrderIdDTO orderIdDTO = new OrderIdDTO();
                    orderIdDTO.setOrder_sn(ordersn);
                    // Unlike the other channels, the ABC request also sends appid. Only the
                    // returned pay URL is passed on to ABCPayActivity, whose outcome returns as
                    // the abcpay broadcast.
                    UserApiClient.commitPayABC(this, appid, orderIdDTO, new CallBack<ABCPayParamsResult>() {
                        @Override
                        public void onSuccess(ABCPayParamsResult result) {
                            if (result.getStatus() == 0) {
                                Intent abcIntent = new Intent(OrderSuccessExtraActivity.this, ABCPayActivity.class);
                                abcIntent.putExtra("abcpayUrl", result.getData().getPayUrl());
                                startActivity(abcIntent);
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

                else {
                    ToastUtils.showShort(this, "请选择支付方式");
                }
                break;
        }
        // Runs after the switch for every click, including ids not handled above.
        super.onClick(v);
    }

    /**
     * 获取U刷支付参数并发起支付
     */
    public void orderPayAction(final String order_sn) {
        // First step of U-pay: fetches the U-pay serial for the order and, on status 0, passes it
        // to payOrder, which launches the U-pay client. The client's answer comes back in
        // onActivityResult.
        showDialogLoading();
        OrderIdDTO orderIdDto = new OrderIdDTO();
        orderIdDto.setOrder_sn(order_sn);
        UserApiClient.commitPayUpay(this, orderIdDto, new CallBack<UPayParamsDTOResult>() {
            @Override
            public void onSuccess(UPayParamsDTOResult result) {
                if (result.getStatus() == 0) {
                    payOrder(result.getData().getUposp_sn(), "9601");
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
     * 获取客户的U支付结果状态
     */
    public void getUpayResult(final String order_sn, final boolean upaysuccess) {
        // Confirms with the server after the U-pay client returns. Status 0 means the order is
        // confirmed and leads to gotoPaySuccess. Otherwise, if the client had reported success, a
        // long toast asks the user to contact support, and if neither holds, nothing is shown.
        showDialogLoading();
        OrderIdDTO orderIdDto = new OrderIdDTO();
        orderIdDto.setOrder_sn(order_sn);
        UserApiClient.getUpayResult(this, orderIdDto, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {//订单已确认
                    ToastUtils.showShort(OrderSuccessExtraActivity.this, "您的订单" + order_sn + "U刷支付成功");
                    //订单支付成功，更新页面
                    gotoPaySuccess();

                } else if (upaysuccess) {
                    Toast.makeText(OrderSuccessExtraActivity.this, "订单号" + order_sn + "：支付成功，但订单异常，请联系客服，客服电话：4000－000－000", Toast.LENGTH_LONG).show();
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
     * Opens the success page with the site id, order number and order id, then finishes so Back
     * does not return to this pay screen.
     */
    public void gotoPaySuccess() {
        UserUiGoto.paySuccess(this, appid, ordersn,orderid);
        finish();
    }

    /**
     * 微信支付返回结果之后最终确认支付是否成功
     */
    public void getWxpayResult(final String order_sn, final boolean wxpaysuccess) {
        // The same server confirmation as getUpayResult, but for WeChat, called from the wxpay
        // broadcast. Here the dialog is hidden before the status is checked.
        showDialogLoading();
        OrderIdDTO orderIdDto = new OrderIdDTO();
        orderIdDto.setOrder_sn(order_sn);
        UserApiClient.getWxpayResult(this, orderIdDto, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {//订单已确认
                    ToastUtils.showShort(OrderSuccessExtraActivity.this, "您的订单" + order_sn + "微信支付成功");
                    //订单支付成功，更新页面
                    gotoPaySuccess();
                } else if (wxpaysuccess) {
                    Toast.makeText(OrderSuccessExtraActivity.this, "订单号" + order_sn + "：支付成功，但订单异常，请联系客服，客服电话：4000－000－000", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }


    /**
     * 调用U刷apk进行支付
     */
    public void payOrder(String orderCode, String merchantNo) {
        // Request code 100 is the value onActivityResult matches to recognise the U-pay result.
        // The returned state decides whether the client must be installed.
        int payState = UserOrderUPayUtils.callUmpApkPay(this, orderCode, merchantNo, 100);
        promptAppNotInstalled(payState);
    }

    public void goBack(View v) {
        finish();
    }


    /**
     * 提示客户没有正确安装U刷客户端
     */
    private void promptAppNotInstalled(int payState) {
        // State 2 copies the bundled client APK out of assets on a background task and then
        // installs it, state 3 only warns, and any other value is ignored.
        switch (payState) {
            case 2:// 客户端未安装
                new CopyAsyncTask().execute("");
                break;
            case 3: // 版本过低
                ToastUtils.showShort(this, "应用已安装,版本过低");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the package installer on the file copied to SAVE_PATH. FLAG_ACTIVITY_NEW_TASK starts
     * the installer as a separate task.
     */
    private void installApk() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + UserOrderUPayUtils.SAVE_PATH),
                "application/vnd.android.package-archive");
        startActivity(i);
    }

    /**
     * copy asset apk to sd card
     */
    public boolean copyApkFromAssets(Context context, String assetFileName, String destFilePath) {
        // Copies an asset to destFilePath in 1024-byte chunks and returns true only if the whole
        // copy finished without an IOException. Failures while closing are printed and do not
        // change the result.
        InputStream is = null;
        FileOutputStream fos = null;
        boolean copyIsFinish = false;
        try {
            is = context.getAssets().open(assetFileName);
            File file = new File(destFilePath);
            // createNewFile returns false if the file already exists, and the stream opened next
            // then overwrites it.
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            copyIsFinish = true;
        } catch (IOException e) {
            copyIsFinish = false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return copyIsFinish;
    }

    /**
     * Runs the asset copy off the main thread. onPostExecute runs back on the main thread, where
     * it can start the installer or show the failure toast.
     */
    class CopyAsyncTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // The single String argument given to execute is not read.
            return copyApkFromAssets(OrderSuccessExtraActivity.this, "upay_personal_2.0.apk", UserOrderUPayUtils.SAVE_PATH);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On a false result the installer is not opened and the user is told the copy failed.
            if (result) {
                installApk();
            } else {
                ToastUtils.showShort(OrderSuccessExtraActivity.this, "资源拷贝失败，请检查内存卡");
            }
            super.onPostExecute(result);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the U-pay launch uses request code 100. A null result intent returns before the
        // superclass call.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            // parseInt expects umpResultCode to be a numeric string. 0 means the client reports
            // success, and any other value counts as not paid, but the server is asked in both
            // cases.
            int umpResultCode = Integer.parseInt(data.getExtras().get("umpResultCode").toString());
            ToastUtils.showShort(OrderSuccessExtraActivity.this, data.getStringExtra("umpResultMessage"));
            LogUtils.e("umpResultCode--------" + umpResultCode);
            boolean upaysuccess = false;
            if (umpResultCode == 0) {
                LogUtils.e("umpResultCode--------" + umpResultCode);
                //客户支付成功
                upaysuccess = true;
            }
            //再次用订单号去后台查询支付结果
            getUpayResult(ordersn, upaysuccess);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 广播，用于接收微信、京东、农行支付结果
     */
    class PayRespBroadcastReceiver extends BroadcastReceiver {
        /**
         * Every broadcast first hides the loading dialog and is then handled by its action. The
         * three channels give errCode different meanings, and a missing errCode reads as 3.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            hideDialogLoading();
            String action = intent.getAction();
            String respMessage = "";
            if (action.equals("com.gallatec.wxpay.resp")) {
                //微信支付请求返回
                int errCode = intent.getIntExtra("errCode", 3);//errCode 为0 表示成功
                boolean wxpaysuccess = false;
                if (errCode == 0) {
                    respMessage = "支付成功";
                    wxpaysuccess = true;
                } else if (errCode == -1) {
                    respMessage = "支付失败";
                } else if (errCode == -2) {
                    respMessage = "您取消了支付";
                } else {
                    respMessage = "支付未成功";
                }

                //再次用订单号去后台查询是否已支付成功
                getWxpayResult(ordersn, wxpaysuccess);
                if (!wxpaysuccess) {
                    ToastUtils.showShort(OrderSuccessExtraActivity.this, "第三方支付微信支付：" + respMessage);
                }

            } else if (action.equals("com.gallatec.jdpay.resp")) {
                // For JD, 2 is success and goes straight to the success page without a server
                // check, while 0 means a server callback page error. Codes other than 2, 1, 0 and
                // -1 leave respMessage empty, so the toast shows only its prefix.
                int errCode = intent.getIntExtra("errCode", 3);
                if (errCode == 0) {
                    respMessage = "服务器回调页面错误";
                } else if (errCode == 2) {
                    respMessage = "支付成功";
                    gotoPaySuccess();
                } else if (errCode == 1) {
                    respMessage = "支付失败";
                } else if (errCode == -1) {
                    respMessage = "支付取消";
                }
                ToastUtils.showShort(OrderSuccessExtraActivity.this, "第三方支付京东支付：" + respMessage);
            } else if (action.equals("com.gallatec.abcpay.resp")) {
                // ABC uses 0 for success and 2 for the callback page error, the reverse of JD.
                // Unknown codes again give a prefix-only toast.
                int errCode = intent.getIntExtra("errCode", 3);
                if (errCode == 2) {
                    respMessage = "服务器回调页面错误";
                } else if (errCode == 0) {
                    respMessage = "支付成功";
                    gotoPaySuccess();
                } else if (errCode == 1) {
                    respMessage = "支付失败";
                } else if (errCode == -1) {
                    respMessage = "支付取消";
                }
                ToastUtils.showShort(OrderSuccessExtraActivity.this, "第三方支付农行支付：" + respMessage);
            }

        }
    }


    @Override
    protected void onStop() {
        // Hides any loading dialog when the screen stops, so it does not stay up over a request
        // that is still pending.
        hideDialogLoading();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterReceiver(payReceiver);
    }
}
