package com.gallatec.ync.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gallatec.ync.trade.widget.PickerView;

/**
 * ChooserWindow 的滚轮列，即 PickerView
 */
public class ChooserPickerView extends PickerView {

	public ChooserPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
