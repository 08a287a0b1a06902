/*
 * ButterKnife binder for YnbBoundActivity. bind looks up each required view by id in the source,
 * casts it and stores it in the target's package-visible field of the same name. unbind clears
 * those same seven fields.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class YnbBoundActivity$$ViewBinder<T extends YnbBoundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the type is wrong. The
    // quoted field description appears in that error message, so it must match the field name.
    view = finder.findRequiredView(source, R.id.user_ynb_phone, "field 'mUserYnbPhone'");
    target.mUserYnbPhone = finder.castView(view, R.id.user_ynb_phone, "field 'mUserYnbPhone'");
    view = finder.findRequiredView(source, R.id.user_ynb_code, "field 'mUserYnbCode'");
    target.mUserYnbCode = finder.castView(view, R.id.user_ynb_code, "field 'mUserYnbCode'");
    view = finder.findRequiredView(source, R.id.user_ynb_gain_code, "field 'mUserYnbGainCode'");
    target.mUserYnbGainCode = finder.castView(view, R.id.user_ynb_gain_code, "field 'mUserYnbGainCode'");
    view = finder.findRequiredView(source, R.id.user_ynb_pwd, "field 'mUserYnbPwd'");
    target.mUserYnbPwd = finder.castView(view, R.id.user_ynb_pwd, "field 'mUserYnbPwd'");
    view = finder.findRequiredView(source, R.id.user_ynb_submit, "field 'mUserYnbSubmit'");
    target.mUserYnbSubmit = finder.castView(view, R.id.user_ynb_submit, "field 'mUserYnbSubmit'");
    view = finder.findRequiredView(source, R.id.user_ynb_failare_message, "field 'mUserYnbFailareMessage'");
    target.mUserYnbFailareMessage = finder.castView(view, R.id.user_ynb_failare_message, "field 'mUserYnbFailareMessage'");
    view = finder.findRequiredView(source, R.id.user_ynb_bound_phone, "field 'mUserYnbBoundPhone'");
    target.mUserYnbBoundPhone = finder.castView(view, R.id.user_ynb_bound_phone, "field 'mUserYnbBoundPhone'");
  }

  /**
   * This list must mirror bind, so that every view reference the target got from bind is released
   * here.
   */
  @Override
  public void unbind(T target) {
    target.mUserYnbPhone = null;
    target.mUserYnbCode = null;
    target.mUserYnbGainCode = null;
    target.mUserYnbPwd = null;
    target.mUserYnbSubmit = null;
    target.mUserYnbFailareMessage = null;
    target.mUserYnbBoundPhone = null;
  }
}
