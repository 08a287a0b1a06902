/*
 * Shows one buy order's details and lets the buyer call the supplier, cancel the order, pay or
 * confirm receipt. initData reads the order id and a pay_action flag from the launching intent,
 * then requests the details. The success callback fills the bound views, shows or hides the action
 * buttons from the numeric state, and stores ordersn, totalPrice and phoneNum for the click
 * handlers. Cancel and receipt each open a two-button confirmation dialog whose right button sends
 * the request. Results reach other screens through static flags on MyTradeOrderBuyActivity and
 * TradeOrderBuyFragment.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.user.dto.TradeOrderBuyFinishDTO;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.dto.TradeOrderDetailDTO;
import com.gallatec.ync.user.entity.MyTradeOrderBuyDetailResult;
import com.gallatec.ync.user.fragment.TradeOrderBuyFragment;
import com.gallatec.ync.user.utils.UserUiGoto;

public class MyTradeOrderBuyDetailActivity extends BaseTitleActivity implements OnClickListener {
	/**
	 * Intent extra key for the order id; initData falls back to -1 when the extra is absent and
	 * still requests details for that id.
	 */
	public final static String BUY_ID = "order_buy_id";
	@Bind(R.id.user_trade_orderbuy_sn)
	TextView mOrderSn;
	@Bind(R.id.user_trade_orderbuy_createtm)
	TextView mCreatetm;
	@Bind(R.id.user_trade_orderbuy_orderprice)
	TextView mOrderprice;
	@Bind(R.id.user_trade_orderbuy_goodsname)
	TextView mGoodsname;
	@Bind(R.id.user_trade_orderbuy_desc)
	TextView mDesc;
	@Bind(R.id.user_trade_orderbuy_unitprice)
	TextView mUnitprice;
	@Bind(R.id.user_trade_orderbuy_amount)
	TextView mAmount;
	@Bind(R.id.user_trade_orderbuy_name)
	TextView mName;
	@Bind(R.id.user_trade_orderbuy_logistics_mobileshow)
	TableRow mLogisticsShow;
	@Bind(R.id.user_trade_orderbuy_logistics_mobile)
	TextView mLogisticsMobile;
	@Bind(R.id.user_trade_orderbuy_mobile)
	TextView mMobile;
	@Bind(R.id.user_trade_orderbuy_call_layout)
	View mCall;
	@Bind(R.id.user_trade_orderbuy_layout)
	View mCallLayout;
	@Bind(R.id.user_trade_orderbuy_bottom_layout)
	View mBottomLayout;
	@Bind(R.id.user_trade_orderbuy_area)
	TextView mArea;

	@Bind(R.id.user_trade_orderbuy_cancel)
	Button mCancel;
	@Bind(R.id.user_trade_orderbuy_pay)
	Button mPay;
	@Bind(R.id.user_trade_orderbuy_rece)
	Button mReceive;
	int orderid;
	String ordersn;
	String totalPrice;
	/**
	 * Taken from the launching intent's pay_action extra and read only in baseGoBack.
	 */
	boolean pay_action = false;

	@Override
	public void initView() {
		// mCall is the view bound to the call_layout id, the id onClick matches to start a phone
		// call.
		mPay.setOnClickListener(this);
		mReceive.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		mCall.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTitleText("买入详情");
		Intent intent = getIntent();
		orderid = intent.getIntExtra(BUY_ID, -1);
		pay_action = intent.getBooleanExtra("pay_action", false);
		getOrderBuyDetail(orderid);
	}

	@Override
	protected int getContentResId() {
		return R.layout.user_trade_orderbuy_detail_activity;
	}

	/**
	 * 获取买入的订单详情
	 */
	private void getOrderBuyDetail(int id) {
		// The loading dialog is hidden in both callbacks; on success it is hidden only after the
		// status check, even when a non-zero status leaves every view unfilled.
		TradeOrderDetailDTO params = new TradeOrderDetailDTO();
		params.setOid(id);
		showDialogLoading();
		UserApiClient.getTradeOrderBuyDetail(this, params, new CallBack<MyTradeOrderBuyDetailResult>() {

			@Override
			public void onSuccess(MyTradeOrderBuyDetailResult result) {
				if (result.getStatus() == 0) {
					MyTradeOrderBuyDetailResult.MyTradeOrderBuyDetail data = result.getData();
					totalPrice = data.getTotal();
					ordersn=data.getOrdersn();
					// state arrives as a string, so a non-numeric value makes parseInt throw
					// NumberFormatException before any button is changed. Example: state 3 shows
					// cancel and pay, hides receive and the call layout, and shows the bottom
					// layout; state 5 shows only receive among the buttons and shows both layouts.
					int state = Integer.parseInt(data.getState());
					mCancel.setVisibility(state == 2 || state == 3 ? View.VISIBLE : View.GONE);
					mPay.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
					mReceive.setVisibility(state == 5 ? View.VISIBLE : View.GONE);
					mCallLayout.setVisibility(state == 3 || state == 2 || state == 1 ? View.GONE : View.VISIBLE);
					mBottomLayout.setVisibility(state == 4 || state == 6 || state == 1 ? View.GONE : View.VISIBLE);

					mOrderSn.setText(data.getOrdersn());
					mArea.setText(data.getSupplyArea());
					mMobile.setText(data.getSupplyMobile());

					// The logistics row appears only when engineer_phone is non-empty; a null or
					// empty value hides it.
					if (!TextUtils.isEmpty(data.getEngineer_phone())) {
						mLogisticsShow.setVisibility(View.VISIBLE);
						mLogisticsMobile.setText(data.getEngineer_phone());
					} else {
						mLogisticsShow.setVisibility(View.GONE);
					}

					mName.setText(data.getSupplyName());
					// Amount and unit price share goods_unit. For example, num "10", unit "kg" and
					// price "3" give "10kg" and "3元/kg".
					mAmount.setText(data.getNum() + data.getGoods_unit());
					mUnitprice.setText(data.getPrice() + "元/" + data.getGoods_unit());
					mDesc.setText(data.getDescription());
					mGoodsname.setText(data.getGoods_name());
					mOrderprice.setText(data.getTotal()+"元");
					mCreatetm.setText(data.getAddtime());
					// Replaces the initial number, so the call action dials the supplier's mobile
					// once details have loaded.
					phoneNum=data.getSupplyMobile();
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
	 * Number dialed by the call action; it keeps this initial value until a successful detail load
	 * overwrites it.
	 */
	String phoneNum = "400-000-0000";

	@Override
	protected void baseGoBack() {
		// Sets MyTradeOrderBuyActivity's static pay_action_refresh only when this screen was
		// opened with pay_action true, then defers to the base back handling.
		if (pay_action) {
			MyTradeOrderBuyActivity.pay_action_refresh=true;
		}
		super.baseGoBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_trade_orderbuy_call_layout:
			// Uses the CALL action, which places the call directly instead of opening the dialer,
			// so the app needs the CALL_PHONE permission.
			Intent intent = new Intent("android.intent.action.CALL",Uri.parse("tel:" + phoneNum));
			startActivity(intent);
			break;
		case R.id.user_trade_orderbuy_cancel:
			createDialogForCancelOrder(orderid);
			break;
		case R.id.user_trade_orderbuy_pay:
			// ordersn and totalPrice come from the last successful detail load. The total string
			// is parsed with Double.valueOf, so "12.50" becomes 12.5, and this screen finishes
			// after handing off to payment.
			UserUiGoto.payOrderByAppid(this, ordersn, orderid,Double.valueOf(totalPrice), 1);
			finish();
			break;
		case R.id.user_trade_orderbuy_rece:
			createDialogForFinishOrder(orderid);
			break;
		
		}
		// Every click, whether or not it matched a case above, is also passed to the base class.
		super.onClick(v);
	}
	
	
	
	private void createDialogForCancelOrder(final int orderId) {
		// The left button only dismisses the dialog; the right button sends the cancel request for
		// orderId.
		final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(this, "您确定要取消该订单吗？", "返回", "确定");
		dialog.setButtonLeftClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setButtonRightClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TradeOrderCancelDTO params = new TradeOrderCancelDTO();
				params.setOid(orderId);
				UserApiClient.getTradeOrderBuyCancel(MyTradeOrderBuyDetailActivity.this, params, new CallBack<Result>() {
					@Override
					public void onSuccess(Result result) {
						// The dialog is dismissed on any successful response. Only status 0 shows
						// the toast, sets TradeOrderBuyFragment.isCanceled and closes this screen.
						dialog.dismiss();
						if (result.getStatus() == 0) {
							ToastUtils.showShort(MyTradeOrderBuyDetailActivity.this, "已取消");
							TradeOrderBuyFragment.isCanceled = true;
							finish();
						}
					}
				});
			}
		});
	}
	private void createDialogForFinishOrder(final int orderId) {
		final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(this, "确定收货后将会付款给卖家，您确定要收货吗？", "返回", "确定");
		dialog.setButtonLeftClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setButtonRightClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TradeOrderBuyFinishDTO params = new TradeOrderBuyFinishDTO();
				params.setOid(orderId);
				UserApiClient.confirmTradeOrder(MyTradeOrderBuyDetailActivity.this, params, new CallBack<Result>() {
					@Override
					public void onSuccess(Result result) {
						dialog.dismiss();
						// Unlike cancel, a confirmed receipt keeps this screen open: it hides the
						// bottom action layout and sets MyTradeOrderBuyActivity.refirm_refresh.
						if (result.getStatus() == 0) {
							ToastUtils.showShort(MyTradeOrderBuyDetailActivity.this, "已确认收货");
							mBottomLayout.setVisibility(View.GONE);
							MyTradeOrderBuyActivity.refirm_refresh = true;
						}
					}
				});
			}
		});
	}
}
