/*
 * Lists red packets for choosing one, with a check box per row that allows at most one selection.
 * currentPosition holds the chosen row and starts at -1 for none. A click stores the row's
 * position and redraws the list; binding then checks only that row and reports its position to the
 * CheckLisaison given to the constructor.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.user.entity.RedPacket;

public class RedPacketChooseAdapter extends BaseListAdapter<RedPacket> {

	private Context context;
	private CheckLisaison mCl;
	private int currentPosition = -1;
	public RedPacketChooseAdapter(Context context, CheckLisaison mCl) {
		super(context);
		this.mCl = mCl;
	}

	@Override
	public View getZkView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.user_red_packet_choose_item,
					parent, false);
			mViewHolder = new ViewHolder();

			mViewHolder.mMoney = (TextView) convertView
					.findViewById(R.id.user_red_packet_choose_number);
			mViewHolder.mType = (TextView) convertView.findViewById(R.id.user_red_packet_choose_name);
			mViewHolder.mStipulate = (TextView) convertView.findViewById(R.id.user_red_packet_choose_content);
			mViewHolder.mDate = (TextView) convertView.findViewById(R.id.user_red_packet_choose_time);
			mViewHolder.mChecked = (CheckBox)convertView.findViewById(R.id.user_red_packet_choose_image);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		RedPacket mItem = getItem(position);
		setData(mViewHolder, mItem);
		// Set on every bind so a reused row reports the position it now shows.
		mViewHolder.mChecked.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				currentPosition = position;
				notifyDataSetChanged();
			}
		});
		// The callback fires each time the chosen row is bound, not just on the click, so the
		// listener may hear the same position repeatedly. For example, after row 2 is clicked,
		// each redraw calls getLisaison(2) and unchecks every other row.
		if(currentPosition == position) {
			mCl.getLisaison(position);
			mViewHolder.mChecked.setChecked(true);
		} else {
			// Clearing here overrides the check box's own toggle and any state left on a recycled
			// row.
			mViewHolder.mChecked.setChecked(false);
		}
		return convertView;
	}

	private void setData(ViewHolder mViewHolder, RedPacket mItem) {
		mViewHolder.mMoney.setText(StringUtils.getIntPrice(mItem.getPrice()));
		mViewHolder.mType.setText(mItem.getType());
		// Dates are shown as the raw strings, whereas RedPacketAdapter parses and formats them.
		String strStartDate = mItem.getStartDate();
		String strEndDate = mItem.getEndDate();
		mViewHolder.mDate.setText(strStartDate + getContext().getResources().getString(R.string.user_adapter_zhi) + strEndDate);
		mViewHolder.mType.setText(mItem.getType());
		mViewHolder.mStipulate.setText(mItem.getUseDescription());
	}
	
	static class ViewHolder {
		public TextView mMoney;				//钱
		public CheckBox mChecked;			//是否选中
		public TextView mStipulate;			//规定
		public TextView mDate;				//日期
		public TextView mType;				//类型
		
	}
	
	public interface CheckLisaison {
		void getLisaison(int position);
	}

}
