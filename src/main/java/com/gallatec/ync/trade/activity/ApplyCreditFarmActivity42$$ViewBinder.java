/*
 * Fills the three contact EditText fields of ApplyCreditFarmActivity42 through ButterKnife. bind
 * finds each required id in source and casts it into its field, failing on a missing id, and
 * unbind sets the same three fields back to null.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity42$$ViewBinder<T extends ApplyCreditFarmActivity42> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trade_apply_other_contactperson_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.trade_apply_other_contactperson_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_contactperson_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.trade_apply_other_contactperson_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_contactperson_chuanzhen, "field 'mChuanzhen'");
    target.mChuanzhen = finder.castView(view, R.id.trade_apply_other_contactperson_chuanzhen, "field 'mChuanzhen'");
  }

  @Override
  public void unbind(T target) {
    // These must match the fields assigned in bind.
    target.mName = null;
    target.mMobile = null;
    target.mChuanzhen = null;
  }
}
