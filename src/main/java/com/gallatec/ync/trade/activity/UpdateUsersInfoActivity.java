/*
 * Shows and edits a member profile made up of name, region, user type, goods and farm area. One
 * layout holds two panels: me_person_info_layout1 displays fetched values and
 * me_person_info_layout2 holds the editable inputs. setupViews picks the starting panel from the
 * "intentType" extra, where 0 opens editing directly. showUserInfo loads the member through
 * TradeApiClient.getInfo, fills both panels and caches the entity in PrefUtils, and the title-bar
 * button then switches to editing, where saveOnClickListener validates the inputs and sends an
 * UpdateInfoDTO. The region is chosen in AddressActivity; onActivityResult stores the picked code,
 * and saving falls back to the fetched address_code when none was picked.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.trade.dto.UpdateInfoDTO;
import com.gallatec.ync.trade.entity.MemberEntity;
import com.gallatec.ync.trade.entity.MemberResult;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能：修改用户信息
 */
public class UpdateUsersInfoActivity extends BaseTitleActivity {

	/**
	 * Title-bar button taken from getEnsureView in initView; its label and click listener change
	 * between display mode ("修改") and edit mode ("保存").
	 */
	TextView common_titlebar_ensure;

	@Bind(R.id.mysellorbuy)
    TextView mysellorbuy;

	@Bind(R.id.tmshow_suozaidiqu)
    TextView tmshow_suozaidiqu;

	/**
	 * Defaults to 1, which fetches and displays the profile first; only an explicit 0 from the
	 * caller skips straight to editing.
	 */
	private int intentType = 1;

	@Bind(R.id.me_person_info_layout1)
    LinearLayout me_person_info_layout1;

	@Bind(R.id.me_person_info_layout2)
    LinearLayout me_person_info_layout2;

	@Bind(R.id.buttonzhongzhihu)
    RadioButton buttonzhongzhihu;

	@Bind(R.id.buttoncaigoushang)
    RadioButton buttoncaigoushang;

	@Bind(R.id.showbuyorsell)
    TextView showbuyorsell;

	@Bind(R.id.trade_purchase_realname)
    TextView zhenshixingming;

	@Bind(R.id.trade_purchase_region)
    TextView show_suozaidiqu;

	@Bind(R.id.buttonzhongzhihu2)
    RadioButton mbuttonzhongzhihu;

	@Bind(R.id.buttoncaigoushang2)
    RadioButton mbuttoncaigoushang;

	@Bind(R.id.trade_purchase_realname2)
    EditText me_person_info_realname;

	@Bind(R.id.trade_purchase_region2)
    TextView mshow_suozaidiqu;

	@Bind(R.id.person_info_farmarea)
    TextView person_info_farmarea;

	/**
	 * 这个是主营及求购的显示
	 */
	@Bind(R.id.showinfo_mygoods2)
    EditText me_person_info_mygoods;

	/**
	 * 这个是默认的求购或中指户的显示
	 */
	@Bind(R.id.showinfo_mygoods)
    TextView showinfo_mygoods;

	/**
	 * 这个是营场面积的显示
	 */

	@Bind(R.id.me_person_info_farmarea)
	EditText me_person_info_farmarea;

	@Bind(R.id.me_person_farmarea)
	LinearLayout me_person_farmarea;

	/**
	 * Areas returned by the address picker, in list order; the last entry's id becomes
	 * sel_address_code.
	 */
	private List<Area> addressList;

	private String user_address;

	/**
	 * Area code of the fetched member; it stays empty until getInfo succeeds and serves as the
	 * fallback when no region is picked.
	 */
	private String address_code = "";

	private String sel_user_address = null;

	/**
	 * Stays null until the picker returns a region, so saving can tell "not re-picked" from a new
	 * choice.
	 */
	private String sel_address_code = null;

	private String USER_TEMP_ADDRESS = "user_address_temp";

	private String USER_TEMP_ADDRESS_CODE = "user_address_code";

	/**
	 * setupViews dereferences common_titlebar_ensure and the bound views, so it runs only after
	 * super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.trade_updateinfo_activity;
	}

	@Override
	public void initView() {
		common_titlebar_ensure = getEnsureView();
		setEnsureEnable(true);
	}

	@Override
	public void initData() {
		setTitleText("个人资料");
		common_titlebar_ensure.setText("修改");
	}

	/**
	 * Re-enables the region field, which its click handler disables before opening the picker so
	 * that repeated taps launch only one picker.
	 */
	@Override
	public void onResume() {
		mshow_suozaidiqu.setClickable(true);
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	/**
	 * Chooses the starting mode. In display mode the first tap on the title button calls
	 * showAddUserInfo, which replaces this listener with saveOnClickListener, so the second tap
	 * saves.
	 */
	private void setupViews() {
		intentType = getIntent().getIntExtra("intentType", 1);
		if (intentType == 0) {
			showAddUserInfo();
		} else {
			showUserInfo();
			common_titlebar_ensure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showAddUserInfo();
				}
			});
		}
		mshow_suozaidiqu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mshow_suozaidiqu.setClickable(false);
				// Opens the address picker; the chosen areas come back through onActivityResult.
				CommonUiGoto.address(UpdateUsersInfoActivity.this, new AddressDTO(
						4));
			}
		});
	}

	private void showUserInfo() {
		setEnsureText("修改");
		common_titlebar_ensure.setText("修改");
		me_person_info_layout2.setVisibility(View.GONE);
		me_person_info_layout1.setVisibility(View.VISIBLE);
		showDialogLoading();
		// Both panels are filled from one response, so switching to edit mode shows the current
		// values already entered.
		TradeApiClient.getInfo(this, null, new CallBack<MemberResult>() {
			@Override
			public void onSuccess(MemberResult result) {
				hideDialogLoading();
				if (result != null) {
					MemberEntity member = result.getData();
					if (member != null) {
						user_address = member.getAddress();
						address_code = member.getArea();
						// A usertype of "1" checks the first radio pair and labels the goods row
						// "主营产品："; any other non-null value checks the second pair; null leaves
						// the buttons as they were.
						if(member.getUsertype() != null) {
							if (member.getUsertype().equals("1")) {
								buttonzhongzhihu.setChecked(true);
								mbuttonzhongzhihu.setChecked(true);
								buttoncaigoushang.setChecked(false);
								mbuttoncaigoushang.setChecked(false);
								showbuyorsell.setText("主营产品：");
								mysellorbuy.setText("主营产品：");
							} else {
								buttonzhongzhihu.setChecked(false);
								mbuttonzhongzhihu.setChecked(false);
								buttoncaigoushang.setChecked(true);
								mbuttoncaigoushang.setChecked(true);
								showbuyorsell.setText("我  要  买：");
								mysellorbuy.setText("我  要  买：");
							}
						}
						// Caches the member, and marks the profile complete only when it has a
						// non-empty address.
						PrefUtils.getInstance(UpdateUsersInfoActivity.this).setMemberEntity(result.getData());
						if (member.getAddress() != null && member.getAddress().length() > 0) {
							PrefUtils.getInstance(UpdateUsersInfoActivity.this).setIsPerfect(true);
						}
						zhenshixingming.setText(member.getName());
						me_person_info_realname.setText(member.getName());
						show_suozaidiqu.setText(member.getAddress());
						mshow_suozaidiqu.setText(member.getAddress());
						showinfo_mygoods.setText(member.getmGoods());
						me_person_info_mygoods.setText(member.getmGoods());
						person_info_farmarea.setText(member.getFarmArea());
						me_person_info_farmarea.setText(member.getFarmArea());
					}
				}
			}

			@Override
			public void onError(int errorCode, String msg) {
				// Hides the loading dialog before handing the error to the base callback.
				hideDialogLoading();
				super.onError(errorCode, msg);
			}
		});
	}

	/**
	 * Switches to the input panel and wires the radio buttons so that exactly one of the pair is
	 * checked; the farm-area row is shown only for the first type.
	 */
	private void showAddUserInfo() {
		me_person_info_layout2.setVisibility(View.VISIBLE);
		me_person_info_layout1.setVisibility(View.GONE);
		common_titlebar_ensure.setText("保存");
		mbuttonzhongzhihu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mbuttonzhongzhihu.setChecked(true);
				mbuttoncaigoushang.setChecked(false);
				mysellorbuy.setText("主营产品：");
				me_person_farmarea.setVisibility(View.VISIBLE);
			}
		});
		mbuttoncaigoushang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mbuttonzhongzhihu.setChecked(false);
				mbuttoncaigoushang.setChecked(true);
				mysellorbuy.setText("我  要  买：");
				me_person_farmarea.setVisibility(View.GONE);
			}
		});
		// Replaces any earlier listener on the button, so from now on a tap saves instead of
		// re-entering edit mode.
		common_titlebar_ensure.setOnClickListener(saveOnClickListener);
	}

	View.OnClickListener saveOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String info_farmarea = me_person_info_farmarea.getText().toString();
			String info_mygoods = me_person_info_mygoods.getText().toString();
			String info_realname = me_person_info_realname.getText().toString();

			// Stays 1 when neither radio button is checked.
			int usertype = 1;
			UpdateInfoDTO request = new UpdateInfoDTO();

			String buyorsel = "主营产品：";
			if (mbuttonzhongzhihu.isChecked()) {
				usertype = 1;
				buyorsel = "主营产品：";
			} else if (mbuttoncaigoushang.isChecked()) {
				usertype = 2;
				buyorsel = "我  要  买：";
			}
			// Validation stops at the first failure with a toast: the name must be 2 to 32
			// characters, so a one-character name is rejected; the goods must be 1 to 15
			// characters.
			if (info_realname == null || info_realname.length()<2||info_realname.length()>32) {
				ToastUtils.showShort(getApplicationContext(),
						"请输入真实姓名,长度必须大于等于2小于16个汉字");
				return;
			} else if (info_mygoods == null || info_mygoods.length()<1||info_mygoods.length()>15) {
				ToastUtils.showShort(getApplicationContext(),
						"请输入" + buyorsel + "的种类,长度必须大于1小于16个汉字");
				return;
			} else {
				// Farm area is required only for usertype 1 and must parse as a float, so "12.5"
				// becomes 12.5f while "abc" shows the same prompt as an empty field.
				if (usertype == 1) {
					if (info_farmarea == null || info_farmarea.length() < 1) {
						ToastUtils.showShort(getApplicationContext(),
								"请输入农场面积");
						return;
					}else {
						try {
							request.setFarm_areas(Float.parseFloat(info_farmarea));
						} catch (NumberFormatException e) {
							ToastUtils.showShort(getApplicationContext(),
									"请输入农场面积");
							return;
						}
					}
				}

				String address = mshow_suozaidiqu.getText().toString();
				// An empty region shows a toast and sends nothing.
				if (address == null || address.length() == 0) {
					ToastUtils.showShort(getApplicationContext(),
							"请输选择所在地区");
				}else{
					// 未重新选择地区时沿用已保存的地区编码
					if (sel_address_code == null
							|| sel_address_code.length() == 0) {
						sel_address_code = address_code;
					}
					request.setAreas(Integer.parseInt(sel_address_code));

					request.setUsertype(usertype);
					request.setGoods(info_mygoods);
					request.setName(info_realname);
					String.valueOf(usertype);
					showDialogLoading();
					// On success the returned member replaces the cached one and the screen
					// closes; on error the screen stays open with its inputs intact.
					TradeApiClient.updateInfo(UpdateUsersInfoActivity.this,request, new CallBack<MemberResult>() {
						@Override
						public void onSuccess(MemberResult result) {
							hideDialogLoading();
							ToastUtils.showShort(getApplicationContext(),
									"完善个人资料成功");
							PrefUtils.getInstance(UpdateUsersInfoActivity.this).setMemberEntity(result.getData());
							finish();
						}
						@Override
						public void onError(int errorCode, String msg) {
							hideDialogLoading();
							super.onError(errorCode, msg);
						}
					});
				}
			}
		}
	};

	/**
	 * Handles only a picker result that matches both REQUEST_ADDRESS and RESULT_ADDRESS. Area
	 * names are joined without separators in list order, so areas named A, B and C show as "ABC".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		tmshow_suozaidiqu.setClickable(true);
		if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
			if(data!=null) {
				addressList = (ArrayList<Area>) data
						.getSerializableExtra("address");
				StringBuffer sb = new StringBuffer();
				for (Area mAreadata : addressList) {
					sb.append(mAreadata.getName());
				}
				show_suozaidiqu.setText(sb.toString());
				mshow_suozaidiqu.setText(sb.toString());
				sel_address_code = String.valueOf(addressList.get(addressList.size() - 1).getId());
			}
		}

		// Passes every result on to the base class after handling the address case.
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Closes the screen without saving.
	 */
	public void goBack(View v){
		finish();
	}

}
