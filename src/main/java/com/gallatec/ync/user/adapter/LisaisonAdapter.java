/*
 * Renders a list of Liaison entries and lets the user pick one of them. Each row shows a number,
 * an encrypted phone, a name, a nested list of addresses and a checkbox. Tapping a checkbox stores
 * that row's position in currentPosition and redraws the list. During the redraw only the row at
 * that position is checked, and its id is passed to the CheckLisaison callback.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.user.entity.Liaison;

public class LisaisonAdapter extends BaseListAdapter<Liaison> {

	private LayoutInflater mLif;
	/**
	 * Shared across calls and reassigned to the holder of whichever row is being bound.
	 */
	private ViewHolder mHolder;
	private Context context;
	/**
	 * Index of the picked row, or -1 while none is picked; being a single int, it allows at most
	 * one checked box.
	 */
	private int currentPosition = -1;
	private ArrayAdapter<String> mArrayAdapter;
	private CheckLisaison mCl;

	public LisaisonAdapter(Context context,CheckLisaison cl) {
		super(context);
		mCl=cl;
		mLif = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public View getZkView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mLif.inflate(R.layout.user_liaison_list_item, null);
			mHolder.mTvNum = (TextView) convertView.findViewById(R.id.user_l_choose_list_item_id);
			mHolder.mTvPhone = (TextView) convertView.findViewById(R.id.user_l_choose_list_item_phone);
			mHolder.mTvName = (TextView) convertView.findViewById(R.id.user_l_choose_list_item_name);
			mHolder.mLvAreas = (ListView) convertView.findViewById(R.id.user_l_choose_list_item_areas);
			mHolder.mCbChoose = (CheckBox) convertView.findViewById(R.id.user_l_choose_list_item_cb);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final Liaison li = getItem(position);
		// 编号
		mHolder.mTvNum.setText(li.getNum());
		// 加密电话号码
		mHolder.mTvPhone.setText(li.getEncryptPhone());
		// 昵称或真名
		mHolder.mTvName.setText(li.getName());
		// 地址
		mArrayAdapter = new ArrayAdapter<String>(context, R.layout.user_liasion_info_areas_item, R.id.user_liaison_info_item_tv, li.getAddress());
		// Each bind sets a new ArrayAdapter over this item's addresses, so a recycled row's nested
		// ListView never keeps showing the previous item's addresses.
		mHolder.mLvAreas.setAdapter(mArrayAdapter);
		mArrayAdapter.notifyDataSetChanged();
		// The listener is set again on each bind so it captures this row's position; tapping
		// stores that position and redraws every visible row.
		mHolder.mCbChoose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = position;
				
				notifyDataSetChanged();
			}

		});
		// The callback runs here at bind time, not in onClick, so it fires whenever the picked row
		// is redrawn. For example, tapping row 2 while row 0 is checked leads to a redraw that
		// checks row 2, reports its id and unchecks row 0.
		if (currentPosition == position) {
			mCl.getLisaison(li.getId());
			mHolder.mCbChoose.setChecked(true);
		} else {
			mHolder.mCbChoose.setChecked(false);
		}
		return convertView;
	}

	public class ViewHolder {
		TextView mTvNum;
		TextView mTvPhone;
		TextView mTvName;
		ListView mLvAreas;
		public CheckBox mCbChoose;
	}

	/**
	 * 回调接口，通知选中的联络人
	 */
	public interface CheckLisaison {

		public void getLisaison(String li);
	}
}
