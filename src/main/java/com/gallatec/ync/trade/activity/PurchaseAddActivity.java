/*
 * Screen for posting a new purchase request or editing an existing one. The user fills goods name,
 * quantity, unit, category, end date and spec, and submit checks these and sends a SavePurchaseDTO
 * through TradeApiClient. category and maxcategory come from the category chooser's result,
 * purc_unit from the unit popup, and isReEdit and pid from an item passed under the "data" extra.
 * The date and unit popups report back through onClickOKDatePop and onClickOKUnitPop. Each of
 * these hides the overlay that setBackgroundBlack showed when its popup opened.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.CategoryChooseActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.trade.utils.Util;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.trade.dto.SavePurchaseDTO;
import com.gallatec.ync.trade.entity.BaseListResult;
import com.gallatec.ync.trade.widget.DateWindow;
import com.gallatec.ync.trade.widget.UnitWindow;
import com.gallatec.ync.user.entity.MyTradeInfoPurcResult;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：发布采购
 */
public class PurchaseAddActivity extends BaseTitleActivity
		implements DateWindow.OnItemClickListener, UnitWindow.OnItemClickListener
{
	@Bind(R.id.trade_purchase_goods_nume) EditText mReleasePurcGoodsname; // 商品名称
	@Bind(R.id.trade_purchase_num) EditText mReleasePurcGoodsamount; // 采购数量
	@Bind(R.id.trade_purchase_choose_unit) TextView mReleasePurcUnit; // 选择单位
	@Bind(R.id.trade_purchase_endtime) TextView mReleasePurcEndtime; // 截至时间
	@Bind(R.id.trade_purchase_spec) EditText mReleasePurcSpec; // 规格说明
	@Bind(R.id.release_purc_fail_text) TextView mReleasePurcFailText;
	@Bind(R.id.release_purc_fail_layout) LinearLayout mReleasePurcFailLayout;
	@Bind(R.id.trade_purchase_submit) Button mReleasePurcBtnT; // 提交
	@Bind(R.id.release_supply_choosecategory)
	TextView mReleaseSupplyChoosecategory;
	@Bind(R.id.trade_purchase_activity) RelativeLayout mTradePurchaseActivity;

	String date = null;
	private DateWindow dateWindow;
	private UnitWindow unitWindow;
	/**
	 * Category id; 0 means none chosen, and submit refuses to send while it is 0.
	 */
	private int category;
	/**
	 * Top-level category id, filled from the chooser's "firstId" or from the item being edited.
	 */
	private int maxcategory;
	/**
	 * Unit id sent to the server; while null, submit shows the choose-unit toast.
	 */
	private String purc_unit;
	/**
	 * Never assigned here, so it keeps its default 0, which is both the request code passed to
	 * startActivityForResult and the one onActivityResult matches.
	 */
	private int REQUEST_BUSINESS; // 请求回调
	/**
	 * Set by initData when an item arrives under "data"; it selects savepurchase over newpurchase
	 * and the edit-mode title and button text.
	 */
	private boolean isReEdit = false;
	private String pid = "";
	private LinearLayout all_choice_layout = null;

	@Override protected int getContentResId()
	{
		return R.layout.trade_purchase_activity;
	}

	@Override protected void onDestroy()
	{
		// An open unit window must not outlive the window it is attached to.
		if (unitWindow != null)
		{
			unitWindow.dissmiss();
		}
		super.onDestroy();
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// 动态设置状态栏的高度
		if (Build.VERSION.SDK_INT >= 19)
		{
			View statusBar = findViewById(R.id.trade_purchase_activity);
			LogUtils.i("tint" + tintManager.getConfig().getStatusBarHeight());
			// Pads the root layout's top by the status bar height that the inherited tintManager
			// reports, so content starts below the bar.
			statusBar.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
		}

		// A re-edited post keeps its own end date, filled by initData.
		if (!isReEdit)
		{
			setupViews();
		}
	}

	/**
	 * Prefills the end date with today's date in yyyy-MM-dd form, the same dash-separated form
	 * that onClickOKDatePop strips when it compares dates.
	 */
	private void setupViews()
	{
		// 获取系统时间
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(currentTime);
		mReleasePurcEndtime.setText(formatter.format(date));
	}

	/**
	 * The activity itself is the click listener, so these four views are routed to onClick by
	 * their id; all_choice_layout is the overlay that setBackgroundBlack shows and hides.
	 */
	@Override public void initView()
	{
		all_choice_layout = (LinearLayout) findViewById(R.id.all_choice_layout);
		mReleasePurcUnit.setOnClickListener(this);
		mReleasePurcBtnT.setOnClickListener(this);
		mReleasePurcEndtime.setOnClickListener(this);
		mReleaseSupplyChoosecategory.setOnClickListener(this);
	}

	@Override public void initData()
	{
		setTitleText("发布采购");
		// 获取报价信息的id
		Intent intent = getIntent();
		// getIntExtra returns the default 0 when "sellid" is absent, so only a nonzero id triggers
		// the lookup.
		if (intent.getIntExtra("sellid", 0) != 0)
		{
			int sellid = intent.getIntExtra("sellid", 0);
			getTradeInfoPurcData(sellid);
		}
		// 重新编辑
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			Serializable serializableData = bundle.getSerializable("data");
			// Only a MyTradeInfoPurcItem switches to edit mode; any other extra leaves the form
			// empty.
			if (serializableData != null && serializableData instanceof MyTradeInfoPurcResult.MyTradeInfoPurcItem)
			{
				isReEdit = true;
				MyTradeInfoPurcResult.MyTradeInfoPurcItem data = (MyTradeInfoPurcResult.MyTradeInfoPurcItem) serializableData;
				pid = data.getId();
				mReleasePurcGoodsname.setText(data.getTitle()); // 商品名称
				mReleasePurcGoodsamount.setText(data.getQuantity()); // 采购数量
				// Every "元/" substring is removed from the displayed unit. The unit id itself goes
				// to purc_unit, so submit works without reopening the unit popup.
				mReleasePurcUnit.setText(data.getGoods_unit().replace("元/", "")); // 选择单位
				purc_unit = data.getGoods_unitid();
				mReleasePurcEndtime.setText(data.getEndtime()); // 截至时间
				mReleasePurcSpec.setText(data.getSpec()); // 规格说明
				category = data.getCategory();
				maxcategory = data.getMaxcategory();
				mReleaseSupplyChoosecategory.setText(data.getCategoryname());
				mReleasePurcFailText.setText(data.getFailReason());
				// The failure-reason panel is made visible only in edit mode.
				mReleasePurcFailLayout.setVisibility(View.VISIBLE);
			}
		}
		if (isReEdit)
		{
			setTitleText("修改采购信息");
			mReleasePurcBtnT.setText("确认修改");
		} else
		{
			setTitleText("发布采购");
			mReleasePurcBtnT.setText("发布采购");
		}
	}

	private void getTradeInfoPurcData(int id)
	{
	}

	@Override public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.release_supply_choosecategory: // 选择分类
				// Disabled so repeated taps cannot start a second chooser; onActivityResult turns
				// it back on.
				mReleaseSupplyChoosecategory.setClickable(false);
				Intent mainintent = new Intent(this, CategoryChooseActivity.class);
				mainintent.putExtra("title", "选择分类");
				mainintent.putExtra("ensuretext", "");
				mainintent.putExtra("type_count", 1);
				mainintent.putExtra("type", 2021);
				startActivityForResult(mainintent, REQUEST_BUSINESS);
				break;

			case R.id.trade_purchase_endtime: // 截至日期
				// A fresh DateWindow is built on every tap; the overlay is shown first and hidden
				// again in onClickOKDatePop.
				dateWindow = new DateWindow(PurchaseAddActivity.this, 0);
				dateWindow.setOnItemClickListener(PurchaseAddActivity.this);
				setBackgroundBlack(all_choice_layout, 0);
				dateWindow.showAsDropDown(mTradePurchaseActivity);
				break;
			case R.id.trade_purchase_choose_unit: // 选择单位
				// Locked while units load; it is unlocked on error, on a non-zero status, or by
				// onClickOKUnitPop after the popup returns.
				mReleasePurcUnit.setClickable(false);
				showDialogLoading();
				TradeApiClient.getGoodsUnit(PurchaseAddActivity.this, null, new CallBack<BaseListResult>()
				{
					@Override public void onSuccess(BaseListResult result)
					{
						hideDialogLoading();
						// Status 0 means the request succeeded, and its data list fills the unit
						// popup.
						if (result.getStatus() == 0)
						{
							unitWindow = new UnitWindow(PurchaseAddActivity.this, result.getData());
							unitWindow.setOnItemClickListener(PurchaseAddActivity.this);
							setBackgroundBlack(all_choice_layout, 0);
							unitWindow.showAsDropDown(mTradePurchaseActivity);
						} else
						{
							mReleasePurcUnit.setClickable(true);
						}
					}

					@Override public void onError(int errorCode, String msg)
					{
						hideDialogLoading();
						mReleasePurcUnit.setClickable(true);
						super.onError(errorCode, msg);
					}
				});
				break;

			case R.id.trade_purchase_submit: // 提交
				// 获取商品名称
				String purc_goodsname = mReleasePurcGoodsname.getText().toString();
				// Checks run in a fixed order, and the first one that fails shows its toast and
				// returns, so only one message appears per tap. A name of 11 characters, for
				// example, fails this check.
				if (purc_goodsname.length() < 1 || purc_goodsname.length() > 10)
				{
					ToastUtils.showShort(PurchaseAddActivity.this, "商品名称长度不符合条件");
					return;
				}
				// 获取采购数量
				String purc_goodsamount = mReleasePurcGoodsamount.getText().toString();
				if (purc_goodsamount.length() < 1)
				{
					ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_numnotnull);
					return;
				}
				// 获取商品分类
				if ("请选择分类".equals(mReleaseSupplyChoosecategory.getText().toString())
						|| mReleaseSupplyChoosecategory.getText().toString().length() == 0 || category == 0)
				{
					ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_choosetype);
					return;
				} else
				{
					// Rejects amounts not greater than zero; a parse failure is swallowed here and
					// left to the isIntorDouble check below.
					try
					{
						float thisprice = Float.parseFloat(purc_goodsamount);
						// For example, "0" or "-2" parses to a number at or below zero and shows
						// the more-than-zero toast.
						if (thisprice <= 0)
						{
							ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_morezero);
							return;
						}
					} catch (Exception e)
					{
					}
					// 判断是否为整数或小数
					boolean isnumber = Util.isIntorDouble(purc_goodsamount);
					if (!isnumber)
					{
						ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_isnumber);
						return;
					}
				}
				// 获取规格说明
				String purc_spec = mReleasePurcSpec.getText().toString();
				// The spec must be between 1 and 60 characters inclusive.
				if (purc_spec.length() < 1)
				{
					ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_specnotnull);
					return;
				} else if (purc_spec.length() > 60)
				{
					ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_specnotmore);
					return;
				}
				// 获取单位
				if (purc_unit == null)
				{
					ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_chooseunit);
					return;
				}
				// 获取截至时间
				String purc_endtime = mReleasePurcEndtime.getText().toString();
				// "选择日期" is the placeholder text that onClickOKDatePop writes after a past date is
				// picked, so the user must pick the date again.
				if (purc_endtime.length() < 1 || "选择日期".equals(purc_endtime))
				{
					ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_choosetime);
					return;
				}
				// 发布
				SavePurchaseDTO request = new SavePurchaseDTO();
				request.setQuantity(Float.parseFloat(purc_goodsamount));
				request.setGoodsName(purc_goodsname);
				request.setGoods_unit(purc_unit);
				request.setContent(purc_spec);
				request.setEndtime(purc_endtime);
				request.setCategory(category);
				request.setMaxcategory(maxcategory);
				// A new post goes to newpurchase; an edit adds pid as purid and goes to
				// savepurchase.
				if (!isReEdit)
				{
					showDialogLoading();
					TradeApiClient.newpurchase(this, request, new CallBack<Result>()
					{
						@Override public void onSuccess(Result result)
						{
							hideDialogLoading();
							// Only status 0 shows the success toast and closes the screen; any
							// other status leaves the form open with its entries.
							if (result.getStatus() == 0)
							{
								ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_sendsuccess);
								finish();
							}
						}

						@Override public void onError(int errorCode, String msg)
						{
							hideDialogLoading();
							super.onError(errorCode, msg);
						}
					});
				} else
				{
					request.setPurid(pid);
					showDialogLoading();
					TradeApiClient.savepurchase(this, request, new CallBack<Result>()
					{
						@Override public void onSuccess(Result result)
						{
							hideDialogLoading();
							if (result.getStatus() == 0)
							{
								ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_success);
								finish();
							}
						}

						@Override public void onError(int errorCode, String msg)
						{
							hideDialogLoading();
							super.onError(errorCode, msg);
						}
					});
				}
				break;
		}
	}

	@Override public void onClickOKDatePop(String dateText)
	{
		// 获取截至日期
		if (dateText != null)
		{
			// Today's date as yyyyMMdd and the chosen text with its dashes removed both become
			// eight-digit integers. Their numeric order matches calendar order because the fields
			// have fixed widths and run from year to day. A day equal to today is accepted, and an
			// earlier day resets the label to the placeholder.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date date = new Date(System.currentTimeMillis());
			int currentTm = Integer.valueOf(formatter.format(date));
			int tm = Integer.valueOf(dateText.replace("-", ""));
			if(tm < currentTm)
			{
				ToastUtils.showShort(PurchaseAddActivity.this, R.string.trade_send_purchase_choosedatefailure);
				mReleasePurcEndtime.setText("选择日期");
			}
			else
			{
				mReleasePurcEndtime.setText(dateText);
			}
		}
		// The overlay is hidden in every case, including a null dateText, which leaves the shown
		// date unchanged.
		setBackgroundBlack(all_choice_layout, 1);
	}

	@Override public void onClickOKUnitPop(String name, String id)
	{
		// 获取到单位，并显示
		if (name != null && id != null)
		{
			mReleasePurcUnit.setText(name);
			purc_unit = id;
		}
		// Unlocks the unit label that onClick locked before loading units.
		mReleasePurcUnit.setClickable(true);
		// 设置背景为不透明
		setBackgroundBlack(all_choice_layout, 1);
	}

	public void setBackgroundBlack(View view, int what)
	{
		// 0 shows the overlay and 1 hides it; any other value changes nothing.
		switch (what)
		{
		// 设置背景变黑
			case 0:
				view.setVisibility(View.VISIBLE);
				break;
			// 设置背景消失
			case 1:
				view.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Re-enabled unconditionally because onClick disabled it before starting the chooser,
		// whatever result the chooser returns.
		mReleaseSupplyChoosecategory.setClickable(true);
		// The chooser's result is applied only for result code 2021, the same number passed to it
		// as the "type" extra.
		if (resultCode == 2021 && requestCode == REQUEST_BUSINESS)
		{
			if (data != null)
			{
				// An empty or missing id leaves the earlier maxcategory or category value in
				// place.
				if (!TextUtils.isEmpty(data.getStringExtra("firstId")))
				{
					maxcategory = Integer.parseInt(data.getStringExtra("firstId"));
				}
				if (!TextUtils.isEmpty(data.getStringExtra("secondId")))
				{
					category = Integer.parseInt(data.getStringExtra("secondId"));
				}
				data.getStringExtra("firstValue");
				String mCateName = data.getStringExtra("secondValue");
				mReleaseSupplyChoosecategory.setText(mCateName);
			}
		}
	}

	// 返回操作
	public void goBack(View v)
	{
		// Closes the screen without sending anything, so the entered fields are discarded.
		finish();
	}
}
