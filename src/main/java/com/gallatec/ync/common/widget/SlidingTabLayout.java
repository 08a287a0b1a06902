package com.gallatec.ync.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;

/**
 * ViewPager 的页签栏：页签取 adapter 的 getPageTitle，选中页下方有指示条
 */
public class SlidingTabLayout extends HorizontalScrollView {
	private TabStrip mTabStrip;
	private ViewPager mViewPager;
	private boolean mDistributeEvenly;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		mTabStrip = new TabStrip(context);
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * 页签是否平分宽度
	 */
	public void setDistributeEvenly(boolean distributeEvenly) {
		mDistributeEvenly = distributeEvenly;
	}

	public void setViewPager(ViewPager viewPager) {
		mTabStrip.removeAllViews();
		mViewPager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mTabStrip.onViewPagerPageChanged(position, positionOffset);
				View tab = mTabStrip.getChildAt(position);
				if (tab != null) {
					scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
				}
			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		PagerAdapter adapter = viewPager.getAdapter();
		int padding = getResources().getDimensionPixelSize(R.dimen.widget_tab_padding);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_tab_text_size));
			tab.setTextColor(getResources().getColorStateList(R.color.common_tab_text_color));
			tab.setText(adapter.getPageTitle(i));
			LinearLayout.LayoutParams lp = mDistributeEvenly
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			mTabStrip.addView(tab, lp);
		}
		selectTab(viewPager.getCurrentItem());
		mTabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0);
	}

	private void selectTab(int position) {
		for (int i = 0; i < mTabStrip.getChildCount(); i++) {
			mTabStrip.getChildAt(i).setSelected(i == position);
		}
	}

	/**
	 * 页签容器，画底线和选中指示条
	 */
	private static class TabStrip extends LinearLayout {
		private Paint mPaint = new Paint();
		private int mSelectedPosition;
		private float mSelectionOffset;

		TabStrip(Context context) {
			super(context);
			setWillNotDraw(false);
		}

		void onViewPagerPageChanged(int position, float positionOffset) {
			mSelectedPosition = position;
			mSelectionOffset = positionOffset;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int height = getHeight();
			mPaint.setColor(getResources().getColor(R.color.widget_tab_divider));
			canvas.drawRect(0, height - getResources().getDimensionPixelSize(R.dimen.widget_tab_divider_height),
					getWidth(), height, mPaint);
			View selected = getChildAt(mSelectedPosition);
			if (selected == null) {
				return;
			}
			float left = selected.getLeft();
			float right = selected.getRight();
			View next = getChildAt(mSelectedPosition + 1);
			if (mSelectionOffset > 0f && next != null) {
				left += mSelectionOffset * (next.getLeft() - left);
				right += mSelectionOffset * (next.getRight() - right);
			}
			mPaint.setColor(getResources().getColor(R.color.widget_tab_indicator));
			canvas.drawRect(left, height - getResources().getDimensionPixelSize(R.dimen.widget_tab_indicator_height),
					right, height, mPaint);
		}
	}
}
