/*
 * Shows the user's red packets, one row per RedPacket with amount, type, usage rule, validity
 * dates and status images. getZkView inflates or reuses a row and caches its six views in a
 * ViewHolder found by id, then setData fills them. The row's amount color, status badge and
 * background image follow the packet's userType.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.user.entity.RedPacket;

public class RedPacketAdapter extends BaseListAdapter<RedPacket> {

	private Context context;
	public RedPacketAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.user_red_packet_item,
					parent, false);
			// Views are looked up once per inflated row and kept in the tag, so reused rows skip
			// findViewById.
			mViewHolder = new ViewHolder();

			mViewHolder.mMoney = (TextView) convertView
					.findViewById(R.id.user_red_packet_item_money);
			mViewHolder.mType = (TextView) convertView.findViewById(R.id.user_red_packet_item_type);
			mViewHolder.mStipulate = (TextView) convertView.findViewById(R.id.user_red_packet_item_stipulate);
			mViewHolder.mDate = (TextView) convertView.findViewById(R.id.user_red_packet_item_date);
			mViewHolder.mImgStatu = (ImageView) convertView.findViewById(R.id.user_red_packet_item_statu);
			mViewHolder.mImg = (ImageView) convertView.findViewById(R.id.user_red_packet_item_img);
			
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		RedPacket mItem = getItem(position);
		setData(mViewHolder, mItem, position);

		return convertView;
	}

	private void setData(ViewHolder mViewHolder, RedPacket mItem, int position) {
		mViewHolder.mStipulate.setText(mItem.getUseDescription());
		mViewHolder.mMoney.setText(StringUtils.getIntPrice(mItem.getPrice()));
		// Start and end dates are strings parsed with Long.valueOf before formatting, so a null or
		// non-numeric value throws NumberFormatException while binding.
		String strStartDate = StringUtils.getDateToStringYMD(Long.valueOf(mItem.getStartDate()));
		String strEndDate = StringUtils.getDateToStringYMD(Long.valueOf(mItem.getEndDate()));
		// Joins the two formatted dates with the user_adapter_zhi string between them.
		mViewHolder.mDate.setText(strStartDate + getContext().getResources().getString(R.string.user_adapter_zhi) + strEndDate);
		mViewHolder.mType.setText(mItem.getType());
		// userType 1 gets the highlight color, the usable badge and the red image. Types 2 and 3
		// both get gray text and the gray image and differ only in the badge. Any other value sets
		// none of the three, so a recycled row keeps the previous packet's look.
		if (mItem.getUserType() == 2) {
			mViewHolder.mMoney.setTextColor(context.getResources().getColor(R.color.gray_99));
			mViewHolder.mImgStatu.setBackgroundResource(R.drawable.user_red_packet_been_used);
			mViewHolder.mImg.setBackgroundResource(R.drawable.user_red_packet_gray);
		} else if (mItem.getUserType() == 1) {
			mViewHolder.mMoney.setTextColor(context.getResources().getColor(R.color.user_red_packed_choose));
			mViewHolder.mImgStatu.setBackgroundResource(R.drawable.user_red_packet_viable);
			mViewHolder.mImg.setBackgroundResource(R.drawable.user_red_packet_red);
		} else if (mItem.getUserType() == 3) {
			mViewHolder.mMoney.setTextColor(context.getResources().getColor(R.color.gray_99));
			mViewHolder.mImgStatu.setBackgroundResource(R.drawable.user_red_packet_overdue);
			mViewHolder.mImg.setBackgroundResource(R.drawable.user_red_packet_gray);
		}
	}
	
	static class ViewHolder {
		public TextView mMoney;				//钱
		public ImageView mImgStatu;			//状态  1可用，2已用，3已过期
		public ImageView mImg;				//图片
		public TextView mStipulate;			//规定
		public TextView mDate;				//日期
		public TextView mType;				//类型
		
	}

}
