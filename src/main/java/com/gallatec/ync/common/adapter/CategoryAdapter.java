/*
 * Shows Cate entries by name in the same row layout as the address list, building rows in its own
 * getView override without calling getZkView.
 */
package com.gallatec.ync.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Cate;

public class CategoryAdapter extends BaseListAdapter<Cate> {


	public CategoryAdapter(Context context) {
		super(context);
		this.inflater = LayoutInflater.from(context);
	}

	private Activity context;
	private LayoutInflater inflater = null;
	private class HolderYY{
		TextView common_address_item_title=null;
	}
	private void init(Activity c){
		this.context   = c;
		this.inflater = LayoutInflater.from(context.getApplicationContext());
	}
	
	@Override
	public View getView(int position, View view,  ViewGroup parent) {
		HolderYY holder= null;
		// A passed-in view is reused only when its tag is this adapter's holder type; otherwise a
		// fresh row is inflated and tagged, so a view carrying some other tag is never cast to
		// HolderYY.
		if(view!=null && view.getTag()!=null && view.getTag() instanceof HolderYY){
			holder = (HolderYY) view.getTag();
		}else{
			view  = inflater.inflate(R.layout.common_address_item, null);
			
			holder = new HolderYY();
			
			holder.common_address_item_title   = (TextView) view.findViewById(R.id.common_address_item_title);
			
			view.setTag(holder);
		}
			// The name is filled only when the adapter holds items; with zero items the row is
			// returned with whatever title it already had.
			if(getCount()!=0){
				final Cate address = getItem(position);
				holder.common_address_item_title.setText(address.getName());
			}
			
		return view;
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	
}
