/*
 * Generated ButterKnife binder for OrderDetailActivity: bind looks up the engineer phone row and
 * its text view by id, fails if either is absent, and stores them in the activity's fields.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.engineer_phone_rl, "field 'engineer_phone_rl'");
    target.engineer_phone_rl = finder.castView(view, R.id.engineer_phone_rl, "field 'engineer_phone_rl'");
    view = finder.findRequiredView(source, R.id.engineer_phone, "field 'engineer_phone'");
    target.engineer_phone = finder.castView(view, R.id.engineer_phone, "field 'engineer_phone'");
  }

  /**
   * Nulls both fields so the activity keeps no reference to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.engineer_phone_rl = null;
    target.engineer_phone = null;
  }
}
