/*
 * Wires the activity's layout views into its fields and later releases them. The binding library
 * calls bind with a finder and a source, and each lookup fills one field of the target; unbind
 * clears those same fourteen fields. The two methods must stay in step: a field added to bind but
 * not to unbind keeps its view reachable after unbinding.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class BusinessPurchaseDetaiActiviy$$ViewBinder<T extends BusinessPurchaseDetaiActiviy> implements ButterKnife.ViewBinder<T> {

  /**
   * Every pair of calls follows the same steps: findRequiredView looks the id up in source and
   * fails when no view has that id, then castView converts the view to the field's declared type.
   * The quoted "field '...'" text names the field so a failure message points to it. Fields are
   * assigned directly, which works because the activity declares them package-private in this same
   * package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup; each view only has to survive until the
    // next line stores it in the target.
    view = finder.findRequiredView(source, R.id.trade_purchase_goodsname, "field 'mTradePurchaseGoodsname'");
    target.mTradePurchaseGoodsname = finder.castView(view, R.id.trade_purchase_goodsname, "field 'mTradePurchaseGoodsname'");
    view = finder.findRequiredView(source, R.id.trade_purchase_goodsspec, "field 'mTradePurchaseGoodsspec'");
    target.mTradePurchaseGoodsspec = finder.castView(view, R.id.trade_purchase_goodsspec, "field 'mTradePurchaseGoodsspec'");
    view = finder.findRequiredView(source, R.id.trade_purchase_quantity, "field 'mTradePurchaseQuantity'");
    target.mTradePurchaseQuantity = finder.castView(view, R.id.trade_purchase_quantity, "field 'mTradePurchaseQuantity'");
    view = finder.findRequiredView(source, R.id.trade_purchase_purchasename, "field 'mTradePurchasePurchasename'");
    target.mTradePurchasePurchasename = finder.castView(view, R.id.trade_purchase_purchasename, "field 'mTradePurchasePurchasename'");
    view = finder.findRequiredView(source, R.id.trade_purchase_mobile, "field 'mTradePurchaseMobile'");
    target.mTradePurchaseMobile = finder.castView(view, R.id.trade_purchase_mobile, "field 'mTradePurchaseMobile'");
    view = finder.findRequiredView(source, R.id.trade_purchase_offer, "field 'mTradePurchaseOffer'");
    target.mTradePurchaseOffer = finder.castView(view, R.id.trade_purchase_offer, "field 'mTradePurchaseOffer'");
    view = finder.findRequiredView(source, R.id.trade_purchase_endtime, "field 'mTradePurchaseEndtime'");
    target.mTradePurchaseEndtime = finder.castView(view, R.id.trade_purchase_endtime, "field 'mTradePurchaseEndtime'");
    // This Button is the one the activity registers as the submit trigger, so a wrong id here
    // would leave the offer form unable to send.
    view = finder.findRequiredView(source, R.id.tv_trade_purchase_submit, "field 'mTvTradePurchaseSubmit'");
    target.mTvTradePurchaseSubmit = finder.castView(view, R.id.tv_trade_purchase_submit, "field 'mTvTradePurchaseSubmit'");
    view = finder.findRequiredView(source, R.id.trade_purchase_price, "field 'mTradePurchasePrice'");
    target.mTradePurchasePrice = finder.castView(view, R.id.trade_purchase_price, "field 'mTradePurchasePrice'");
    view = finder.findRequiredView(source, R.id.trade_purchase_spec, "field 'mTradePurchaseSpec'");
    target.mTradePurchaseSpec = finder.castView(view, R.id.trade_purchase_spec, "field 'mTradePurchaseSpec'");
    view = finder.findRequiredView(source, R.id.trade_purchase_personname, "field 'mTradePurchasePersonname'");
    target.mTradePurchasePersonname = finder.castView(view, R.id.trade_purchase_personname, "field 'mTradePurchasePersonname'");
    view = finder.findRequiredView(source, R.id.trade_purchase_areas, "field 'mTradePurchaseAreas'");
    target.mTradePurchaseAreas = finder.castView(view, R.id.trade_purchase_areas, "field 'mTradePurchaseAreas'");
    view = finder.findRequiredView(source, R.id.trade_purchase_bymobile, "field 'mTradePurchaseBymobile'");
    target.mTradePurchaseBymobile = finder.castView(view, R.id.trade_purchase_bymobile, "field 'mTradePurchaseBymobile'");
    // This is the last lookup; a new binding needs its find-and-cast pair here and a matching null
    // assignment in unbind.
    view = finder.findRequiredView(source, R.id.trade_purchase_guige, "field 'mTradePurchaseGuige'");
    target.mTradePurchaseGuige = finder.castView(view, R.id.trade_purchase_guige, "field 'mTradePurchaseGuige'");
  }

  /**
   * Setting every bound field back to null drops the references to the views, so the target no
   * longer holds its view tree once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTradePurchaseGoodsname = null;
    target.mTradePurchaseGoodsspec = null;
    target.mTradePurchaseQuantity = null;
    target.mTradePurchasePurchasename = null;
    target.mTradePurchaseMobile = null;
    target.mTradePurchaseOffer = null;
    target.mTradePurchaseEndtime = null;
    target.mTvTradePurchaseSubmit = null;
    target.mTradePurchasePrice = null;
    target.mTradePurchaseSpec = null;
    target.mTradePurchasePersonname = null;
    target.mTradePurchaseAreas = null;
    target.mTradePurchaseBymobile = null;
    target.mTradePurchaseGuige = null;
  }
}
