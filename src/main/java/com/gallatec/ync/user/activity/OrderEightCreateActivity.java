/*
 * Order confirmation screen for goods passed in the intent. initData totals shop price times
 * quantity for each item and shows the member's balance. onResume reloads buyer, address and
 * liaison info, which decides which panels show. The balance switch, the bonus picker result and
 * adapter clicks all funnel into check, which recomputes how much balance is used and what remains
 * to pay. createOrder validates the info, reads the displayed amount back, submits the first item,
 * and opens either payment or a success page depending on whether anything is left to pay.
 */
package com.gallatec.ync.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.Areas;
import com.gallatec.ync.common.utils.BigDecimalUtils;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.common.widget.UISwitchButton;
import com.gallatec.ync.keycloud.entity.Goods;
import com.gallatec.ync.shop.dto.CartDTO;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.user.adapter.OrderEightEnsureAdapter;
import com.gallatec.ync.user.entity.OrderCreateRelativeHolderResult;
import com.gallatec.ync.user.entity.SimpleOrder;
import com.gallatec.ync.user.entity.SimpleOrderResult;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单
 */
public class OrderEightCreateActivity extends BaseTitleActivity implements
        OrderEightEnsureAdapter.IsClickedListener,
        CompoundButton.OnCheckedChangeListener {
    private UISwitchButton mSwitchButton;
    private TextView mUserName;
    private TextView mUserPhone;
    private TextView mLiaisonName;
    private TextView mLiaisonNum;
    private TextView mTotalPrice;
    private TextView mUsedBal;
    private TextView mUsedBonus;
    private TextView mOrderPrice;
    private TextView mTotalBal;
    private RelativeLayout completePrivateInfo;
    private TextView cunzhanInfotip;
    private RelativeLayout cunzhaninfo;
    private LinearLayout xiadanreninfo;
    private TextView mBonusDesc;
    private NoScrollListView mGoodsListView;
    private LinearLayout sel_bonus_ll, ll_usehongbao;
    OrderEightEnsureAdapter mAdapter;
    List<Goods> goodsList;
    /**
     * Stays "" until getOrderCreateInfo fills it; createOrder treats an empty value as missing
     * info.
     */
    private String liaisonName = "";
    private String addr = "";
    private List<Area> addressList;


    List<CartDTO> goods = new ArrayList<>();

    /**
     * Follows the switch. bal is the part of totalBalance applied, and check recalculates it.
     */
    boolean usedBalance = false;
    private double totalBalance = 0;
    private double bal = 0;

    /**
     * True only when the chosen bonus amount is non-zero.
     */
    boolean usedBonus = false;
    private double bonus = 0;
    private int bonus_id;
    private String desc;

    /**
     * orderPrice is the amount left to pay after deductions; totalPrice is the gross sum of the
     * items.
     */
    private double orderPrice = 0;
    private double totalPrice = 0;

    /**
     * The bonus rows and the bonus picker are enabled only when this is 0.
     */
    private int allowUseBonus = 1;
    int buyType = 1;

    private String mTitle = "完善个人资料";

    @Override
    public void initView() {
        mSwitchButton = (UISwitchButton) findViewById(R.id.financing_set_balance_change);
        mBonusDesc = (TextView) findViewById(R.id.bonus_desc);
        mUserName = (TextView) findViewById(R.id.user_order_create_username);
        mUserPhone = (TextView) findViewById(R.id.user_order_create_phone);
        mLiaisonName = (TextView) findViewById(R.id.user_order_create_liaisonname);
        mLiaisonNum = (TextView) findViewById(R.id.user_order_create_liaisonnum);
        mTotalPrice = (TextView) findViewById(R.id.user_order_create_totalprice);
        mUsedBal = (TextView) findViewById(R.id.user_order_create_bal_text);
        mUsedBonus = (TextView) findViewById(R.id.user_order_create_bonus_text);
        mOrderPrice = (TextView) findViewById(R.id.user_order_create_orderprice);
        mTotalBal = (TextView) findViewById(R.id.user_order_create_total_bal);
        completePrivateInfo = (RelativeLayout) findViewById(R.id.completePrivateInfo);
        cunzhanInfotip = (TextView) findViewById(R.id.cunzhanInfotip);
        cunzhaninfo = (RelativeLayout) findViewById(R.id.cunzhaninfo);
        xiadanreninfo = (LinearLayout) findViewById(R.id.xiadanreninfo);
        mGoodsListView = (NoScrollListView) findViewById(R.id.goodslistview);

        sel_bonus_ll = (LinearLayout) findViewById(R.id.sel_bonus_ll);
        ll_usehongbao = (LinearLayout) findViewById(R.id.ll_usehongbao);
        completePrivateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人信息
                UserUiGoto.personalSaveData(OrderEightCreateActivity.this, mTitle);

            }
        });

        // Start with zero deductions and the switch off, matching bonus = 0 and usedBalance =
        // false before any choice is made.
        mUsedBonus.setText("- " + StringUtils.getPrice(0));
        mUsedBal.setText("- " + StringUtils.getPrice(0));
        mBonusDesc.setText("未使用红包");
        mSwitchButton.setStatus(false);

        mSwitchButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        this.setTitleText("确认订单");
        Intent intent = getIntent();
        // The goods_list extra must be present; without it goodsList is null and the loop below
        // fails.
        goodsList = (List<Goods>) intent.getSerializableExtra("goods_list");
        buyType = intent.getIntExtra("buy_type", 1);
        mAdapter = new OrderEightEnsureAdapter(this);
        mAdapter.setIsClickedListener(this);
        mGoodsListView.setAdapter(mAdapter);

        for (int i = 0; i < goodsList.size(); i++) {

            CartDTO dto = new CartDTO();
            dto.setGoodsId(goodsList.get(i).getGoodsId());
            dto.setGoodsCount(goodsList.get(i).getPurchaseNum());

            //计算订单总价
            double price = BigDecimalUtils.mul(goodsList.get(i).getShopPrice(), goodsList.get(i).getPurchaseNum());

            orderPrice = BigDecimalUtils.add(orderPrice, price);
            totalPrice = BigDecimalUtils.add(totalPrice, price);

            goods.add(dto);

        }
        if (allowUseBonus == 0) {
            sel_bonus_ll.setVisibility(View.VISIBLE);
            ll_usehongbao.setVisibility(View.VISIBLE);
        } else {
            sel_bonus_ll.setVisibility(View.GONE);
            ll_usehongbao.setVisibility(View.GONE);
        }

        mAdapter.addAll(goodsList);
        mAdapter.setBuyType(buyType);
        mAdapter.getmObjects();
        mTotalPrice.setText(StringUtils.getPrice(totalPrice));
        mOrderPrice.setText(StringUtils.getPrice(orderPrice));

        // The member's cached balance caps how much check can apply.
        totalBalance = PrefUtils.getInstance(this).getMember().getBalance();
        mTotalBal.setText(StringUtils.getPrice(totalBalance));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                addressList = (ArrayList<Area>) data.getSerializableExtra("address");

                StringBuffer sb = new StringBuffer();
                for (Area mArea : addressList) {

                    sb.append(mArea.getName());

                }

            }
        }
        // The bonus picker returns a bonus id and price, both defaulting to 0, and a price of 0
        // counts as no bonus.
        if (resultCode == RESULT_BONUS && requestCode == REQUEST_BONUS) {
            if (data != null) {
                bonus_id = data.getIntExtra("bonusID", 0);
                bonus = data.getDoubleExtra("price", 0);
                //红包是否使用
                if (bonus != 0) {
                    usedBonus = true;
                } else {
                    usedBonus = false;
                }
                desc = data.getStringExtra("desc");
                // Recomputes so the bonus label and the amount to pay reflect the new choice.
                check();
            }

        }

        // Any request that comes back with RESULT_OK also closes this screen.
        if (resultCode == RESULT_OK) {
            finish();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getOrderCreateInfo() {
        //获取地址
        showDialogLoading();
        UserApiClient.getCreateOrderRelativeHolderInfo(OrderEightCreateActivity.this, new CallBack<OrderCreateRelativeHolderResult>() {
            @Override
            public void onSuccess(OrderCreateRelativeHolderResult result) {
                if (result.getStatus() == 0) {
                    Areas areas = result.getData().getUserAddress();
                    if (areas != null) {
                        // The address is accepted only when province and village are non-empty.
                        // addr joins its five parts with no separators.
                        if (!areas.getProvince().equals("") && !areas.getVillage().equals("")) {
                            addr = areas.getProvince() + areas.getCity() + areas.getDistrict() + areas.getTown() + areas.getVillage();

                            String uN = result.getData().getUserName();
                            String ln = result.getData().getLiaison().getName();
                            mUserName.setText(result.getData().getUserName());
                            mUserPhone.setText(result.getData().getUserPhone());
                            liaisonName = result.getData().getLiaison().getName();
                            mLiaisonName.setText(liaisonName);

                            mLiaisonNum.setText(result.getData().getLiaison().getNum());
                        }
                    }

                    // Both values are needed to show the buyer and station panels; otherwise the
                    // prompt to complete the profile shows. These fields are not reset here, so
                    // values from an earlier load carry over.
                    if (!TextUtils.equals(liaisonName, "") && !TextUtils.equals(addr, "")) {
                        //个人信息
                        cunzhanInfotip.setVisibility(View.GONE);
                        completePrivateInfo.setVisibility(View.GONE);
                        //显示 下单人和 存站
                        xiadanreninfo.setVisibility(View.VISIBLE);
                        cunzhaninfo.setVisibility(View.VISIBLE);

                    } else {

                        cunzhanInfotip.setVisibility(View.VISIBLE);
                        completePrivateInfo.setVisibility(View.VISIBLE);
                        //隐藏 下单人和 存站
                        xiadanreninfo.setVisibility(View.GONE);
                        cunzhaninfo.setVisibility(View.GONE);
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

    //创建订单
    public void createOrder(final View v) {
        if (goods == null) {
            Toast.makeText(v.getContext(), "购物车为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Either value missing opens the address dialog, which leads to the personal data screen.
        if (TextUtils.equals(liaisonName, "") || TextUtils.equals(addr, "")) {
            createDialogAddArea();
            return;
        }

        if (TextUtils.equals(liaisonName, "")) {
            createDialogAddLiaisonName();
            return;
        }

        // Read before the request so that a successful submission stores count + 1 on the member
        // object.
        final int mOrderCount = PrefUtils.getInstance(OrderEightCreateActivity.this).getMember().getNoPayOrderCount();
        // A bonus larger than the total is rejected, for example a bonus of 50 on a total of 40.
        if (bonus > totalPrice) {
            ToastUtils.showShort(getApplicationContext(),"您选择的红包金额不能大于订单金额");
            return;
        } else {

            //禁用立即付款的点击事件 使用金额做判断
            v.setClickable(false);
            // Disabling the view blocks a second submit while the request is in flight. It is
            // re-enabled on a failure status or an error, and left disabled on success because the
            // screen then finishes.
            String s = mOrderPrice.getText().toString();

            // Takes the amount last shown by check or initData, which assumes the text is a plain
            // number once "元" is removed.
            orderPrice = Double.parseDouble(s.replaceAll("元", ""));

            List<CartDTO> goods = new ArrayList<>();

            goodsList = mAdapter.getmObjects();

            GoodsDTO dto = new GoodsDTO();

            // Only the first adapter item's id and purchase count go into the request.
            dto.setId(goodsList.get(0).getId());
            dto.setNumber(goodsList.get(0).getPurchaseNum());

            showDialogLoading();
            KeyCloudApiClient.createOrder(this, dto, new CallBack<SimpleOrderResult>() {
                @Override
                public void onSuccess(SimpleOrderResult result) {

                    hideDialogLoading();
                    if (result.getStatus() == 0) {
                        SimpleOrder so = result.getData();
                        PrefUtils.getInstance(OrderEightCreateActivity.this).getMember().setNoPayOrderCount(mOrderCount + 1);
                        // When nothing remains after deductions, the flow goes straight to the
                        // success page; otherwise payment opens for the remaining orderPrice. The
                        // order id string must parse as an int.
                        if (orderPrice == 0) {

                            UserUiGoto.paySuccess(OrderEightCreateActivity.this, 0, so.getNumber(), Integer.parseInt(so.getId()));
                        } else {
                            UserUiGoto.payOrder(OrderEightCreateActivity.this, so.getNumber(), Integer.parseInt(so.getId()), orderPrice, false);
                        }

                        finish();
                    } else {
                        v.setClickable(true);
                    }

                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideDialogLoading();
                    v.setClickable(true);
                    super.onError(errorCode, msg);
                }
            });

        }


    }

    private void deleteCart(List<Goods> ids) {
    }

    //请选择一个联系人
    public void selectLiaisonName(View v) {
        UserUiGoto.liaisonInfo(this);
    }

    //选择  红包
    public void selectBonus(View v) {

        if (allowUseBonus == 0) {

            Intent intent = new Intent(OrderEightCreateActivity.this,
                    RedPacketChooseActivity.class);
            // The picker receives totalPrice minus the balance already applied as its ceiling; for
            // example, 100 with 30 of balance passes 70.
            intent.putExtra(UserUiGoto.TOTAL_PRICE, BigDecimalUtils.sub(totalPrice, bal));
            startActivityForResult(intent, OrderEightCreateActivity.REQUEST_BONUS);


        } else {
            ToastUtils.showShort(this, "当前订单包含第三方提供的商品，无法使用红包");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the dialog so it does not outlive the screen.
        hideDialogLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so info completed in the profile or liaison screens appears on
        // return.
        getOrderCreateInfo();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_order_eight_create_activity;
    }

    public void setNoticeStatus(boolean ischecked) {
        usedBalance = ischecked;
        check();
    }

    private void createDialogAddArea() {
        DialogUtils.confirm(this, "亲爱的，您还未添加收货地址，先去添加一个地址吧", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                UserUiGoto.personalSaveData(OrderEightCreateActivity.this, mTitle);


            }
        });
    }

    private void createDialogAddLiaisonName() {
        DialogUtils.confirm(this, "亲爱的，您还未添加联络人，先去添加一个吧", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                int villageId = PrefUtils.getInstance(OrderEightCreateActivity.this).getMember().getVillageId();
                UserUiGoto.liaisonChoose(OrderEightCreateActivity.this, String.valueOf(villageId));

            }
        });
    }

    /**
     * Request and result pair for the bonus picker, matched in onActivityResult.
     */
    public static final int REQUEST_BONUS = 4097;
    public static final int RESULT_BONUS = 4098;

    //事件回调
    @Override
    public void onclick() {
        check();
    }

    /**
     * totalPrice is re-read from the adapter. With the switch on, bal = min(totalBalance,
     * totalPrice − bonus), and the amount to pay is totalPrice − bal − bonus. For example, a total
     * of 100, a bonus of 10 and a balance of 50 give bal 50 and 40 to pay; a balance of 200 gives
     * bal 90 and 0 to pay.
     */
    public void check() {
        totalPrice = mAdapter.getTotalPrice();
            //计算使用的余额
            if (usedBalance) {
                if (totalBalance > BigDecimalUtils.sub(totalPrice, bonus)) {
                    bal = BigDecimalUtils.sub(totalPrice, bonus);
                } else {
                    bal = totalBalance;
                }
            } else {
                bal = 0;
            }

        if (usedBonus) {
            mBonusDesc.setText(desc);
        } else {
            mBonusDesc.setText("未使用红包");
        }
        mUsedBonus.setText("- " + StringUtils.getPrice(bonus));
        mUsedBal.setText("- " + StringUtils.getPrice(bal));
        mTotalPrice.setText(StringUtils.getPrice(totalPrice));
        mOrderPrice.setText(StringUtils.getPrice(BigDecimalUtils.sub(BigDecimalUtils.sub(totalPrice, bal), bonus)));

       // Redraws the goods list after the totals change.
       mAdapter.notifyDataSetChanged();


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setNoticeStatus(isChecked);
    }
}
