/*
 * Wires the three views of a person-info grid cell into a PersonInfoAdapter.ViewHolder: bind fills
 * each holder field from the cell view by id, and unbind clears them.
 */
package com.gallatec.ync.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class PersonInfoAdapter$ViewHolder$$ViewBinder<T extends PersonInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and puts the quoted field text in the message;
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_is_approve, "field 'mTvIsApprove'");
    target.mTvIsApprove = finder.castView(view, R.id.tv_is_approve, "field 'mTvIsApprove'");
  }

  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvIsApprove = null;
  }
}
