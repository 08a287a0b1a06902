/*
 * Connects the supply-detail activity's view fields to the views in its layout. bind looks up each
 * resource id in source, casts the view it finds to the field's declared type and stores it on
 * target. unbind sets the same fifteen fields back to null. The two methods mirror each other
 * field for field, so a view added to or removed from the activity has to be handled in both, and
 * in its @Bind annotation.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * The bound type T may be the activity or any subclass of it. The binder writes the fields
 * directly, which is why the activity declares them without private.
 */
public class BusinessSupplyDetaiActiviy$$ViewBinder<T extends com.gallatec.ync.trade.activity.BusinessSupplyDetaiActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; it is the activity itself when this runs from
   * ButterKnife.bind(this). A single view variable is reused for each lookup before it is cast
   * into its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into the error
    // message. A missing view therefore stops binding at that field instead of leaving a silent
    // null.
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_no, "field 'mTvTradeSupplyDetailNo'");
    target.mTvTradeSupplyDetailNo = finder.castView(view, R.id.tv_trade_supply_detail_no, "field 'mTvTradeSupplyDetailNo'");
    view = finder.findRequiredView(source, R.id.iv_trade_supply_detail_image, "field 'mIvTradeSupplyDetailImage'");
    target.mIvTradeSupplyDetailImage = finder.castView(view, R.id.iv_trade_supply_detail_image, "field 'mIvTradeSupplyDetailImage'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_name, "field 'mTvTradeSupplyDetailName'");
    target.mTvTradeSupplyDetailName = finder.castView(view, R.id.tv_trade_supply_detail_name, "field 'mTvTradeSupplyDetailName'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_varieties, "field 'mTvTradeSupplyDetailVarieties'");
    target.mTvTradeSupplyDetailVarieties = finder.castView(view, R.id.tv_trade_supply_detail_varieties, "field 'mTvTradeSupplyDetailVarieties'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_specifications, "field 'mTvTradeSupplyDetailSpecifications'");
    target.mTvTradeSupplyDetailSpecifications = finder.castView(view, R.id.tv_trade_supply_detail_specifications, "field 'mTvTradeSupplyDetailSpecifications'");
    // This field breaks the naming pattern of the others. It is still filled from the supplyamount
    // id like every other pair.
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_supplyamount, "field 'mSupplyAmount'");
    target.mSupplyAmount = finder.castView(view, R.id.tv_trade_supply_detail_supplyamount, "field 'mSupplyAmount'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_time, "field 'mTvTradeSupplyDetailTime'");
    target.mTvTradeSupplyDetailTime = finder.castView(view, R.id.tv_trade_supply_detail_time, "field 'mTvTradeSupplyDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_supply_land, "field 'mTvTradeSupplyDetailSupplyLand'");
    target.mTvTradeSupplyDetailSupplyLand = finder.castView(view, R.id.tv_trade_supply_detail_supply_land, "field 'mTvTradeSupplyDetailSupplyLand'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_price, "field 'mTvTradeSupplyDetailPrice'");
    target.mTvTradeSupplyDetailPrice = finder.castView(view, R.id.tv_trade_supply_detail_price, "field 'mTvTradeSupplyDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_release_time, "field 'mTvTradeSupplyDetailReleaseTime'");
    target.mTvTradeSupplyDetailReleaseTime = finder.castView(view, R.id.tv_trade_supply_detail_release_time, "field 'mTvTradeSupplyDetailReleaseTime'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_supplier_name, "field 'mTvTradeSupplyDetailSupplierName'");
    target.mTvTradeSupplyDetailSupplierName = finder.castView(view, R.id.tv_trade_supply_detail_supplier_name, "field 'mTvTradeSupplyDetailSupplierName'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_address, "field 'mTvTradeSupplyDetailAddress'");
    target.mTvTradeSupplyDetailAddress = finder.castView(view, R.id.tv_trade_supply_detail_address, "field 'mTvTradeSupplyDetailAddress'");
    // castView turns the found View into the field's type, a Button in the activity. A layout that
    // uses another widget for this id fails here.
    view = finder.findRequiredView(source, R.id.tv_trade_supply_detail_confirm_purchase, "field 'mTvTradeSupplyDetailConfirmPurchase'");
    target.mTvTradeSupplyDetailConfirmPurchase = finder.castView(view, R.id.tv_trade_supply_detail_confirm_purchase, "field 'mTvTradeSupplyDetailConfirmPurchase'");
    // These two ImageViews are icons that the activity only switches to visible when the matching
    // flag in the detail reply is non-zero.
    view = finder.findRequiredView(source, R.id.trade_purchase_kexin, "field 'mTradePurchaseKexin'");
    target.mTradePurchaseKexin = finder.castView(view, R.id.trade_purchase_kexin, "field 'mTradePurchaseKexin'");
    view = finder.findRequiredView(source, R.id.trade_purchase_source, "field 'mTradePurchaseSource'");
    target.mTradePurchaseSource = finder.castView(view, R.id.trade_purchase_source, "field 'mTradePurchaseSource'");
  }

  /**
   * Clearing every field drops the target's references to the views. The order does not matter,
   * but any field left out here would keep holding its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTradeSupplyDetailNo = null;
    target.mIvTradeSupplyDetailImage = null;
    target.mTvTradeSupplyDetailName = null;
    target.mTvTradeSupplyDetailVarieties = null;
    target.mTvTradeSupplyDetailSpecifications = null;
    target.mSupplyAmount = null;
    target.mTvTradeSupplyDetailTime = null;
    target.mTvTradeSupplyDetailSupplyLand = null;
    target.mTvTradeSupplyDetailPrice = null;
    target.mTvTradeSupplyDetailReleaseTime = null;
    target.mTvTradeSupplyDetailSupplierName = null;
    target.mTvTradeSupplyDetailAddress = null;
    target.mTvTradeSupplyDetailConfirmPurchase = null;
    target.mTradePurchaseKexin = null;
    target.mTradePurchaseSource = null;
  }
}
