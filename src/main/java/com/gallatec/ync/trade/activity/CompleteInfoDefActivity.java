/*
 * Shows a trading profile fetched from the server as a read-only screen, with an edit action that
 * switches to CompleteInfoActivity. initData attaches a FocusAdapter to each category grid and
 * calls getInfomation, which shows a loading dialog and requests the profile. On status 0 it fills
 * name, sex, main business and address, builds the purchase and supply category lists and hands
 * them to getPurchaseData and getSupplyData. The static lists TradeConstants.purchasefocusData and
 * supplyfocusData are only ever cleared here, both when a profile arrives and in finish.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.entity.OneRequest;
import com.gallatec.ync.trade.adapter.FocusAdapter;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.entity.TradeInfomationMember;
import com.gallatec.ync.trade.entity.TradeInfomationResult;
import com.gallatec.ync.trade.utils.TradeConstants;

import java.util.ArrayList;

/**
 * 交易达人资料展示
 */
public class CompleteInfoDefActivity extends BaseTitleActivity
{
    @Bind(R.id.trade_completeinfo_realname)
    TextView mEtRealname;    //真实姓名

    @Bind(R.id.trade_completeinfo_business)
    LinearLayout mLlBusiness; //主营

    @Bind(R.id.trade_completeinfo_address)
    LinearLayout mLlAddress;  //经营地

    @Bind(R.id.trade_completeinfo_tvaddress)
    TextView mTvAddress;

    @Bind(R.id.trade_completeinfo_tvbusiness)
    TextView mTvMainBusiness;

    @Bind(R.id.trade_completeinfo_purchases)
    NoScrollGridView mGvPurchases;  //附加采购

    @Bind(R.id.trade_completeinfo_supplys)
    NoScrollGridView mGvSupplys;  //附加供货

    @Bind(R.id.trade_completeinfo_sex)
    TextView mTradeCompleteinfoSex;    //性别


    /**
     * Created in initData. getPurchaseData and getSupplyData fill these adapters, so those methods
     * can only run after initData.
     */
    private FocusAdapter purchaseadapter;
    private FocusAdapter supplyadapter;

    /**
     * Distinct category names for each grid, emptied and refilled on every successful load.
     */
    private ArrayList<CategoryMember> purchaseList = new ArrayList<>();
    private ArrayList<CategoryMember> supplyList = new ArrayList<>();


    @Override
    public void initView() {
        setEnsureText("编辑");
        mLlBusiness.setOnClickListener(this);
        mLlAddress.setOnClickListener(this);
    }

    @Override
    protected void baseGoEnsure() {
        // The edit form is opened with "edit" set to true. Finishing here also runs the finish
        // override below, which clears the static focus lists.
        Intent intent = new Intent(this, CompleteInfoActivity.class);
        intent.putExtra("edit", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        setTitleText("交易达人");

        purchaseadapter = new FocusAdapter(this);
        mGvPurchases.setAdapter(purchaseadapter);
        supplyadapter = new FocusAdapter(this);
        mGvSupplys.setAdapter(supplyadapter);
        mGvSupplys.setSelector(new ColorDrawable(Color.TRANSPARENT));
        getInfomation();

    }

    private void getInfomation() {
        showDialogLoading();
        OneRequest request = new OneRequest();
        TradeApiClient.getInfomation(this, request, new CallBack<TradeInfomationResult>() {
            @Override
            public void onSuccess(TradeInfomationResult result) {
                // A non-zero status changes nothing on screen, and the loading dialog is still
                // hidden below.
                if (result.getStatus() == 0) {
                    TradeConstants.supplyfocusData.clear();
                    purchaseList.clear();
                    TradeConstants.purchasefocusData.clear();
                    supplyList.clear();
                    TradeInfomationMember infomember = result.getData();
                    mEtRealname.setText(infomember.getName());
                    // Sex arrives as a numeric string: "0" shows 男 and "1" shows 女. Any other
                    // number leaves the view's text as it was, and a non-numeric value makes
                    // parseInt throw.
                    if (Integer.parseInt(infomember.getSex()) == 0) {
                        mTradeCompleteinfoSex.setText("男");
                    } else if (Integer.parseInt(infomember.getSex()) == 1) {
                        mTradeCompleteinfoSex.setText("女");
                    }
                    /**
                     * 主营
                     */
                    mTvMainBusiness.setText(infomember.getmGoods());
                    /**
                     * 地址
                     */
                    mTvAddress.setText(infomember.getAddress().replaceAll(",", ""));
                    /**
                     * 采购分类
                     */
                    for (int i = 0; i < infomember.getPurchasecate().size(); i++) {
                        // Entries with a null or empty category name are skipped. Duplicates are
                        // dropped only as far as CategoryMember.equals, which contains uses,
                        // treats members with the same name as equal.
                        if (!TextUtils.isEmpty(infomember.getPurchasecate().get(i).getCategory_name())) {
                            CategoryMember tempcate = new CategoryMember();
                            tempcate.setName(infomember.getPurchasecate().get(i).getCategory_name());
                            if (!purchaseList.contains(tempcate)) {
                                purchaseList.add(tempcate);
                            }
                        }
                    }
                    /**
                     * 供货分类
                     */
                    for (int i = 0; i < infomember.getSellcate().size(); i++) {
                        if (!TextUtils.isEmpty(infomember.getSellcate().get(i).getCategory_name())) {
                            CategoryMember tempcate = new CategoryMember();
                            tempcate.setName(infomember.getSellcate().get(i).getCategory_name());
                            if (!supplyList.contains(tempcate)) {
                                supplyList.add(tempcate);
                            }
                        }
                    }
                    getPurchaseData();
                    getSupplyData();
                }
                // Runs after both the success branch and the non-zero-status branch, closing the
                // dialog opened at the start of getInfomation.
                hideDialogLoading();
            }
        });

    }


    @Override
    protected int getContentResId() {
        return R.layout.trade_completeinfodef_activity;
    }


    /**
     * Replaces the grid's contents with purchaseList. A non-empty list gets ds_30 of top and
     * bottom padding, while an empty one gets zero padding so the grid adds no blank space.
     */
    private void getPurchaseData() {
        purchaseadapter.clear();
        purchaseadapter.addAll(purchaseList);
        if (purchaseList.size() > 0) {
            mGvPurchases.setPadding(0, getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getResources().getDimensionPixelSize(R.dimen.ds_30));
        } else {
            mGvPurchases.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Same as getPurchaseData, but for the supply grid and supplyList.
     */
    private void getSupplyData() {
        supplyadapter.clear();
        supplyadapter.addAll(supplyList);

        if (supplyList.size() > 0) {
            mGvSupplys.setPadding(0, getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getResources().getDimensionPixelSize(R.dimen.ds_30));
        } else {
            mGvSupplys.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Only delegates to the base class; the business and address rows registered in initView get
     * no case of their own here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void finish() {
        super.finish();
        TradeConstants.purchasefocusData.clear();
        TradeConstants.supplyfocusData.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
