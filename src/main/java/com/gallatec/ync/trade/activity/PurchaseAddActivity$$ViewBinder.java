/*
 * Copies view references from the inflated purchase-form layout into the fields of a
 * PurchaseAddActivity and clears them again. bind looks up each view by its resource id and casts
 * it to the field's declared type. unbind sets the same fields back to null, so it must follow
 * bind and must name every field that bind set.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class PurchaseAddActivity$$ViewBinder<T extends PurchaseAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field description when
   * the layout lacks that id. castView then converts the view to the field's type, for example
   * EditText for mReleasePurcGoodsname. source is the object the lookup runs against.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trade_purchase_goods_nume, "field 'mReleasePurcGoodsname'");
    target.mReleasePurcGoodsname = finder.castView(view, R.id.trade_purchase_goods_nume, "field 'mReleasePurcGoodsname'");
    view = finder.findRequiredView(source, R.id.trade_purchase_num, "field 'mReleasePurcGoodsamount'");
    target.mReleasePurcGoodsamount = finder.castView(view, R.id.trade_purchase_num, "field 'mReleasePurcGoodsamount'");
    view = finder.findRequiredView(source, R.id.trade_purchase_choose_unit, "field 'mReleasePurcUnit'");
    target.mReleasePurcUnit = finder.castView(view, R.id.trade_purchase_choose_unit, "field 'mReleasePurcUnit'");
    view = finder.findRequiredView(source, R.id.trade_purchase_endtime, "field 'mReleasePurcEndtime'");
    target.mReleasePurcEndtime = finder.castView(view, R.id.trade_purchase_endtime, "field 'mReleasePurcEndtime'");
    view = finder.findRequiredView(source, R.id.trade_purchase_spec, "field 'mReleasePurcSpec'");
    target.mReleasePurcSpec = finder.castView(view, R.id.trade_purchase_spec, "field 'mReleasePurcSpec'");
    view = finder.findRequiredView(source, R.id.release_purc_fail_text, "field 'mReleasePurcFailText'");
    target.mReleasePurcFailText = finder.castView(view, R.id.release_purc_fail_text, "field 'mReleasePurcFailText'");
    view = finder.findRequiredView(source, R.id.release_purc_fail_layout, "field 'mReleasePurcFailLayout'");
    target.mReleasePurcFailLayout = finder.castView(view, R.id.release_purc_fail_layout, "field 'mReleasePurcFailLayout'");
    view = finder.findRequiredView(source, R.id.trade_purchase_submit, "field 'mReleasePurcBtnT'");
    target.mReleasePurcBtnT = finder.castView(view, R.id.trade_purchase_submit, "field 'mReleasePurcBtnT'");
    view = finder.findRequiredView(source, R.id.release_supply_choosecategory, "field 'mReleaseSupplyChoosecategory'");
    target.mReleaseSupplyChoosecategory = finder.castView(view, R.id.release_supply_choosecategory, "field 'mReleaseSupplyChoosecategory'");
    view = finder.findRequiredView(source, R.id.trade_purchase_activity, "field 'mTradePurchaseActivity'");
    target.mTradePurchaseActivity = finder.castView(view, R.id.trade_purchase_activity, "field 'mTradePurchaseActivity'");
  }

  /**
   * Nulls each of the ten fields bind filled, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mReleasePurcGoodsname = null;
    target.mReleasePurcGoodsamount = null;
    target.mReleasePurcUnit = null;
    target.mReleasePurcEndtime = null;
    target.mReleasePurcSpec = null;
    target.mReleasePurcFailText = null;
    target.mReleasePurcFailLayout = null;
    target.mReleasePurcBtnT = null;
    target.mReleaseSupplyChoosecategory = null;
    target.mTradePurchaseActivity = null;
  }
}
