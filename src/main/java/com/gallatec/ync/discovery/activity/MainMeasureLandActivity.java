/*
 * Collects a phone number, a real name and a region for a soil-test application, then submits
 * them. Tapping the address row opens the shared address picker, and onActivityResult shows the
 * picked areas and keeps the last area's id as countyID. The confirm button runs checkAccountInfo
 * and then saveLandData, which submits through loginedGetLandData when a user is logged in and
 * otherwise opens LoginActivity. A reply with status 0 moves on to
 * MainLandConfigureFertilizerActivity and closes this screen.
 */
package com.gallatec.ync.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.discovery.entity.CetuCreateResult;
import com.gallatec.ync.discovery.entity.MeasureLandRequest;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

public class MainMeasureLandActivity extends BaseTitleActivity {
	public static final String INTENT_TEMP_ADDRESS = "sINTENT_user_address_temp";
	public static final String INTENTUSER_TEMP_ADDRESS_CODE = "sINTENT_user_address_code";
	/**
	 * Static reference to the live instance, set in initView and cleared in onDestroy only while
	 * it still points at this instance.
	 */
	public static Activity mContext;
	private SharedPreferences sharedPreferences;
	private String USER_TEMP_ADDRESS = "me_user_address_temp";
	@Bind(R.id.main_land_phonenumber)
	EditText mMainLandPhonenumber;
	@Bind(R.id.main_land_name)
	EditText mMainLandName;
	@Bind(R.id.measure_address)
	LinearLayout mMeasureLandProvince;
	@Bind(R.id.main_land_maketrue_btn)
	Button mMainLandMaketrueBtn;
	@Bind(R.id.measure_address_choosen)
	TextView mTvAddress;
	private String USER_TEMP_ADDRESS_CODE = "me_user__address_code";
	private String flag;
	private String provinceID;
	private List<com.gallatec.ync.common.entity.Area> addressList;
	private String cityID;
	private String countyID;

	@OnClick({ R.id.measure_address, R.id.main_land_maketrue_btn })
	public void onClickMethod(View view) {
		// Both ids reach this method through the debouncing listeners that the view binder
		// installs.
		switch (view.getId()) {
		case R.id.measure_address:
			CommonUiGoto.address(MainMeasureLandActivity.this, new AddressDTO(
					2));
			break;
		case R.id.main_land_maketrue_btn:
			// checkAccountInfo sees the untrimmed text, while loginedGetLandData trims it again
			// before building the request.
			if (checkAccountInfo(mMainLandPhonenumber.getText().toString(),
					mMainLandName.getText().toString())) {
				saveLandData();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refills the phone field with the stored member's mobile on every resume, replacing
		// anything typed. It is skipped when no mobile is stored or the field is not bound.
		String userMobile = PrefUtils.getInstance(
				MainMeasureLandActivity.this).getMember().getUserMobile();
		if (userMobile != null && mMainLandPhonenumber != null) {
			mMainLandPhonenumber.setText(userMobile);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a picker result that carries data updates the region. The areas' names are joined
		// in list order with no separator.
		if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS && data != null) {
			addressList = (ArrayList<com.gallatec.ync.common.entity.Area>) data
					.getSerializableExtra("address");
			StringBuffer sb = new StringBuffer();
			for (com.gallatec.ync.common.entity.Area mAreadata : addressList) {
				sb.append(mAreadata.getName());
			}
			mTvAddress.setText(sb.toString());
			// the last selected area is the district
			countyID = String.valueOf(addressList.get(addressList.size() - 1)
					.getId());
		}
		// Any child screen returning RESULT_OK closes this form, whatever its requestCode.
		if (resultCode == RESULT_OK) {
			this.finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void saveLandData() {
		// A logged-out user is sent to login with the form left filled, and must press confirm
		// again afterwards, because nothing here resubmits.
		if (PrefUtils.getInstance(this).isLogin()) {
			loginedGetLandData();
		} else {
			// 跳转登录页面
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);

		}
	}

	private void loginedGetLandData() {
		String phonenumber = mMainLandPhonenumber.getText().toString().trim();
		String name = mMainLandName.getText().toString().trim();
		MeasureLandRequest measureLandRequest = new MeasureLandRequest();
		measureLandRequest.setPhone(phonenumber);
		measureLandRequest.setRealname(name);
		// Without a picked region, countyID stays null and district_id is left unset.
		// checkAccountInfo refuses a submit while mTvAddress still shows the placeholder label.
		if (countyID != null) {
			measureLandRequest.setDistrict_id(Integer.parseInt(countyID));
		}

		showDialogLoading();// 菊花等待
		DiscoveryApiClient.cetuCreate(this, measureLandRequest,
				new CallBack<CetuCreateResult>() {
					@Override
					public void onSuccess(CetuCreateResult response) {
						hideDialogLoading();// 点击之后页面菊花的隐藏
						// Status 0 means accepted and moves on. Status 226 means an earlier
						// application is still under review and keeps the user here. Any other
						// status only hides the dialog.
						if (response.getStatus() == 0) {
							ToastUtils.showShort(getApplicationContext(),
									"申请成功");
							Intent intent = new Intent(
									MainMeasureLandActivity.this,
									MainLandConfigureFertilizerActivity.class);
							startActivity(intent);
							finish();
						} else if (response.getStatus() == 226) {
							ToastUtils.showShort(getApplicationContext(),
									"申请正在审核中，暂不能申请");
						}

					}

					@Override
					public void onError(int errorCode, String msg) {
						hideDialogLoading();
						// The loading dialog is hidden before the base CallBack error handling
						// runs.
						super.onError(errorCode, msg);
					}
				});
	}

	private void getLandCodes() {
		mMainLandPhonenumber.getText().toString().trim();
	}

	private void noLoginGetLandData() {

	}

	/**
	 * Checks stop at the first failure, so only one toast shows, in this order: empty phone,
	 * invalid mobile, empty name, then the region label still reading its placeholder.
	 */
	private boolean checkAccountInfo(String phonenumber, String name) {
		boolean isCheckSuccess = true;
		if (TextUtils.isEmpty(phonenumber)) {
			isCheckSuccess = false;
			Toast.makeText(MainMeasureLandActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else if (!ValidateUtils.isMobile(phonenumber)) {
			isCheckSuccess = false;
			Toast.makeText(MainMeasureLandActivity.this, "请输入正确的手机号！",
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(name)) {
			isCheckSuccess = false;
			Toast.makeText(MainMeasureLandActivity.this, "姓名不能为空", Toast.LENGTH_SHORT)
					.show();
		} else if ("地域选择:".equals(mTvAddress.getText())) {
			isCheckSuccess = false;
			Toast.makeText(MainMeasureLandActivity.this, "请先选择地域",
					Toast.LENGTH_SHORT).show();
		}
		return isCheckSuccess;
	}

	@Override
	public void initView() {
		setEnsureText("测土记录");
		mContext = MainMeasureLandActivity.this;
		setTitleText("申请测土");

	}

	@Override
	public void initData() {
		if (!PrefUtils.getInstance(this).isLogin()) {
			UserUiGoto.login(this);
		}
	}

	@Override
	protected int getContentResId() {
		return R.layout.ctpf_activity_measure_land;
	}

	@Override
	protected void onDestroy() {
		// The static is cleared only while it refers to this instance, so a newer instance's
		// reference survives an older one's destroy.
		if (mContext == this) {
			mContext = null;
		}
		super.onDestroy();
	}

	@Override
	protected void baseGoEnsure() {
		// The title bar's ensure action, labelled in initView as the soil-test records, opens that
		// record list.
		super.baseGoEnsure();
		// 测土记录Ui跳转
		DiscoveryUiGoto.gotoCetuRecord(MainMeasureLandActivity.this);
	}

}
