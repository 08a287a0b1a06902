/*
 * Lets the user pick a category from a list loaded from the server, in one of three modes chosen
 * by the caller's type extra. In main business mode the tapped category is returned at once; in
 * purchase or supply focus mode a tap opens a second level of this same activity. At the second
 * level, taps toggle checkboxes and record the chosen members in a static per-parent map in
 * TradeConstants, which the first-level screen shares. Confirm closes with a result code for the
 * level and mode, and going back clears the recorded picks.
 */
package com.gallatec.ync.trade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.VersionCompatibleUtils;
import com.gallatec.ync.trade.adapter.MainBusinessAdapter;
import com.gallatec.ync.trade.entity.CategoryEntity;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.entity.CategoryRequest;
import com.gallatec.ync.trade.utils.TradeConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 主营业务选择页面（包括求购和供应业务两类）
 *
 */
public class MainBusinessChooseActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

	/**
	 * Result codes sent by baseGoEnsure at level one; the level-two codes 2027 and 2026 are also
	 * checked in onActivityResult.
	 */
	public static final int PURCHASE_BUSINESS = 2013;// 求购主营业务的结果码
	public static final int SUPPLY_BUSINESS = 2015; // 供应主营业务的结果码
	
	public static final int PURCHASE_BUSINESS2 = 2027;// 求购主营业务二级的结果码
	public static final int SUPPLY_BUSINESS2 = 2026; // 供应主营业务二级的结果码
	
	private ListView mListView;
	private MainBusinessAdapter mAdapter;
	private List<CategoryMember> mList;
	/**
	 * Parent id of the top-level category list, used when no parent id was passed in.
	 */
	private int pid = 0;
	/**
	 * 1 for the first level, 2 for the second; read from the type_count extra, it decides every
	 * branch in click, confirm and back handling.
	 */
	private int typeCount = 1;// 类型（一级or二级）
	private double ordertotal;
	private double totalPrice;
	private String value;
	private String mid;
	private int currentposition;
	/**
	 * Values of the type extra that pick the mode; any other value (the default is -1) makes
	 * level-one clicks and confirm do nothing mode-specific.
	 */
	private final int TYPE_MAIN_BUSINESS = 2020;// 主营业务
	private final int TYPE_PURCHASE_FOCUS = 2021;// 求购关注
	private final int TYPE_SUPPLY_FOCUS = 2022;// 供应关注
	private int REQUEST_CODE = 2023;// 请求码
	/**
	 * Request codes used when a focus row at level one opens the second level.
	 */
	public static final int REQUEST_PURCHASE2 = 2025;// 求购关注二级请求码
	public static final int REQUEST_SUPPLY2 = 2024;// 供应关注二级请求码
	/**
	 * Intent extra keys, used both to read this screen's own arguments and to pass them to the
	 * second-level copy it launches.
	 */
	private String ID = "pass_mid";// 标识符
	private String TYPE = "type";// 类型
	private String TYPE_COUNT = "type_count";
	private int type;
	/**
	 * -1 means no parent id was given, so the category request falls back to pid.
	 */
	private int pass_mid = -1;
	private int positionNum;
	private String title;
	private String ensuretext;

	@Override
	protected int getContentResId() {
		return R.layout.trade_mainbusiness_choose_activity;
	}

	@Override
	public void initView() {
		// 主营业务选择
		mListView = (ListView) findViewById(R.id.trade_mainbusiness_choose_lv);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			typeCount = intent.getIntExtra(TYPE_COUNT, 1);
			title = intent.getStringExtra("title");
			ensuretext = intent.getStringExtra("ensuretext");
			type = intent.getIntExtra(TYPE, -1);
			if (typeCount == 2) {
				// At level two the parent id arrives as a string (the first level passes the
				// category's getId() value) and must parse as an int, or parseInt throws.
				pass_mid = Integer.parseInt(intent.getStringExtra(ID));
				if (type == TYPE_PURCHASE_FOCUS) {
					// Creating an empty list for this parent up front lets onItemClick call
					// get(pass_mid) and add or remove without a null check.
					if (!TradeConstants.purchasefocusData.containsKey(pass_mid)) {
						TradeConstants.purchasefocusData.put(pass_mid, new ArrayList<CategoryMember>());
					} 
				} else if (type == TYPE_SUPPLY_FOCUS) {
					if (!TradeConstants.supplyfocusData.containsKey(pass_mid)) {
						TradeConstants.supplyfocusData.put(pass_mid, new ArrayList<CategoryMember>());
					} 
				}
			}
		}
		mAdapter = new MainBusinessAdapter(this, typeCount, type, pass_mid);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		setTitleText(title);
		setEnsureText(ensuretext);

		mList = new ArrayList<CategoryMember>();
		getCategoryList();
	}

	@Override
	protected void baseGoEnsure() {
		super.baseGoEnsure();
		// Only the focus modes set a result code here, because main business already returns from
		// onItemClick; e.g. type 2021 at level 2 finishes with 2027.
		if(typeCount == 1){
			if(type == TYPE_PURCHASE_FOCUS){
				setResult(PURCHASE_BUSINESS);
			}else if(type == TYPE_SUPPLY_FOCUS){
				setResult(SUPPLY_BUSINESS);
			}
		}else if(typeCount == 2){
			if(type == TYPE_PURCHASE_FOCUS){
				setResult(PURCHASE_BUSINESS2);
			}else if(type == TYPE_SUPPLY_FOCUS){
				setResult(SUPPLY_BUSINESS2);
			}
		}
		finish();
	}

	/**
	 * 获得分类列表
	 */
	private void getCategoryList() {
		CategoryRequest params = new CategoryRequest();

		// A second-level screen lists the children of the tapped category, while the top level
		// asks for pid 0.
		if (pass_mid != -1) {
			params.setPid(pass_mid);
		} else {
			params.setPid(pid);
		}
		showDialogLoading();
		TradeApiClient.getCategory(this, params, new CallBack<CategoryEntity>() {
			@Override
			public void onSuccess(CategoryEntity result) {
			    // Only status 0 replaces the rows; any other status leaves the list as it was and
			    // just hides the dialog.
			    if (result.getStatus() == 0) {
			        mList = result.getData();
			        mAdapter.clear();
			        mAdapter.addAll(mList);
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

	@Override
	@SuppressLint("NewApi")
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CategoryMember mItem = mAdapter.getItem(position);
		if(typeCount == 1){// 如果类型是一级关注
			// At level one the tap is handled by mode: main business ends the screen with the id
			// and name under result code 2011, while the focus modes open this activity again one
			// level down with the tapped id as the parent.
			mid = mItem.getId();
			value = mItem.getName();
			if(type == TYPE_MAIN_BUSINESS){
				Intent intent = new Intent();
				intent.putExtra("mainBusinessID", mid);
				intent.putExtra("mainBusiness", value);
				setResult(2011, intent);
				finish();
			}else if(type == TYPE_PURCHASE_FOCUS){
				currentposition = position;
				// 进入下一级
				Intent intent = new Intent(this,MainBusinessChooseActivity.class);
				intent.putExtra(TYPE,type);
				intent.putExtra(ID,mid);
				intent.putExtra(TYPE_COUNT,2);//二级
				intent.putExtra("title", mItem.getName());
				intent.putExtra("ensuretext", ensuretext);
				startActivityForResult(intent, REQUEST_PURCHASE2);
			}else if(type == TYPE_SUPPLY_FOCUS){
				currentposition = position;
				Intent intent = new Intent(this,MainBusinessChooseActivity.class);
				intent.putExtra(TYPE,type);
				intent.putExtra(ID,mid);
				intent.putExtra(TYPE_COUNT,2);//二级
				intent.putExtra("title", mItem.getName());
				intent.putExtra("ensuretext", ensuretext);
				startActivityForResult(intent, REQUEST_SUPPLY2);
			}
			
		}else if(typeCount == 2){// 如果类型是二级关注
			// At level two the tap flips the row's checkbox and its background, then mirrors the
			// change in both the shared map entry for this parent and the adapter's own list for
			// the mode.
			CheckBox cb = (CheckBox) view.findViewById(R.id.trade_choose_lv_cb);
			if (cb.isChecked()) {
				cb.setChecked(false);
				VersionCompatibleUtils.setBackgroundOfVersion(cb, getResources().getDrawable(R.drawable.check_box_normal));
				if(type == TYPE_PURCHASE_FOCUS){
					// The contains checks keep each list free of duplicates when the same row is
					// toggled repeatedly; contains and remove match by CategoryMember.equals.
					if(TradeConstants.purchasefocusData.get(pass_mid).contains(mItem)){
						TradeConstants.purchasefocusData.get(pass_mid).remove(mItem);
					}
					if(mAdapter.getPurchaseList().contains(mItem)){
						mAdapter.getPurchaseList().remove(mItem);
					}
				}else if(type == TYPE_SUPPLY_FOCUS){
					if(TradeConstants.supplyfocusData.get(pass_mid).contains(mItem)){
						TradeConstants.supplyfocusData.get(pass_mid).remove(mItem);
					}
					if(mAdapter.getSupplyList().contains(mItem)){
						mAdapter.getSupplyList().remove(mItem);
					}
				}
			} else {
				cb.setChecked(true);
				VersionCompatibleUtils.setBackgroundOfVersion(cb, getResources().getDrawable(R.drawable.check_box_checked));
				if(type == TYPE_PURCHASE_FOCUS){
					if(!TradeConstants.purchasefocusData.get(pass_mid).contains(mItem)){
						TradeConstants.purchasefocusData.get(pass_mid).add(mItem);
					}
					if(!mAdapter.getPurchaseList().contains(mItem)){
						mAdapter.getPurchaseList().add(mItem);
					}
				}else if(type == TYPE_SUPPLY_FOCUS){
					if(!TradeConstants.supplyfocusData.get(pass_mid).contains(mItem)){
						TradeConstants.supplyfocusData.get(pass_mid).add(mItem);
					}
					if(!mAdapter.getSupplyList().contains(mItem)){
						mAdapter.getSupplyList().add(mItem);
					}
				} 
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Because the checks use ||, any return from a second-level screen, including back,
		// refreshes the rows so they reflect the picks just made or cleared.
		if (requestCode == REQUEST_PURCHASE2 || resultCode == PURCHASE_BUSINESS2) {
			mAdapter.notifyDataSetChanged();
		}
		if(requestCode == REQUEST_SUPPLY2 || resultCode == SUPPLY_BUSINESS2){
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void baseGoBack() {
		// Back at level one drops every recorded pick for the mode across all parents; back at
		// level two clears only this parent's list and keeps picks made under other parents.
		if(typeCount == 1){
			if(type == TYPE_PURCHASE_FOCUS){
				TradeConstants.purchasefocusData.clear();
			}else if(type == TYPE_SUPPLY_FOCUS){
				TradeConstants.supplyfocusData.clear();
			}
		}
		if(typeCount == 2){
			if(type == TYPE_PURCHASE_FOCUS){
				if(TradeConstants.purchasefocusData.containsKey(pass_mid)){
					TradeConstants.purchasefocusData.get(pass_mid).clear();
				} 
			}else if(type == TYPE_SUPPLY_FOCUS){
				if(TradeConstants.supplyfocusData.containsKey(pass_mid)){
					TradeConstants.supplyfocusData.get(pass_mid).clear();
				}
			}
		}
		super.baseGoBack();
	}

}
