package com.gallatec.ync.keycloud.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gallatec.ync.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弧形菜单：各项从主按钮处沿上半圆弧展开；收起后关闭页面
 */
public class MenuAction {
	private static final long ANIM_DURATION = 400;

	private Activity mActivity;
	private AbsoluteLayout mContainer;
	private ImageButton mMainButton;
	private List<View> mItems = new ArrayList<View>();
	private int mCount;
	private int mRadius;

	public void setup(Activity activity, AbsoluteLayout container) {
		mActivity = activity;
		mContainer = container;
	}

	/**
	 * @param count  菜单项个数
	 * @param radius 展开半径（像素）
	 */
	public void init(int count, int radius) {
		mCount = count;
		mRadius = radius;
	}

	public void addItem(Drawable drawable, String text, OnClickListener listener) {
		View item = LayoutInflater.from(mActivity).inflate(R.layout.keycloud_menu_item_action_button, mContainer, false);
		ImageButton button = (ImageButton) item.findViewById(R.id.imgbtn);
		button.setImageDrawable(drawable);
		button.setOnClickListener(listener);
		((TextView) item.findViewById(R.id.keycloud_menu_item_text)).setText(text);
		item.setVisibility(View.INVISIBLE);
		mContainer.addView(item);
		mItems.add(item);
	}

	/**
	 * 主按钮：点击收起菜单
	 */
	public void addMainItem(ImageButton button) {
		mMainButton = button;
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closePromotedActions().start();
			}
		});
	}

	/**
	 * 布局完成后展开菜单
	 */
	public void startAnimMenu() {
		mContainer.post(new Runnable() {
			@Override
			public void run() {
				AnimatorSet set = new AnimatorSet();
				List<Animator> anims = new ArrayList<Animator>();
				for (int i = 0; i < mItems.size(); i++) {
					View item = mItems.get(i);
					item.setVisibility(View.VISIBLE);
					// 角度从左到右均分上半圆
					double angle = Math.PI * (mCount - i - 0.5) / mCount;
					float[] center = getCenter(item);
					anims.add(ObjectAnimator.ofFloat(item, "translationX", center[0], center[0] + (float) (mRadius * Math.cos(angle))));
					anims.add(ObjectAnimator.ofFloat(item, "translationY", center[1], center[1] - (float) (mRadius * Math.sin(angle))));
					anims.add(ObjectAnimator.ofFloat(item, "alpha", 0f, 1f));
				}
				set.playTogether(anims);
				set.setDuration(ANIM_DURATION);
				set.start();
			}
		});
	}

	/**
	 * 收起菜单的动画，结束时关闭页面
	 */
	public Animator closePromotedActions() {
		AnimatorSet set = new AnimatorSet();
		List<Animator> anims = new ArrayList<Animator>();
		for (View item : mItems) {
			float[] center = getCenter(item);
			anims.add(ObjectAnimator.ofFloat(item, "translationX", item.getTranslationX(), center[0]));
			anims.add(ObjectAnimator.ofFloat(item, "translationY", item.getTranslationY(), center[1]));
			anims.add(ObjectAnimator.ofFloat(item, "alpha", item.getAlpha(), 0f));
		}
		set.playTogether(anims);
		set.setDuration(ANIM_DURATION);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mActivity.finish();
			}
		});
		return set;
	}

	/**
	 * 菜单项居中压在主按钮上时的位移
	 */
	private float[] getCenter(View item) {
		int[] main = new int[2];
		int[] container = new int[2];
		mMainButton.getLocationInWindow(main);
		mContainer.getLocationInWindow(container);
		return new float[] {
				main[0] - container[0] + (mMainButton.getWidth() - item.getWidth()) / 2f - item.getLeft(),
				main[1] - container[1] + (mMainButton.getHeight() - item.getHeight()) / 2f - item.getTop() };
	}
}
