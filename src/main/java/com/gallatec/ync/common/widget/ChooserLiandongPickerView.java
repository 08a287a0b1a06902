package com.gallatec.ync.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gallatec.ync.trade.widget.PickerView;

/**
 * 联动选择的滚轮列：回调时同时给出选中项的文字和序号
 */
public class ChooserLiandongPickerView extends PickerView {
	private onSelectListener mListener;

	public ChooserLiandongPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mListener = listener;
	}

	@Override
	protected void performSelect(String text, int index) {
		if (mListener != null) {
			mListener.onSelect(text, index);
		}
	}

	public interface onSelectListener {
		void onSelect(String text, int currentid);
	}
}
