/*
 * Shows one sell order's details to the seller and lets them call the buyer, cancel the order,
 * change its unit price or record the shipment. initData reads the order id from the launching
 * intent and loads the details from the server. The load callback fills the bound views, picks
 * which of the three action buttons are visible from the order state, and stores unitPrice and
 * phoneNum for later clicks. onClick routes each button to a confirmation, price or shipping
 * dialog, and each dialog posts a request through UserApiClient. A successful cancel or shipment
 * finishes the screen, while a successful price change reloads the details.
 */
package com.gallatec.ync.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.gallatec.ync.user.adapter.FeedBackAdapter;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.dto.TradeOrderDetailDTO;
import com.gallatec.ync.user.dto.TradeOrderSellSendDTO;
import com.gallatec.ync.user.dto.TradeOrderSellSetPriceDTO;
import com.gallatec.ync.user.entity.MyTradeOrderSellDetailResult;
import com.gallatec.ync.user.fragment.TradeOrderSellFragment;

/**
 * Implements View.OnClickListener so that one onClick handles the call area and the three action
 * buttons registered in initView.
 */
public class MyTradeOrderSellDetailActivity extends BaseTitleActivity implements View.OnClickListener {
	@Bind(R.id.user_trade_ordersell_sn)
	TextView mOrderSn;
	@Bind(R.id.user_trade_ordersell_createtm)
	TextView mCreatetm;
	@Bind(R.id.user_trade_ordersell_orderprice)
	TextView mOrderprice;
	@Bind(R.id.user_trade_ordersell_goodsname)
	TextView mGoodsname;
	@Bind(R.id.user_trade_ordersell_desc)
	TextView mDesc;
	@Bind(R.id.user_trade_ordersell_unitprice)
	TextView mUnitprice;
	@Bind(R.id.user_trade_ordersell_amount)
	TextView mAmount;
	@Bind(R.id.user_trade_ordersell_name)
	TextView mName;
	@Bind(R.id.user_trade_ordersell_mobile)
	TextView mMobile;
	@Bind(R.id.user_trade_ordersell_call_layout)
	View mCall;
	@Bind(R.id.user_trade_ordersell_area)
	TextView mArea;

	@Bind(R.id.user_trade_ordersell_logistics_mobile)
	TextView mServerMobile;
	@Bind(R.id.user_trade_ordersell_logistics_mobileshow)
	TableRow mServerMobilel;

	@Bind(R.id.user_trade_ordersell_setprice)
	Button mSetPrice;
	@Bind(R.id.user_trade_ordersell_send)
	Button mSend;
	@Bind(R.id.user_trade_ordersell_cancel)
	Button mCancel;

	/**
	 * Intent extra key that carries the integer order id. A caller that omits it leaves orderId at
	 * -1, and that value is still sent to the server.
	 */
	public static final String SELL_ID = "order_sell_id";
	/**
	 * Number dialled from the call area. It is replaced by the buyer's mobile once the details
	 * load, so this starting value is used only if the call area is tapped before then.
	 */
	String phoneNum = "400-000-0000";

	/**
	 * Created anew, from the order_fahuo_item string array, each time the shipping dialog opens.
	 */
	private FeedBackAdapter mFeedBackAdapter;

	@Override
	public void initView() {
		// All four clickable views share this activity as their listener, and onClick tells them
		// apart by view id.
		mSetPrice.setOnClickListener(this);
		mSend.setOnClickListener(this);
		mCancel.setOnClickListener(this);

		mCall.setOnClickListener(this);

	}

	/**
	 * Label views inside the shipping dialog, reassigned each time sendGoodsDialog opens. The
	 * spinner listener relabels them to match the chosen delivery method.
	 */
	TextView mDialogSendName;
	TextView mDialogSendMobile;
	/**
	 * Sent with the shipment as the spinner position plus one, so it stays 1 until a selection
	 * callback changes it.
	 */
	private int type = 1;// 发货方式

	@Override
	public void initData() {
		setTitleText("卖出详情");

		// Kept in a field because the cancel, ship and price actions all reuse it after the load.
		orderId = getIntent().getIntExtra(SELL_ID, -1);

		getOrderSellDetail(orderId);
	}

	@Override
	protected int getContentResId() {
		return R.layout.user_trade_ordersell_detail_activity;
	}

	/**
	 * Unit price text from the server, either one value or a min-max range such as 10-20. onClick
	 * parses it for the price dialog, and that dialog shows the text unchanged as the current
	 * price.
	 */
	String unitPrice;
	int orderId;

	/**
	 * 获取卖出订单详情
	 */
	private void getOrderSellDetail(int id) {
		TradeOrderDetailDTO params = new TradeOrderDetailDTO();
		params.setOid(id);
		// Shows a loading dialog that onSuccess hides again.
		showDialogLoading();
		UserApiClient.getTradeOrderSellDetail(this, params, new CallBack<MyTradeOrderSellDetailResult>() {

			@Override
			public void onSuccess(MyTradeOrderSellDetailResult result) {
				hideDialogLoading();
				// Status 0 marks success. Any other status leaves the views as they were, with the
				// loading dialog already hidden.
				if (result.getStatus() == 0) {
					MyTradeOrderSellDetailResult.MyTradeOrderSellDetail data = result.getData();
					// The state arrives as text and is parsed to an int. State 2 shows cancel and
					// set-price, state 4 shows only send, and any other value hides all three
					// buttons; for example, state "4" makes send visible and hides cancel and
					// set-price.
					int state = Integer.parseInt(data.getState());
					unitPrice = data.getPrice();
					mCancel.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
					mSend.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
					mSetPrice.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
					mOrderSn.setText(data.getOrdersn());
					mArea.setText(data.getPurArea());
					mMobile.setText(data.getPurMobile());
					mName.setText(data.getPurName());
					// Quantity and unit are joined with no space, so 5 and kg display as 5kg.
					mAmount.setText(data.getNum() + data.getGoods_unit());
					mUnitprice.setText(data.getPrice() + "元/" + data.getGoods_unit());
					mDesc.setText(data.getDescription());
					mGoodsname.setText(data.getGoods_name());
					mOrderprice.setText(data.getTotal() + "元");
					mCreatetm.setText(data.getAddtime());
					// The buyer's mobile becomes the number dialled from the call area.
					phoneNum = data.getPurMobile();

					// The engineer phone row appears only when the server returns a non-empty
					// number. Otherwise it is hidden again, which matters when the details reload
					// after a price change.
					if (!TextUtils.isEmpty(data.getEngineer_phone())) {
						mServerMobilel.setVisibility(View.VISIBLE);
						mServerMobile.setText(data.getEngineer_phone());
					} else {
						mServerMobilel.setVisibility(View.GONE);
					}

				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_trade_ordersell_call_layout:
			// ACTION_CALL places the call without showing a dialer and needs the CALL_PHONE
			// permission. phoneNum is read when the click happens.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
			startActivity(intent);
			break;
		case R.id.user_trade_ordersell_cancel:
			createDialogForCancelOrder(orderId);
			break;
		case R.id.user_trade_ordersell_setprice:
			// unitPrice has to be a min-max range: "10-20" yields min 10 and max 20. A single
			// price such as "15" splits into one part, so the dialog does not open and the click
			// does nothing.
			String[] prices = unitPrice.split("-");
			if (prices.length == 2) {
				double minPrice = Double.parseDouble(prices[0]);
				double maxPrice = Double.parseDouble(prices[1]);
				changePriceDialog(minPrice, maxPrice);
			}
			break;
		case R.id.user_trade_ordersell_send:
			sendGoodsDialog(orderId);
			break;
		}
		// Every click is passed on to the base activity after it is handled here.
		super.onClick(v);
	}

	/**
	 * 取消订单提示框
	 */
	private void createDialogForCancelOrder(final int orderId) {
		// The left button only closes the dialog, and the right button sends the cancel request
		// for the given order id.
		final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(this, "您确定要取消该订单吗？", "返回", "确定");
		dialog.setButtonLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setButtonRightClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TradeOrderCancelDTO params = new TradeOrderCancelDTO();
				params.setOid(orderId);
				UserApiClient.getTradeOrderSellCancel(MyTradeOrderSellDetailActivity.this, params,
						new CallBack<Result>() {

					@Override
					public void onSuccess(Result result) {
						// The dialog closes on any reply. The toast, the static isCanceled flag on
						// TradeOrderSellFragment and finish happen only on status 0.
						dialog.dismiss();
						if (result.getStatus() == 0) {
							ToastUtils.showShort(MyTradeOrderSellDetailActivity.this, "已取消");
							TradeOrderSellFragment.isCanceled = true;
							finish();
						}
					}
				});
			}
		});
	}

	/**
	 * 发货提示框
	 */
	private void sendGoodsDialog(final int orderId) {
		// setContentView on the window comes after show, because showing an AlertDialog for the
		// first time installs its own layout and would replace content set earlier. The views
		// below are then found in that window.
		final AlertDialog myDialog = new AlertDialog.Builder(this).create();
		myDialog.show();
		myDialog.getWindow().setContentView(R.layout.user_trade_dialog_send);
		myDialog.setCanceledOnTouchOutside(false);

		// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditTexts in this
		// custom content.
		myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		final Spinner my_order_dialog_fahuo_spinner = (Spinner) myDialog.getWindow()
				.findViewById(R.id.my_order_dialog_fahuo_spinner);
		mDialogSendName = (TextView) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_resource_text);
		mDialogSendMobile = (TextView) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_no_text);
		final EditText mDialogSendNameEdit = (EditText) myDialog.getWindow().findViewById(
				R.id.my_order_dialog_fahuo_resource);
		final EditText mDialogSendMobileEdit = (EditText) myDialog.getWindow()
				.findViewById(R.id.my_order_dialog_fahuo_no);

		Button my_order_dialog_fahuo_cancel = (Button) myDialog.getWindow().findViewById(
				R.id.my_order_dialog_fahuo_cancel);
		Button my_order_dialog_fahuo_ok = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_ok);
		// Spinner entries come from the order_fahuo_item array, and the selected position drives
		// both type and the field labels.
		mFeedBackAdapter = new FeedBackAdapter(this, getResources().getStringArray(R.array.order_fahuo_item));
		my_order_dialog_fahuo_spinner.setAdapter(mFeedBackAdapter);
		my_order_dialog_fahuo_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Positions 0, 1 and 2 map to types 1, 2 and 3, so picking the third entry sends
				// type "3".
				type = position + 1;

				// Restyles the selected view, which relies on the adapter's item views being
				// TextViews.
				TextView tv = (TextView) view;
				tv.setTextSize(16.0f);
				tv.setTextColor(Color.parseColor("#1da158"));
				// Position 0 asks for logistics company and tracking number, 1 for driver name and
				// phone, and 2 for pickup person name and phone. Any other position leaves the
				// labels unchanged.
				switch (position) {
				case 0:
					mDialogSendName.setText("物流公司");
					mDialogSendMobile.setText("物流单号");

					break;
				case 1:
					mDialogSendName.setText("司机姓名");
					mDialogSendMobile.setText("司机电话");

					break;
				case 2:
					mDialogSendName.setText("提货人姓名");
					mDialogSendMobile.setText("提货人电话");
					break;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		my_order_dialog_fahuo_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});

		my_order_dialog_fahuo_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				// All spaces are stripped from both entries, so "AB 12 34" becomes "AB1234".
				String name = mDialogSendNameEdit.getText().toString().replace(" ", "");
				String mobile = mDialogSendMobileEdit.getText().toString().replace(" ", "");
				TradeOrderSellSendDTO params = new TradeOrderSellSendDTO();
				params.setOid(orderId);
				params.setMobile(mobile);
				params.setName(name);
				// type is read when OK is pressed, so it reflects the last spinner selection. It
				// is sent as a string.
				params.setType(type + "");
				UserApiClient.getTradeOrderSellSend(MyTradeOrderSellDetailActivity.this, params,
						new CallBack<Result>() {

					@Override
					public void onSuccess(Result result) {
						myDialog.dismiss();
						// Only status 0 shows the toast and closes the screen. On any other status
						// the user stays here, with the dialog already closed.
						if (result.getStatus() == 0) {
							ToastUtils.showShort(MyTradeOrderSellDetailActivity.this, "已发货");
							finish();
						}
					}
				});
			}
		});
	}

	/**
	 * 修改订单价格
	 */
	private void changePriceDialog(final double minPrice, final double maxPrice) {
		final AlertDialog myDialog = new AlertDialog.Builder(this).create();
		myDialog.show();
		// Uses the same show-then-setContentView window setup as the shipping dialog, for the same
		// reason.
		myDialog.getWindow().setContentView(R.layout.user_trade_dialog_change_price);
		myDialog.setCanceledOnTouchOutside(false);

		myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		TextView mCurrentPrice = (TextView) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_price);
		final EditText mNewPrice = (EditText) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_edit);
		Button mCancelBtn = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_cancel);
		Button mConfirmBtn = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_ok);
		// Shows the raw range text, such as 10-20, as the current price.
		mCurrentPrice.setText(unitPrice);
		mCancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String priceStr = mNewPrice.getText().toString();
				// Empty input and text that is not a number both get the same prompt to enter a
				// price.
				if (priceStr.length() > 0) {
					double price;
					try {
						price = Double.parseDouble(priceStr);
					} catch (NumberFormatException e) {
						ToastUtils.showShort(MyTradeOrderSellDetailActivity.this, "请输入价格");
						return;
					}
					// Both bounds are inclusive. With the range 10-20, both 10 and 20 are
					// accepted, while 20.5 is rejected with the out-of-range toast.
					if (price >= minPrice && price <= maxPrice) {
						TradeOrderSellSetPriceDTO params = new TradeOrderSellSetPriceDTO();
						params.setPrice(price);
						params.setOid(orderId);
						UserApiClient.setTradeOrderPrice(MyTradeOrderSellDetailActivity.this, params,
								new CallBack<Result>() {

							@Override
							public void onSuccess(Result result) {
								// On success the dialog closes and the details reload, which
								// refreshes unitPrice and the button visibility for the new state.
								// On failure the dialog stays open.
								if (result.getStatus() == 0) {
									ToastUtils.showShort(MyTradeOrderSellDetailActivity.this, "已设置价格");
									myDialog.dismiss();
									getOrderSellDetail(orderId);
								}
							}
						});
					} else {
						ToastUtils.showShort(MyTradeOrderSellDetailActivity.this, "您输入的价格超出限制");
					}
				} else {
					ToastUtils.showShort(MyTradeOrderSellDetailActivity.this, "请输入价格");
				}
			}
		});
	}
}
