/*
 * Shows one shop item. The goods id from the launching intent drives two things: a web view that
 * loads the description page, and a detail request whose result fills the header image, prices,
 * sales areas and other text fields. That result is kept in mGoodsDetail, which gates every click
 * and feeds the purchase flow. Buying needs login, then a check request with the minimum quantity,
 * then a single chosen Goods passed to order creation. mSvc holds the detail scroll view and the
 * web view and reports back through scrollTop.
 */
package com.gallatec.ync.keycloud.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.interf.IBaseActivity;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.common.widget.HeaderViewPager;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.entity.GoodsDetail;
import com.gallatec.ync.shop.entity.GoodsDetailResult;
import com.gallatec.ync.shop.entity.SalesArea;
import com.gallatec.ync.shop.listener.OnScrollTopListener;
import com.gallatec.ync.shop.utils.ShopUiGoto;
import com.gallatec.ync.shop.widget.MyWebView;
import com.gallatec.ync.shop.widget.ScrollViewContainer;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
@SuppressLint("SetJavaScriptEnabled")
public class GoodsDetailActivity extends BaseActivity implements OnScrollTopListener, IBaseActivity {
    /**
     * Format pattern whose %1$s is replaced by the goods id in initData; for example, id 42 gives
     * the query value goods_id=42.
     */
    private static final String DETAIL_URL = "http://shop.example/api/goods/goodsdesc?goods_id=%1$s";
    /**
     * Holds only the goods id from the intent, and is sent as the request for the detail call.
     */
    private GoodsDTO mGoodsDTO;
    /**
     * Stays null until a detail request returns status 0. onClick ignores every tap while it is
     * null, and checkGoods and initCartData read from it.
     */
    private GoodsDetail mGoodsDetail;
    private ScrollViewContainer mSvc;
    private ScrollView mSvDetail;
    private MyWebView mSwv;
    private HeaderViewPager mHeaderViewPager;
    private View mLayoutView;
    private TextView mTitle;
    private TextView mShopPrice;
    private TextView mMarketPrice;
    private TextView mSalesNum;
    private TextView mArriveTime;
    private TextView mSalesAddress;
    private ImageView mSalesAdderssStretch;
    /**
     * True while the sales address is collapsed to one line. It starts false, and each
     * stretchAddress call flips it.
     */
    private boolean isStretch;
    private TextView mMinPurchase;
    private TextView mSupplier;
    private TextView mNO;
    private TextView mBuyGo;
    private TextView mAddCart;
    private View mCartGo;
    private TextView mBaseTitle;
    private TextView mBaseBack;
    private View mGoCart;
    private ImageView mToTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is stored before super.onCreate, so it is already there for initData to format
        // into the detail URL. A missing extra leaves the id null.
        Intent intent = getIntent();
        mGoodsDTO = new GoodsDTO();
        if (intent != null) {
            mGoodsDTO.setId(intent.getStringExtra("goods_id"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mSvc = (ScrollViewContainer) findViewById(R.id.shop_goods_detail_svc);
        mSvc.setOnScrollTopListener(this);
        mSvDetail = (ScrollView) findViewById(R.id.shop_goods_detail_sv);
        mToTop = (ImageView) findViewById(R.id.shop_goods_detail_to_top);
        mToTop.setOnClickListener(this);
        mSwv = (MyWebView) findViewById(R.id.shop_goods_detail_sweb);

        // JavaScript and zoom are turned on for the description page, and setContainer gives the
        // web view a reference to mSvc.
        mSwv.getSettings().setJavaScriptEnabled(true);
        mSwv.getSettings().setSupportZoom(true);
        mSwv.getSettings().setBuiltInZoomControls(true);
        mSwv.setContainer(mSvc);
        mHeaderViewPager = (HeaderViewPager) findViewById(R.id.shop_goods_detail_imgs);
        mLayoutView = findViewById(R.id.shop_goods_detail_ll);
        mTitle = (TextView) findViewById(R.id.shop_goods_detail_title);
        mShopPrice = (TextView) findViewById(R.id.shop_goods_detail_shop_price);
        mMarketPrice = (TextView) findViewById(R.id.shop_goods_detail_market_price);
        mSalesNum = (TextView) findViewById(R.id.shop_goods_detail_sales_num);
        mArriveTime = (TextView) findViewById(R.id.shop_goods_detail_arrive_time);
        mSalesAddress = (TextView) findViewById(R.id.shop_goods_detail_sales_address);
        mSalesAdderssStretch = (ImageView) findViewById(R.id.shop_goods_detail_sales_address_stretch);
        mSalesAdderssStretch.setOnClickListener(this);
        mMinPurchase = (TextView) findViewById(R.id.shop_goods_detail_min_purchase);
        mSupplier = (TextView) findViewById(R.id.shop_goods_detail_supplier);
        mNO = (TextView) findViewById(R.id.shop_goods_detail_no);
        // The naming is crossed: mBuyGo holds the cart_add view and is hidden, while mAddCart
        // holds the buy view whose click starts the purchase.
        mBuyGo = (TextView) findViewById(R.id.shop_goods_detail_cart_add);
        mBuyGo.setVisibility(View.GONE);
        mAddCart = (TextView) findViewById(R.id.shop_goods_detail_buy);
        mAddCart.setOnClickListener(this);
        // The go_cart view dials the service phone rather than opening a cart; see onClick.
        mCartGo = findViewById(R.id.shop_goods_detail_go_cart);
        mCartGo.setOnClickListener(this);
        setStatusBarSpace();
        mBaseTitle = (TextView) findViewById(R.id.base_titlebar_text);
        mBaseBack = (TextView) findViewById(R.id.base_titlebar_back);
        mBaseBack.setOnClickListener(this);
        // The title bar's ensure view is hidden, so this screen has no right-hand action.
        mGoCart = findViewById(R.id.base_titlebar_ensure);
        mGoCart.setVisibility(View.GONE);
        UiHelpers.setTextViewIcon(this, mBaseBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width,
                R.dimen.common_titlebar_icon_height, 0);
    }

    private void setStatusBarSpace() {
        View statusBar = findViewById(R.id.base_titlebar_status_padding);
        // From API 19 the status padding view is pushed down by the status bar height read from
        // tintManager. Older versions get no padding.
        if (Build.VERSION.SDK_INT >= 19) {
            LogUtils.i("tint" + tintManager.getConfig().getStatusBarHeight());
            statusBar.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void initData() {
        mBaseTitle.setText(R.string.shop_goods_detail_title);
        // The first call runs with isStretch false, so the address starts collapsed to one line
        // and isStretch becomes true.
        stretchAddress();
        // The description page and the detail request start together, and the page does not wait
        // for the detail result.
        mSwv.loadUrl(String.format(DETAIL_URL, mGoodsDTO.getId()));
        getGoodsDetail();
    }

    /**
     * Switches the sales address between one line and unlimited lines and swaps the arrow
     * drawable. A collapsed address (isStretch true) expands and gets ic_stretch_off; an expanded
     * one collapses and gets ic_stretch_on.
     */
    private void stretchAddress() {
        if (isStretch) {
            mSalesAdderssStretch.setBackgroundResource(R.drawable.ic_stretch_off);
            mSalesAddress.setMaxLines(Integer.MAX_VALUE);
            isStretch = false;
        } else {
            mSalesAdderssStretch.setBackgroundResource(R.drawable.ic_stretch_on);
            mSalesAddress.setMaxLines(1);
            isStretch = true;
        }
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetail() {
        showDialogLoading();
        ShopApiClient.getGoodsDetail(this, mGoodsDTO, new CallBack<GoodsDetailResult>() {

            @Override
            public void onSuccess(GoodsDetailResult result) {
                // Only status 0 stores the detail and reveals the content layout. Any other status
                // leaves mGoodsDetail null, so the content stays hidden and taps do nothing. The
                // loading dialog is hidden either way.
                if (result.getStatus() == 0) {
                    mGoodsDetail = result.getData();
                    getGoodsDetailResult(mGoodsDetail);
                    mLayoutView.setVisibility(View.VISIBLE);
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
     * 显示商品详情
     */
    private void getGoodsDetailResult(GoodsDetail data) {
        if (data != null) {
            List<String> imgUrls = new ArrayList<String>();
            // The header pager gets a one-item list holding only the thumbnail, fitted to center.
            imgUrls.add(data.getThumbUrl());
            mHeaderViewPager.setImageUrls(imgUrls, ImageView.ScaleType.FIT_CENTER);
            mTitle.setText(data.getName());
            mShopPrice.setText(StringUtils.getPrice(data.getShopPrice()));
            mMarketPrice.setText(StringUtils.getPrice(data.getMarketPrice()));
            mSalesNum.setText(getString(R.string.shop_goods_detail_sales_num, data.getSalesNum()));
            mArriveTime.setText(getString(R.string.shop_goods_detail_arrive_time, data.getArriveTime()));
            List<SalesArea> salesAreas = data.getSalesAreas();
            // Area names are joined with commas and no trailing comma: areas A, B, C give "A,B,C",
            // and an empty list gives an empty string.
            StringBuffer sb = new StringBuffer();
            int size = salesAreas.size();
            for (int i = 0; i < size; i++) {
                sb.append(salesAreas.get(i).getName());
                if (i < size - 1) {
                    sb.append(",");
                }
            }
            mSalesAddress.setText(getString(R.string.shop_goods_detail_sale_address, sb.toString()));
            mMinPurchase.setText(getString(R.string.shop_goods_detail_min_purchase, data.getMinNumber()));
            mSupplier.setText(getString(R.string.shop_goods_detail_service, data.getSupplier()));
            mNO.setText(getString(R.string.shop_goods_detail_no, data.getNo()));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every tap, the back arrow included, is ignored until mGoodsDetail has been set by a
        // successful detail request.
        if (mGoodsDetail != null) {
            switch (v.getId()) {
                case R.id.base_titlebar_back:
                    finish();
                    break;
                case R.id.shop_goods_detail_sales_address_stretch:
                    stretchAddress();
                    break;
                case R.id.shop_goods_detail_to_top:
                    // setAutoTop on the container handles the return to the top.
                    mSvc.setAutoTop();
                    break;
                case R.id.shop_goods_detail_go_cart:
                    // ACTION_DIAL only opens the dialer with the service number filled in; the
                    // user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + getString(R.string.common_service_phone)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.shop_goods_detail_buy:
                    // A user who is not logged in is sent to the login screen, and login is
                    // checked again on the next tap.
                    if (PrefUtils.getInstance(this).isLogin()) {
                        checkGoods();
                    } else {
                        UserUiGoto.login(this);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 检查商品
     */
    private void checkGoods() {
        showDialogLoading();
        // The check sends the goods id and the minimum quantity, the same amount initCartData
        // later sets as the purchase number.
        ShopApiClient.getCheckGoods(this, new GoodsDTO(mGoodsDetail.getGoodsId(), mGoodsDetail.getMinNumber()),
                new CallBack<Result>() {

                    @Override
                    public void onSuccess(Result result) {
                        // The loading dialog stays up until checkGoodsResult hides it; onError
                        // hides it directly.
                        checkGoodsResult(result);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        hideDialogLoading();
                        super.onError(errorCode, msg);
                    }
                });
    }

    /**
     * 检查商品结果
     */
    private void checkGoodsResult(Result result) {
        // A zero status builds a one-item list from the loaded detail and opens order creation,
        // passing 3. Any other status only hides the loading dialog.
        if (result.getStatus() == 0) {
            Goods goods = new Goods();
            List<Goods> goodsList = new ArrayList<>();
            goodsList.add(initCartData(goods));
            ShopUiGoto.orderCreate(this, goodsList, 3);
        }
        hideDialogLoading();
    }

    /**
     * 组装购物车数据
     */
    private Goods initCartData(Goods goods) {
        // The purchase quantity defaults to the minimum order, and the item is marked chosen; the
        // other fields are copied unchanged from mGoodsDetail.
        goods.setPurchaseNum(mGoodsDetail.getMinNumber());
        goods.setGoodsId(mGoodsDetail.getGoodsId());
        goods.setThumbUrl(mGoodsDetail.getThumbUrl());
        goods.setName(mGoodsDetail.getName());
        goods.setShopPrice(mGoodsDetail.getShopPrice());
        goods.setNo(mGoodsDetail.getNo());
        goods.setMarketPrice(mGoodsDetail.getMarketPrice());
        goods.setMaxNumber(mGoodsDetail.getMaxNumber());
        goods.setMinNumber(mGoodsDetail.getMinNumber());
        goods.setSalesNum(mGoodsDetail.getSalesNum());
        goods.setIntroduce(mGoodsDetail.getIntroduce());
        goods.setChoosed(true);
        goods.setSupplierId(mGoodsDetail.getSupplierId());
        goods.setSupplier(mGoodsDetail.getSupplier());
        return goods;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_detail_activity;
    }

    @Override
    public void scrollTop() {
        mSvDetail.scrollTo(0, 0);
    }
}
