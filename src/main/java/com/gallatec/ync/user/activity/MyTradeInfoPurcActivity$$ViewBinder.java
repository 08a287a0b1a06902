/*
 * Assigns the purchase-listing screen's three tab containers and their three labels from the given
 * source by id, and clears them all on unbind. A missing id fails in findRequiredView with the
 * quoted field name.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MyTradeInfoPurcActivity$$ViewBinder<T extends MyTradeInfoPurcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_trade_myrelease_checking, "field 'mCheckingBtn'");
    // The tab containers are declared as plain View, so they are stored without castView; only the
    // labels need a cast to TextView.
    target.mCheckingBtn = view;
    view = finder.findRequiredView(source, R.id.user_trade_myrelease_checked, "field 'mCheckedBtn'");
    target.mCheckedBtn = view;
    view = finder.findRequiredView(source, R.id.user_trade_myrelease_canceled, "field 'mCanceledBtn'");
    target.mCanceledBtn = view;
    view = finder.findRequiredView(source, R.id.user_trade_myrelease_checking_tv, "field 'mCheckingTv'");
    target.mCheckingTv = finder.castView(view, R.id.user_trade_myrelease_checking_tv, "field 'mCheckingTv'");
    view = finder.findRequiredView(source, R.id.user_trade_myrelease_checked_tv, "field 'mCheckedTv'");
    target.mCheckedTv = finder.castView(view, R.id.user_trade_myrelease_checked_tv, "field 'mCheckedTv'");
    view = finder.findRequiredView(source, R.id.user_trade_myrelease_canceled_tv, "field 'mCanceledTv'");
    target.mCanceledTv = finder.castView(view, R.id.user_trade_myrelease_canceled_tv, "field 'mCanceledTv'");
  }

  /**
   * Nulls each of the six bound fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mCheckingBtn = null;
    target.mCheckedBtn = null;
    target.mCanceledBtn = null;
    target.mCheckingTv = null;
    target.mCheckedTv = null;
    target.mCanceledTv = null;
  }
}
