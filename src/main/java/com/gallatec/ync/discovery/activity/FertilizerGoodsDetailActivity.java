/*
 * Shows one fertilizer goods item and lets the user add it to the cart or buy it directly. The
 * goods id from the launching intent goes into mGoodsDTO. initData uses it to load a web
 * description page and to ask the shop API for the detail, which fills the header views and is
 * kept in mGoodsDetail. Add and buy first validate the goods with the API. The cart path then
 * saves to the server when logged in, then to the local cart database on a worker thread,
 * reporting through a main-thread handler; the buy path opens order creation. The cart badge is
 * redrawn from a count kept in preferences.
 */
package com.gallatec.ync.discovery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.db.DbDao;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.interf.IBaseActivity;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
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
 * Function: 化肥详情
 */
@SuppressLint("SetJavaScriptEnabled")
public class FertilizerGoodsDetailActivity extends BaseActivity implements OnScrollTopListener, IBaseActivity {

    /**
     * Message codes sent by the local cart save thread to handler to report whether the database
     * write succeeded.
     */
    private static final int LOCAL_ADD_SUCCESS = 10;
    private static final int LOCAL_ADD_FAILED = 15;
    /** 商品详情 */
    private static final String DETAIL_URL = "http://shops.example/shop/pfgoods/goodsdesc?goods_id=%1$s";
    /** 业务类型：1 加入购物车,2 直接购买 **/
    private int buyType;
    /**
     * Stays null until the detail request returns status 0; onClick and every purchase step read
     * it, so they depend on that load having finished.
     */
    private GoodsDetail mGoodsDetail;
    private GoodsDTO mGoodsDTO;

    private ScrollViewContainer mSvc;
    private HeaderViewPager mHeaderViewPager;
    private ImageView mToTop;
    private ScrollView mSvDetail;
    private MyWebView mSwv;
    private View mLayoutView, mGoCart;
    private TextView mTitle, mShopPrice, mMarketPrice, mSalesNum, mArriveTime;
    private ImageView mSalesAdderssStretch;
    private TextView mSalesAddress;
    private TextView mMinPurchase, mSupplier, mNO, mAddCart, mBuyGo;
    private View mCartGo;
    /**
     * True while the sales address is collapsed to one line; the first stretchAddress call in
     * initData sets it, so the address starts collapsed.
     */
    private boolean isStretch;

    private TextView mBaseTitle, mBaseBack, mUnRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so any setup the base class runs during that call
        // already sees it.
        Intent intent = getIntent();
        mGoodsDTO = new GoodsDTO();
        if (intent != null) {
            mGoodsDTO.setId(intent.getStringExtra("goods_id"));
            LogUtils.i("goods_id:" + mGoodsDTO.getId());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // The container is told to call scrollTop on this activity, and the web view is handed the
        // container so the two can coordinate their scrolling.
        mSvc = (ScrollViewContainer) findViewById(R.id.shop_goods_detail_svc);
        mSvc.setOnScrollTopListener(this);
        mSvDetail = (ScrollView) findViewById(R.id.shop_goods_detail_sv);
        mToTop = (ImageView) findViewById(R.id.shop_goods_detail_to_top);
        mToTop.setOnClickListener(this);
        mSwv = (MyWebView) findViewById(R.id.shop_goods_detail_sweb);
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

        // By view id, shop_goods_detail_cart_add is the add-to-cart button and
        // shop_goods_detail_buy is the buy-now button; onClick switches on these ids, not on the
        // field names.
        mBuyGo = (TextView) findViewById(R.id.shop_goods_detail_cart_add);
        mBuyGo.setOnClickListener(this);
        mAddCart = (TextView) findViewById(R.id.shop_goods_detail_buy);
        mAddCart.setOnClickListener(this);
        mCartGo = findViewById(R.id.shop_goods_detail_go_cart);
        mCartGo.setOnClickListener(this);

        setStatusBarSpace();
        mBaseTitle = (TextView) findViewById(R.id.base_titlebar_text);
        mBaseBack = (TextView) findViewById(R.id.base_titlebar_back);
        mBaseBack.setOnClickListener(this);
        mGoCart = findViewById(R.id.base_titlebar_ensure);
        mGoCart.setOnClickListener(this);
        mUnRead = (TextView) findViewById(R.id.base_unread);
        UiHelpers.setTextViewIcon(this, mBaseBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width,
                R.dimen.common_titlebar_icon_height, 0);
    }

    /**
     * 4.4以上版本沉浸式状态栏
     */
    private void setStatusBarSpace() {
        View statusBar = findViewById(R.id.base_titlebar_status_padding);
        // From API 19 on, the title bar spacer is padded by the status bar height taken from the
        // base class tint manager, so the title sits below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            LogUtils.i("tint" + tintManager.getConfig().getStatusBarHeight());
            statusBar.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the badge reflects cart changes made on other
        // screens such as the cart itself.
        refreshCartCount();
        super.onResume();
    }

    private void refreshCartCount() {
        int count = getCartCount();
        // Badge cases: 0 or below hides it; 7 gives a circle at ds_45 width showing "7"; 42 gives
        // an ellipse at ds_60 showing "42"; 150 gives the same ellipse showing "99+".
        if (count <= 0) {
            mUnRead.setVisibility(View.GONE);
        } else {
            mUnRead.setVisibility(View.VISIBLE);
            if (count < 10) {
                mUnRead.setBackgroundResource(R.drawable.user_wallet_circle);
                mUnRead.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.ds_45);
                mUnRead.setText(String.valueOf(count));
            } else {
                mUnRead.setBackgroundResource(R.drawable.user_wallet_elipse);
                mUnRead.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.ds_60);
                if (count < 100) {
                    mUnRead.setText(String.valueOf(count));
                } else {
                    mUnRead.setText("99+");
                }
            }
        }
    }

    @Override
    public void initData() {

        mBaseTitle.setText(R.string.shop_goods_detail_title);
        stretchAddress();
        String goodsId = mGoodsDTO.getId();
        // The id is Uri-encoded before it is put into the query string, so for example "a b" is
        // sent as "a%20b".
        mSwv.loadUrl(String.format(DETAIL_URL, goodsId == null ? null : Uri.encode(goodsId)));
        getGoodsDetail();

    }

    private void stretchAddress() {
        // Each call flips the state: if collapsed, show all lines with the off icon; otherwise
        // limit to one line with the on icon.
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
     * 功能：查询商品详情
     */
    private void getGoodsDetail() {

        // Only a status 0 reply makes the content layout visible and fills mGoodsDetail; any other
        // status just closes the loading dialog and leaves the buttons inert.
        showDialogLoading();
        ShopApiClient.getPfGoodsDetail(this, mGoodsDTO, new CallBack<GoodsDetailResult>() {
            @Override
            public void onSuccess(GoodsDetailResult result) {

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
     * 功能：获取商品详情结果
     */
    private void getGoodsDetailResult(GoodsDetail data) {
        if (data != null) {
            // The header pager gets a list holding only the thumbnail URL, so it shows one image.
            List<String> imgUrls = new ArrayList<>();
            imgUrls.add(data.getThumbUrl());
            mHeaderViewPager.setImageUrls(imgUrls, ImageView.ScaleType.FIT_CENTER);
            mTitle.setText(data.getName());
            mShopPrice.setText(StringUtils.getPrice(data.getShopPrice()));
            mMarketPrice.setText(StringUtils.getPrice(data.getMarketPrice()));
            mSalesNum.setText(getString(R.string.shop_goods_detail_sales_num, data.getSalesNum()));
            mArriveTime.setText(getString(R.string.shop_goods_detail_arrive_time, data.getArriveTime()));
            List<SalesArea> salesAreas = data.getSalesAreas();
            // Sales area names are joined with commas and no trailing comma: areas A, B, C give
            // "A,B,C"; an empty list gives an empty string.
            StringBuffer sb = new StringBuffer();
            for (int i = 0, size = salesAreas.size(); i < size; i++) {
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
        // Every click but back and cart is ignored until the goods detail has loaded, because the
        // other handlers below read mGoodsDetail without null checks.
        if (mGoodsDetail != null || v.getId() == R.id.base_titlebar_back
                || v.getId() == R.id.base_titlebar_ensure) {

            switch (v.getId()) {
                case R.id.base_titlebar_back:

                    finish();

                    break;
                case R.id.base_titlebar_ensure:

                    ShopUiGoto.cart(this);

                    break;

                case R.id.shop_goods_detail_sales_address_stretch:

                    stretchAddress();

                    break;
                case R.id.shop_goods_detail_to_top:
                    mSvc.setAutoTop();

                    break;
                // The view with this id opens the phone dialer with the service number from
                // resources rather than the cart.
                case R.id.shop_goods_detail_go_cart:

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.common_service_phone)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    break;
                case R.id.shop_goods_detail_cart_add:

                    // Add to cart does not require login here; checkGoodsResult later picks the
                    // server or local-only path from the login state.
                    buyType = 1;

                    checkGoods();

                    break;
                case R.id.shop_goods_detail_buy:
                    // Direct buy requires login; a logged-out user is sent to the login screen and
                    // no check is made.
                    if (PrefUtils.getInstance(this).isLogin()) {

                        buyType = 2;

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
     * 功能：接口验证商品
     */
    private void checkGoods() {
        // The loading dialog opened here stays up across the whole chain of requests; whichever
        // step ends the chain closes it, either an error callback, checkGoodsResult, or the
        // handler after the local save.
        showDialogLoading();

        ShopApiClient.getCheckGoods(this, new GoodsDTO(mGoodsDetail.getGoodsId(), mGoodsDetail.getMinNumber()),
                new CallBack<Result>() {

                    @Override
                    public void onSuccess(Result result) {

                        // The dialog is not closed here because on the cart path it must stay up
                        // until the later save finishes.
                        checkGoodsResult(result);

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        hideDialogLoading();

                        super.onError(errorCode, msg);
                    }
                });
    }

    private void checkGoodsResult(Result result) {

        if (result.getStatus() == 0) {

            // buyType 1 means add to cart; the logged-in user is saved on the server first, then
            // locally, while a guest is saved only locally.
            if (buyType == 1) {

                if (PrefUtils.getInstance(this).isLogin()) {
                    addNetCartData();
                } else {
                    setLocalCartData();
                }

            } else {

                hideDialogLoading();
                // Direct buy builds a one-item list at the minimum purchase quantity, filled from
                // the detail, and passes buyType 2 on to order creation.
                Goods g = new Goods();
                g.setPurchaseNum(mGoodsDetail.getMinNumber());
                List<Goods> goodsList = new ArrayList<Goods>();
                goodsList.add(initCartData(g));
                ShopUiGoto.orderCreate(this, goodsList, buyType);

            }

        } else {
            hideDialogLoading();
        }

    }

    /**
     * 功能：网络新增购物车商品
     */
    private void addNetCartData() {

        // Sends the minimum purchase quantity as the amount to add. Only a status 0 reply goes on
        // to mirror the item into the local cart, which then closes the dialog.
        ShopApiClient.addCart(this, new GoodsDTO(mGoodsDetail.getGoodsId(), mGoodsDetail.getMinNumber()),
                new CallBack<Result>() {

                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            setLocalCartData();
                        } else {
                            hideDialogLoading();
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
     * 功能：本地新增购物车商品
     */
    private void setLocalCartData() {
        // The database work runs on a new thread, and its result returns to the main thread
        // through handler, which owns closing the dialog and the toast.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                DbDao<Goods> dao = new CartDao(FertilizerGoodsDetailActivity.this);
                // The local row is looked up by the id from the launching intent.
                Goods goods = dao.findById(mGoodsDTO.getId());

                boolean isAdd = false;
                // An existing row grows by the minimum quantity: 3 already stored with a minimum
                // of 5 becomes 8. A new row starts at the minimum.
                if (goods != null) {
                    goods.setPurchaseNum(mGoodsDetail.getMinNumber() + goods.getPurchaseNum());
                } else {

                    goods = new Goods();
                    goods.setPurchaseNum(mGoodsDetail.getMinNumber());
                    isAdd = true;
                }

                boolean b = dao.saveOrUpdate(initCartData(goods));

                if (b) {
                    msg.what = LOCAL_ADD_SUCCESS;
                    // The stored cart count counts distinct items, so it rises by one only when a
                    // new row was written, not when a quantity grows.
                    if (isAdd) {
                        setCartCount(getCartCount() + 1);
                    }
                } else {
                    msg.what = LOCAL_ADD_FAILED;
                }

                msg.sendToTarget();

            }
        }).start();
    }

    /**
     * 用商品详情填充购物车商品
     */
    private Goods initCartData(Goods goods) {

        // The item is marked as chosen; the caller sets the quantity.
        goods.setGoodsId(mGoodsDetail.getGoodsId());
        goods.setThumbUrl(mGoodsDetail.getThumbUrl());
        goods.setName(mGoodsDetail.getName());
        goods.setShopPrice(mGoodsDetail.getShopPrice());
        goods.setNo(mGoodsDetail.getNo());
        goods.setMarketPrice(mGoodsDetail.getMarketPrice());

        // The minimum and maximum purchase limits are copied along with the display fields, so the
        // cart item carries the same bounds as the detail.
        goods.setMaxNumber(mGoodsDetail.getMaxNumber());
        goods.setMinNumber(mGoodsDetail.getMinNumber());
        goods.setSalesNum(mGoodsDetail.getSalesNum());
        goods.setIntroduce(mGoodsDetail.getIntroduce());
        goods.setChoosed(true);
        goods.setSupplierId(mGoodsDetail.getSupplierId());
        goods.setSupplier(mGoodsDetail.getSupplier());
        return goods;
    }

    /**
     * Bound to the main looper so the callbacks can touch views. The dialog is closed for every
     * message, success or failure.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            hideDialogLoading();

            switch (msg.what) {

                case LOCAL_ADD_SUCCESS:
                    // Redraws the badge from the count the worker thread just stored.
                    refreshCartCount();
                    ToastUtils.showShort(FertilizerGoodsDetailActivity.this, "添加购物车成功");

                    break;
                case LOCAL_ADD_FAILED:
                    ToastUtils.showShort(FertilizerGoodsDetailActivity.this, "添加购物车失败");
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The cart count lives in preferences rather than being counted from the database, so it
     * changes only when setCartCount is called.
     */
    private int getCartCount() {
        return PrefUtils.getInstance(this).getCartCount();
    }

    private void setCartCount(int num) {
        PrefUtils.getInstance(this).setCartCount(num);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.discovery_fertilizer_goods_detail_activity;
    }

    @Override
    public void scrollTop() {

        // Called by the container through OnScrollTopListener; it resets the upper detail
        // ScrollView to its top.
        mSvDetail.scrollTo(0, 0);

    }

}
