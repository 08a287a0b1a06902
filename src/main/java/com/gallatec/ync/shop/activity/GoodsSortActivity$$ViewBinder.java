/*
 * Binds the sort screen's five views to the activity's fields by id and casts each one to its
 * field's type. A missing view fails with the field name in the message. unbind sets all five
 * fields back to null.
 */
package com.gallatec.ync.shop.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class GoodsSortActivity$$ViewBinder<T extends com.gallatec.ync.shop.activity.GoodsSortActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: findRequiredView fails instead of returning null, so the activity may
    // use the fields without null checks.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'mEditKeyword'");
    target.mEditKeyword = finder.castView(view, R.id.edit_keyword, "field 'mEditKeyword'");
    view = finder.findRequiredView(source, R.id.lly_title, "field 'mLlyTitle'");
    target.mLlyTitle = finder.castView(view, R.id.lly_title, "field 'mLlyTitle'");
    view = finder.findRequiredView(source, R.id.fly_content, "field 'mFlyContent'");
    target.mFlyContent = finder.castView(view, R.id.fly_content, "field 'mFlyContent'");
    view = finder.findRequiredView(source, R.id.lly_sort, "field 'mLlySort'");
    target.mLlySort = finder.castView(view, R.id.lly_sort, "field 'mLlySort'");
  }

  /**
   * Clearing the fields stops the activity from holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mEditKeyword = null;
    target.mLlyTitle = null;
    target.mFlyContent = null;
    target.mLlySort = null;
  }
}
