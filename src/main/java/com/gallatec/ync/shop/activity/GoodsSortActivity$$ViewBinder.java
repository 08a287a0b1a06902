package com.gallatec.ync.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class GoodsSortActivity$$ViewBinder<T extends com.gallatec.ync.shop.activity.GoodsSortActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = (View) finder.findRequiredView(source, R.id.edit_keyword, "field 'mEditKeyword'");
    target.mEditKeyword = (EditText) finder.castView(view, R.id.edit_keyword, "field 'mEditKeyword'");
    view = (View) finder.findRequiredView(source, R.id.lly_title, "field 'mLlyTitle'");
    target.mLlyTitle = (LinearLayout) finder.castView(view, R.id.lly_title, "field 'mLlyTitle'");
    view = (View) finder.findRequiredView(source, R.id.fly_content, "field 'mFlyContent'");
    target.mFlyContent = (FrameLayout) finder.castView(view, R.id.fly_content, "field 'mFlyContent'");
    view = (View) finder.findRequiredView(source, R.id.lly_sort, "field 'mLlySort'");
    target.mLlySort = (LinearLayout) finder.castView(view, R.id.lly_sort, "field 'mLlySort'");
  }

  /**
   * This clears every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mEditKeyword = null;
    target.mLlyTitle = null;
    target.mFlyContent = null;
    target.mLlySort = null;
  }
}
