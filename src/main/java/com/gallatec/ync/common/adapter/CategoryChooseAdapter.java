/*
 * Lists CategoryMember entries for choosing categories, in one of two modes picked by typeCount.
 * With typeCount 1, each row shows how many members are already picked under it, read from the
 * shared maps in TradeConstants. Otherwise each row shows a checkbox that is ticked when the
 * member is in the adapter's purchase or supply list. The type field selects whether purchase or
 * supply data are consulted, and the constructor seeds the matching list from those maps using
 * pass_mid as the key. The getters and setters let callers read back or replace the selection
 * lists that decide the checkbox state.
 */
package com.gallatec.ync.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.VersionCompatibleUtils;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.utils.TradeConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryChooseAdapter extends BaseListAdapter<CategoryMember> {
	/**
	 * type is compared with these values; a type that matches neither the purchase nor the supply
	 * value leaves the amount text empty in count mode and leaves the checkbox state untouched in
	 * checkbox mode.
	 */
	private final int TYPE_MAIN_BUSINESS = 2020;
	private final int TYPE_PURCHASE_FOCUS = 2021;
	private final int TYPE_SUPPLY_FOCUS = 2022;
	private Context mContext;
	private List<CategoryMember> purchaseList = new ArrayList<CategoryMember>();
	private List<CategoryMember> supplyList = new ArrayList<CategoryMember>();
    private int type;
    private int typeCount;
    private int pass_mid;
	public CategoryChooseAdapter(Context context,int typeCount,int type,int pass_mid) {
		super(context);
		mContext = context;
		this.typeCount = typeCount;
		this.type = type;
		this.pass_mid = pass_mid;
		// Only the list matching type is replaced by the map entry for pass_mid; the other list
		// stays the empty list it was initialised with.
		if(type == TYPE_PURCHASE_FOCUS){
			purchaseList = TradeConstants.purchasefocusData.get(pass_mid);
		}else if(type == TYPE_SUPPLY_FOCUS){
		    supplyList = TradeConstants.supplyfocusData.get(pass_mid);
		}
	}

	public void setPurchaseList(List<CategoryMember> purchaseList) {
		this.purchaseList = purchaseList;
	}

	public void setSupplyList(List<CategoryMember> supplyList) {
		this.supplyList = supplyList;
	}

	public List<CategoryMember> getPurchaseList(){
		return purchaseList;
	}
	
	public List<CategoryMember> getSupplyList(){
		return supplyList;
	}
	
	/**
	 * The row's id is simply its position.
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

	@SuppressLint({ "InflateParams", "NewApi" })
	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.common_category_choose_lv_item, null);
			viewHolder.mTvChooseItem = (TextView) convertView
					.findViewById(R.id.trade_choose_lv_tv);
			viewHolder.mCBChooseItem = (CheckBox) convertView
					.findViewById(R.id.trade_choose_lv_cb);
			viewHolder.mTvAmount = (TextView) convertView
					.findViewById(R.id.trade_choose_amount_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		CategoryMember businessChooseItem = getItem(position);
		
		// Count mode: the amount text is cleared before the lookup because rows are recycled, and
		// a member with no map entry must not keep the previous row's count.
		if(typeCount == 1){
			viewHolder.mTvAmount.setVisibility(View.VISIBLE);
			viewHolder.mTvAmount.setText("");
			viewHolder.mCBChooseItem.setVisibility(View.GONE);
            if(type == TYPE_PURCHASE_FOCUS){
            	Map<Integer, List<CategoryMember>> purchasetempdata = TradeConstants.purchasefocusData;
            	// The member id is a string parsed to an int key, and Integer.parseInt throws
            	// NumberFormatException if it is not numeric; for example, a map entry holding 3
            	// members under that key gives 已选择3项.
            	if(purchasetempdata.containsKey(Integer.parseInt(businessChooseItem.getId()))){
                	if(purchasetempdata.get(Integer.parseInt(businessChooseItem.getId())).size()>0){
                    viewHolder.mTvAmount.setText("已选择"+purchasetempdata.get(Integer.parseInt(businessChooseItem.getId())).size()+"项");
                	}else{
                	viewHolder.mTvAmount.setText("");	
                	}
            	}
                
            }else if(type ==  TYPE_SUPPLY_FOCUS){
            	Map<Integer, List<CategoryMember>> supplytempdata = TradeConstants.supplyfocusData;
            	if(supplytempdata.containsKey(Integer.parseInt(businessChooseItem.getId()))){
                	if(supplytempdata.get(Integer.parseInt(businessChooseItem.getId())).size()>0){
                    viewHolder.mTvAmount.setText("已选择"+supplytempdata.get(Integer.parseInt(businessChooseItem.getId())).size()+"项");
                	}else{
                	viewHolder.mTvAmount.setText("");	
                	}
            	 
            }
            }
		}else{
			// Checkbox mode: both the checked state and the background drawable are set on every
			// bind, so a recycled row never shows the previous member's selection.
			viewHolder.mTvAmount.setVisibility(View.GONE);
			viewHolder.mCBChooseItem.setVisibility(View.VISIBLE);
			if(type == TYPE_PURCHASE_FOCUS){
				
				// Selection is decided by List.contains, so it depends on how CategoryMember
				// compares for equality.
				if(purchaseList.contains(businessChooseItem)){
					viewHolder.mCBChooseItem.setChecked(true);
					VersionCompatibleUtils.setBackgroundOfVersion(viewHolder.mCBChooseItem,
							mContext.getResources().getDrawable(R.drawable.check_box_checked));
				}else{
					viewHolder.mCBChooseItem.setChecked(false);
					VersionCompatibleUtils.setBackgroundOfVersion(viewHolder.mCBChooseItem,
							mContext.getResources().getDrawable(R.drawable.check_box_normal));
				}
	        }else if(type ==  TYPE_SUPPLY_FOCUS){
	        	if(supplyList.contains(businessChooseItem)){
					viewHolder.mCBChooseItem.setChecked(true);
					VersionCompatibleUtils.setBackgroundOfVersion(viewHolder.mCBChooseItem,
							mContext.getResources().getDrawable(R.drawable.check_box_checked));
				}else{
					viewHolder.mCBChooseItem.setChecked(false);
					VersionCompatibleUtils.setBackgroundOfVersion(viewHolder.mCBChooseItem,
							mContext.getResources().getDrawable(R.drawable.check_box_normal));
				}
	        }
		}
		
		viewHolder.mTvChooseItem.setText(businessChooseItem.getName());
		return convertView;
	}

	private static class ViewHolder {
		TextView mTvChooseItem;
		CheckBox mCBChooseItem;
		TextView mTvAmount;
	}

}
