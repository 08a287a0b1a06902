/*
 * Shows one purchase request and lets a seller send a price offer for it. On start it reads the
 * purchase id from the launching intent, fetches the details and fills the read-only text views.
 * The user picks a supply area through a separate address screen, whose result fills the area
 * label and stores the chosen area id in that label's tag. Submitting checks the form fields in a
 * fixed order and only then posts the offer, closing the screen when the server reports status 0.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.trade.dto.OfferDTO;
import com.gallatec.ync.trade.dto.PurchaseDetailDTO;
import com.gallatec.ync.trade.entity.PurchaseDetailEntity;
import com.gallatec.ync.trade.entity.PurchaseDetailResult;
import com.gallatec.ync.trade.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class BusinessPurchaseDetaiActiviy extends BaseTitleActivity {

	@Bind(R.id.trade_purchase_goodsname)
	TextView mTradePurchaseGoodsname;
	@Bind(R.id.trade_purchase_goodsspec)
	TextView mTradePurchaseGoodsspec;
	@Bind(R.id.trade_purchase_quantity)
	TextView mTradePurchaseQuantity;
	@Bind(R.id.trade_purchase_purchasename)
	TextView mTradePurchasePurchasename;
	@Bind(R.id.trade_purchase_mobile)
	TextView mTradePurchaseMobile;
	@Bind(R.id.trade_purchase_offer)
	TextView mTradePurchaseOffer;
	@Bind(R.id.trade_purchase_endtime)
	TextView mTradePurchaseEndtime;
	@Bind(R.id.tv_trade_purchase_submit)
	Button mTvTradePurchaseSubmit;
	@Bind(R.id.trade_purchase_price)
	EditText mTradePurchasePrice;
	@Bind(R.id.trade_purchase_spec)
	EditText mTradePurchaseSpec;
	@Bind(R.id.trade_purchase_personname)
	EditText mTradePurchasePersonname;
	@Bind(R.id.trade_purchase_areas)
	TextView mTradePurchaseAreas;
	@Bind(R.id.trade_purchase_bymobile)
	EditText mTradePurchaseBymobile;
	@Bind(R.id.trade_purchase_guige)
	TextView mTradePurchaseGuige;

	private List<Area> addressList;   //选择的供应地区域列表

	/**
	 * Purchase id as received in the intent extra; it is parsed to an int both for the detail
	 * request and again when the offer is built.
	 */
	private String id;

	@Override
	protected int getContentResId() {
		return R.layout.trade_business_purchase_quote;
	}

	@Override
	public void initView() {
		setTitleText("报价");
		mTvTradePurchaseSubmit.setOnClickListener(this);
		mTradePurchaseAreas.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// A missing or empty "id" extra shows a toast and finishes the screen. A value that is not
		// numeric makes parseInt throw instead.
		id = getIntent().getStringExtra("id");

		if (id != null && !"".equals(id)) {// 去获取详情
			showDialogLoading();
			PurchaseDetailDTO arguments = new PurchaseDetailDTO();
			arguments.setPid(Integer.parseInt(id));
			TradeApiClient.getPurchaseDetail(this, arguments,
					new CallBack<PurchaseDetailResult>() {

						@Override
						public void onSuccess(PurchaseDetailResult t) {
							hideDialogLoading();
							// Only status 0 fills the views; any other status hides the loading
							// dialog and leaves the labels unchanged.
							if (t.getStatus() == 0) {
								updateDate(t.getData());
							}
						}

						@Override
						public void onError(int code, String msg) {
							hideDialogLoading();
							super.onError(code, msg);
						}
					});

		} else {// 传递数据有误
			ToastUtils.showShort(BusinessPurchaseDetaiActiviy.this,
					R.string.trade_purchase_detail_finddetail);
			finish();
		}
	}

	/**
	 * Copies the fetched detail fields straight into the labels with no formatting, except for the
	 * offer count.
	 */
	public void updateDate(PurchaseDetailEntity result) {
		mTradePurchaseGoodsname.setText(result.getGoodsName());
		mTradePurchaseQuantity.setText(result.getQuantity());
		mTradePurchaseGoodsspec.setText(result.getGoodsSpec());
		mTradePurchasePurchasename.setText(result.getPurchaseName());
		mTradePurchaseMobile.setText(result.getMobile());
		// The offer count is wrapped in a fixed sentence, so an offer value of 3 gives "已有3家报价".
		mTradePurchaseOffer.setText("已有" + result.getOffer() + "家报价");
		mTradePurchaseGuige.setText(result.getPurspec());
		mTradePurchaseEndtime.setText(result.getEndtime());
	}

	/**
	 * Reads all five inputs, then checks them in a fixed order. The first check that fails shows
	 * its own toast and nothing is sent, so a user sees one message at a time.
	 */
	public void commitDate() {
		OfferDTO arguments = new OfferDTO();

		String price = mTradePurchasePrice.getText().toString();
		String spec = mTradePurchaseSpec.getText().toString();
		String personname = mTradePurchasePersonname.getText().toString();
		String area = mTradePurchaseAreas.getText().toString();
		String mobile = mTradePurchaseBymobile.getText().toString();
		if (TextUtils.isEmpty(price)) {
			ToastUtils
					.showShort(
							BusinessPurchaseDetaiActiviy.this,
							R.string.trade_purchase_detail_price);
		} else if (TextUtils.isEmpty(spec)) {
			ToastUtils.showShort(BusinessPurchaseDetaiActiviy.this,
					R.string.trade_purchase_detail_spec);
		} else if (TextUtils.isEmpty(personname)) {
			ToastUtils.showShort(BusinessPurchaseDetaiActiviy.this,
					R.string.trade_purchase_detail_personname);
		} else if ("请选择供应地".equals(area)) {
			ToastUtils.showShort(BusinessPurchaseDetaiActiviy.this,
					R.string.trade_purchase_detail_area);
		} else if (TextUtils.isEmpty(mobile) || !Util.isMobileNO(mobile)) {
			ToastUtils.showShort(BusinessPurchaseDetaiActiviy.this,
					R.string.trade_purchase_detail_mobile);
		} else {
			// Price is parsed as a float, so "12.5" is sent as 12.5. The form only checks that the
			// field is not empty.
			arguments.setPrice(Float.parseFloat(price));
			arguments.setSpec(spec);
			arguments.setPurid(Integer.parseInt(id));
			arguments.setSellname(personname);
			// The area id comes from the label's tag, set in onActivityResult. The empty-area
			// check passes only after an area was picked, and picking one sets this tag.
			arguments.setSareas(Integer.parseInt(mTradePurchaseAreas.getTag()
					.toString()));
			arguments.setSphone(mobile);
			TradeApiClient.offer(this, arguments, new CallBack<Result>() {

				@Override
				public void onSuccess(Result t) {
					if (t.getStatus() == 0) {
						hideDialogLoading();
						ToastUtils.showShort(BusinessPurchaseDetaiActiviy.this,
								R.string.trade_purchase_detail_success);
						finish();
					}
				}

				@Override
				public void onError(int code, String msg) {
					hideDialogLoading();
					super.onError(code, msg);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_trade_purchase_submit:
			commitDate();
			break;
		case R.id.trade_purchase_areas:
			// The picker's result returns through onActivityResult and fills the area label and
			// its tag.
			AddressDTO dto = new AddressDTO(4);
			CommonUiGoto.address(this, dto);
			break;

		}
		// The base class gets every click, including the two handled above.
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Both codes must match, so results from other screens or from a cancelled picker leave
		// the area untouched.
		if (resultCode == AddressActivity.RESULT_ADDRESS
				&& requestCode == AddressActivity.REQUEST_ADDRESS) {
			if (data != null) {
				addressList = (ArrayList<Area>) data
						.getSerializableExtra("address");
				StringBuffer sb = new StringBuffer();
				// The area names are joined with no separator, so the areas "A", "B" and "C" give
				// the label "ABC".
				for (Area mAreadata : addressList) {
					sb.append(mAreadata.getName());
				}
				mTradePurchaseAreas.setText(sb.toString());
				// Only the last area's id is kept, and it becomes the area sent with the offer.
				// The list must hold at least one area, because index size minus one is read.
				mTradePurchaseAreas.setTag(addressList.get(addressList.size() - 1).getId());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the base onCreate, so the bound fields are filled only once super.onCreate
		// has returned.
		ButterKnife.bind(this);
	}
}
