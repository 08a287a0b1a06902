/*
 * Binds the ten views of MyTradeOrderBuyActivity, five tab containers and five tab labels, from
 * the given source and clears them on unbind. Containers are stored as plain views, while labels
 * are cast to TextView; each lookup names its field so a missing or mistyped view can be traced to
 * the right member.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MyTradeOrderBuyActivity$$ViewBinder<T extends com.gallatec.ync.user.activity.MyTradeOrderBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails instead of yielding null, so all five tabs and labels must be
   * present in the layout before the activity can use them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_order_buy_comfirming, "field 'mComfirmingBtn'");
    target.mComfirmingBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_buy_payed, "field 'mPayedBtn'");
    target.mPayedBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_buy_receipting, "field 'mReceiptingBtn'");
    target.mReceiptingBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_buy_completed, "field 'mCompletedBtn'");
    target.mCompletedBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_buy_canceled, "field 'mCanceledBtn'");
    target.mCanceledBtn = view;
    // The labels are cast because their fields are TextView; a view of another type with this id
    // fails here, with the id and field name in the report.
    view = finder.findRequiredView(source, R.id.user_order_buy_comfirming_tv, "field 'mComfirmingTv'");
    target.mComfirmingTv = finder.castView(view, R.id.user_order_buy_comfirming_tv, "field 'mComfirmingTv'");
    view = finder.findRequiredView(source, R.id.user_order_buy_payed_tv, "field 'mPayedTv'");
    target.mPayedTv = finder.castView(view, R.id.user_order_buy_payed_tv, "field 'mPayedTv'");
    view = finder.findRequiredView(source, R.id.user_order_buy_receipting_tv, "field 'mReceiptingTv'");
    target.mReceiptingTv = finder.castView(view, R.id.user_order_buy_receipting_tv, "field 'mReceiptingTv'");
    view = finder.findRequiredView(source, R.id.user_order_buy_completed_tv, "field 'mCompletedTv'");
    target.mCompletedTv = finder.castView(view, R.id.user_order_buy_completed_tv, "field 'mCompletedTv'");
    view = finder.findRequiredView(source, R.id.user_order_buy_canceled_tv, "field 'mCanceledTv'");
    target.mCanceledTv = finder.castView(view, R.id.user_order_buy_canceled_tv, "field 'mCanceledTv'");
  }

  /**
   * Sets all ten fields to null so the activity keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.mComfirmingBtn = null;
    target.mPayedBtn = null;
    target.mReceiptingBtn = null;
    target.mCompletedBtn = null;
    target.mCanceledBtn = null;
    target.mComfirmingTv = null;
    target.mPayedTv = null;
    target.mReceiptingTv = null;
    target.mCompletedTv = null;
    target.mCanceledTv = null;
  }
}
