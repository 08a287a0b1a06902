/*
 * Binds the HomeAdapter.ViewHolder fields to the views of a hot-goods row by resource id, and
 * clears them again on unbind.
 */
package com.gallatec.ync.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends HomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, so the layout must contain all
    // five views; mHomeHotImg takes the view without a cast because the field is a plain View,
    // while castView checks the rest against their field types.
    view = finder.findRequiredView(source, R.id.home_hot_img, "field 'mHomeHotImg'");
    target.mHomeHotImg = view;
    view = finder.findRequiredView(source, R.id.tv_home_hot_title, "field 'mTvHomeHotTitle'");
    target.mTvHomeHotTitle = finder.castView(view, R.id.tv_home_hot_title, "field 'mTvHomeHotTitle'");
    view = finder.findRequiredView(source, R.id.iv_home_hot_enter, "field 'mIvHomeHotEnter'");
    target.mIvHomeHotEnter = finder.castView(view, R.id.iv_home_hot_enter, "field 'mIvHomeHotEnter'");
    view = finder.findRequiredView(source, R.id.tv_home_hot_more, "field 'mTvHomeHotMore'");
    target.mTvHomeHotMore = finder.castView(view, R.id.tv_home_hot_more, "field 'mTvHomeHotMore'");
    view = finder.findRequiredView(source, R.id.gv_home_hot, "field 'mGvHomeHot'");
    target.mGvHomeHot = finder.castView(view, R.id.gv_home_hot, "field 'mGvHomeHot'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.mHomeHotImg = null;
    target.mTvHomeHotTitle = null;
    target.mIvHomeHotEnter = null;
    target.mTvHomeHotMore = null;
    target.mGvHomeHot = null;
  }
}
