/*
 * ButterKnife binder for YnbSureInfoActivity. bind looks up and casts three required views into
 * the target's fields, throwing with the quoted field name if one is missing. unbind nulls the
 * same three fields.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class YnbSureInfoActivity$$ViewBinder<T extends YnbSureInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_ynb_sure_phone, "field 'mUserYnbSurePhone'");
    target.mUserYnbSurePhone = finder.castView(view, R.id.user_ynb_sure_phone, "field 'mUserYnbSurePhone'");
    view = finder.findRequiredView(source, R.id.user_ynb_name, "field 'mUserYnbName'");
    target.mUserYnbName = finder.castView(view, R.id.user_ynb_name, "field 'mUserYnbName'");
    view = finder.findRequiredView(source, R.id.user_ynb_sure_submit, "field 'mUserYnbSureSubmit'");
    target.mUserYnbSureSubmit = finder.castView(view, R.id.user_ynb_sure_submit, "field 'mUserYnbSureSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.mUserYnbSurePhone = null;
    target.mUserYnbName = null;
    target.mUserYnbSureSubmit = null;
  }
}
