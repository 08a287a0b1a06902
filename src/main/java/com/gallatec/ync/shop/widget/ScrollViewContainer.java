package com.gallatec.ync.shop.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallatec.ync.shop.listener.OnScrollTopListener;

/**
 * 商品详情的上下两页：第一个子 View 是上页（详情），第二个是下页（图文网页）。
 * 上页滚到底后继续上拉进入下页；下页在顶部时下拉回到上页。
 */
public class ScrollViewContainer extends RelativeLayout {
	private static final long ANIM_DURATION = 300;

	/** MyWebView 报告网页是否滚在顶部 */
	boolean mWebAtTop = true;

	private OnScrollTopListener mOnScrollTopListener;
	/** 0 上页，1 下页 */
	private int mPage;
	/** 两页的纵向偏移：0 为上页，-高度为下页 */
	private float mMoveLen;
	private float mLastY;
	private boolean mDragging;

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollTopListener(OnScrollTopListener listener) {
		mOnScrollTopListener = listener;
	}

	/**
	 * 回到上页顶部
	 */
	public void setAutoTop() {
		if (mOnScrollTopListener != null) {
			mOnScrollTopListener.scrollTop();
		}
		animateTo(0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount() && i < 2; i++) {
			getChildAt(i).layout(0, i * height, width, (i + 1) * height);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (getChildCount() < 2) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mLastY;
			mLastY = ev.getY();
			if (!mDragging) {
				mDragging = (mPage == 0 && dy < 0 && !getChildAt(0).canScrollVertically(1))
						|| (mPage == 1 && dy > 0 && mWebAtTop && !getChildAt(1).canScrollVertically(-1));
				if (mDragging) {
					// 子 View 不再跟手
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (mDragging) {
				setMoveLen(Math.max(-getHeight(), Math.min(0, mMoveLen + dy)));
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				mDragging = false;
				// 拖过五分之一高度翻页，否则弹回
				float from = mPage == 0 ? 0 : -getHeight();
				animateTo(Math.abs(mMoveLen - from) > getHeight() / 5f ? 1 - mPage : mPage);
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void animateTo(int page) {
		mPage = page;
		ValueAnimator animator = ValueAnimator.ofFloat(mMoveLen, page == 0 ? 0 : -getHeight());
		animator.setDuration(ANIM_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setMoveLen((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void setMoveLen(float moveLen) {
		mMoveLen = moveLen;
		for (int i = 0; i < getChildCount() && i < 2; i++) {
			View child = getChildAt(i);
			child.setTranslationY(moveLen);
		}
	}
}
