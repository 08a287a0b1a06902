/*
 * Feeds an expandable list in which each group is a QuotationEntity and each child is one
 * MarketEntity from that group's market list, all read from mGroupList, which addAll replaces
 * wholesale. Group rows show the category name on alternating backgrounds. When the adapter is
 * built with isMore true, a group row also shows a link that opens QuotationMoreActiviy for that
 * group. Child rows show name, difference, today's price, a trend icon chosen by getDegrees and a
 * heart that toggles the market's favourite flag through TradeApiClient.getChangeFocus. Both row
 * types reuse recycled views through holder objects kept in the view tag.
 */
package com.gallatec.ync.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.QuotationMoreActiviy;
import com.gallatec.ync.trade.dto.FocusDTO;
import com.gallatec.ync.trade.entity.MarketEntity;
import com.gallatec.ync.trade.entity.QuotationEntity;
import com.gallatec.ync.user.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 * 
 */
public class QuotationAdapter extends BaseExpandableListAdapter {
	// 数据源
	private List<QuotationEntity> mGroupList;
	/**
	 * Used by the click handlers to start activities and call TradeApiClient, and by getGroupView
	 * to look up row colours.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Fixed at construction and never changed afterwards, so recycled group rows always keep the
	 * more-link visibility they were given when inflated.
	 */
	private boolean mIsMore;

	/**
	 * The list starts empty, so every count is zero until addAll is called.
	 */
	public QuotationAdapter(Context context, boolean isMore) {
		mGroupList = new ArrayList<QuotationEntity>();
		mIsMore = isMore;
		mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the whole data set: the old groups are cleared before the new ones are copied in,
	 * so an empty argument empties the adapter. The entities themselves are shared with the
	 * caller, so favourite flags flipped by the heart handler show up in the caller's objects. The
	 * list view is not notified here; rows refresh only once notifyDataSetChanged is called.
	 */
	public void addAll(List<QuotationEntity> group) {
		mGroupList.clear();
		mGroupList.addAll(group);
	}

	@Override
	public int getGroupCount() {
		return mGroupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is the size of the group's market list, so every group needs a market
		// list.
		return mGroupList.get(groupPosition).getMarketList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mGroupList.get(groupPosition).getMarketList().get(childPosition);
	}

	/**
	 * Group and child ids are plain positions, so an id names a slot rather than a particular
	 * entity, and the same child id occurs in every group.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * A fresh row is inflated once and its views are cached in a GroupHolderView tag. Every call
	 * then rebinds the name, colour, more-link target and expansion state for groupPosition.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolderView groupHolderView = null;
		// 判断有没缓存
		if (convertView == null) {
			groupHolderView = new GroupHolderView();
			// 与布局文件县关联
			convertView = mInflater.inflate(R.layout.trade_quotation_parent_item, parent,
					false);
			// 取得id
			groupHolderView.mName = (TextView) convertView
					.findViewById(R.id.common_station_parent_item_name);
			groupHolderView.mLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_context);
			groupHolderView.mStretch = (LinearLayout) convertView
					.findViewById(R.id.layout_title);
			groupHolderView.TradeQuotationMore = (LinearLayout) convertView
					.findViewById(R.id.trade_quotation_more);
			// Only checked when a row is first inflated; a recycled row already carries this
			// visibility.
			if (!mIsMore) {
				groupHolderView.TradeQuotationMore.setVisibility(View.GONE);
			}
			// 保存对象
			convertView.setTag(groupHolderView);
		} else {
			groupHolderView = (GroupHolderView) convertView.getTag();
		}
		// 赋值
		groupHolderView.mName
				.setText(mGroupList.get(groupPosition).getCategory_name());
		// Colour alternates by parity: groups 0 and 2 get trade_green, groups 1 and 3 get
		// trade_yellow.
		groupHolderView.mLayout.setBackgroundColor(mContext.getResources()
				.getColor(
						(groupPosition % 2) == 1 ? R.color.trade_yellow
								: R.color.trade_green));
		// A new listener is attached on every bind, so a recycled row opens the group it currently
		// shows rather than the one it was first inflated for.
		groupHolderView.TradeQuotationMore
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								QuotationMoreActiviy.class);
						// The target screen receives the group's id under "id" and its category
						// name under "name".
						intent.putExtra("id",mGroupList.get(groupPosition)
								.getId());
						intent.putExtra("name",mGroupList.get(groupPosition)
								.getCategory_name());
						mContext.startActivity(intent);
					}
				});

		// mStretch follows the expanded flag, so it is visible only while the group is open.
		if (isExpanded) {
			groupHolderView.mStretch.setVisibility(View.VISIBLE);
		} else {
			groupHolderView.mStretch.setVisibility(View.GONE);
		}
		
		convertView.setClickable(true);

		return convertView;
	}

	/**
	 * Text is bound from the MarketEntity at childPosition of groupPosition. The method then picks
	 * the trend and favourite icons and wires the heart to toggle the favourite on the server.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildHolderView childHolderView;
		// 判断有没缓存
		if (convertView == null) {
			childHolderView = new ChildHolderView();
			// 与布局文件县关联
			convertView = mInflater.inflate(R.layout.trade_quotation_child_item, parent,
					false);
			// 取得id
			childHolderView.mName = (TextView) convertView
					.findViewById(R.id.common_station_child_item_name);
			childHolderView.mTradeQuotationDifTv = (TextView) convertView
					.findViewById(R.id.trade_quotation_dif_tv);
			childHolderView.mTtradeQuotationprice = (TextView) convertView
					.findViewById(R.id.trade_quotation_price);
			childHolderView.mTradeQuotationFavorite = (ImageView) convertView
					.findViewById(R.id.trade_quotation_favorite);
			childHolderView.mTradeQuotationDif = (ImageView) convertView
					.findViewById(R.id.trade_quotation_dif);
			// 保存对象
			convertView.setTag(childHolderView);
		} else {
			childHolderView = (ChildHolderView) convertView.getTag();
		}
		// 赋值
		childHolderView.mName.setText(mGroupList
				.get(groupPosition).getMarketList().get(childPosition)
				.getCategory_name());
		childHolderView.mTradeQuotationDifTv
				.setText(mGroupList.get(groupPosition)
						.getMarketList().get(childPosition).getDifference());
		childHolderView.mTtradeQuotationprice.setText(mGroupList
				.get(groupPosition).getMarketList().get(childPosition)
				.getTodayprice());
		// The trend icon is set only when the difference text is neither null nor empty.
		if (mGroupList.get(groupPosition).getMarketList()
				.get(childPosition).getDifference() != null && !"".equals(mGroupList.get(groupPosition).getMarketList().get(childPosition).getDifference())) {
			// 0 shows the up arrow, 1 the even mark and 2 the down arrow; any other value leaves
			// the icon as it was.
			switch (mGroupList.get(groupPosition)
					.getMarketList().get(childPosition).getDegrees()) {
			case 0:
				childHolderView.mTradeQuotationDif.setVisibility(View.VISIBLE);
				childHolderView.mTradeQuotationDif
						.setBackgroundResource(R.drawable.trade_quotation_icon_up);
				break;
			case 1:
				childHolderView.mTradeQuotationDif.setVisibility(View.VISIBLE);
				childHolderView.mTradeQuotationDif
						.setBackgroundResource(R.drawable.icon_even);
				break;
			case 2:
				childHolderView.mTradeQuotationDif.setVisibility(View.VISIBLE);
				childHolderView.mTradeQuotationDif
						.setBackgroundResource(R.drawable.trade_quotation_icon_down);
				break;
			default:
				break;
			}
		}
		// The favourite value is stored under the R.id.trade_foucs key, and the heart is drawn
		// empty for 0 and red for any other value.
		if (mGroupList.get(groupPosition).getMarketList().get(childPosition).getFavorite() == 0) {
			childHolderView.mTradeQuotationFavorite.setTag(R.id.trade_foucs,mGroupList.get(groupPosition).getMarketList().get(childPosition).getFavorite());
			childHolderView.mTradeQuotationFavorite
					.setBackgroundResource(R.drawable.trade_quotation_icon_heart_empty);
		} else {
			childHolderView.mTradeQuotationFavorite.setTag(R.id.trade_foucs,mGroupList.get(groupPosition).getMarketList().get(childPosition).getFavorite());
			childHolderView.mTradeQuotationFavorite
					.setBackgroundResource(R.drawable.trade_quotation_icon_heart_red);
		}
		// Final copies of the holder and entity let the callback below reach them after this
		// method has returned.
		final ChildHolderView childHolder = childHolderView;
		final MarketEntity market = mGroupList.get(groupPosition).getMarketList().get(childPosition);
		// The heart's plain tag now holds this row's entity, separate from the keyed trade_foucs
		// tag. The callback compares it by identity, so a reply that arrives after the row has
		// been recycled for another market updates only that market's flag and not the icon now on
		// screen.
		childHolderView.mTradeQuotationFavorite.setTag(market);
		childHolderView.mTradeQuotationFavorite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Logged-out users are sent to LoginActivity with tagpage 3 and no toggle request
				// is made.
				if(!PrefUtils.getInstance(mContext.getApplicationContext()).isLogin()){
					Intent inte = new Intent(mContext,
							LoginActivity.class);
					inte.putExtra("tagpage", 3);
					mContext.startActivity(inte);
				}else{
					 FocusDTO focusDTO = new  FocusDTO();
					 // The category id string becomes the request's cid; Integer.parseInt throws
					 // NumberFormatException if it is not a decimal integer.
					 focusDTO.setCid(Integer.parseInt(mGroupList.get(groupPosition).getMarketList().get(childPosition).getCategory_id()));
					 // The current favourite value is passed with the request, and the local flag
					 // changes only when the reply arrives.
					 TradeApiClient.getChangeFocus(mContext,mGroupList.get(groupPosition).getMarketList().get(childPosition).getFavorite(),focusDTO,new CallBack<Result>() {

						   @Override
						   public void onSuccess(Result result) {
						        // Only status 0 flips the flag: favourite 0 becomes 1 with a red
						        // heart, and any other value becomes 0 with an empty heart. Any
						        // other status changes nothing.
						        if (result.getStatus() == 0) {
						        	if (market.getFavorite() == 0) {
										if (childHolder.mTradeQuotationFavorite.getTag() == market)
										childHolder.mTradeQuotationFavorite
												.setBackgroundResource(R.drawable.trade_quotation_icon_heart_red);
										market.setFavorite(1);
									} else {
										if (childHolder.mTradeQuotationFavorite.getTag() == market)
										childHolder.mTradeQuotationFavorite
												.setBackgroundResource(R.drawable.trade_quotation_icon_heart_empty);
										market.setFavorite(0);
									}
						         }
						   }
						        
						   @Override
						   public void onError(int errorCode, String msg) {
						       // Errors go to the CallBack base handling and leave the favourite
						       // flag and icon unchanged.
						       super.onError(errorCode, msg);
						   } 
						});
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// 一级列表
	static class GroupHolderView {
		public LinearLayout mStretch;
		public LinearLayout mLayout;
		public TextView mName;
		/**
		 * Hidden at inflation when mIsMore is false.
		 */
		public LinearLayout TradeQuotationMore;
	}

	// 二级列表
	static class ChildHolderView {
		public TextView mName;
		public TextView mTradeQuotationDifTv;
		public TextView mTtradeQuotationprice;
		public ImageView mTradeQuotationFavorite;
		public ImageView mTradeQuotationDif;

	}
}
