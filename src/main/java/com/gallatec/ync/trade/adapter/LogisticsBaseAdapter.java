/*
 * Shows a flat list of LinesEntity routes using the same child row layout and the same placeholder
 * rule as the expandable logistics list's children, with rows supplied through the BaseListAdapter
 * getZkView hook.
 */
package com.gallatec.ync.trade.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.trade.entity.LinesEntity;

public class LogisticsBaseAdapter extends BaseListAdapter<LinesEntity>{
	private Activity mContext;
	public LogisticsBaseAdapter(Activity context) {
		super(context);
		mContext=context;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getZkView(int position, View convertView, ViewGroup paramViewGroup) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// A row is inflated without a parent only when there is no recycled view; after that
			// its holder is read back from the tag.
			convertView =  LayoutInflater.from(mContext).inflate(R.layout.trade_logistics_child_item, null);
			viewHolder.mName = (TextView) convertView
					.findViewById(R.id.common_station_child_item_name);
			viewHolder.mTradeQuotationDifTv = (TextView) convertView
					.findViewById(R.id.trade_quotation_dif_tv);
			viewHolder.mTradeQuotationDifTv2 = (TextView) convertView
					.findViewById(R.id.trade_quotation_dif_tv2);
			viewHolder.mTtradeQuotationprice = (TextView) convertView
					.findViewById(R.id.trade_quotation_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each of the four fields falls back to the same placeholder text when it is an empty
		// string.
		LinesEntity line = getItem(position);
		viewHolder.mName.setText(line.getStart_dname().equals("")?"暂无":line.getStart_dname());
		viewHolder.mTradeQuotationDifTv.setText(line.getBox_type().equals("")? "暂无":line.getBox_type());
		viewHolder.mTradeQuotationDifTv2.setText(line.getBody_type().equals("")?"暂无":line.getBody_type());
		viewHolder.mTtradeQuotationprice.setText(line.getEnd_dname().equals("")?"暂无":line.getEnd_dname());
		return convertView;
	}
	private static class ViewHolder{
		public TextView mName;
		public TextView mTradeQuotationDifTv;
		public TextView mTradeQuotationDifTv2;
		public TextView mTtradeQuotationprice;
	}

}
