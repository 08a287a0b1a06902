package com.gallatec.ync.trade.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gallatec.ync.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：居中一项为选中项，上下拖动切换，松手时回调 onSelect
 */
public class PickerView extends View {
	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected;
	private Paint mPaint;
	private float mLastY;
	/** 拖动偏移，松手归零 */
	private float mMoveLen;
	private onSelectListener mSelectListener;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setColor(getResources().getColor(R.color.widget_picker_text));
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	/**
	 * 设置数据，默认选中中间一项
	 */
	public void setData(List<String> datas) {
		mDataList = datas;
		mCurrentSelected = datas.size() / 2;
		mMoveLen = 0;
		invalidate();
	}

	public void setSelected(int selected) {
		mCurrentSelected = selected;
		mMoveLen = 0;
		invalidate();
	}

	public void setSelected(String mSelectItem) {
		for (int i = 0; i < mDataList.size(); i++) {
			if (mDataList.get(i).equals(mSelectItem)) {
				setSelected(i);
				break;
			}
		}
	}

	/**
	 * 选中回调，子类可换成自己的监听
	 */
	protected void performSelect(String text, int index) {
		if (mSelectListener != null) {
			mSelectListener.onSelect(text);
		}
	}

	private float getItemHeight() {
		return getHeight() / 4f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float itemHeight = getItemHeight();
		float maxTextSize = itemHeight * 0.4f;
		float half = getHeight() / 2f;
		for (int i = 0; i < mDataList.size(); i++) {
			float dy = (i - mCurrentSelected) * itemHeight + mMoveLen;
			if (Math.abs(dy) > half) {
				continue;
			}
			// 越靠近中线字越大越清晰
			float scale = 1 - (dy / half) * (dy / half);
			mPaint.setTextSize(maxTextSize * (0.6f + 0.4f * scale));
			mPaint.setAlpha((int) (80 + 175 * scale));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			float baseline = half + dy - (fm.ascent + fm.descent) / 2;
			canvas.drawText(mDataList.get(i), getWidth() / 2f, baseline, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float itemHeight = getItemHeight();
			mMoveLen += event.getY() - mLastY;
			mLastY = event.getY();
			while (mMoveLen > itemHeight / 2 && mCurrentSelected > 0) {
				mCurrentSelected--;
				mMoveLen -= itemHeight;
			}
			while (mMoveLen < -itemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
				mCurrentSelected++;
				mMoveLen += itemHeight;
			}
			// 到头后不再拖出空白
			if ((mCurrentSelected == 0 && mMoveLen > 0)
					|| (mCurrentSelected == mDataList.size() - 1 && mMoveLen < 0)) {
				mMoveLen = 0;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mMoveLen = 0;
			invalidate();
			if (mCurrentSelected >= 0 && mCurrentSelected < mDataList.size()) {
				performSelect(mDataList.get(mCurrentSelected), mCurrentSelected);
			}
			break;
		}
		return true;
	}

	public interface onSelectListener {
		void onSelect(String text);
	}
}
