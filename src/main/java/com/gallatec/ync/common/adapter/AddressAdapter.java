/*
 * Renders a list of Area entries as single-line rows, each showing the area's name; getZkView
 * inflates or reuses a row, and setData fills it.
 */
package com.gallatec.ync.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Area;

public class AddressAdapter extends BaseListAdapter<Area> {

	public AddressAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {

		// A recycled row already carries its holder as its tag, so the title view is looked up
		// only when a row is first inflated.
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.common_address_item, parent, false);
			mViewHolder = new ViewHolder();
			mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.common_address_item_title);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Area mItem = getItem(position);
		setData(mViewHolder, mItem, position);
		return convertView;
	}

	/**
	 * The position argument is not used; only the area's name is written into the row.
	 */
	private void setData(ViewHolder mViewHolder, Area mItem, int position) {
		mViewHolder.mTitle.setText(mItem.getName());
	}

	static class ViewHolder {
		public TextView mTitle;
	}

}
