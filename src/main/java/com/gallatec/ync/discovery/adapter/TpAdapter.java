/*
 * Shows a list of image URLs as thumbnails loaded through Universal Image Loader. Tapping any
 * thumbnail opens BigPictruelistActivity with every URL as a string array under "imgs" and the
 * tapped index under "position". The array is built at click time, so the index matches the order
 * of getmObjects.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.activity.BigPictruelistActivity;

public class TpAdapter extends BaseListAdapter<String> {

	public TpAdapter(Context context) {
		super(context);
		
	}
	

	@Override
	public View getZkView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if(convertView == null) {
			// Inflating with the parent and attachToRoot false keeps the cell's own layout
			// parameters.
			convertView = getInflater().inflate(R.layout.item_listtp, parent, false);
			mViewHolder = new ViewHolder();
			mViewHolder.imageview = (ImageView)convertView.findViewById(R.id.imageview_tp);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		
		String item = getItem(position);
		
		if(item != null){
			ImageLoader.getInstance().displayImage(item, mViewHolder.imageview,ImageOptions.getDefaultOptions());
			// The URL is kept on the image view's tag.
			mViewHolder.imageview.setTag(item);
		}
		
		// A listener is set on every cell, including one whose item is null.
		mViewHolder.imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();intent.setClass(getContext(), BigPictruelistActivity.class);
				String[] lst = new String[getmObjects().size()];
				lst = getmObjects().toArray(lst);
				intent.putExtra("imgs", lst);intent.putExtra("position", position);
				getContext().startActivity(intent);
			}
		});
		
		
		
		return convertView;
	}


	
	static class ViewHolder {
		public ImageView imageview;
	}

}
