/*
 * Binds the five `@Bind` fields of HomeActivity to their views. `bind` looks up each id in
 * `source`, requires it to be present, and casts it to the field's declared type. `unbind` clears
 * the same five fields.
 */
package com.gallatec.ync.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * ButterKnife注入类，请勿修改
 */
public class HomeActivity$$ViewBinder<T extends com.gallatec.ync.common.activity.HomeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each string such as "field 'mRlyHome'" only names the field in the error raised when that view
   * id is missing or has the wrong type. If the layout lacks any of the five ids, binding fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rly_home, "field 'mRlyHome'");
    target.mRlyHome = finder.castView(view, R.id.rly_home, "field 'mRlyHome'");
    view = finder.findRequiredView(source, R.id.btn_supply, "field 'mBtnSupply'");
    target.mBtnSupply = finder.castView(view, R.id.btn_supply, "field 'mBtnSupply'");
    view = finder.findRequiredView(source, R.id.btn_purchase, "field 'mBtnPurchase'");
    target.mBtnPurchase = finder.castView(view, R.id.btn_purchase, "field 'mBtnPurchase'");
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'mBtnMenu'");
    target.mBtnMenu = finder.castView(view, R.id.btn_menu, "field 'mBtnMenu'");
    view = finder.findRequiredView(source, R.id.btn_market, "field 'mBtnMarket'");
    target.mBtnMarket = finder.castView(view, R.id.btn_market, "field 'mBtnMarket'");
  }

  /**
   * Nulls all five references so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRlyHome = null;
    target.mBtnSupply = null;
    target.mBtnPurchase = null;
    target.mBtnMenu = null;
    target.mBtnMarket = null;
  }
}
