/*
 * Shows Scly entries as rows with a title and a checkbox, tracking checked rows in two parallel
 * lists of crop ids and titles. Each checkbox change updates both lists and then passes them to
 * Scly through its static setters. A row's checked state is derived from whether its crop id is in
 * listId.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.discovery.entity.Scly;
import com.gallatec.ync.discovery.entity.Sort;

import java.util.ArrayList;

public class SclyAdapter extends BaseListAdapter<Scly> {

	/**
	 * Crop ids of checked rows; listName holds their titles in the same insertion order.
	 */
	ArrayList<String> listId = new ArrayList<>();
	ArrayList<String> listName = new ArrayList<>();
	public SclyAdapter(Context context) {
		super(context);
		this.context=context;
	}

	private Context context;
	
	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
	ViewHolder  holder = null;

	if (convertView == null) {
		holder=new ViewHolder();
		convertView = getInflater().inflate(	
				R.layout.listview_item, null);
		holder.textview_mc=(TextView)convertView.findViewById(R.id.textview_mz);
		holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);	
		convertView.setTag(holder);
	} else {
		holder = (ViewHolder) convertView.getTag();
	}
	
	Scly item = getItem(position);
	
	if (item!=null) {
		holder.textview_mc.setText(item.getTitle());
	
	}
	// The old listener is removed before setChecked. Otherwise, restoring a recycled row's state
	// would fire the previous row's listener and add or remove the wrong entry.
	holder.checkBox.setOnCheckedChangeListener(null);
	// A null item shows as unchecked.
	holder.checkBox.setChecked(item != null && listId.contains(item.getCrop_id()));
	holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ArrayList<String> arrayList = new ArrayList<>();
		Sort sort =new Sort();
		// Checking appends the id and the title; unchecking removes the entries that match them by
		// value.
		if (isChecked) {
			listId.add(item.getCrop_id());
			listName.add(item.getTitle());
		}else {
			for (int i = 0; i < listId.size(); i++) {
				if (listId.get(i).equals(item.getCrop_id())) {
				  listId.remove(item.getCrop_id());
				}
			}
			for (int i = 0; i < listName.size(); i++) {
				if (listName.get(i).equals(item.getTitle())) {
				  listName.remove(item.getTitle());
				}
			}
		}
		// The adapter's own list objects are handed to Scly on every change.
		Scly.setListId(listId);
		Scly.setListName(listName);
		
	}
	});
	
	
	return convertView;
}

private class ViewHolder {
	TextView textview_mc;
	 CheckBox checkBox;
}

}
