/*
 * Binds the image and text fields of HomeSortAdapter.ViewHolder to their views in a sort cell, and
 * nulls them on unbind; a missing id makes findRequiredView fail.
 */
package com.gallatec.ync.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class HomeSortAdapter$ViewHolder$$ViewBinder<T extends HomeSortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_img, "field 'mIvHomeImg'");
    target.mIvHomeImg = finder.castView(view, R.id.iv_home_img, "field 'mIvHomeImg'");
    view = finder.findRequiredView(source, R.id.tv_home_text, "field 'mTvHomeText'");
    target.mTvHomeText = finder.castView(view, R.id.tv_home_text, "field 'mTvHomeText'");
  }

  /**
   * Clearing the fields releases the holder's references to the cell's views.
   */
  @Override public void unbind(T target) {
    target.mIvHomeImg = null;
    target.mTvHomeText = null;
  }
}
