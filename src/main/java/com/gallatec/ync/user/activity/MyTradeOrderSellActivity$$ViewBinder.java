/*
 * Attaches the sell screen's views to MyTradeOrderSellActivity. bind looks up each of the five tab
 * containers and their five labels by id inside source and stores them in the target's fields.
 * unbind clears the same ten fields, so the activity drops its view references.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MyTradeOrderSellActivity$$ViewBinder<T extends MyTradeOrderSellActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The five containers are kept as plain View and assigned directly, while the five labels go
   * through castView to TextView. findRequiredView throws when the layout lacks an id, so the
   * layout must hold all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_order_sell_comfirming, "field 'mComfirmingBtn'");
    target.mComfirmingBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_sell_payed, "field 'mPayedBtn'");
    target.mPayedBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_sell_receipting, "field 'mReceiptingBtn'");
    target.mReceiptingBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_sell_completed, "field 'mCompletedBtn'");
    target.mCompletedBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_sell_canceled, "field 'mCanceledBtn'");
    target.mCanceledBtn = view;
    view = finder.findRequiredView(source, R.id.user_order_sell_comfirming_tv, "field 'mComfirmingTv'");
    target.mComfirmingTv = finder.castView(view, R.id.user_order_sell_comfirming_tv, "field 'mComfirmingTv'");
    view = finder.findRequiredView(source, R.id.user_order_sell_payed_tv, "field 'mPayedTv'");
    target.mPayedTv = finder.castView(view, R.id.user_order_sell_payed_tv, "field 'mPayedTv'");
    view = finder.findRequiredView(source, R.id.user_order_sell_receipting_tv, "field 'mReceiptingTv'");
    target.mReceiptingTv = finder.castView(view, R.id.user_order_sell_receipting_tv, "field 'mReceiptingTv'");
    view = finder.findRequiredView(source, R.id.user_order_sell_completed_tv, "field 'mCompletedTv'");
    target.mCompletedTv = finder.castView(view, R.id.user_order_sell_completed_tv, "field 'mCompletedTv'");
    view = finder.findRequiredView(source, R.id.user_order_sell_canceled_tv, "field 'mCanceledTv'");
    target.mCanceledTv = finder.castView(view, R.id.user_order_sell_canceled_tv, "field 'mCanceledTv'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to its views after
   * unbinding.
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
