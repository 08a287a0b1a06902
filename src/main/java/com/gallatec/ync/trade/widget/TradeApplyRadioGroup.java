package com.gallatec.ync.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallatec.ync.R;

/**
 * 单选组：点中一个 TradeApplyRadioPurified 子项时回调其 id
 */
public class TradeApplyRadioGroup extends LinearLayout {
	private int mCheckedId;
	private OnCheckedChangeListener mListener;

	public TradeApplyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayRidioGroup);
		setOrientation(a.getInt(R.styleable.PayRidioGroup_orientation, getOrientation()));
		mCheckedId = a.getResourceId(R.styleable.PayRidioGroup_checkedButton, View.NO_ID);
		a.recycle();
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child instanceof TradeApplyRadioPurified) {
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getId() != mCheckedId) {
						mCheckedId = v.getId();
						if (mListener != null) {
							mListener.onCheckedChanged(TradeApplyRadioGroup.this, mCheckedId);
						}
					}
				}
			});
		}
		super.addView(child, index, params);
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(TradeApplyRadioGroup group, int checkedId);
	}
}
