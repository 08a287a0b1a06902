/*
 * Shows a fixed array of strings in a list, one text row per entry. The array index doubles as the
 * item id, and rows are recycled through a holder stored in each view's tag.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallatec.ync.R;

public class TechnologyExpertAdapter extends BaseAdapter {
	/**
	 * Kept as given, not copied, so the row count and texts follow this exact array.
	 */
	private String[] mStrType ;
	private LayoutInflater mLif;

	public TechnologyExpertAdapter(Context context, String[] strType){
		mStrType = strType;
		mLif = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mStrType.length;
	}

	@Override
	public Object getItem(int position) {
		return mStrType[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		// Only a freshly inflated row needs findViewById; a recycled one already carries its
		// holder, so just the text is set again.
		if(convertView == null){
			convertView = mLif.inflate(R.layout.user_technology_expert_type_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.user_t_e_type_item_tv);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}

		String mItem = mStrType[position];

		mViewHolder.mTitle.setText(mItem);

		return convertView;
	}

	static class ViewHolder{
		 public TextView mTitle;
	}
}
