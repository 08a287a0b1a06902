/*
 * Binds the eleven view fields of PersonInfoActivity to views found in a layout, and clears them
 * again. bind looks up each view by resource id in source through the ButterKnife finder, casts it
 * to the field's declared type and assigns it to target. unbind sets the same eleven fields back
 * to null. The quoted description names the field, and the finder reports it if a required view is
 * missing or has the wrong type.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout given as source must contain all eleven ids. The
   * assignments run in order, so fields set before a failing lookup keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.lly_avatar, "field 'mLlyAvatar'");
    target.mLlyAvatar = finder.castView(view, R.id.lly_avatar, "field 'mLlyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.lly_name, "field 'mLlyName'");
    target.mLlyName = finder.castView(view, R.id.lly_name, "field 'mLlyName'");
    view = finder.findRequiredView(source, R.id.tv_user_mobile, "field 'mTvUserMobile'");
    target.mTvUserMobile = finder.castView(view, R.id.tv_user_mobile, "field 'mTvUserMobile'");
    view = finder.findRequiredView(source, R.id.lly_mobile, "field 'mLlyMobile'");
    target.mLlyMobile = finder.castView(view, R.id.lly_mobile, "field 'mLlyMobile'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'mTvUserAddress'");
    target.mTvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'mTvUserAddress'");
    view = finder.findRequiredView(source, R.id.lly_address, "field 'mLlyAddress'");
    target.mLlyAddress = finder.castView(view, R.id.lly_address, "field 'mLlyAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_detail_address, "field 'mTvUserDetailAddress'");
    target.mTvUserDetailAddress = finder.castView(view, R.id.tv_user_detail_address, "field 'mTvUserDetailAddress'");
    view = finder.findRequiredView(source, R.id.lly_detail_address, "field 'mLlyDetailAddress'");
    target.mLlyDetailAddress = finder.castView(view, R.id.lly_detail_address, "field 'mLlyDetailAddress'");
    view = finder.findRequiredView(source, R.id.nsgv_approve, "field 'mNsgvApprove'");
    target.mNsgvApprove = finder.castView(view, R.id.nsgv_approve, "field 'mNsgvApprove'");
  }

  /**
   * Nulls exactly the fields that bind assigned, which drops the activity's references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mLlyAvatar = null;
    target.mTvUserName = null;
    target.mLlyName = null;
    target.mTvUserMobile = null;
    target.mLlyMobile = null;
    target.mTvUserAddress = null;
    target.mLlyAddress = null;
    target.mTvUserDetailAddress = null;
    target.mLlyDetailAddress = null;
    target.mNsgvApprove = null;
  }
}
