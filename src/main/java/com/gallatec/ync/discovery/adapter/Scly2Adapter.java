/*
 * Binds Sort entries into grid cells that show only each entry's name, reusing cells through a
 * holder kept in the view tag. Cells are inflated with the parent and attachToRoot false, so the
 * layout's own parameters apply.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.discovery.entity.Sort;

public class Scly2Adapter extends BaseListAdapter<Sort>{

	
	public Scly2Adapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		
		if(convertView == null) {
			convertView = getInflater().inflate(R.layout.trade_completeinfo_gridview_item, parent, false);
			mViewHolder = new ViewHolder();
			mViewHolder.mTitle = (TextView)convertView.findViewById(R.id.trade_completeinfo_gridview_tv);
			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		
		Sort mItem = getItem(position);
		
		// There is no null check here, so every position must hold a Sort.
		mViewHolder.mTitle.setText(mItem.getName());
		
		return convertView;
	}
	
	
	static class ViewHolder {
		public TextView mTitle;
	}

}
