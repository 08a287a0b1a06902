/*
 * Shows one product's detail page for the goods_id passed in the intent and lets the user add it
 * to the cart or buy it now. initData starts loading a web description and then fetches the
 * detail, whose fields fill the text and image views and feed every later purchase step. Both
 * add-to-cart and buy-now first ask the server to check the goods. When the check passes,
 * add-to-cart stores the goods in the server cart and then the local database when logged in, or
 * only locally when not; buy-now opens order creation. The cart badge is redrawn from a stored
 * count on each resume and after a successful local add.
 */
package com.gallatec.ync.shop.activity;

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
 * 商品详情页
 */
@SuppressLint("SetJavaScriptEnabled")
public class GoodsDetailActivity extends BaseActivity implements OnScrollTopListener, IBaseActivity {

	/**
	 * %1$s receives the URL-encoded goods id in initData.
	 */
	private static final String DETAIL_URL = "http://shop.example/api/goods/goodsdesc?goods_id=%1$s";

	/**
	 * Message codes posted from the local-save thread to handler; only these two values produce a
	 * toast.
	 */
	private static final int LOCAL_ADD_SUCCESS = 10;

	private static final int LOCAL_ADD_FAILED = 15;

	private MyWebView mSwv;

	/**
	 * Holds the id from the goods_id extra; it feeds the description URL, the detail request and
	 * the local cart lookup.
	 */
	private GoodsDTO mGoodsDTO;

	private ScrollViewContainer mSvc;

	private ScrollView mSvDetail;

	private ImageView mToTop;

	private HeaderViewPager mHeaderViewPager;

	private TextView mTitle;
	private TextView mShopPrice;
	private TextView mMarketPrice;
	private TextView mSalesNum;
	private TextView mArriveTime;
	private TextView mSalesAddress;
	private ImageView mSalesAdderssStretch;
	private TextView mMinPurchase;
	private TextView mSupplier;
	private TextView mNO;

	private TextView mBuyGo;
	private TextView mAddCart;
	private View mCartGo;

	/**
	 * Whether the next stretchAddress call expands the address. It starts false, so the call in
	 * initData collapses the address to one line and sets this to true.
	 */
	private boolean isStretch;

	/**
	 * Null until the detail request returns status 0; onClick gating and every purchase step read
	 * from it.
	 */
	private GoodsDetail mGoodsDetail;

	private View mLayoutView;

	private TextView mBaseTitle;

	private TextView mBaseBack;

	private View mGoCart;

	private TextView mUnRead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The DTO is built before super.onCreate runs; with a null intent its id is never set.
		Intent mIntent = getIntent();
		mGoodsDTO = new GoodsDTO();
		if (mIntent != null) {
			mGoodsDTO.setId(mIntent.getStringExtra("goods_id"));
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

		// mBuyGo holds the add-to-cart view and mAddCart the buy view; onClick dispatches on the
		// view id, not on these fields.
		mBuyGo = (TextView) findViewById(R.id.shop_goods_detail_cart_add);
		mBuyGo.setOnClickListener(this);
		mAddCart = (TextView) findViewById(R.id.shop_goods_detail_buy);
		mAddCart.setOnClickListener(this);
		mCartGo = findViewById(R.id.shop_goods_detail_go_cart);
		mCartGo.setOnClickListener(this);

		// Uses the inherited tintManager to size the spacer above the title bar.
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
	
	private void setStatusBarSpace() {
		View mStatusBarSpace = findViewById(R.id.base_titlebar_status_padding);
		// On KitKat and later the spacer is padded by the status bar height so the title bar sits
		// below it; older versions keep the layout's own padding.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			LogUtils.i("tint" + tintManager.getConfig().getStatusBarHeight());
			mStatusBarSpace.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
		}
	}

	@Override
	protected void onResume() {
		// Runs on every return to the page, so the badge follows whatever count is stored at that
		// moment.
		refreshCartCount();
		super.onResume();
	}

	/**
	 * Badge rules by stored count: zero or less hides it; 1 to 9 show the number on a circle of
	 * width ds_45; 10 to 99 show the number on a wider ellipse of width ds_60; 100 or more show
	 * "99+" on the ellipse. For example, 7 gives a circle with "7", 42 an ellipse with "42" and
	 * 150 an ellipse with "99+".
	 */
	private void refreshCartCount() {
		int count = getCartCount();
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
		// The description starts loading right away, alongside the detail request; Uri.encode
		// escapes the id for use as a query value.
		mSwv.loadUrl(String.format(DETAIL_URL, Uri.encode(mGoodsDTO.getId())));
		getGoodsDetail();
	}

	/**
	 * Toggles the address between one line and full height and swaps the arrow icon to match.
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
		// The loading dialog closes on both success and error; a status other than 0 leaves
		// mGoodsDetail null and does not reveal the content layout.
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
	 * Only the thumbnail goes into the image pager, wrapped in a one-item list.
	 */
	private void getGoodsDetailResult(GoodsDetail mGoodsDetail) {
		if (mGoodsDetail != null) {
			List<String> imgUrls = new ArrayList<String>();
			imgUrls.add(mGoodsDetail.getThumbUrl());
			mHeaderViewPager.setImageUrls(imgUrls, ImageView.ScaleType.FIT_CENTER);
			mTitle.setText(mGoodsDetail.getName());
			mShopPrice.setText(StringUtils.getPrice(mGoodsDetail.getShopPrice()));
			mMarketPrice.setText(StringUtils.getPrice(mGoodsDetail.getMarketPrice()));
			// The counts are boxed as Integer to fill the format arguments of the string
			// resources.
			mSalesNum
					.setText(getString(R.string.shop_goods_detail_sales_num, Integer.valueOf(mGoodsDetail.getSalesNum())));
			mArriveTime.setText(getString(R.string.shop_goods_detail_arrive_time, mGoodsDetail.getArriveTime()));

			// Joins area names with commas and no trailing separator: areas A, B and C give
			// "A,B,C", and a single area gives just its name.
			List<SalesArea> salesAreas = mGoodsDetail.getSalesAreas();
			StringBuffer sb = new StringBuffer();
			for (int i = 0, len = salesAreas.size(); i < len; i++) {
				sb.append(salesAreas.get(i).getName());
				if (i < len - 1) {
					sb.append(",");
				}

			}
			mSalesAddress.setText(getString(R.string.shop_goods_detail_sale_address, sb.toString()));
			mMinPurchase
					.setText(getString(R.string.shop_goods_detail_min_purchase, Integer.valueOf(mGoodsDetail.getMinNumber())));
			mSupplier.setText(getString(R.string.shop_goods_detail_service, mGoodsDetail.getSupplier()));
			mNO.setText(getString(R.string.shop_goods_detail_no, mGoodsDetail.getNo()));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every click except the title-bar back and cart is ignored until the detail has loaded,
		// so the other handlers below can rely on mGoodsDetail.
		if (mGoodsDetail != null || v.getId() == R.id.base_titlebar_back
				|| v.getId() == R.id.base_titlebar_ensure) {
			switch (v.getId()) {
			case R.id.base_titlebar_back:// 返回
				finish();
				break;
			case R.id.base_titlebar_ensure:// 购物车
				ShopUiGoto.cart(this);
				break;
			case R.id.shop_goods_detail_sales_address_stretch:
				stretchAddress();
				break;
			case R.id.shop_goods_detail_to_top:
				mSvc.setAutoTop();
				break;
			case R.id.shop_goods_detail_go_cart:
				// Opens the dialer prefilled with the service phone number from resources;
				// ACTION_DIAL does not place the call itself.
				Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.common_service_phone)));
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mIntent);
				break;
			case R.id.shop_goods_detail_cart_add:
				// Adding to the cart does not require login here; checkGoodsResult later checks
				// login to choose server plus local or local-only storage.
				buyType = 1;
				checkGoods();
				break;
			case R.id.shop_goods_detail_buy:
				// Buying now requires login first; otherwise the login screen opens and no check
				// is sent.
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

	// 1:加入购物车 2:立即购买
	private int buyType;

	/**
	 * 购买前检测商品
	 */
	private void checkGoods() {
		// The dialog stays up through a successful check so the following steps can close it; only
		// the error path hides it here.
		showDialogLoading();

		// The check sends the detail's goods id with the minimum purchase quantity, the same pair
		// the server cart add uses.
		ShopApiClient.getCheckGoods(this,
				new GoodsDTO(mGoodsDetail.getGoodsId(), mGoodsDetail.getMinNumber()), new CallBack<Result>() {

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
	 * buyType 1 goes to the cart path and any other value to order creation; a non-zero status
	 * only closes the dialog.
	 */
	private void checkGoodsResult(Result result) {
		if (result.getStatus() == 0) {
			if (buyType == 1) {
				if (PrefUtils.getInstance(this).isLogin()) {
					addNetCartData();
				} else {
					setLocalCartData();
				}
			} else {
				// 立即购买
				hideDialogLoading();
				// The order gets a single Goods of the minimum purchase quantity, the one checked.
				Goods mGoods = new Goods();
				mGoods.setPurchaseNum(mGoodsDetail.getMinNumber());
				List<Goods> mGoodses = new ArrayList<Goods>();
				mGoodses.add(initCartData(mGoods));
				// buyType is passed on, so the order screen receives 2 from this path.
				ShopUiGoto.orderCreate(this, mGoodses, buyType);
			}
		} else {
			hideDialogLoading();
		}
	}

	/**
	 * 添加网络购物车
	 */
	private void addNetCartData() {
		// The local cart is updated only after the server accepts the add; a non-zero status
		// closes the dialog and leaves the local copy untouched.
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
	 * Bound to the main looper so results from the worker thread in setLocalCartData are handled
	 * on the main thread; every message first closes the loading dialog.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			hideDialogLoading();
			switch (msg.what) {
			case LOCAL_ADD_FAILED:
				ToastUtils.showShort(GoodsDetailActivity.this, "添加购物车失败");
				break;
			case LOCAL_ADD_SUCCESS:
				refreshCartCount();
				ToastUtils.showShort(GoodsDetailActivity.this, "添加购物车成功");
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void setLocalCartData() {
		// The database lookup and save run on a new thread, and the outcome returns through
		// handler.
		new Thread(new Runnable() {
			@Override
			public void run() {

				Message msg = handler.obtainMessage();
				DbDao<Goods> dbDao = new CartDao(GoodsDetailActivity.this);
				// The local entry is looked up by the intent's goods id.
				Goods mGoods = dbDao.findById(mGoodsDTO.getId());
				boolean isAdd = false;
				if (mGoods != null) { // 本地已经存在,追加数量
					// An existing entry grows by the minimum quantity; for example, 3 in the cart
					// with a minimum of 2 becomes 5.
					mGoods.setPurchaseNum(mGoods.getPurchaseNum() + mGoodsDetail.getMinNumber());
				} else {// 本地不存在,重新保存
					mGoods = new Goods();
					mGoods.setPurchaseNum(mGoodsDetail.getMinNumber());
					isAdd = true;
				}
				// initCartData overwrites the stored product fields with the current detail and
				// marks the entry chosen before saving.
				boolean isSuccess = dbDao.saveOrUpdate(initCartData(mGoods));
				if (isSuccess) {
					msg.what = LOCAL_ADD_SUCCESS;
					// The stored count rises only when a new row was created, so it counts
					// distinct goods rather than units: adding the same goods twice raises it
					// once.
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
	 * Copies the detail's fields onto the given Goods and marks it chosen; the purchase number
	 * already set by the caller is left unchanged.
	 */
	private Goods initCartData(Goods mGoods) {
		mGoods.setGoodsId(mGoodsDetail.getGoodsId());
		mGoods.setThumbUrl(mGoodsDetail.getThumbUrl());
		mGoods.setName(mGoodsDetail.getName());
		mGoods.setShopPrice(mGoodsDetail.getShopPrice());
		mGoods.setNo(mGoodsDetail.getNo());
		mGoods.setMarketPrice(mGoodsDetail.getMarketPrice());
		mGoods.setMaxNumber(mGoodsDetail.getMaxNumber());
		mGoods.setMinNumber(mGoodsDetail.getMinNumber());
		mGoods.setSalesNum(mGoodsDetail.getSalesNum());
		mGoods.setIntroduce(mGoodsDetail.getIntroduce());
		mGoods.setChoosed(true);
		mGoods.setSupplierId(mGoodsDetail.getSupplierId());
		mGoods.setSupplier(mGoodsDetail.getSupplier());
		return mGoods;
	}

	/**
	 * The cart count is read from and written to PrefUtils, not computed from the database.
	 */
	private int getCartCount() {
		return PrefUtils.getInstance(this).getCartCount();
	}

	private void setCartCount(int num) {
		PrefUtils.getInstance(this).setCartCount(num);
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
