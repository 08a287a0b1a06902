package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 下拉选项适配器：每项一行文字，行视图本身是 TextView
 */
public class FeedBackAdapter extends ArrayAdapter<String> {

	public FeedBackAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
