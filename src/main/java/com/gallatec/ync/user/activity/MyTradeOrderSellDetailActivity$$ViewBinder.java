/*
 * Connects the sell-order detail screen's fields to the views in its layout and releases them
 * again. bind looks up each view by its resource id within source, casts it to the field's
 * declared type and stores it on the target, so the activity's fields hold views only after bind
 * has run. unbind sets the same sixteen fields back to null. Each lookup carries a description
 * naming the field, which is used in the failure message when an id is absent from the layout.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * Generic over T so one binder serves the activity and any subclass of it. The fields it writes
 * are package-private in the activity, which is why this class sits in the same package.
 */
public class MyTradeOrderSellDetailActivity$$ViewBinder<T extends MyTradeOrderSellDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are found in source, whether that is an activity, a view or a dialog.
   * Every lookup is a required one, so a missing id throws and stops the whole bind rather than
   * leaving a single field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Holds each found view between its lookup and its cast into the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_sn, "field 'mOrderSn'");
    target.mOrderSn = finder.castView(view, R.id.user_trade_ordersell_sn, "field 'mOrderSn'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_createtm, "field 'mCreatetm'");
    target.mCreatetm = finder.castView(view, R.id.user_trade_ordersell_createtm, "field 'mCreatetm'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_orderprice, "field 'mOrderprice'");
    target.mOrderprice = finder.castView(view, R.id.user_trade_ordersell_orderprice, "field 'mOrderprice'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_goodsname, "field 'mGoodsname'");
    target.mGoodsname = finder.castView(view, R.id.user_trade_ordersell_goodsname, "field 'mGoodsname'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.user_trade_ordersell_desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_unitprice, "field 'mUnitprice'");
    target.mUnitprice = finder.castView(view, R.id.user_trade_ordersell_unitprice, "field 'mUnitprice'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.user_trade_ordersell_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.user_trade_ordersell_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.user_trade_ordersell_mobile, "field 'mMobile'");
    // mCall is declared as a plain View, so the found view is stored directly with no cast. It is
    // the tappable area the activity uses to dial the buyer.
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_call_layout, "field 'mCall'");
    target.mCall = view;
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.user_trade_ordersell_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_logistics_mobile, "field 'mServerMobile'");
    target.mServerMobile = finder.castView(view, R.id.user_trade_ordersell_logistics_mobile, "field 'mServerMobile'");
    // mServerMobilel is a TableRow that wraps the engineer phone text. The activity shows or hides
    // this whole row, not just the text view inside it.
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_logistics_mobileshow, "field 'mServerMobilel'");
    target.mServerMobilel = finder.castView(view, R.id.user_trade_ordersell_logistics_mobileshow, "field 'mServerMobilel'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_setprice, "field 'mSetPrice'");
    target.mSetPrice = finder.castView(view, R.id.user_trade_ordersell_setprice, "field 'mSetPrice'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_send, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.user_trade_ordersell_send, "field 'mSend'");
    view = finder.findRequiredView(source, R.id.user_trade_ordersell_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.user_trade_ordersell_cancel, "field 'mCancel'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding references to its views. The
   * fields must not be used after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mOrderSn = null;
    target.mCreatetm = null;
    target.mOrderprice = null;
    target.mGoodsname = null;
    target.mDesc = null;
    target.mUnitprice = null;
    target.mAmount = null;
    target.mName = null;
    target.mMobile = null;
    target.mCall = null;
    target.mArea = null;
    target.mServerMobile = null;
    target.mServerMobilel = null;
    target.mSetPrice = null;
    target.mSend = null;
    target.mCancel = null;
  }
}
