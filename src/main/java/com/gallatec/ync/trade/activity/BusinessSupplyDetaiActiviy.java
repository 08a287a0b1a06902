/*
 * Shows the details of one supply listing and lets the user favourite it or go on to buy it.
 * initData reads the listing id and amount strings from the launching intent and requests the
 * details through TradeApiClient. On a status 0 reply it fills the views through updateDate and
 * keeps the entity in mSupplyDetailEntity. The favourite action in baseGoEnsure toggles the flag
 * on that stored entity, and the purchase button passes the id and minimum amount to
 * BusinessSupplyPurchaseActiviy, then closes this screen.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.trade.dto.FavoriteDTO;
import com.gallatec.ync.trade.dto.SupplyDetailDTO;
import com.gallatec.ync.trade.entity.SupplyDetailEntity;
import com.gallatec.ync.trade.entity.SupplyDetailResult;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.activity.LoginActivity;

public class BusinessSupplyDetaiActiviy extends BaseTitleActivity {

    /**
     * Listing id taken from the "sellid" extra, with -1 meaning the extra was absent. It is handed
     * on under the same key when the user buys.
     */
    private int id;
    /**
     * minAmount starts as the intent extra but is replaced by the server value in updateDate.
     * maxAmount keeps the intent value and is only displayed.
     */
    private String minAmount,maxAmount;

    /**
     * Stays null until a detail reply with status 0 arrives, and baseGoEnsure refuses to act while
     * it is null.
     */
    private SupplyDetailEntity mSupplyDetailEntity;

    /**
     * ButterKnife fills these fields in onCreate through BusinessSupplyDetaiActiviy$$ViewBinder,
     * which assigns them directly.
     */
    @Bind(R.id.tv_trade_supply_detail_no)
    TextView mTvTradeSupplyDetailNo;
    @Bind(R.id.iv_trade_supply_detail_image)
    ImageView mIvTradeSupplyDetailImage;
    @Bind(R.id.tv_trade_supply_detail_name)
    TextView mTvTradeSupplyDetailName;
    @Bind(R.id.tv_trade_supply_detail_varieties)
    TextView mTvTradeSupplyDetailVarieties;
    @Bind(R.id.tv_trade_supply_detail_specifications)
    TextView mTvTradeSupplyDetailSpecifications;
    @Bind(R.id.tv_trade_supply_detail_supplyamount)
    TextView mSupplyAmount;
    @Bind(R.id.tv_trade_supply_detail_time)
    TextView mTvTradeSupplyDetailTime;
    @Bind(R.id.tv_trade_supply_detail_supply_land)
    TextView mTvTradeSupplyDetailSupplyLand;
    @Bind(R.id.tv_trade_supply_detail_price)
    TextView mTvTradeSupplyDetailPrice;
    @Bind(R.id.tv_trade_supply_detail_release_time)
    TextView mTvTradeSupplyDetailReleaseTime;
    @Bind(R.id.tv_trade_supply_detail_supplier_name)
    TextView mTvTradeSupplyDetailSupplierName;
    @Bind(R.id.tv_trade_supply_detail_address)
    TextView mTvTradeSupplyDetailAddress;
    @Bind(R.id.tv_trade_supply_detail_confirm_purchase)
    Button mTvTradeSupplyDetailConfirmPurchase;
    @Bind(R.id.trade_purchase_kexin)
    ImageView mTradePurchaseKexin;
    @Bind(R.id.trade_purchase_source)
    ImageView mTradePurchaseSource;

    @Override
    protected int getContentResId() {
        return R.layout.trade_business_supply_detail;
    }

    @Override
    public void initView() {
        setTitleText("供应详情");
        // Registers the activity itself as the listener, so a tap on the purchase button is
        // handled in onClick below.
        mTvTradeSupplyDetailConfirmPurchase.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        id = intent.getIntExtra("sellid", -1);
        minAmount = intent.getStringExtra("minAmount");
        maxAmount = intent.getStringExtra("maxAmount");
        // Details are fetched only when an id was supplied. Otherwise the screen shows a toast and
        // closes.
        if (id != -1) {
            showDialogLoading();
            SupplyDetailDTO arguments = new SupplyDetailDTO();
            arguments.setSellid(id);
            TradeApiClient.getSupplyDetail(this, arguments, new CallBack<SupplyDetailResult>() {
                @Override
                public void onSuccess(SupplyDetailResult result) {
                    hideDialogLoading();
                    // With a non-zero status the dialog is still hidden, but no view is filled and
                    // mSupplyDetailEntity stays null. updateDate runs before the entity is stored,
                    // so the field is still null while updateDate executes.
                    if(result.getStatus()==0){
                        updateDate(result.getData());
                        mSupplyDetailEntity = result.getData();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideDialogLoading();
                    super.onError(errorCode, msg);
                }
            });
        } else {
            ToastUtils.showShort(this, R.string.trade_purchase_detail_finddetail);
            finish();
        }
    }

    public void updateDate(SupplyDetailEntity result) {
        mTvTradeSupplyDetailNo.setText(result.getSell_sn());
        //图片加载
        ImageLoader.getInstance().displayImage(result.getGoodsImg(), mIvTradeSupplyDetailImage, ImageOptions.getDefaultOptions());
        // The image request is started first. An empty or null URL then hides the image view,
        // whatever the loader does with it.
        if("".equals(result.getGoodsImg())||result.getGoodsImg()==null){
            mIvTradeSupplyDetailImage.setVisibility(View.GONE);
        }
        mTvTradeSupplyDetailName.setText(result.getGoodsName());
        mTvTradeSupplyDetailVarieties.setText(result.getGoodsType());
        mTvTradeSupplyDetailSpecifications.setText(result.getGoodsSpec());
        mTvTradeSupplyDetailTime.setText(result.getSupplyTm());
        mTvTradeSupplyDetailSupplyLand.setText(result.getSupplyArea());
        // For example, a quoted price of 12.5 with unit "斤" shows as "12.5元/斤".
        mTvTradeSupplyDetailPrice.setText(result.getQuotedPrice()+"元/"+result.getGoods_unit());
        mTvTradeSupplyDetailReleaseTime.setText(result.getCreatetime());
        mTvTradeSupplyDetailSupplierName.setText(result.getSupplyName());
        // The address view shows the supply area, the same value as the supply-land view above.
        mTvTradeSupplyDetailAddress.setText(result.getSupplyArea());
        // A maxAmount containing "不限" is shown unchanged. Any other value gets the unit appended,
        // so "500" with "斤" becomes "500斤".
        if(maxAmount.contains("不限")){
            mSupplyAmount.setText(maxAmount);
        }else{
            mSupplyAmount.setText(maxAmount + result.getGoods_unit());
        }
        // Replaces the intent's minAmount with the server value, and onClick later parses this
        // value when starting the purchase.
        minAmount = result.getMinAmount();
        // The icons are only made visible here, never hidden. A zero flag leaves whatever
        // visibility the layout gives them.
        if(result.getIskexin()!=0){
            mTradePurchaseKexin.setVisibility(View.VISIBLE);
        }
        if(result.getIssouce()!=0){
            mTradePurchaseSource.setVisibility(View.VISIBLE);
        }
        // A favourite value of 0 picks the normal icon and any other value picks the pressed one,
        // drawn 80-dimen square on the ensure view. baseGoEnsure flips between the same two icons.
        int favorite = result.getFavorite() == 0 ? R.drawable.icon_wcollect_nor : R.drawable.icon_wcollect_press;
        UiHelpers.setTextViewIcon(this, getEnsureView(), favorite, R.dimen.ds_80, R.dimen.ds_80, 0);
    }

    @Override
    protected void baseGoEnsure() {
        //底部收藏
        if (mSupplyDetailEntity == null) {
            ToastUtils.showShort(this, "操作失败");
        } else if (!PrefUtils.getInstance(this).isLogin()) {//未登录
            Intent inte = new Intent(this, LoginActivity.class);
            inte.putExtra("tagpage", 3);
            startActivity(inte);
        } else {//已经登录,提交收藏信息
            showDialogLoading();
            FavoriteDTO favoriteDTO = new FavoriteDTO();
            // The entity id is a string parsed to an int here. A non-numeric id throws
            // NumberFormatException before any request is sent.
            favoriteDTO.setCid(Integer.parseInt(mSupplyDetailEntity.getId()));
            favoriteDTO.setCtype(1);
            // The current favourite flag is passed along with the DTO, which uses ctype 1 for this
            // kind of item.
            TradeApiClient.getChangeFavorite(this, mSupplyDetailEntity.getFavorite(), favoriteDTO, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                    // Only a status 0 reply flips the local flag and the icon. Because the flag is
                    // flipped, the next tap sends the new state.
                    if (result.getStatus() == 0) {
                        int favorite;
                        if (mSupplyDetailEntity.getFavorite() == 0) {
                            favorite = R.drawable.icon_wcollect_press;
                            mSupplyDetailEntity.setFavorite(1);
                        } else {
                            favorite = R.drawable.icon_wcollect_nor;
                            mSupplyDetailEntity.setFavorite(0);
                        }

                        UiHelpers.setTextViewIcon(BusinessSupplyDetaiActiviy.this, getEnsureView(), favorite, R.dimen.ds_80, R.dimen.ds_80, 0);
                    }
                    // The dialog is hidden whatever the status, after any icon change.
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    super.onError(errorCode, msg);

                    hideDialogLoading();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_trade_supply_detail_confirm_purchase:
                Intent intent = new Intent();
                intent.setClass(this, BusinessSupplyPurchaseActiviy.class);
                intent.putExtra("sellid", this.id);
                // minAmount is a string parsed to double here and sent as a double extra ("不限" as 0).
                intent.putExtra("minAmount", minAmount.contains("不限") ? 0 : Double.parseDouble(minAmount));
                // Opens the purchase screen, then finish removes this activity, so going back from
                // that screen does not return here.
                TradeUiGoto.gotoIntent(this, intent, true, true);//跳转页面
                finish();
                break;
        }

        // The base class's onClick runs for every click, including after the purchase branch has
        // called finish.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the @Bind fields through
        // BusinessSupplyDetaiActiviy$$ViewBinder.
        ButterKnife.bind(this);

    }
}
