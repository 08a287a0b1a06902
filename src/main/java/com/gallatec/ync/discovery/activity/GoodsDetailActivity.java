/*
 * Shows one shop item's details and lets a logged-in user start an order for it. onCreate takes
 * the goods id and a type from the launching Intent. initView binds the views and sets up the web
 * view; initData loads the item's description page into that web view and requests the structured
 * detail from ShopApiClient. A successful detail response is stored in mGoodsDetail, rendered into
 * the text views and revealed, and only then are clicks acted on. Buying checks the item with the
 * server first, then builds a single Goods from mGoodsDetail and opens order creation.
 */
package com.gallatec.ync.discovery.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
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
 * 商品详情 和 购买 页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class GoodsDetailActivity extends BaseActivity implements OnScrollTopListener, IBaseActivity {

    /**
     * Format pattern whose %1$s is replaced by the goods id in initData to form the description
     * page address.
     */
    private static final String DETAIL_URL = "http://mall.example/api/goods/goodsdesc?goods_id=%1$s";
    private MyWebView mSwv;
    private HeaderViewPager mHeaderViewPager;
    private TextView mTitle;
    private TextView mMarketPrice;
    private TextView mShopPrice;
    private TextView mSalesNum;
    private TextView mArriveTime;
    private TextView mSalesAddress;
    private ImageView mSalesAdderssStretch;
    private TextView mMinPurchase;
    private TextView mSupplier;
    private TextView mNO;
    private TextView mBuyGo;
    private TextView mAddCart;
    /**
     * Stays null until a detail request returns status 0; onClick and the order-building methods
     * depend on it being set.
     */
    private GoodsDetail mGoodsDetail;
    private View mCartGo;
    private ScrollViewContainer mSvc;
    private ScrollView mSvDetail;
    private ImageView mToTop;
    private TextView mBaseTitle;
    private TextView mBaseBack;
    private View mGoCart;
    /**
     * True while the sales-address text is collapsed to one line; stretchAddress flips it on every
     * call.
     */
    private boolean isStretch;
    /**
     * Carries the goods id from the Intent; it feeds both the description URL and the detail
     * request.
     */
    private GoodsDTO mGoodsDTO;
    private View mLayoutView;
    // 普通商品,服务
    private int type;

    /**
     * The extras are read before super.onCreate, so type and the goods id are already set when the
     * base class's onCreate runs. A missing "type" extra defaults to 1; a null Intent leaves type
     * at 0 and the id unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mGoodsDTO = new GoodsDTO();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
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
        // The web view shows the item's description page; it gets JavaScript and zoom support and
        // is linked to the outer container mSvc.
        mSwv = (MyWebView) findViewById(R.id.shop_goods_detail_sweb);
        WebSettings settings = mSwv.getSettings();
        settings.setJavaScriptEnabled(true);
        WebSettings webSettings = mSwv.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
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
        mBuyGo = (TextView) findViewById(R.id.shop_goods_detail_cart_add);
        // The cart-add view is hidden, so the buy button is the only purchase action offered.
        mBuyGo.setVisibility(View.GONE);
        mAddCart = (TextView) findViewById(R.id.shop_goods_detail_buy);
        mAddCart.setOnClickListener(this);
        mCartGo = findViewById(R.id.shop_goods_detail_go_cart);
        mCartGo.setOnClickListener(this);

        setStatusBarSpace();

        mBaseTitle = (TextView) findViewById(R.id.base_titlebar_text);
        mBaseBack = (TextView) findViewById(R.id.base_titlebar_back);
        mBaseBack.setOnClickListener(this);
        mGoCart = findViewById(R.id.base_titlebar_ensure);
        // The title bar's ensure button is not used on this screen.
        mGoCart.setVisibility(View.GONE);
        UiHelpers.setTextViewIcon(this, mBaseBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
    }

    /**
     * On API 19 and later, pads the status-bar spacer by the status bar height from tintManager,
     * so the title bar sits below it. On older versions the spacer gets no padding.
     */
    private void setStatusBarSpace() {
        View statusSpace = findViewById(R.id.base_titlebar_status_padding);
        if(Build.VERSION.SDK_INT >= 19) {
            LogUtils.i("tint"+tintManager.getConfig().getStatusBarHeight());
            statusSpace.setPadding(0,tintManager.getConfig().getStatusBarHeight(),0,0);
        }
    }

    @Override
    public void initData() {
        mBaseTitle.setText(R.string.shop_goods_detail_title);
        // isStretch starts false, so this first call collapses the address to one line, shows the
        // ic_stretch_on icon and sets isStretch to true. A later tap expands it again.
        stretchAddress();
        String url = String.format(DETAIL_URL, mGoodsDTO.getId());
        mSwv.loadUrl(url);
        getGoodsDetail();
    }

    /**
     * Toggles the address between one line and unlimited lines, swapping the arrow icon to match.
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
     * Shows the loading dialog and hides it on both success and error. A non-zero status leaves
     * mGoodsDetail null and mLayoutView's visibility unchanged.
     */
    private void getGoodsDetail() {
        showDialogLoading();
        ShopApiClient.getGoodsDetail(this, mGoodsDTO, new CallBack<GoodsDetailResult>() {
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
     * Fills the header and text views from the detail; a null detail leaves them untouched. Only
     * the thumbnail URL is given to the image pager, as a one-item list.
     */
    private void getGoodsDetailResult(GoodsDetail data) {
        if (data != null) {
            List<String> imgUrls = new ArrayList<>();
            imgUrls.add(data.getThumbUrl());
            mHeaderViewPager.setImageUrls(imgUrls, ImageView.ScaleType.FIT_CENTER);
            mTitle.setText(data.getName());
            String spec = data.getSpecification();
            // Builds the price unit suffix. An empty specification gives "元"; a specification such
            // as "斤" gives "元/斤", which is appended to both prices.
            if (TextUtils.isEmpty(spec)) {
                spec = "元";
                LogUtils.i("empty");
            } else {
                spec = "元/" + spec;
            }
            mShopPrice.setText(StringUtils.getPriceDouble(data.getShopPrice()) + spec);
            mMarketPrice.setText(StringUtils.getPriceDouble(data.getMarketPrice()) + spec);
            mSalesNum.setText(getString(R.string.shop_goods_detail_sales_num, data.getSalesNum()));
            mArriveTime.setVisibility(View.GONE);
            List<SalesArea> salesAreas = data.getSalesAreas();
            StringBuffer sb = new StringBuffer();
            // Joins the area names with commas placed only between entries, e.g. A, B and C give
            // "A,B,C". An empty list gives an empty string.
            for (int i = 0, size = salesAreas.size(); i < size; i++) {
                sb.append(salesAreas.get(i).getName());
                if (i < size - 1) {
                    sb.append(",");
                }
            }

            // type 2 为服务
            if (type == 2) {
                mSalesAddress.setText(getString(R.string.shop_goods_detail_service_address, data.getSericeArea()));
            } else {
                // Any type other than 2 shows the joined sales areas; type 2 uses the service-area
                // field from the detail instead.
                mSalesAddress.setText(getString(R.string.shop_goods_detail_sale_address, sb.toString()));
            }
            mMinPurchase.setText(getString(R.string.shop_goods_detail_min_purchase, data.getMinNumber()));
            mSupplier.setVisibility(View.GONE);
            mNO.setText(getString(R.string.shop_goods_detail_no, data.getNo()));
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this method then adds this screen's own actions.
        super.onClick(v);
        // Every click but the title-bar back button is ignored until the detail request has
        // succeeded and mGoodsDetail is non-null.
        if (mGoodsDetail != null || v.getId() == R.id.base_titlebar_back) {
            switch (v.getId()) {
                case R.id.base_titlebar_back:
                    finish();
                    break;
                case R.id.shop_goods_detail_sales_address_stretch:
                    stretchAddress();
                    break;
                case R.id.shop_goods_detail_to_top:
                    mSvc.setAutoTop();
                    break;
                case R.id.shop_goods_detail_go_cart:
                    // Opens the phone dialer prefilled with the service number from resources; it
                    // does not place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.common_service_phone)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    break;
                case R.id.shop_goods_detail_buy:
                    // Logged-in users go on to the server-side goods check; everyone else is sent
                    // to the login screen and nothing is ordered.
                    if (PrefUtils.getInstance(this).isLogin()) {
                        checkGoods();
                    } else {
                        UserUiGoto.login(this);
                    }
                    break;
            }
        }
    }

    /**
     * Sends the goods id with the minimum purchase number to the check endpoint. The loading
     * dialog shown here is hidden by checkGoodsResult on success or by onError on failure.
     */
    private void checkGoods() {
        showDialogLoading();
        ShopApiClient.getCheckGoods(this, new GoodsDTO(mGoodsDetail.getGoodsId(), mGoodsDetail.getMinNumber()), new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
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
     * Only status 0 leads to order creation, with a one-item list passed together with the value
     * 3. Any other status just closes the dialog.
     */
    private void checkGoodsResult(Result result) {
        if (result.getStatus() == 0) {
            Goods goods = new Goods();
            List<Goods> goodsList = new ArrayList<>();
            goodsList.add(initCartData(goods));
            ShopUiGoto.orderCreate(this,goodsList,3);
        }
        hideDialogLoading();
    }

    /**
     * Copies the detail fields into the Goods and fixes the purchase quantity at the minimum
     * number. It also marks the item as chosen.
     */
    private Goods initCartData(Goods goods) {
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

    /**
     * Callback from the OnScrollTopListener registered on mSvc; resets the inner detail ScrollView
     * to its top.
     */
    @Override
    public void scrollTop() {
        mSvDetail.scrollTo(0, 0);
    }


}
