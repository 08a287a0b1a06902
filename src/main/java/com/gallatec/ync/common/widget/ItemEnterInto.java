/*
 * A row view that inflates its own layout into itself and shows a title, taken from the first
 * attribute of the ItemEnterInto styleable or set later through setTitle.
 */
package com.gallatec.ync.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatec.ync.R;

public class ItemEnterInto extends RelativeLayout {
	private CharSequence cTitle;
	private TextView mTitle;
	public ItemEnterInto(Context context) {
		this(context, null);
	}
	
	public ItemEnterInto(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout item = (RelativeLayout)layoutInflater.inflate(R.layout.widget_item_enter_into, this, true);
		
		mTitle = (TextView)item.findViewById(R.id.widget_into_item_title);
		
		// The title is read before recycle returns the TypedArray to the system; when the
		// attribute is missing, the layout's own text stays.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemEnterInto);
		cTitle = a.getText(0);
		
		a.recycle();
		if (cTitle != null)  
        {  
            mTitle.setText(cTitle);  
        }  
	}
	
	public void setTitle(CharSequence text){
		mTitle.setText(text);
	}
	
	/**
	 * mTitle is assigned in the attribute constructor, which the single-argument constructor calls.
	 */
	public void setTitle(int resId){
		mTitle.setText(resId);
	}
}
