/*
 * Backs a picture grid whose list holds local file paths, with the last entry acting as the add
 * cell. The add cell shows a fixed drawable and opens the host activity's chooser dialog. Other
 * cells show their file and open BigPictrueActivity for a result, passing the pictures before the
 * add cell. The host is detected by instanceof on the context, each host has its own request code,
 * and the add cell hides once nine pictures precede it.
 */
package com.gallatec.ync.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.activity.BigPictrueActivity;
import com.gallatec.ync.discovery.activity.ReleaseProblemActivity;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity62;

/**
 * 发布问题中的图片GridView
 */
public class TwTpAdapter extends BaseListAdapter<String> {
	/**
	 * Request code used when ReleaseProblemActivity hosts the grid; requestCode2 is used for
	 * ApplyCreditFarmActivity62.
	 */
	private int requestCode = 10;
	private int requestCode2 = 11;

	public TwTpAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getZkView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		
		if(convertView == null) {
			convertView = getInflater().inflate(R.layout.item_twtp, parent, false);
			mViewHolder = new ViewHolder();
			mViewHolder.imageview = (ImageView)convertView.findViewById(R.id.imageview_tp);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		
		String item = getItem(position);
		
		// The last position is treated as the add cell whatever its value, so the final entry
		// stands for the add action rather than a picture.
		if(position == getCount()-1){
			if(item != null){
				// The fixed drawable is loaded only when the add cell's entry is not null.
				ImageLoader.getInstance().displayImage("drawable://2130837643", mViewHolder.imageview);
			}
			mViewHolder.imageview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//选择图片
					if(getContext() instanceof ReleaseProblemActivity){
						ReleaseProblemActivity aty=(ReleaseProblemActivity)getContext();
						aty.showChooseDialog();
						
					}else if(getContext() instanceof ApplyCreditFarmActivity62){
						ApplyCreditFarmActivity62 aty=(ApplyCreditFarmActivity62)getContext();
						aty.showChooseDialog();
						// For the credit screen, PIC_TYPE is set to 42 after the dialog is opened.
						aty.PIC_TYPE = 42;//合同照片
					}
				}
			});
		}else{
			if(item != null){
				// Entries are local paths, so the file scheme is prefixed for the image loader.
				ImageLoader.getInstance().displayImage("file://"+item, mViewHolder.imageview,ImageOptions.getDefaultOptions());
			}
			mViewHolder.imageview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(getContext() instanceof ReleaseProblemActivity){
						ReleaseProblemActivity aty =(ReleaseProblemActivity)getContext();
						
						Intent intent = new Intent();intent.setClass(getContext(), BigPictrueActivity.class);

						// the pictures without the add cell
						String[] lst = new String[getmObjects().size() - 1];
						// Example: with four entries (three pictures plus the add cell), the array
						// holds three paths and position is the tapped index, 0 to 2.
						lst = getmObjects().subList(0, lst.length).toArray(lst);
						intent.putExtra("pimgs", lst);intent.putExtra("position", position);
						aty.startActivityForResult(intent, requestCode);
					}else if(getContext() instanceof ApplyCreditFarmActivity62){
						ApplyCreditFarmActivity62 aty=(ApplyCreditFarmActivity62)getContext();
						// On the credit screen, PIC_TYPE is set before the viewer is launched.
						aty.PIC_TYPE = 42;//合同照片
						Intent intent = new Intent();intent.setClass(getContext(), BigPictrueActivity.class);

						String[] lst = new String[getmObjects().size() - 1];
						lst = getmObjects().subList(0, lst.length).toArray(lst);
						intent.putExtra("pimgs", lst);intent.putExtra("position", position);
						aty.startActivityForResult(intent, requestCode2);
					}
					
					
				}
			});
		}
		
		
// Two or more entries mean at least one picture precedes the add cell, so the credit screen's
// static contract flag is set; nothing here sets it back to false.
if(getCount() >= 2){
	ApplyCreditFarmActivity62.isContractPicOk = true;
}
// Example: nine pictures plus the add cell make ten entries, so the add cell sits at position 9
// and is hidden. On the credit screen, a last position of 9 or more is hidden.
if(getContext() instanceof ReleaseProblemActivity && position == 9 && position == getCount()-1){
	mViewHolder.imageview.setVisibility(View.GONE);
}else if(getContext() instanceof ApplyCreditFarmActivity62 && position >= 9 && position == getCount()-1){
	mViewHolder.imageview.setVisibility(View.GONE);
}else{
	// Visibility is reset here because a recycled cell may have been hidden.
	mViewHolder.imageview.setVisibility(View.VISIBLE);
}
		
		return convertView;
	}
	
	static class ViewHolder {
		public ImageView imageview;
	}

}
