package com.gallatec.ync.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片头：ViewPager + 圆点指示
 */
public class HeaderViewPager extends FrameLayout {
	private static final long PLAY_INTERVAL = 4000;

	private ViewPager mViewPager;
	private LinearLayout mDots;
	private List<View> mPages = new ArrayList<View>();
	private Handler mHandler = new Handler();
	private Runnable mPlayTask = new Runnable() {
		@Override
		public void run() {
			mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
			mHandler.postDelayed(this, PLAY_INTERVAL);
		}
	};

	public HeaderViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_header_viewpager, this, true);
		mViewPager = (ViewPager) findViewById(R.id.header_viewpager_images);
		mDots = (LinearLayout) findViewById(R.id.header_viewpager_dots);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
	}

	public void setImageUrls(List<String> imageUrls, ImageView.ScaleType scaleType) {
		List<View> pages = new ArrayList<View>();
		for (String url : imageUrls) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(scaleType);
			ImageLoader.getInstance().displayImage(url, image, ImageOptions.getDefaultOptions());
			pages.add(image);
		}
		setPages(pages);
	}

	/**
	 * 换上新的页面，重建圆点并开始轮播
	 */
	protected void setPages(List<View> pages) {
		mPages = pages;
		mDots.removeAllViews();
		int size = getResources().getDimensionPixelSize(R.dimen.widget_dot_size);
		for (int i = 0; i < pages.size(); i++) {
			View dot = new View(getContext());
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			dot.setBackgroundDrawable(shape);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.leftMargin = lp.rightMargin = size / 2;
			mDots.addView(dot, lp);
		}
		// 只有一张时不显示圆点
		mDots.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mPages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(mPages.get(position));
				return mPages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		selectDot(0);
		startPlay();
	}

	private void selectDot(int position) {
		for (int i = 0; i < mDots.getChildCount(); i++) {
			GradientDrawable shape = (GradientDrawable) mDots.getChildAt(i).getBackground();
			shape.setColor(getResources().getColor(i == position ? R.color.widget_dot_selected : R.color.widget_dot_normal));
		}
	}

	public int getImageCount() {
		return mPages.size();
	}

	public void startPlay() {
		mHandler.removeCallbacks(mPlayTask);
		if (mPages.size() > 1) {
			mHandler.postDelayed(mPlayTask, PLAY_INTERVAL);
		}
	}

	public void stopPlay() {
		mHandler.removeCallbacks(mPlayTask);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 手指按住时暂停轮播
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			stopPlay();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			startPlay();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPlay();
		super.onDetachedFromWindow();
	}
}
