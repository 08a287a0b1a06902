/*
 * Shows an order confirmation screen for goods passed in the starting intent, lets the user offset
 * the price with account balance, a red packet and subsidy, and submits the order. initData adds
 * up the prices and decides whether red packets and subsidy are offered, and each onResume fetches
 * the user's subsidy, address and liaison from the server. check() is the shared recalculation:
 * every switch change, subsidy edit, adapter click and red-packet result runs it, and it rewrites
 * bal, usedSubsidyNum and the shown totals that createOrder later reads. createOrder submits only
 * after check() passes and the address and liaison are known, then updates the cached member and
 * opens payment or the success screen.
 */
package com.gallatec.ync.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.db.DbDao;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.Areas;
import com.gallatec.ync.common.utils.BigDecimalUtils;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.common.widget.UISwitchButton;
import com.gallatec.ync.shop.dto.CartDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.adapter.OrderEnsureAdapter;
import com.gallatec.ync.user.dto.OrderCreate2DTO;
import com.gallatec.ync.user.entity.Member;
import com.gallatec.ync.user.entity.OrderCreateRelativeHolderResult;
import com.gallatec.ync.user.entity.SimpleOrder;
import com.gallatec.ync.user.entity.SimpleOrderResult;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both switch buttons and for clicks in the goods list adapter, and each
 * of these paths ends in check().
 */
public class OrderCreateActivity extends BaseTitleActivity implements
		OrderEnsureAdapter.IsClickedListener, CompoundButton.OnCheckedChangeListener {

	// 提货信息
	private TextView mUserName;
	private TextView mUserPhone;
	private TextView mLiaisonName;
	private TextView mLiaisonNum;
	// 总价
	private TextView mTotalPrice;
	// 使用余额
	private TextView mUsedBal;
	private TextView mUsedBonus;
	TextView mUsedSubsidy;
	// 实付款
	private TextView mOrderPrice;
	private NoScrollListView mGoodsListView;
	private TextView cunzhanInfotip;
	/**
	 * Set only when an address result comes back in onActivityResult.
	 */
	private List<Area> addressList;
	private RelativeLayout completePrivateInfo;

	private RelativeLayout cunzhaninfo;
	private LinearLayout xiadanreninfo;
	private TextView mBonusDesc;
	private LinearLayout sel_bonus_ll;
	/**
	 * Both stay empty until the server returns an address with a non-empty province and village,
	 * and createOrder refuses to submit while either one is empty.
	 */
	private String liaisonName = "";
	private String addr = "";

	@Bind(R.id.user_p_s_no)
	LinearLayout mUserPSNo;
	@Bind(R.id.user_p_s_no_money)
	TextView mUserPSNoMoney;
	@Bind(R.id.user_p_s_yes)
	LinearLayout mUserPSYes;
	@Bind(R.id.user_p_s_yes_use_money)
	TextView mUserPSYesUseMoney;

	@Bind(R.id.editEngineerPhone)
	EditText engineerPhone;

	/**
	 * Holds the subsidy amount the user types; its watcher keeps at most two decimals and runs
	 * check() after every edit.
	 */
	EditText editSubsidy;

	List<Goods> goodsList;

	/**
	 * Built once in initData from every item, chosen or not; createOrder sends a separate list
	 * that holds only chosen items.
	 */
	List<CartDTO> goods = new ArrayList<CartDTO>();
	private LinearLayout ll_usehongbao;

	@Bind(R.id.ll_subsidy)
	LinearLayout ll_subsidy;

	@Bind(R.id.ll_subsidy_select)
	LinearLayout ll_subsidy_select;

	/**
	 * 个人资料 标题
	 */
	private String mTitle = "\u5b8c\u5584\u4e2a\u4eba\u8d44\u6599";

	private UISwitchButton mSwitchButton;

	private UISwitchButton mSwitchSubsidyBtn;

	OrderEnsureAdapter mAdapter;

	// 是否使用余额支付
	boolean usedBalance = false;
	// 是否使用补贴金额
	boolean usedSubsidy = false;
	
	/**
	 * The smaller of totalubsidy and what is left of the self-run price, recomputed in initData
	 * and in check().
	 */
	double accessmaxSubsidy = 0;

	/**
	 * Read from the cached member in initData; a value of zero or less keeps the balance switch
	 * off.
	 */
	private double totalBalance = 0;

	/**
	 * Set from the server in getOrderCreateInfo and zero before that; the subsidy switch turns
	 * itself back off while it is zero.
	 */
	private double totalubsidy;

	/**
	 * The part of the account balance applied to this order, rewritten by every check() and sent
	 * as user_money.
	 */
	private double bal = 0.0;
	/**
	 * The subsidy amount the order will use: zero when the subsidy switch is off or the input is
	 * empty.
	 */
	private double usedSubsidyNum = 0.0;

	/**
	 * Request code for RedPacketChooseActivity; onActivityResult only reads a red packet when the
	 * result code is RESULT_BONUS as well.
	 */
	public static final int REQUEST_BONUS = 0x1001;
	public static final int RESULT_BONUS = 0x1002;

	// 是否使用红包
	boolean usedBonus = false;
	// 红包金额
	private double bonus = 0.0D;
	// 订单价格
	private double orderPrice = 0.0;
	// 总价
	private double totalPrice = 0.0;
	private int allowUseBonus = 1; // 0-允许使用 1-不允许使用
	boolean allowUseSubsidy = false; // 是否允许使用补贴金额
	// 购买方式
	int buyType = 1;
	/**
	 * Id of the chosen red packet, taken from the picker result with 0 as its default, and sent
	 * with the order.
	 */
	private int bonus_id;
	/**
	 * Text from the red-packet picker, shown by check() while usedBonus is true.
	 */
	private String desc;

	@Override
	protected int getContentResId() {
		return R.layout.user_order_create_activity;
	}

	@Override
	public void initView() {
		mSwitchButton = (UISwitchButton) findViewById(R.id.financing_set_balance_change);
		mSwitchSubsidyBtn = (UISwitchButton) findViewById(R.id.financing_set_subsidy_change);
		editSubsidy = (EditText) findViewById(R.id.editSubsidy);
		mBonusDesc = (TextView) findViewById(R.id.bonus_desc);

		mUserName = (TextView) findViewById(R.id.user_order_create_username);
		mUserPhone = (TextView) findViewById(R.id.user_order_create_phone);
		mLiaisonName = (TextView) findViewById(R.id.user_order_create_liaisonname);
		mLiaisonNum = (TextView) findViewById(R.id.user_order_create_liaisonnum);
		mTotalPrice = (TextView) findViewById(R.id.user_order_create_totalprice);
		mUsedBal = (TextView) findViewById(R.id.user_order_create_bal_text);
		mUsedBonus = (TextView) findViewById(R.id.user_order_create_bonus_text);
		mUsedSubsidy = (TextView) findViewById(R.id.user_order_create_subsidy_text);
		mOrderPrice = (TextView) findViewById(R.id.user_order_create_orderprice);
		mTotalBal = (TextView) findViewById(R.id.user_order_create_total_bal);
		completePrivateInfo = (RelativeLayout) findViewById(R.id.completePrivateInfo);
		cunzhanInfotip = (TextView) findViewById(R.id.cunzhanInfotip);
		cunzhaninfo = (RelativeLayout) findViewById(R.id.cunzhaninfo);
		xiadanreninfo = (LinearLayout) findViewById(R.id.xiadanreninfo);
		mGoodsListView = (NoScrollListView) findViewById(R.id.goodslistview);
		sel_bonus_ll = (LinearLayout) findViewById(R.id.sel_bonus_ll);
		ll_usehongbao = (LinearLayout) findViewById(R.id.ll_usehongbao);
		mUserPSNoMoney.setText("0");
		completePrivateInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserUiGoto.personalSaveData(OrderCreateActivity.this, mTitle);
			}
		});

		mUsedBonus.setText("- " + StringUtils.getPrice(0.0));
		mUsedBal.setText("- " + StringUtils.getPrice(0.0));
		mBonusDesc.setText("\u672a\u4f7f\u7528\u7ea2\u5305");

		// Both switches report to onCheckedChanged, which tells them apart by view id.
		mSwitchButton.setOnCheckedChangeListener(this);
		mSwitchSubsidyBtn.setOnCheckedChangeListener(this);
		mSwitchButton.setStatus(false);
		mSwitchSubsidyBtn.setStatus(false);
	}

	/**
	 * Reads the goods and buy type from the intent, adds up the prices, decides which deduction
	 * sections are shown and installs the subsidy input watcher.
	 */
	@Override
	public void initData() {
		setTitleText("\u786e\u8ba4\u8ba2\u5355");

		Intent intent = getIntent();
		// The goods_list extra is required, since the loop below calls size() on it.
		goodsList = (List<Goods>) intent.getSerializableExtra("goods_list");
		buyType = intent.getIntExtra("buy_type", 1);
		mAdapter = new OrderEnsureAdapter(this);
		mAdapter.setIsClickedListener(this);

		mGoodsListView.setAdapter(mAdapter);

		for (int i = 0; i < goodsList.size(); i++) {
			// Any single item whose supplier id is 0, when buyType is not 3, enables both red
			// packets and subsidy; a list with no such item leaves both disabled.
			if (goodsList.get(i).getSupplierId() == 0 && buyType != 3
					&& allowUseBonus == 1) {
				allowUseBonus = 0;
			}
			if (goodsList.get(i).getSupplierId() == 0 && buyType != 3
					&& !allowUseSubsidy) {
				allowUseSubsidy = true;
			}
			// A purchase count below the item's minimum is raised to that minimum before it is
			// priced, so the totals and the cart entry use the corrected count.
			if (goodsList.get(i).getPurchaseNum() < goodsList.get(i)
					.getMinNumber()) {
				goodsList.get(i).setPurchaseNum(goodsList.get(i).getMinNumber());
			}
			CartDTO dto = new CartDTO();
			dto.setGoodsId(goodsList.get(i).getGoodsId());
			dto.setGoodsCount(goodsList.get(i).getPurchaseNum());
			// For example, a shop price of 12.5 with 2 items adds 25 to both orderPrice and
			// totalPrice.
			double price = BigDecimalUtils.mul(goodsList.get(i).getShopPrice(),
					goodsList.get(i).getPurchaseNum());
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
		if (allowUseSubsidy) {
			ll_subsidy.setVisibility(View.VISIBLE);
			ll_subsidy_select.setVisibility(View.VISIBLE);
		} else {
			ll_subsidy.setVisibility(View.GONE);
			ll_subsidy_select.setVisibility(View.GONE);
		}
		mAdapter.addAll(goodsList);
		mAdapter.setBuyType(buyType);
		mAdapter.getmObjects();

		mTotalPrice.setText(StringUtils.getPrice(totalPrice));
		mOrderPrice.setText(StringUtils.getPrice(orderPrice));
		totalBalance = PrefUtils.getInstance(this).getMember().getBalance();
		mTotalBal.setText(StringUtils.getPrice(totalBalance));
		// The first subsidy cap uses the full self-run price with no balance or red packet taken
		// off yet; check() narrows it later.
		selfTotalPrice = mAdapter.getSelfTotalPrice();
		if (selfTotalPrice >= totalubsidy) {
			accessmaxSubsidy = totalubsidy;
		} else {
			accessmaxSubsidy = selfTotalPrice;
		}

		mUserPSYesUseMoney.setText("\u53ef\u7528\u8865\u8d34\u91d1\u989d" + StringUtils.getPrice(accessmaxSubsidy)+"!");
		editSubsidy.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Cuts input to two decimals: in "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
				// > 2, so the text becomes the first 5 characters, "12.34".
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 2 + 1);
						editSubsidy.setText(s);
						editSubsidy.setSelection(s.length());
					}
				}
				// A lone "." becomes "0." with the cursor placed after the dot.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editSubsidy.setText(s);
					editSubsidy.setSelection(2);
				}

				// A leading zero followed by anything other than a dot, such as "05", is cut back
				// to "0".
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editSubsidy.setText(s.subSequence(0, 1));
						editSubsidy.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit recalculates the totals and warns when the input is over the current
				// cap.
				check();

			}
		});
	}

	/**
	 * Button handler that submits the order. It stops early when check() fails, asks for an
	 * address when the address or liaison is missing, and rejects a red packet worth more than the
	 * total.
	 */
	public void createOrder(final View v) {

		if (!check()) {
			return;
		}
		if (goods == null) {
			Toast.makeText(v.getContext(), "\u8d2d\u7269\u8f66\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
		} else {
			// 收货地址为空
			if (TextUtils.equals(liaisonName, "") || TextUtils.equals(addr, "")) {
				// 弹出提示框
				createDialogAddArea();
				return;
			} else {
				// 联络人为空
				if (TextUtils.equals(liaisonName, "")) {
					// 弹出提示框
					createDialogAddLiaisonName();
				} else {
					// Read before the request so that the success callback can store this count
					// plus one.
					final int mOrderCount = PrefUtils.getInstance(this).getMember()
							.getNoPayOrderCount();

					if (bonus > this.totalPrice) {
						ToastUtils.showShort(getApplicationContext(),
								"\u60a8\u9009\u62e9\u7684\u7ea2\u5305\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u8ba2\u5355\u91d1\u989d");
					} else {
						// Blocks repeat taps while the request runs; both callbacks make the view
						// clickable again.
						v.setClickable(false);
						// Takes the payable amount from the label that check() last wrote, after
						// stripping its fixed suffix, so the amount sent to payment matches the
						// screen.
						orderPrice = Double.parseDouble(mOrderPrice.getText()
								.toString().replaceAll("\u5143", ""));
						// Only goods still marked as chosen in the adapter go into the order.
						List<CartDTO> parmas = new ArrayList<CartDTO>();
						goodsList = mAdapter.getmObjects();
						for (Goods goods : goodsList) {
							if (goods.isChoosed()) {
								CartDTO dto = new CartDTO();
								dto.setGoodsId(goods.getGoodsId());
								dto.setGoodsCount(goods.getPurchaseNum());
								parmas.add(dto);
							}
						}

						// The deductions come from check()'s last run: the red packet id, bal as
						// the balance part, and usedSubsidyNum as the subsidy.
						OrderCreate2DTO dto = new OrderCreate2DTO();
						dto.setGoods(parmas);
						dto.setBonus_id(bonus_id);
						dto.setUser_money(bal);
						dto.setIs_buy(buyType);
						dto.setSubsidy(usedSubsidyNum);
						// The engineer phone is optional and sent trimmed, only when the field is
						// not empty.
						if (!TextUtils.isEmpty(engineerPhone.getText()
								.toString())) {
							dto.setEngineer_phone(engineerPhone.getText()
									.toString().trim());
						}

						showDialogLoading();
						UserApiClient.createOrder(this, dto,
								new CallBack<SimpleOrderResult>() {
									@Override
									public void onSuccess(
											SimpleOrderResult result) {
										hideDialogLoading();
										// Status 0 means the order was created; any other status
										// only hides the loading dialog and makes the button
										// clickable again.
										if (result.getStatus() == 0) {
											if (buyType == 1) {
												// Removes the ordered (chosen) goods from the local cart.
												deleteCart(goodsList);
											}

											SimpleOrder so = result.getData();

											// Updates the cached member so that later screens show
											// the reduced balance, subsidy, red packets and unpaid count
											// without a refetch. The count uses the value read
											// before the request.
											PrefUtils
													.getInstance(
															OrderCreateActivity.this)
													.getMember()
													.setBalance(
															totalBalance
																	- bal);
											PrefUtils
													.getInstance(
															OrderCreateActivity.this)
													.getMember()
													.setSubsidy(
															totalubsidy
																	- usedSubsidyNum);
											if (usedBonus) {
												Member member = PrefUtils.getInstance(OrderCreateActivity.this).getMember();
												member.setRedPacketCount(member.getRedPacketCount() - 1);
											}
											PrefUtils
													.getInstance(
															OrderCreateActivity.this)
													.getMember()
													.setNoPayOrderCount(
															mOrderCount + 1);

											// An order fully covered by deductions skips payment
											// and goes straight to the success screen with amount
											// 0.
											if (orderPrice == 0) {
												UserUiGoto
														.paySuccess(
																OrderCreateActivity.this,
																0,
																so.getNumber(),
																Integer.parseInt(so
																		.getId()));
											} else {
												UserUiGoto.payOrder(
														OrderCreateActivity.this,
														so.getNumber(), Integer
																.parseInt(so
																		.getId()),
														orderPrice, false);
											}
											finish();
										}
										v.setClickable(true);
									}

									@Override
									public void onError(int errorCode,
											String msg) {
										hideDialogLoading();
										super.onError(errorCode, msg);
										v.setClickable(true);
									}
								});

					}
				}
			}
		}
	}

	public void selectLiaisonName(View v) {
		UserUiGoto.liaisonInfo(this);
	}

	/**
	 * Opens the red-packet picker only when allowUseBonus is 0; otherwise it shows a toast.
	 */
	public void selectBonus(View v) {
		if (allowUseBonus != 0) {
			ToastUtils.showShort(this, "\u5f53\u524d\u8ba2\u5355\u5305\u542b\u7b2c\u4e09\u65b9\u63d0\u4f9b\u7684\u5546\u54c1\uff0c\u65e0\u6cd5\u4f7f\u7528\u7ea2\u5305");
		} else {
			Intent intent = new Intent(this, RedPacketChooseActivity.class);
			// The picker gets the total less the balance part, for example 100 - 30 = 70.
			intent.putExtra(UserUiGoto.TOTAL_PRICE,
					BigDecimalUtils.sub(totalPrice, bal));
			startActivityForResult(intent, REQUEST_BONUS);
		}

	}

	/**
	 * Records the balance switch state and recalculates; the switch handler calls this only when
	 * the balance is above zero.
	 */
	public void setNoticeStatus(boolean ischecked) {

		usedBalance = ischecked;

		check();
	}

	/**
	 * Swaps the subsidy rows to match the switch. Turning it off clears the input, and through the
	 * watcher that runs check() again.
	 */
	public void setSubsidyNoticeStatus(boolean ischecked) {
		if (ischecked) {
			mUserPSYes.setVisibility(View.VISIBLE);
			mUserPSNo.setVisibility(View.GONE);
			mUserPSYesUseMoney.setVisibility(View.VISIBLE);
		} else {
			mUserPSYes.setVisibility(View.GONE);
			mUserPSNo.setVisibility(View.VISIBLE);
			mUserPSYesUseMoney.setVisibility(View.GONE);
			editSubsidy.setText("");
		}
		usedSubsidy = ischecked;
		check();
	}

	/**
	 * Asks the user to add an address and on confirm opens the personal data screen; onResume then
	 * fetches the new data.
	 */
	private void createDialogAddArea() {
		DialogUtils.confirm(this, "\u4eb2\u7231\u7684\uff0c\u60a8\u8fd8\u672a\u6dfb\u52a0\u6536\u8d27\u5730\u5740\uff0c\u5148\u53bb\u6dfb\u52a0\u4e00\u4e2a\u5730\u5740\u5427",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UserUiGoto.personalSaveData(OrderCreateActivity.this, mTitle);
					}
				});
	}

	/**
	 * On confirm, opens the liaison chooser for the cached member's village id.
	 */
	private void createDialogAddLiaisonName() {
		DialogUtils.confirm(this, "\u4eb2\u7231\u7684\uff0c\u60a8\u8fd8\u672a\u6dfb\u52a0\u8054\u7edc\u4eba\uff0c\u5148\u53bb\u6dfb\u52a0\u4e00\u4e2a\u5427",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 新增联络人
						int villageId = PrefUtils.getInstance(
								OrderCreateActivity.this).getMember()
								.getVillageId();
						UserUiGoto.liaisonChoose(OrderCreateActivity.this,
								String.valueOf(villageId));
					}
				});
	}

	private double selfTotalPrice = 0;

	private TextView mTotalBal;

	/**
	 * Recalculates every deduction from the adapter's current total and updates the labels. It
	 * returns false only when the typed subsidy is above the cap; that return happens before the
	 * deduction labels and the payable label are rewritten.
	 */
	public boolean check() {
		totalPrice = mAdapter.getTotalPrice();
		if (usedBalance == true) {
			// With a total of 100 and a red packet of 10, a balance of 200 pays 90 and a balance
			// of 50 pays 50.
			if (totalBalance > BigDecimalUtils.sub(this.totalPrice, bonus)) {
				// 余额
				bal = BigDecimalUtils.sub(totalPrice, bonus);
			} else {
				// 余额小于总价
				bal = totalBalance;
			}
		} else {
			bal = 0.0D;
		}
		if (usedBonus) {
			mBonusDesc.setText(desc);
		} else {
			mBonusDesc.setText("\u672a\u4f7f\u7528\u7ea2\u5305");
		}

		// 补贴金额
		if (usedSubsidy == true) {
			// The cap is the self-run price less balance and red packet, limited by totalubsidy:
			// 80 - 50 - 10 = 20, and with totalubsidy at 30 the cap is 20.
			selfTotalPrice = mAdapter.getSelfTotalPrice();
			// 自营的价格
			double mOrderPirce = BigDecimalUtils.sub(
					BigDecimalUtils.sub(selfTotalPrice, bal), bonus);
			if (mOrderPirce >= totalubsidy) {
				accessmaxSubsidy = totalubsidy;
			} else {
				accessmaxSubsidy = mOrderPirce;
			}

			mUserPSYesUseMoney.setText("\u53ef\u7528\u8865\u8d34\u91d1\u989d"
					+ StringUtils.getPrice(accessmaxSubsidy)+"!");

			String input = editSubsidy.getText().toString().trim();

			if (!TextUtils.isEmpty(input)) {
				// With a cap of 20, typing 25 shows a toast and fails; with a cap of 0, a
				// different toast says that no subsidy is available.
				if (Double.parseDouble(input) > accessmaxSubsidy) {
					if (accessmaxSubsidy == 0) {
						ToastUtils.showShort(this, "\u5f53\u524d\u65e0\u8865\u8d34\u91d1\u989d\u53ef\u7528");
					} else {
						ToastUtils.showShort(this, "\u60a8\u8f93\u5165\u7684\u8865\u8d34\u91d1\u989d\u5927\u4e8e\u4e86\u6700\u591a\u53ef\u4f7f\u7528\u8865\u8d34\u91d1\u989d");
					}

					return false;
				}
			}
			if (editSubsidy.getText().toString().trim().length() == 0) {
				usedSubsidyNum = 0;
			} else {
				usedSubsidyNum = Double.parseDouble(editSubsidy.getText()
						.toString().trim());
			}

		} else {
			usedSubsidyNum = 0;
		}

		mUsedBonus.setText("- " + StringUtils.getPrice(bonus));
		mUsedBal.setText("- " + StringUtils.getPrice(bal));
		mUsedSubsidy.setText("- " + StringUtils.getPrice(usedSubsidyNum));
		mTotalPrice.setText(StringUtils.getPrice(totalPrice));
		// Payable amount is the total less balance, red packet and subsidy: 100 - 50 - 10 - 20 =
		// 20.
		mOrderPrice.setText(StringUtils.getPrice(BigDecimalUtils.sub(
				BigDecimalUtils.sub(BigDecimalUtils.sub(totalPrice, bal), bonus), usedSubsidyNum)));

		// Redraws the goods list after each recalculation.
		mAdapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * Deletes each chosen item from the cart database, last to first. An empty list only shows a
	 * toast.
	 */
	private void deleteCart(List<Goods> ids) {
		DbDao<Goods> dao = new CartDao(this);
		int len = ids.size();
		if (len == 0) {
			ToastUtils.showShort(this, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5546\u54c1");
			return;
		}

		int deleted = 0;
		for (int i = len - 1; i >= 0; i--) {
			// Counts only chosen items whose database delete returns true, so the cart count drops
			// by the rows actually removed.
			if (ids.get(i).isChoosed() && dao.delete(ids.get(i))) {
				deleted++;
			}
		}

		// The cart count drops by the number of goods deleted.
		PrefUtils.getInstance(this).setCartCount(PrefUtils.getInstance(this).getCartCount() - deleted);

	}

	/**
	 * Adapter callback: a click in the goods list can change the totals, so they are recalculated.
	 */
	@Override
	public void onclick() {
		check();
	}

	/**
	 * Handles the address result, the red-packet result and any RESULT_OK return.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == AddressActivity.RESULT_ADDRESS
				&& requestCode == AddressActivity.REQUEST_ADDRESS) {
			if (data != null) {
				addressList = (ArrayList<Area>) data
						.getSerializableExtra("address");
				StringBuffer sb = new StringBuffer();
				for (Area mArea : addressList) {
					sb.append(mArea.getName());
				}
			}
		}

		if (resultCode == RESULT_BONUS && requestCode == REQUEST_BONUS) {
			if (data != null) {
				bonus_id = data.getIntExtra("bonusID", 0);
				bonus = data.getDoubleExtra("price", 0D);
				// A price of 0 counts as no red packet; otherwise the red packet is applied on the
				// check() that follows.
				if (bonus != 0)
					usedBonus = true;
				else
					usedBonus = false;
				desc = data.getStringExtra("desc");
				check();
			}
		}
		// Any screen started from here that returns RESULT_OK also closes this one.
		if (resultCode == RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows a loading dialog, fetches the subsidy, address, user and liaison, and switches between
	 * the prompt to complete the profile and the filled-in details.
	 */
	private void getOrderCreateInfo() {
		showDialogLoading();
		UserApiClient.getCreateOrderRelativeHolderInfo(this,
				new CallBack<OrderCreateRelativeHolderResult>() {
					@Override
					public void onSuccess(OrderCreateRelativeHolderResult result) {
						if (result.getStatus() == 0) {
							totalubsidy = Double.parseDouble(result.getData()
									.getSubsidy());
							mUserPSNoMoney.setText(totalubsidy + "");
							Areas areas = result.getData().getUserAddress();
							// 地址不为空
							if (areas != null) {
								// The address and liaison are taken only when both province and
								// village are non-empty; otherwise liaisonName and addr keep their
								// earlier values.
								if (!areas.getProvince().equals("")
										&& !areas.getVillage().equals("")) {
									addr = areas.getProvince()
											+ areas.getCity()
											+ areas.getDistrict()
											+ areas.getTown()
											+ areas.getVillage();
									result.getData().getUserName();
									result.getData().getLiaison().getName();
									mUserName
											.setText(result.getData().getUserName());
									mUserPhone
											.setText(result.getData().getUserPhone());
									liaisonName = result.getData()
											.getLiaison().getName();
									mLiaisonName.setText(liaisonName);
									mLiaisonNum.setText(result.getData()
											.getLiaison().getNum());

								}
							}

							// With no address or liaison the prompt rows are shown and the detail
							// rows are hidden, and the other way round once both are known.
							if (TextUtils.equals(liaisonName, "")
									|| TextUtils.equals(addr, "")) {
								cunzhanInfotip.setVisibility(View.VISIBLE);
								completePrivateInfo
										.setVisibility(View.VISIBLE);
								xiadanreninfo.setVisibility(View.GONE);
								cunzhaninfo.setVisibility(View.GONE);
							} else {
								cunzhanInfotip.setVisibility(View.GONE);
								completePrivateInfo.setVisibility(View.GONE);
								xiadanreninfo.setVisibility(View.VISIBLE);
								cunzhaninfo.setVisibility(View.VISIBLE);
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

	/**
	 * Hides any loading dialog still showing when the screen stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		hideDialogLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getOrderCreateInfo();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.financing_set_balance_change:

			// With no balance the switch is forced back off and a toast is shown, so usedBalance
			// stays false.
			if (totalBalance <= 0) {
				usedBalance = false;
				mSwitchButton.setStatus(false);
				ToastUtils.showShort(this, "\u5f53\u524d\u65e0\u4f59\u989d\u53ef\u7528");
			} else {
				setNoticeStatus(isChecked);
			}

			break;
		case R.id.financing_set_subsidy_change:
			// With no subsidy the switch is forced back off and a toast is shown, and the subsidy
			// rows are left as they were.
			if (totalubsidy == 0) {
				Toast.makeText(this, "\u5f53\u524d\u65e0\u8865\u8d34\u91d1\u989d\u53ef\u7528", Toast.LENGTH_SHORT).show();
				usedSubsidy = false;
				mSwitchSubsidyBtn.setStatus(false);
			} else {
				setSubsidyNoticeStatus(isChecked);
			}
			break;
		}
	}

}
