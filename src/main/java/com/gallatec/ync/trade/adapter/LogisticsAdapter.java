/*
 * Drives an expandable logistics list in which each group is a LogisticsEntity and its children
 * are the LinesEntity routes from its getList(). addAll loads the groups. The group header shows a
 * title, four sub-title labels and a band whose colour alternates by position. An optional "more"
 * button opens LogisticsMoreActiviy for that group, passing the same id, title, sub-titles and
 * colour. Both row types reuse inflated views through holder objects kept in the view tag.
 */
package com.gallatec.ync.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.trade.activity.LogisticsMoreActiviy;
import com.gallatec.ync.trade.entity.LinesEntity;
import com.gallatec.ync.trade.entity.LogisticsEntity;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Holds the groups behind every count and lookup below; a group's getList() gives its children
	 * and getSub_titles() gives its header labels.
	 */
	private List<LogisticsEntity> mGroupList = new ArrayList<LogisticsEntity>();
	/**
	 * Chosen once per adapter; when false, every inflated group header has its "more" button
	 * hidden.
	 */
	private boolean mIsMore;

	public LogisticsAdapter(Context context,boolean isMore) {
		mIsMore=isMore;
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the contents rather than appending, so calling it twice with the same list shows
	 * each group once; it does not notify the list view itself.
	 */
	public void addAll(List<LogisticsEntity> group){
		mGroupList.clear();
		mGroupList.addAll(group);
	}
	@Override
	public int getGroupCount() {
		return mGroupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The group's getList() must be non-null, since the list view asks for this count whenever
		// the group is shown or expanded.
		return mGroupList.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mGroupList.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so the first route of group 0 and the first route
		// of group 3 both get id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupHolderView groupHolderView;
		// A recycled header already has its holder in the tag, so view lookups only happen when a
		// new header is inflated.
		if (convertView == null) {
			groupHolderView = new GroupHolderView();
			convertView = mInflater.inflate(
					R.layout.trade_logistics_parent_item, parent, false);
			groupHolderView.mName = (TextView) convertView
					.findViewById(R.id.common_station_parent_item_name);
			groupHolderView.mLogisticsTitle1 = (TextView) convertView
					.findViewById(R.id.logistics_title1);
			groupHolderView.mLogisticsTitle2 = (TextView) convertView
					.findViewById(R.id.logistics_title2);
			groupHolderView.mLogisticsTitle3 = (TextView) convertView
					.findViewById(R.id.logistics_title3);
			groupHolderView.mLogisticsTitle4 = (TextView) convertView
					.findViewById(R.id.logistics_title4);

			groupHolderView.mLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_context);
			groupHolderView.mStretch = (LinearLayout) convertView
					.findViewById(R.id.layout_title);
			groupHolderView.TradeQuotationMore = (LinearLayout) convertView
					.findViewById(R.id.trade_quotation_more);
			// The visibility is set only at inflation; this works because mIsMore never changes
			// after construction.
			if(!mIsMore){
				groupHolderView.TradeQuotationMore.setVisibility(View.GONE);
			}
			convertView.setTag(groupHolderView);
		} else {
			groupHolderView = (GroupHolderView) convertView.getTag();
		}
		groupHolderView.mName.setText(mGroupList.get(groupPosition).getTitle());
		// All four labels are filled only when there are at least four sub-titles; extra entries
		// are ignored.
		if(mGroupList.get(groupPosition).getSub_titles().size()>=4){
			groupHolderView.mLogisticsTitle1
					.setText((CharSequence) mGroupList.get(groupPosition)
							.getSub_titles().get(0));
			groupHolderView.mLogisticsTitle2
					.setText((CharSequence) mGroupList.get(groupPosition)
							.getSub_titles().get(1));
			groupHolderView.mLogisticsTitle3
			.setText((CharSequence) mGroupList.get(groupPosition)
					.getSub_titles().get(2));
			groupHolderView.mLogisticsTitle4
			.setText((CharSequence) mGroupList.get(groupPosition)
					.getSub_titles().get(3));
		} else {
			// A recycled header would otherwise keep the labels of the group it showed before, so
			// fewer than four sub-titles clears all four.
			groupHolderView.mLogisticsTitle1.setText("");
			groupHolderView.mLogisticsTitle2.setText("");
			groupHolderView.mLogisticsTitle3.setText("");
			groupHolderView.mLogisticsTitle4.setText("");
		}
		
		// Odd positions get trade_yellow and even ones trade_green, so groups 0, 1, 2 show green,
		// yellow, green.
		groupHolderView.mLayout.setBackgroundColor(mContext
				.getResources().getColor(
						groupPosition % 2 == 1 ? R.color.trade_yellow
								: R.color.trade_green));
		// A new listener is set on every bind so that it captures this call's groupPosition; a
		// recycled header would otherwise open its old group.
		groupHolderView.TradeQuotationMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent  intent = new Intent(mContext,LogisticsMoreActiviy.class);
				// The id's string form must be an integer; for example an id of 57 passes the int
				// 57, while a non-numeric id throws NumberFormatException when the button is
				// tapped.
				intent.putExtra("id",Integer.parseInt(mGroupList.get(groupPosition).getId().toString()));
				intent.putExtra("name",mGroupList.get(groupPosition).getTitle());
				intent.putExtra("titleList",mGroupList.get(groupPosition).getSub_titles());
				// Passes the colour resource id, not a resolved colour, using the same odd/even
				// rule as the header band.
				intent.putExtra("color",groupPosition % 2 == 1 ? R.color.trade_yellow
						: R.color.trade_green);
				mContext.startActivity(intent);
			}
		});
		
		// The title band is shown only while the group is expanded and is reset on each bind,
		// because views are reused.
		if (isExpanded) {
			groupHolderView.mStretch.setVisibility(View.VISIBLE);
		} else {
			groupHolderView.mStretch.setVisibility(View.GONE);
		}
		convertView.setClickable(true);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolderView childHolderView;
		if (convertView == null) {
			childHolderView = new ChildHolderView();
			convertView = mInflater.inflate(R.layout.trade_logistics_child_item,
					parent, false);
			childHolderView.mName = (TextView) convertView
					.findViewById(R.id.common_station_child_item_name);
			childHolderView.mTradeQuotationDifTv = (TextView) convertView
					.findViewById(R.id.trade_quotation_dif_tv);
			childHolderView.mTradeQuotationDifTv2 = (TextView) convertView
					.findViewById(R.id.trade_quotation_dif_tv2);
			childHolderView.mTtradeQuotationprice = (TextView) convertView
					.findViewById(R.id.trade_quotation_price);
			convertView.setTag(childHolderView);
		} else {
			childHolderView = (ChildHolderView) convertView.getTag();
		}
		LinesEntity line = mGroupList.get(groupPosition).getList().get(childPosition);
		// An empty start name shows a fixed placeholder; the same rule applies to the box type,
		// body type and end name below.
		childHolderView.mName.setText(line.getStart_dname().equals("")?"暂无":line.getStart_dname());
		childHolderView.mTradeQuotationDifTv.setText(line.getBox_type().equals("")? "暂无":line.getBox_type());
		childHolderView.mTradeQuotationDifTv2.setText(line.getBody_type().equals("")? "暂无":line.getBody_type());
		childHolderView.mTtradeQuotationprice.setText(line.getEnd_dname().equals("")?"暂无":line.getEnd_dname());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static class GroupHolderView {
		public TextView mName;
		public TextView mLogisticsTitle1;
		public TextView mLogisticsTitle2;
		public TextView mLogisticsTitle3;
		public TextView mLogisticsTitle4;
		public LinearLayout mStretch;
		public LinearLayout mLayout;
		public LinearLayout TradeQuotationMore;
	}

	static class ChildHolderView {
		public TextView mName;
		public TextView mTradeQuotationDifTv;
		public TextView mTradeQuotationDifTv2;
		public TextView mTtradeQuotationprice;
	}
}
