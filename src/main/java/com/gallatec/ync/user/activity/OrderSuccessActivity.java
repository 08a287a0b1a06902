/*
 * Shows a newly placed order's number and amount and lets the user pay it by one of four methods,
 * each started by a server call that returns the parameters for that method. The amount decides
 * which method rows stay usable. On each resume, a server binding check sets bindYnc and bindMdg,
 * and together with appid these decide whether the pay controls or a bind prompt are shown.
 * Results come back through onActivityResult under request code 100 or through
 * PayRespBroadcastReceiver. Both set fromPayed so that the next onResume skips the binding check,
 * and successful results end in gotoPaySuccess, which finishes the activity.
 */
package com.gallatec.ync.user.activity;

import android.app.Dialog;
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
import com.gallatec.ync.common.utils.DialogUtils;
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
import com.gallatec.ync.user.entity.YnbCheckResult;
import com.gallatec.ync.user.utils.UserOrderUPayUtils;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class OrderSuccessActivity extends BaseTitleActivity {


    private TextView mTVPayAmount;
    private String ordersn;
    private int orderid;
    private CheckBox mCbUpay;
    private CheckBox mCbWechat;
    private CheckBox mCbJDPay;
    private CheckBox mCbABCPay;
    private Button mBtToPay;
    private PayRespBroadcastReceiver payReceiver;
    /**
     * Order total from the ORDER_PRICE extra, 0 when that extra is absent. The bands in initView
     * and the 300000 cut-off in onResume and checkHighPriceTip all read it.
     */
    private double payAmount;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;

    @Bind(R.id.rl_upay)
    LinearLayout rl_upay;
    @Bind(R.id.rl_wechatpay)
    LinearLayout rl_wechatpay;
    @Bind(R.id.rl_jdpay)
    LinearLayout rl_jdpay;
    @Bind(R.id.rl_abcpay)
    LinearLayout rl_abcpay;
    @Bind(R.id.highpaytip)
    TextView highpaytip;
    @Bind(R.id.ll_paycontent)
    LinearLayout ll_paycontent;
    @Bind(R.id.notbindtip)
    TextView notbindtip;
    @Bind(R.id.btn_bindynb)
    Button btn_bindynb;

    DecimalFormat df = new DecimalFormat("0.00");


    /**
     * 0 or 1 selects which binding flag counts as this side's own account. Any other value matches
     * no branch in onResume's prompt logic or in onClick, so the pay button then starts nothing.
     */
    int appid = 0;
    /**
     * Set only to true, inside onResume's success callback, when the server flag equals "1". Until
     * that check returns, both flags stay false and a pay press does nothing.
     */
    boolean bindYnc = false;
    boolean bindMdg = false;

    /**
     * Last bind prompt created, kept so that a prompt still showing is dismissed before a new one
     * replaces it.
     */
    Dialog bindDialog = null;

    /**
     * Set when a payment result arrives by activity result or broadcast, and cleared by the next
     * onResume, which then skips one binding check.
     */
    boolean fromPayed = false;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults for missing extras are orderid -1, payAmount 0 and appid 0. A missing ordersn
        // stays null, which makes every pay branch in onClick fall through to the choose-a-method
        // toast.
        ordersn = intent.getStringExtra("ordersn");
        orderid = intent.getIntExtra("orderid", -1);
        payAmount = intent.getDoubleExtra("ORDER_PRICE", 0);
        appid = intent.getIntExtra("APP_ID", 0);
        LogUtils.e("payAmount-------" + payAmount);
        mTVPayAmount = (TextView) findViewById(R.id.user_order_success_payamount);
        mCbUpay = (CheckBox) findViewById(R.id.user_order_success_upay);
        mCbWechat = (CheckBox) findViewById(R.id.user_order_success_wechat);
        mCbJDPay = (CheckBox) findViewById(R.id.user_order_success_jd);
        mCbABCPay = (CheckBox) findViewById(R.id.user_order_success_abc);
        mBtToPay = (Button) findViewById(R.id.user_order_success_topay);
        // Listeners are attached before the amount bands below because setOnClickListener makes a
        // view clickable again. In the reverse order the rows the bands turn off would become
        // clickable.
        rl_upay.setOnClickListener(this);
        rl_wechatpay.setOnClickListener(this);
        rl_jdpay.setOnClickListener(this);
        rl_abcpay.setOnClickListener(this);
        mBtToPay.setOnClickListener(this);
        btn_bindynb.setOnClickListener(this);

        // The tip text takes one of two host names depending on appid. Only amounts of 300000 and
        // up reach this, the same cut-off checkHighPriceTip uses to show the tip.
        if (payAmount >= 300000) {
            String url = "www.shop-a.example";
            if (appid == 1) {
                url = "www.shop-b.example";
            }
            highpaytip.setText(String.format(getResources().getString(R.string.highPay_tip), url));
        }

        checkHighPriceTip();


        // Each band makes some rows unclickable and hides their check boxes, so those methods
        // cannot be picked. For example, 5000 falls in the 1000–6000 band, leaving only rl_jdpay
        // usable. Below 200, all rows except rl_upay stay usable; 200–1000 keeps rl_jdpay and
        // rl_abcpay; 6000–10000 keeps rl_upay and rl_jdpay; 10000–300000 keeps rl_upay alone.
        // 300000 and up matches no band, because checkHighPriceTip hides the whole pay content
        // instead.
        if (payAmount < 200) {
            rl_upay.setClickable(false);
            mCbUpay.setVisibility(View.GONE);
        } else if (payAmount >= 200 && payAmount < 1000) {
            rl_upay.setClickable(false);
            mCbUpay.setVisibility(View.GONE);
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);

        } else if (payAmount >= 1000 && payAmount < 6000) {
            rl_upay.setClickable(false);
            mCbUpay.setVisibility(View.GONE);
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);
            rl_abcpay.setClickable(false);
            mCbABCPay.setVisibility(View.GONE);

        } else if (payAmount >= 6000 && payAmount < 10000) {
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);
            rl_abcpay.setClickable(false);
            mCbABCPay.setVisibility(View.GONE);

        } else if (payAmount >= 10000 && payAmount < 300000) {
            rl_wechatpay.setClickable(false);
            mCbWechat.setVisibility(View.GONE);

            rl_jdpay.setClickable(false);
            mCbJDPay.setVisibility(View.GONE);
            rl_abcpay.setClickable(false);
            mCbABCPay.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        setTitleText(R.string.user_order_success_title);
        // Only broadcasts from senders holding Config.PAY_RESP_PERMISSION are delivered. The three
        // actions match the three branches of PayRespBroadcastReceiver, and onDestroy unregisters
        // this receiver.
        payReceiver = new PayRespBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gallatec.wxpay.resp");
        intentFilter.addAction("com.gallatec.jdpay.resp");
        intentFilter.addAction("com.gallatec.abcpay.resp");
        registerReceiver(payReceiver, intentFilter, Config.PAY_RESP_PERMISSION, null);
        LogUtils.e("ushua", "ordersn------" + ordersn);

        if (!TextUtils.isEmpty(payAmount + "")) {
            mTVPayAmount.setText(StringUtils.getPrice(payAmount));
        }
        tv_order_num.setText(ordersn);
    }

    /**
     * Shows the unbound tip and the bind button and hides the pay content. showNBindLayout is its
     * exact inverse, and onResume may call both in one pass, in which case the later call wins.
     */
    public void showYBindLayout() {
        notbindtip.setVisibility(View.VISIBLE);
        ll_paycontent.setVisibility(View.GONE);
        btn_bindynb.setVisibility(View.VISIBLE);
    }

    public void showNBindLayout() {
        notbindtip.setVisibility(View.GONE);
        ll_paycontent.setVisibility(View.VISIBLE);
        btn_bindynb.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped for amounts of 300000 and up, where only the high-amount tip is shown. Also
        // skipped once right after a payment result: the result handlers set fromPayed, and
        // onActivityResult runs before onResume.
        if (payAmount >= 300000) {
            return;
        }
        if(fromPayed){
            fromPayed = false;
            return;
        }
        showDialogLoading();
        // The loading dialog is hidden first in both callbacks, so a failed check leaves the
        // layout as initView set it.
        UserApiClient.checkUnb(this, new CallBack<YnbCheckResult>() {
            @Override
            public void onSuccess(YnbCheckResult result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    // A flag counts as bound only when it equals "1". For appid 0 with mdg "1" and
                    // ync "0", bindMdg becomes true, the bind layout shows and a prompt asks to
                    // bind the other account as well. appid 1 is the mirror case.
                    if (result.getData().getMdgBind().equals("1")) {
                        bindMdg = true;
                    }
                    if (result.getData().getYncBind().equals("1")) {
                        bindYnc = true;
                    }
                    if (appid == 0 && bindMdg && !bindYnc) {
                        showYBindLayout();
                        if (bindDialog != null && bindDialog.isShowing()) {
                            bindDialog.dismiss();
                        }
                        bindDialog = DialogUtils.createCheckBindDialog(OrderSuccessActivity.this, "您的云农宝账号已绑定丰收汇账户，是否同时绑定云农场账户？", appid);

                    } else if (appid == 1 && bindYnc && !bindMdg) {
                        showYBindLayout();
                        if (bindDialog != null && bindDialog.isShowing()) {
                            bindDialog.dismiss();
                        }
                        bindDialog = DialogUtils.createCheckBindDialog(OrderSuccessActivity.this, "您的云农宝账号已绑定云农场账户，是否同时绑定丰收汇账户？", appid);
                    }
                } else if (result.getStatus() == 505) {
                    showYBindLayout();
                }
                // These two checks run after the status branches and override them. No binding at
                // all forces the bind layout, while this side's own account being bound forces the
                // pay content. For example, appid 1 with bindMdg true shows the pay content even
                // when bindYnc is false.
                if (!bindMdg && !bindYnc) {
                    showYBindLayout();
                }
                if ((appid == 0 && bindYnc) || (appid == 1 && bindMdg)) {
                    showNBindLayout();
                }
                // Called last so the high-amount tip's visibility is set after the layout switches
                // above.
                checkHighPriceTip();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });


    }

    /**
     * At 300000 and up, hides the pay content, bind tip and bind button and shows only the
     * high-amount tip. Below that, it only hides the tip and leaves the other views as the caller
     * set them. Because onResume returns early for high amounts, the call from initView is the one
     * that applies to them.
     */
    public void checkHighPriceTip() {

        if (payAmount >= 300000) {
            highpaytip.setVisibility(View.VISIBLE);
            ll_paycontent.setVisibility(View.GONE);
            notbindtip.setVisibility(View.GONE);
            btn_bindynb.setVisibility(View.GONE);
        } else {
            highpaytip.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.user_order_success_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_upay:
                mCbWechat.setChecked(false);
                mCbJDPay.setChecked(false);
                mCbABCPay.setChecked(false);
                mCbUpay.setChecked(mCbUpay.isChecked() ? false : true);
                break;
            case R.id.rl_wechatpay:
                mCbUpay.setChecked(false);
                mCbJDPay.setChecked(false);
                mCbABCPay.setChecked(false);
                mCbWechat.setChecked(mCbWechat.isChecked() ? false : true);
                break;
            case R.id.rl_jdpay:
                mCbUpay.setChecked(false);
                mCbWechat.setChecked(false);
                mCbABCPay.setChecked(false);
                mCbJDPay.setChecked(mCbJDPay.isChecked() ? false : true);
                break;
            case R.id.rl_abcpay:
                mCbUpay.setChecked(false);
                mCbWechat.setChecked(false);
                mCbJDPay.setChecked(false);
                mCbABCPay.setChecked(mCbABCPay.isChecked() ? false : true);
                break;
            case R.id.user_order_success_topay:
                // Pays only when this side's own account is bound. Branches are tried in the order
                // mCbWechat, mCbUpay, mCbJDPay, mCbABCPay, and each also needs a non-empty
                // ordersn. When none matches, a toast asks for a method.
                if ((appid == 0 && bindYnc) || (appid == 1 && bindMdg)) {
                    if (mCbWechat.isChecked() && !TextUtils.isEmpty(ordersn)) {
                        showDialogLoading();
                        OrderIdDTO orderIdDto = new OrderIdDTO();
                        orderIdDto.setOrder_sn(ordersn);
                        // On status 0 with data, the returned parameters go to WxPay. The receiver
                        // registered in initData handles the com.gallatec.wxpay.resp action. A
                        // non-zero status only hides the loading dialog.
                        UserApiClient.commitPayWeChat(this, orderIdDto, new CallBack<WxPayParamsResult>() {
                            @Override
                            public void onSuccess(WxPayParamsResult result) {
                                if (result.getStatus() == 0) {
                                    if (result.getData() != null) {
                                        WxPay.getInstance().pay(OrderSuccessActivity.this, result.getData());
                                    } else {
                                        ToastUtils.showShort(OrderSuccessActivity.this, "服务器返回参数data为空");
                                    }
                                }
                                hideDialogLoading();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                hideDialogLoading();
                                super.onError(errorCode, msg);
                            }
                        });
                    } else if (mCbUpay.isChecked() && !TextUtils.isEmpty(ordersn)) {
                        orderPayAction(ordersn);
                    } else if (mCbJDPay.isChecked() && !TextUtils.isEmpty(ordersn)) {
                        showDialogLoading();
                        OrderIdDTO orderIdDto = new OrderIdDTO();
                        orderIdDto.setOrder_sn(ordersn);
                        // On status 0, the returned parameters go to JDPayActivity as a
                        // serializable extra. The loading dialog is hidden whatever the status.
                        UserApiClient.commitPayJD(this, orderIdDto, new CallBack<JDPayParamsResult>() {
                            @Override
                            public void onSuccess(JDPayParamsResult result) {
                                if (result.getStatus() == 0) {
                                    Intent intent = new Intent(OrderSuccessActivity.this, JDPayActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("mJDPayParams", result.getData());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                hideDialogLoading();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                hideDialogLoading();
                                super.onError(errorCode, msg);
                            }
                        });
                    } else if (mCbABCPay.isChecked() && !TextUtils.isEmpty(ordersn)) {
                        showDialogLoading();
                        OrderIdDTO orderIdDto = new OrderIdDTO();
                        orderIdDto.setOrder_sn(ordersn);
                        // Unlike the other methods, this request also sends appid. On status 0,
                        // the returned pay URL is passed to ABCPayActivity.
                        UserApiClient.commitPayABC(this, appid, orderIdDto, new CallBack<ABCPayParamsResult>() {
                            @Override
                            public void onSuccess(ABCPayParamsResult result) {
                                if (result.getStatus() == 0) {
                                    Intent intent = new Intent(OrderSuccessActivity.this, ABCPayActivity.class);
                                    intent.putExtra("abcpayUrl", result.getData().getPayUrl());
                                    startActivity(intent);
                                }
                                hideDialogLoading();

                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                hideDialogLoading();
                                super.onError(errorCode, msg);
                            }
                        });
                    } else {
                        ToastUtils.showShort(this, "请选择支付方式");
                    }
                }

                // When only the other side's account is bound, a pay press shows the bind prompt
                // again instead of paying, first dismissing any prompt still showing.
                if (appid == 0 && bindMdg && !bindYnc) {
                    if (bindDialog != null && bindDialog.isShowing()) {
                        bindDialog.dismiss();
                    }
                    bindDialog = DialogUtils.createCheckBindDialog(OrderSuccessActivity.this, "您的云农宝账号已绑定丰收汇账户，是否同时绑定云农场账户？", appid);
                } else if (appid == 1 && bindYnc && !bindMdg) {
                    if (bindDialog != null && bindDialog.isShowing()) {
                        bindDialog.dismiss();
                    }
                    bindDialog = DialogUtils.createCheckBindDialog(OrderSuccessActivity.this, "您的云农宝账号已绑定云农场账户，是否同时绑定丰收汇账户？", appid);
                }
                break;
            case R.id.btn_bindynb:
                toGoYnbBound();
                break;
        }
        super.onClick(v);
    }

    private void toGoYnbBound() {
        // Maps appid to the bind screen's source value: 0 gives 1, 1 gives 3, and any other appid
        // keeps 1.
        int source = 1;
        if (appid == 0) {
            source = 1;
        } else if (appid == 1) {
            source = 3;
        }
        UserUiGoto.ynbBound(this, source);
    }

    /**
     * 订单支付
     *
     * @param order_sn
     */
    public void orderPayAction(String order_sn) {
        showDialogLoading();
        OrderIdDTO orderIdDto = new OrderIdDTO();
        orderIdDto.setOrder_sn(order_sn);
        // On status 0, the returned uposp_sn becomes the serial number passed to payOrder with the
        // fixed merchant number. That call uses request code 100, which onActivityResult handles.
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
     * Asks the server whether the order is paid. Status 0 reports success and moves on through
     * gotoPaySuccess. Otherwise, a long toast asking the user to contact support appears only when
     * the payment app itself reported success; a failure on both sides shows nothing.
     */
    public void getUpayResult(String order_sn, boolean upaysuccess) {
        showDialogLoading();
        OrderIdDTO orderIdDto = new OrderIdDTO();
        orderIdDto.setOrder_sn(order_sn);
        UserApiClient.getUpayResult(this, orderIdDto, new CallBack<com.gallatec.ync.common.entity.Result>() {
            @Override
            public void onSuccess(com.gallatec.ync.common.entity.Result result) {
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(OrderSuccessActivity.this, "您的订单" + order_sn + "U刷支付成功");
                    gotoPaySuccess();
                } else {
                    if (upaysuccess) {
                        Toast.makeText(OrderSuccessActivity.this, "订单号" + order_sn + "：支付成功，但订单异常，请联系客服，客服电话：4000－123－456", Toast.LENGTH_LONG).show();
                    }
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
     * Finishing here keeps the back button from returning to this payment page once the success
     * screen opens.
     */
    public void gotoPaySuccess() {
        UserUiGoto.paySuccess(this, appid, ordersn, orderid);
        this.finish();
    }

    /**
     * Same confirmation flow as getUpayResult but for the wxpay result, except that the loading
     * dialog is hidden before the status is checked.
     */
    public void getWxpayResult(String order_sn, boolean wxpaysuccess) {
        showDialogLoading();
        OrderIdDTO orderIdDto = new OrderIdDTO();
        orderIdDto.setOrder_sn(order_sn);
        UserApiClient.getWxpayResult(this, orderIdDto, new CallBack<com.gallatec.ync.common.entity.Result>() {
            @Override
            public void onSuccess(com.gallatec.ync.common.entity.Result result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(OrderSuccessActivity.this, "您的订单" + order_sn + "微信支付成功");
                    gotoPaySuccess();
                } else {
                    if (wxpaysuccess) {
                        Toast.makeText(OrderSuccessActivity.this, "订单号" + order_sn + "：支付成功，但订单异常，请联系客服，客服电话：4000－123－456", Toast.LENGTH_LONG).show();
                    }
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
     * U刷支付，需要参数：流水号以及商户号
     *
     * @param orderCode  流水号
     * @param merchantNo 商户号
     */
    public void payOrder(String orderCode, String merchantNo) {
        // Request code 100 must match the check in onActivityResult. The returned code drives
        // promptAppNotInstalled: 2 copies and installs the bundled package, 3 shows a version
        // toast, and any other value does nothing.
        int isInstalled = UserOrderUPayUtils.callUmpApkPay(this, orderCode, merchantNo, 100);
        promptAppNotInstalled(isInstalled);
    }


    public void goBack(View v) {
        this.finish();
    }

    /**
     * 提示应用没有安装
     *
     * @param isInstalled
     */
    private void promptAppNotInstalled(int isInstalled) {
        switch (isInstalled) {
            case 2:
                // The copy runs in CopyAsyncTask so the asset read stays off the main thread.
                new CopyAsyncTask().execute("");
                break;
            case 3:
                ToastUtils.showShort(this, "应用已安装,版本过低");
                break;
            default:
                break;
        }
    }

    /**
     * 安装U刷支付应用
     */
    private void installApk() {
        // Opens the system package installer on the file that CopyAsyncTask wrote to
        // UserOrderUPayUtils.SAVE_PATH.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + UserOrderUPayUtils.SAVE_PATH), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Streams the named asset to path in 1024-byte chunks and returns true only when the whole
     * copy ends without an IOException. An existing file at path is truncated by the output
     * stream, so createNewFile's result does not matter. Both streams are closed in finally, and
     * an error while closing is only printed; it does not change the result.
     */
    public boolean copyApkFromAssets(Context context, String fileName, String path) {
        boolean copyIsFinish = false;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(fileName);
            File file = new File(path);
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            // read returns -1 at end of stream, which ends the loop. Each write covers only the i
            // bytes just read.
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
     * Runs copyApkFromAssets on a background thread. Back on the main thread in onPostExecute, it
     * either starts the install or shows a toast saying the copy failed.
     */
    class CopyAsyncTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return OrderSuccessActivity.this.copyApkFromAssets(OrderSuccessActivity.this, "upay_personal_2.0.apk", UserOrderUPayUtils.SAVE_PATH);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                OrderSuccessActivity.this.installApk();
            } else {
                ToastUtils.showShort(OrderSuccessActivity.this, "资源拷贝失败，请检查内存卡");
            }
            super.onPostExecute(result);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100, used by payOrder, is handled here. A null data intent returns
        // before super.onActivityResult is called.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            // umpResultCode is read through toString, so the extra is parsed whatever type it
            // holds. Zero counts as client-side success; any other code still goes to the server
            // check, with upaysuccess false.
            int umpResultCode = Integer.parseInt(data.getExtras().get("umpResultCode").toString());
            ToastUtils.showShort(this, data.getStringExtra("umpResultMessage"));
            LogUtils.e("umpResultCode--------" + umpResultCode);
            boolean upaysuccess = false;
            if (umpResultCode == 0x0000) {
                LogUtils.e("umpResultCode--------" + umpResultCode);
                upaysuccess = true;
            }
            // Set before the server check so the onResume that follows this callback skips the
            // binding request.
            fromPayed = true;
            getUpayResult(ordersn, upaysuccess);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStop() {
        // Hides the loading dialog when the activity leaves the screen, so a request still in
        // flight cannot leave it showing.
        hideDialogLoading();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver stays registered until
        // destruction, including while the activity is stopped.
        unregisterReceiver(payReceiver);
    }

    /**
     * Handles the three pay-response actions registered in initData. Every action first hides the
     * loading dialog and sets fromPayed. A missing errCode defaults to 3, which matches no branch,
     * so the jdpay and abcpay branches then toast an empty message.
     */
    class PayRespBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideDialogLoading();
            String action = intent.getAction();
            fromPayed = true;
            if (action.equals("com.gallatec.wxpay.resp")) {
                // errCode 0 marks client success and -2 shows a cancel toast. Every code, cancel
                // included, is still checked with the server through getWxpayResult.
                int errCode = intent.getIntExtra("errCode", 3);
                String errMsg = "";
                boolean wxpaysuccess = false;
                if (errCode == 0) {
                    wxpaysuccess = true;
                } else if (errCode == -2) {
                    errMsg = "您取消了支付";
                    ToastUtils.showShort(OrderSuccessActivity.this, "第三方支付微信支付：" + errMsg);
                }
                getWxpayResult(ordersn, wxpaysuccess);
            } else if (action.equals("com.gallatec.jdpay.resp")) {
                int errCode = intent.getIntExtra("errCode", 3);
                String errMsg = "";
                // In this branch, 2 means success and 0 means the server callback page error, the
                // reverse of the abcpay branch below. Only success calls gotoPaySuccess.
                if (errCode == 0) {
                    errMsg = "服务器回调页面错误";
                } else if (errCode == 2) {
                    errMsg = "支付成功";
                    gotoPaySuccess();
                } else if (errCode == 1) {
                    errMsg = "支付失败";
                } else if (errCode == -1) {
                    errMsg = "支付取消";
                }
                ToastUtils.showShort(OrderSuccessActivity.this, "第三方支付京东支付：" + errMsg);
            } else if (action.equals("com.gallatec.abcpay.resp")) {
                int errCode = intent.getIntExtra("errCode", 3);
                String errMsg = "";
                // Here 0 is success and 2 is the callback page error. Success finishes the
                // activity through gotoPaySuccess before the toast is shown.
                if (errCode == 2) {
                    errMsg = "服务器回调页面错误";
                } else if (errCode == 0) {
                    errMsg = "支付成功";
                    gotoPaySuccess();
                } else if (errCode == 1) {
                    errMsg = "支付失败";
                } else if (errCode == -1) {
                    errMsg = "支付取消";
                }
                ToastUtils.showShort(OrderSuccessActivity.this, "第三方支付农行支付：" + errMsg);
            }
        }
    }

}
