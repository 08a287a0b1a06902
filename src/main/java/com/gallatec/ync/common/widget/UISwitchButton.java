package com.gallatec.ync.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.gallatec.ync.R;

/**
 * 开关按钮：点击切换选中状态，尺寸取 bmWidth / bmHeight
 */
public class UISwitchButton extends CompoundButton {
	private int mWidth;
	private int mHeight;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF mRect = new RectF();

	public UISwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
		mWidth = a.getDimensionPixelSize(R.styleable.SwitchButton_bmWidth,
				getResources().getDimensionPixelSize(R.dimen.widget_switch_width));
		mHeight = a.getDimensionPixelSize(R.styleable.SwitchButton_bmHeight,
				getResources().getDimensionPixelSize(R.dimen.widget_switch_height));
		a.recycle();
		setClickable(true);
	}

	public void setStatus(boolean status) {
		setChecked(status);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(mWidth, widthMeasureSpec), resolveSize(mHeight, heightMeasureSpec));
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float r = h / 2;
		mRect.set(0, 0, getWidth(), h);
		mPaint.setColor(getResources().getColor(isChecked() ? R.color.widget_switch_on : R.color.widget_switch_off));
		canvas.drawRoundRect(mRect, r, r, mPaint);
		// 滑块：开在右，关在左
		float inset = h / 12;
		float cx = isChecked() ? getWidth() - r : r;
		mPaint.setColor(getResources().getColor(R.color.widget_switch_thumb));
		canvas.drawCircle(cx, r, r - inset, mPaint);
	}
}
