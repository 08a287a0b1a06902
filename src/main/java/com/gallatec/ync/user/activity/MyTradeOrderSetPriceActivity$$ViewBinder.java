/*
 * ButterKnife view binder for the set-price screen. bind looks up each of the five views by id in
 * the source and casts it into the matching package-private field of the target. unbind nulls
 * those same fields.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MyTradeOrderSetPriceActivity$$ViewBinder<T extends MyTradeOrderSetPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an error naming the field when an id is absent, so the layout must
   * contain all five views. castView converts each view to the field's declared type, which is
   * TextView, or EditText for the price.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_trade_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.user_trade_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.user_trade_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.user_trade_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.user_trade_addr, "field 'mAddr'");
    target.mAddr = finder.castView(view, R.id.user_trade_addr, "field 'mAddr'");
    view = finder.findRequiredView(source, R.id.user_trade_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.user_trade_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.user_trade_point, "field 'mPoint'");
    target.mPoint = finder.castView(view, R.id.user_trade_point, "field 'mPoint'");
  }

  /**
   * Clears every binding so the target keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mAmount = null;
    target.mAddr = null;
    target.mPrice = null;
    target.mPoint = null;
  }
}
