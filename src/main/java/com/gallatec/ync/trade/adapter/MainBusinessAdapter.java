/*
 * Renders a list of CategoryMember entries in one of two modes. In single mode (typeCount 1) each
 * row shows an amount label, and for the purchase and supply types it also shows a next arrow and
 * how many members are stored under that item's id in TradeConstants. In any other mode each row
 * shows a checkbox that is ticked when the item is in purchaseList or supplyList, depending on the
 * type. Those lists start as the shared TradeConstants entry for pass_mid and can be read back or
 * replaced through the getters and setters.
 */
package com.gallatec.ync.trade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.VersionCompatibleUtils;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.utils.TradeConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainBusinessAdapter extends
		BaseListAdapter<CategoryMember> {

	private Context mContext;
	private int typeCount; // 1:单选 2:多选
	private int type; // 传入类型值
	private List<CategoryMember> purchaseList = new ArrayList<CategoryMember>();
	private List<CategoryMember> supplyList = new ArrayList<CategoryMember>();
	/**
	 * Key into the shared TradeConstants maps that selects which stored list the constructor
	 * adopts as the current selection.
	 */
	private int pass_mid;

	public MainBusinessAdapter(Context context, int typeCount, int type,
			int pass_mid) {
		super(context);
		mContext = context;
		this.typeCount = typeCount;
		this.type = type;
		this.pass_mid = pass_mid;

		// Takes the list object stored in the map, not a copy, so items the caller adds to
		// getPurchaseList() or getSupplyList() also appear under pass_mid in TradeConstants.
		if (type == TYPE_PURCHASE_FOCUS) {
			purchaseList = TradeConstants.purchasefocusData.get(pass_mid);
		} else if (type == TYPE_SUPPLY_FOCUS) {
			supplyList = TradeConstants.supplyfocusData.get(pass_mid);
		}
	}

	/**
	 * Replacing the list ends its link to the shared map entry; later checkbox states follow only
	 * the new list.
	 */
	public void setPurchaseList(List<CategoryMember> purchaseList) {
		this.purchaseList = purchaseList;
	}

	public void setSupplyList(List<CategoryMember> supplyList) {
		this.supplyList = supplyList;
	}

	public List<CategoryMember> getPurchaseList() {
		return purchaseList;
	}

	public List<CategoryMember> getSupplyList() {
		return supplyList;
	}

	/**
	 * These constants are compared against the type passed in; any other value leaves the amount
	 * text and the checkboxes untouched, and rows only show the name.
	 */
	private final int TYPE_MAIN_BUSINESS = 2020;
	private final int TYPE_PURCHASE_FOCUS = 2021;
	private final int TYPE_SUPPLY_FOCUS = 2022;

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint({"InflateParams", "NewApi"})
	public View getZkView(int position, View convertView,
			ViewGroup paramViewGroup) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.trade_choose_lv_item, null);
			mHolder.mTvChooseItem = (TextView) convertView
					.findViewById(R.id.trade_choose_lv_tv);
			mHolder.mCBChooseItem = (CheckBox) convertView
					.findViewById(R.id.trade_choose_lv_cb);
			mHolder.mTvAmount = (TextView) convertView
					.findViewById(R.id.trade_choose_amount_tv);
			mHolder.mIvNext = (ImageView) convertView
					.findViewById(R.id.trade_choose_next);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final CategoryMember businessChooseItem = getItem(position);
		// Every branch sets visibility on each bind because a recycled row may have been set up
		// for the other mode.
		if (typeCount == 1) {
			mHolder.mTvAmount.setVisibility(View.VISIBLE);
			mHolder.mCBChooseItem.setVisibility(View.GONE);
			// For the main business type only the next arrow changes; no amount text is set.
			if (type == TYPE_MAIN_BUSINESS) {
				mHolder.mIvNext.setVisibility(View.GONE);
			}
			if (type == TYPE_PURCHASE_FOCUS) {
				mHolder.mIvNext.setVisibility(View.VISIBLE);
				Map<Integer, List<CategoryMember>> purchasetempdata = TradeConstants.purchasefocusData;
				// The item id must parse as an integer to match a map key; if there is no entry
				// for it, the amount text is left unchanged.
				if (purchasetempdata.containsKey(Integer
						.parseInt(businessChooseItem.getId()))) {
					if (purchasetempdata.get(
							Integer.parseInt(businessChooseItem.getId()))
							.size() > 0) {
						// With three members stored under the item's id, the label shows the fixed
						// prefix, then 3, then the fixed suffix; an empty entry clears the label.
						mHolder.mTvAmount.setText("已选择"
								+ purchasetempdata.get(
										Integer.parseInt(businessChooseItem
												.getId())).size() + "项");
					} else {
						mHolder.mTvAmount.setText("");
					}
				}
			} else if (type == TYPE_SUPPLY_FOCUS) {
				mHolder.mIvNext.setVisibility(View.VISIBLE);
				Map<Integer, List<CategoryMember>> supplytempdata = TradeConstants.supplyfocusData;
				if (supplytempdata.containsKey(Integer
						.parseInt(businessChooseItem.getId()))) {
					if (supplytempdata.get(
							Integer.parseInt(businessChooseItem.getId()))
							.size() > 0) {
						mHolder.mTvAmount.setText("已选择"
								+ supplytempdata.get(
										Integer.parseInt(businessChooseItem
												.getId())).size() + "项");
					} else {
						mHolder.mTvAmount.setText("");
					}
				}
			}
		} else {
			mHolder.mTvAmount.setVisibility(View.GONE);
			mHolder.mCBChooseItem.setVisibility(View.VISIBLE);
			mHolder.mIvNext.setVisibility(View.GONE);
			if (type == TYPE_PURCHASE_FOCUS) {
				// Membership is decided by the list's contains, so it relies on how CategoryMember
				// defines equality.
				if (purchaseList.contains(businessChooseItem)) {
					mHolder.mCBChooseItem.setChecked(true);
					// The background drawable is swapped together with the checked state so that
					// the checkbox image matches the ticked state.
					VersionCompatibleUtils.setBackgroundOfVersion(
							mHolder.mCBChooseItem, mContext.getResources()
									.getDrawable(R.drawable.check_box_checked));
				} else {
					mHolder.mCBChooseItem.setChecked(false);
					VersionCompatibleUtils.setBackgroundOfVersion(
							mHolder.mCBChooseItem, mContext.getResources()
									.getDrawable(R.drawable.check_box_normal));
				}
			} else if (type == TYPE_SUPPLY_FOCUS) {
				if (supplyList.contains(businessChooseItem)) {
					mHolder.mCBChooseItem.setChecked(true);
					VersionCompatibleUtils.setBackgroundOfVersion(
							mHolder.mCBChooseItem, mContext.getResources()
									.getDrawable(R.drawable.check_box_checked));
				} else {
					mHolder.mCBChooseItem.setChecked(false);
					VersionCompatibleUtils.setBackgroundOfVersion(
							mHolder.mCBChooseItem, mContext.getResources()
									.getDrawable(R.drawable.check_box_normal));
				}
			}
		}
		mHolder.mTvChooseItem.setText(businessChooseItem.getName());
		return convertView;
	}

	private static class ViewHolder {
		TextView mTvChooseItem;
		TextView mTvAmount;
		CheckBox mCBChooseItem;
		ImageView mIvNext;
	}
}
