/*
 * Shows the category list for one parent id and serves as both levels of a two-level picker. At
 * level one (type_count 1), a tap either returns the main-business choice at once or opens a
 * second instance of this activity for the tapped item. At level two, a tap toggles the row's
 * checkbox and adds the item to, or removes it from, both the shared per-parent list in
 * TradeConstants and the adapter's list. It then finishes with the item's id and name. The
 * level-one instance receives that result in onActivityResult, adds its own remembered first-level
 * id and name, returns TYPE_CHOOSE_TWO and clears the shared map.
 */
package com.gallatec.ync.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.adapter.CategoryChooseAdapter;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.VersionCompatibleUtils;
import com.gallatec.ync.trade.entity.CategoryEntity;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.entity.CategoryRequest;
import com.gallatec.ync.trade.utils.TradeConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择主营类别，分为一级菜单（主营类别）和二级菜单（采购关注和供应关注），
 * 使用本类的TYPE_MAIN_BUSINESS、TYPE_PURCHASE_FOCUS和TYPE_SUPPLY_FOCUS区分
 */
public class CategoryChooseActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

	/**
	 * Holds the last list received from the server; it is replaced on each successful fetch.
	 */
	private List<CategoryMember> mList;
	private ListView mListView;
	private CategoryChooseAdapter mAdapter;
	private int type;
	private String mid;
	private String value;
	private String secondId,secondValue;
	private String ensuretext;
	private String title;
	private int currentposition;
	private double ordertotal;
	private double totalPrice;
	public static final String FIRST_ID = "firstId";
	/**
	 * 1 for the top-level list, 2 for the second-level checkbox list; it is read from the
	 * type_count extra.
	 */
	private int typeCount = 1;
	public static final String SECOND_ID = "secondId";
	public static final String SECOND_VALUE = "secondValue";
	public static final String FIRST_VALUE = "firstValue";
	/**
	 * Parent id used for the top-level fetch when no pass_mid was given.
	 */
	private int pid = 0;
	private String firstId;
	private String firstValue;
	/**
	 * Result codes set by baseGoEnsure and by the level-two item clicks; the request codes are
	 * used when a level-one instance opens level two.
	 */
	public static final int PURCHASE_BUSINESS = 2013;
	public static final int SUPPLY_BUSINESS = 2015;
	
	public static final int PURCHASE_BUSINESS2 = 2027;
	public static final int SUPPLY_BUSINESS2 = 2026;
	public static final int REQUEST_SUPPLY2 = 2024;
	public static final int REQUEST_PURCHASE2 = 2025;
	
	/**
	 * Result code for the combined first- and second-level pick sent back to the caller.
	 */
	public static final int TYPE_CHOOSE_TWO = 2021;
	private final int TYPE_MAIN_BUSINESS = 2020;
	private final int TYPE_PURCHASE_FOCUS = 2021;
	private final int TYPE_SUPPLY_FOCUS = 2022;
	private int REQUEST_CODE = 2023;
	
	//Bundle传参field
	private String ID = "pass_mid";
	private String TYPE = "type";
	private String TYPE_COUNT = "type_count";
	/**
	 * -1 means no parent id was passed, so getCategoryList falls back to pid.
	 */
	private int pass_mid = -1;
	
	private int positionNum;

	@Override
	protected int getContentResId() {
		return R.layout.common_category_choose_activity;
	}

	@Override
	public void initView() {
		mListView = (ListView) findViewById(R.id.trade_mainbusiness_choose_lv);
	}

	@Override
	public void initData() {
		final Intent intent = getIntent();
		if (intent != null){
			// typeCount defaults to 1 and type to -1; a type of -1 matches none of the branches
			// below, so clicks and ensure only finish.
			typeCount = intent.getIntExtra(TYPE_COUNT, 1);
			title = intent.getStringExtra("title");
			ensuretext = intent.getStringExtra("ensuretext");
			type = intent.getIntExtra(TYPE,-1);
			if (typeCount == 2){
				// The parent id arrives as the String put at the level-one click and is parsed
				// here; parseInt throws if the extra is missing or not a number.
				pass_mid = Integer.parseInt(intent.getStringExtra(ID));
				if (type == TYPE_PURCHASE_FOCUS){
					// Creates an empty list for this parent up front, because onItemClick calls
					// get(pass_mid) on the shared map without a null check.
					if (!TradeConstants.purchasefocusData.containsKey(pass_mid)){
						TradeConstants.purchasefocusData.put(pass_mid,new ArrayList<CategoryMember>());
					}
				} else {
					if (type == TYPE_SUPPLY_FOCUS && !TradeConstants.supplyfocusData.containsKey(pass_mid)){
						TradeConstants.supplyfocusData.put(pass_mid,new ArrayList<CategoryMember>());
					}
				}
			}
		}
		mAdapter = new CategoryChooseAdapter(this, typeCount,type,pass_mid);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		setTitleText(title);
		setEnsureText(ensuretext);
		mList = new ArrayList<CategoryMember>();
		// The fetch starts only after the adapter exists, because onSuccess clears and fills
		// mAdapter.
		getCategoryList();
	}



	@Override
	protected void baseGoEnsure() {
		super.baseGoEnsure();
		// Maps level and type to a result code: level 1 gives 2013 for purchase and 2015 for
		// supply, and level 2 gives 2027 for purchase and 2026 for supply; other types set no code
		// but still finish, and no data intent is attached.
		if (typeCount == 1){
			if (type == TYPE_PURCHASE_FOCUS){
				setResult(PURCHASE_BUSINESS);
			} else {
				if (type == TYPE_SUPPLY_FOCUS){
					setResult(SUPPLY_BUSINESS);
				}
			}
		} else {
			if (typeCount == 2){
				if (type == TYPE_PURCHASE_FOCUS){
					setResult(PURCHASE_BUSINESS2);
				} else {
					if (type == TYPE_SUPPLY_FOCUS){
						setResult(SUPPLY_BUSINESS2);
					}
				}
			}
		}
		finish();
	}

	/**
	 *调用该方法，代入父ID，拿到该父ID下面的子目录表 
	 */
	private void getCategoryList() {
		CategoryRequest params = new CategoryRequest();
		// At level two the clicked parent's id is fetched; at level one pid 0 is used.
		if(pass_mid != -1){
			params.setPid(pass_mid);
		} else {
			params.setPid(pid);
		}
		showDialogLoading();
		TradeApiClient.getCategory(this, params, new CallBack<CategoryEntity>() {
			@Override
			public void onSuccess(CategoryEntity result) {
				// Only status 0 updates the list; on any other status the old rows stay, and the
				// loading dialog is hidden in both cases.
				if (result.getStatus() == 0) {
					mList = result.getData();
					// Clearing first makes the new data replace the rows rather than append to
					// them.
					mAdapter.clear();
					mAdapter.addAll(mList);
				} 
				hideDialogLoading();
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		showDialogLoading();
		CategoryMember mItem = mAdapter.getItem(position);
		if (typeCount == 1){
			mid = mItem.getId();
			value = mItem.getName();
			// A main-business pick ends the flow here with result 2011 and the chosen id and name.
			if (type == TYPE_MAIN_BUSINESS){//主营业务
				Intent intent = new Intent();
				intent.putExtra("mainBusinessID", mid);
				intent.putExtra("mainBusiness", value);
				setResult(2011, intent);
				finish();
			} else {
				if (type == TYPE_PURCHASE_FOCUS){//进入采购关注二级目录
					// firstId and firstValue are kept so that onActivityResult can return both
					// levels when the child finishes.
					currentposition = position ;
					Intent intent = new Intent(this, CategoryChooseActivity.class);
					intent.putExtra(TYPE,type);
					intent.putExtra(ID,mid);
					intent.putExtra(TYPE_COUNT, 2);
					intent.putExtra("title", mItem.getName());
					intent.putExtra("ensuretext", ensuretext);
					firstId = mItem.getId();
					firstValue = mItem.getName();
					startActivityForResult(intent, REQUEST_PURCHASE2);
				} else {
					if (type == TYPE_SUPPLY_FOCUS){//进入供应关注二级目录
						currentposition = position ;
						Intent intent = new Intent(this, CategoryChooseActivity.class);
						intent.putExtra(TYPE,type);
						intent.putExtra(ID,mid);
						intent.putExtra(TYPE_COUNT, 2);
						intent.putExtra("title", mItem.getName());
						intent.putExtra("ensuretext", ensuretext);
						firstId = mItem.getId();
						firstValue = mItem.getName();
						startActivityForResult(intent, REQUEST_SUPPLY2);
					}
				}
			}
		} else {
			if (typeCount == 2){//在二级目录进行操作
				// The row's current checkbox state decides whether this tap deselects or selects
				// the item.
				CheckBox cb = (CheckBox)view.findViewById(R.id.trade_choose_lv_cb);
				if(cb.isChecked()){//取消CheckBox,移出list
					cb.setChecked(false);
					VersionCompatibleUtils.setBackgroundOfVersion(cb, getResources().getDrawable(R.drawable.check_box_normal));
					if (type == TYPE_PURCHASE_FOCUS){
						// Both lists are updated together, and the contains checks keep each list
						// free of duplicates.
						if(TradeConstants.purchasefocusData.get(pass_mid).contains(mItem)){//移出list
							TradeConstants.purchasefocusData.get(pass_mid).remove(mItem);
						}
						if(mAdapter.getPurchaseList().contains(mItem)){//同步适配器中的选中列表
							mAdapter.getPurchaseList().remove(mItem);
						}
						secondId = mItem.getId();
						secondValue = mItem.getName();
						Intent intent = new Intent();
						intent.putExtra(SECOND_ID, secondId);
						intent.putExtra(SECOND_VALUE, secondValue);
						setResult(PURCHASE_BUSINESS,intent);
						// The activity finishes right after the toggle, so each visit to level two
						// changes one item.
						finish();
					} else {
						if (type == TYPE_SUPPLY_FOCUS){
							if(TradeConstants.supplyfocusData.get(pass_mid).contains(mItem)){//移出list
								TradeConstants.supplyfocusData.get(pass_mid).remove(mItem);
							}
							if(mAdapter.getSupplyList().contains(mItem)){//同步适配器中的选中列表
								mAdapter.getSupplyList().remove(mItem);
							}
							secondId = mItem.getId();
							secondValue = mItem.getName();
							Intent intent = new Intent();
							intent.putExtra(SECOND_ID, secondId);
							intent.putExtra(SECOND_VALUE, secondValue);
							setResult(SUPPLY_BUSINESS2,intent);
							finish();
						}
					}
				} else {//选中CheckBox
					cb.setChecked(true);
					VersionCompatibleUtils.setBackgroundOfVersion(cb, getResources().getDrawable(R.drawable.check_box_checked));
					if (type == TYPE_PURCHASE_FOCUS){
						// The contains checks skip the add if the item is already stored.
						if(!TradeConstants.purchasefocusData.get(pass_mid).contains(mItem)){
							TradeConstants.purchasefocusData.get(pass_mid).add(mItem);
						}
						if(!mAdapter.getPurchaseList().contains(mItem)){
							mAdapter.getPurchaseList().add(mItem);
						}
						secondId = mItem.getId();
						secondValue = mItem.getName();
						Intent intent = new Intent();
						intent.putExtra(SECOND_ID, secondId);
						intent.putExtra(SECOND_VALUE, secondValue);
						setResult(PURCHASE_BUSINESS,intent);
						finish();
					} else {
						if (type == TYPE_SUPPLY_FOCUS){
							if(!TradeConstants.supplyfocusData.get(pass_mid).contains(mItem)){
								TradeConstants.supplyfocusData.get(pass_mid).add(mItem);
							}
							if(!mAdapter.getSupplyList().contains(mItem)){
								mAdapter.getSupplyList().add(mItem);
							}
							secondId = mItem.getId();
							secondValue = mItem.getName();
							Intent intent = new Intent();
							intent.putExtra(SECOND_ID, secondId);
							intent.putExtra(SECOND_VALUE, secondValue);
							setResult(SUPPLY_BUSINESS2,intent);
							finish();
						}
					}
				} 
			} 
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This block runs when the request was REQUEST_PURCHASE2 or the child returned 2027. When
		// data is null, secondId and secondValue keep their earlier values, which are null in a
		// fresh instance.
		if (requestCode == REQUEST_PURCHASE2 || resultCode == PURCHASE_BUSINESS2) {
			mAdapter.notifyDataSetChanged();
			if (data != null){
				secondId = data.getStringExtra(SECOND_ID);
				secondValue = data.getStringExtra(SECOND_VALUE);
			}
			Intent intent = new Intent();
			intent.putExtra(SECOND_ID, secondId);
			intent.putExtra(SECOND_VALUE, secondValue);
			intent.putExtra(FIRST_ID, firstId);
			intent.putExtra(FIRST_VALUE, firstValue);
			setResult(TYPE_CHOOSE_TWO,intent);
			// Clearing the shared map makes the next purchase-focus visit start with no stored
			// selections.
			TradeConstants.purchasefocusData.clear();
			finish();
		}
		// This is the same as the purchase block, keyed on REQUEST_SUPPLY2 or result 2026, and it
		// clears the supply map.
		if (requestCode == REQUEST_SUPPLY2 || resultCode == SUPPLY_BUSINESS2) {
			mAdapter.notifyDataSetChanged();
			if (data != null){
				secondId = data.getStringExtra(SECOND_ID);
				secondValue = data.getStringExtra(SECOND_VALUE);
			}
			Intent intent = new Intent();
			intent.putExtra(SECOND_ID, secondId);
			intent.putExtra(SECOND_VALUE, secondValue);
			intent.putExtra(FIRST_ID, firstId);
			intent.putExtra(FIRST_VALUE, firstValue);
			setResult(TYPE_CHOOSE_TWO,intent);
			TradeConstants.supplyfocusData.clear();
			finish();
		}
	}
	 
}
