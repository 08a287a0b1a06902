/*
 * Binds ApplyBigClientActivity5's two date text views, its two upload image views and the layout
 * that anchors the date popup, looking each up by id in source. unbind clears them again.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyBigClientActivity5$$ViewBinder<T extends com.gallatec.ync.user.activity.ApplyBigClientActivity5> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails the binding when its id is missing. castView converts the view to
    // the field's type, and mLayout keeps the plain View.
    view = finder.findRequiredView(source, R.id.user_apply_dkh_begin_tm, "field 'mBeginTm'");
    target.mBeginTm = finder.castView(view, R.id.user_apply_dkh_begin_tm, "field 'mBeginTm'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_end_tm, "field 'mEndTm'");
    target.mEndTm = finder.castView(view, R.id.user_apply_dkh_end_tm, "field 'mEndTm'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_upload_idcard, "field 'mImgIdCard'");
    target.mImgIdCard = finder.castView(view, R.id.user_apply_dkh_upload_idcard, "field 'mImgIdCard'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_upload_farm, "field 'mImgAreaCard'");
    target.mImgAreaCard = finder.castView(view, R.id.user_apply_dkh_upload_farm, "field 'mImgAreaCard'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_layout, "field 'mLayout'");
    target.mLayout = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the target's view references.
    target.mBeginTm = null;
    target.mEndTm = null;
    target.mImgIdCard = null;
    target.mImgAreaCard = null;
    target.mLayout = null;
  }
}
