/*
 * Connects each widget field of a SellAddActivity to its view in the inflated layout, and clears
 * those fields again. bind uses ButterKnife's Finder to look up every id in the given source,
 * casts the view to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. The target's widget fields are only usable between a bind and the matching
 * unbind; code that reads them after unbind gets null.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * The type parameter lets this binder serve SellAddActivity and its subclasses. It writes straight
 * into the activity's package-private widget fields, so it has to stay in the same package as the
 * activity.
 */
public class SellAddActivity$$ViewBinder<T extends SellAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so binding stops at the first id missing from the
   * layout. The error text names the field, for example "field 'mAmount'", and castView uses the
   * same text when a view has the wrong type. Lookups run in field order and reuse one local view
   * variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.release_supply_goodsname, "field 'mGoodsname'");
    target.mGoodsname = finder.castView(view, R.id.release_supply_goodsname, "field 'mGoodsname'");
    view = finder.findRequiredView(source, R.id.release_supply_supplymount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.release_supply_supplymount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.release_supply_startmount, "field 'mMinAmount'");
    target.mMinAmount = finder.castView(view, R.id.release_supply_startmount, "field 'mMinAmount'");
    view = finder.findRequiredView(source, R.id.release_supply_startmount_unfocus, "field 'mMinAmountUnFocus'");
    target.mMinAmountUnFocus = finder.castView(view, R.id.release_supply_startmount_unfocus, "field 'mMinAmountUnFocus'");
    view = finder.findRequiredView(source, R.id.release_supply_maxmount_unfocus, "field 'mMaxAmountUnFocus'");
    target.mMaxAmountUnFocus = finder.castView(view, R.id.release_supply_maxmount_unfocus, "field 'mMaxAmountUnFocus'");
    view = finder.findRequiredView(source, R.id.release_supply_startprice, "field 'mStartprice'");
    target.mStartprice = finder.castView(view, R.id.release_supply_startprice, "field 'mStartprice'");
    view = finder.findRequiredView(source, R.id.release_supply_endprice, "field 'mEndprice'");
    target.mEndprice = finder.castView(view, R.id.release_supply_endprice, "field 'mEndprice'");
    view = finder.findRequiredView(source, R.id.release_supply_breed, "field 'mBreed'");
    target.mBreed = finder.castView(view, R.id.release_supply_breed, "field 'mBreed'");
    view = finder.findRequiredView(source, R.id.release_supply_style, "field 'mSpec'");
    target.mSpec = finder.castView(view, R.id.release_supply_style, "field 'mSpec'");
    view = finder.findRequiredView(source, R.id.release_supply_detailspec, "field 'mDetailSpec'");
    target.mDetailSpec = finder.castView(view, R.id.release_supply_detailspec, "field 'mDetailSpec'");
    view = finder.findRequiredView(source, R.id.release_supply_detailaddress, "field 'mDetailAddress'");
    target.mDetailAddress = finder.castView(view, R.id.release_supply_detailaddress, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.release_supply_img, "field 'mImgs'");
    target.mImgs = finder.castView(view, R.id.release_supply_img, "field 'mImgs'");
    view = finder.findRequiredView(source, R.id.release_supply_btn, "field 'mToSupply'");
    target.mToSupply = finder.castView(view, R.id.release_supply_btn, "field 'mToSupply'");
    view = finder.findRequiredView(source, R.id.release_supply_startmount_nolimit, "field 'mAnyMinAmount'");
    target.mAnyMinAmount = finder.castView(view, R.id.release_supply_startmount_nolimit, "field 'mAnyMinAmount'");
    view = finder.findRequiredView(source, R.id.release_supply_maxmount_nolimit, "field 'mAnyMaxAmount'");
    target.mAnyMaxAmount = finder.castView(view, R.id.release_supply_maxmount_nolimit, "field 'mAnyMaxAmount'");
    view = finder.findRequiredView(source, R.id.release_supply_price_unit, "field 'mPriceUnit'");
    target.mPriceUnit = finder.castView(view, R.id.release_supply_price_unit, "field 'mPriceUnit'");
    view = finder.findRequiredView(source, R.id.release_supply_chooseaddress, "field 'mAddressBtn'");
    target.mAddressBtn = finder.castView(view, R.id.release_supply_chooseaddress, "field 'mAddressBtn'");
    view = finder.findRequiredView(source, R.id.release_supply_unit, "field 'mSupplyUnitBtn'");
    target.mSupplyUnitBtn = finder.castView(view, R.id.release_supply_unit, "field 'mSupplyUnitBtn'");
    view = finder.findRequiredView(source, R.id.release_supply_choosecategory, "field 'mCategoryBtn'");
    target.mCategoryBtn = finder.castView(view, R.id.release_supply_choosecategory, "field 'mCategoryBtn'");
    view = finder.findRequiredView(source, R.id.publish_supply_activity_tv_unit, "field 'mUnitText'");
    target.mUnitText = finder.castView(view, R.id.publish_supply_activity_tv_unit, "field 'mUnitText'");
    view = finder.findRequiredView(source, R.id.publish_supply_activity_tv_unit2, "field 'mUnitText2'");
    target.mUnitText2 = finder.castView(view, R.id.publish_supply_activity_tv_unit2, "field 'mUnitText2'");
    // mFailLayout is declared as a plain View, so the found view is stored directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.release_supp_fail, "field 'mFailLayout'");
    target.mFailLayout = view;
    view = finder.findRequiredView(source, R.id.release_supply_fail_reason, "field 'mFailReason'");
    target.mFailReason = finder.castView(view, R.id.release_supply_fail_reason, "field 'mFailReason'");
    view = finder.findRequiredView(source, R.id.release_supply_starttm1, "field 'mStartTmBtn'");
    target.mStartTmBtn = finder.castView(view, R.id.release_supply_starttm1, "field 'mStartTmBtn'");
    view = finder.findRequiredView(source, R.id.release_supply_endtm1, "field 'mEndTmBtn'");
    target.mEndTmBtn = finder.castView(view, R.id.release_supply_endtm1, "field 'mEndTmBtn'");
    // The root RelativeLayout is bound last. The activity anchors its unit drop-down window to it.
    view = finder.findRequiredView(source, R.id.trade_sell_activity, "field 'mTradeSellActivity'");
    target.mTradeSellActivity = finder.castView(view, R.id.trade_sell_activity, "field 'mTradeSellActivity'");
  }

  /**
   * Nulls the same twenty-six fields that bind set, in the same order, so the activity stops
   * holding views from the old layout. It does no lookups and does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.mGoodsname = null;
    target.mAmount = null;
    target.mMinAmount = null;
    target.mMinAmountUnFocus = null;
    target.mMaxAmountUnFocus = null;
    target.mStartprice = null;
    target.mEndprice = null;
    target.mBreed = null;
    target.mSpec = null;
    target.mDetailSpec = null;
    target.mDetailAddress = null;
    target.mImgs = null;
    target.mToSupply = null;
    target.mAnyMinAmount = null;
    target.mAnyMaxAmount = null;
    target.mPriceUnit = null;
    target.mAddressBtn = null;
    target.mSupplyUnitBtn = null;
    target.mCategoryBtn = null;
    target.mUnitText = null;
    target.mUnitText2 = null;
    target.mFailLayout = null;
    target.mFailReason = null;
    target.mStartTmBtn = null;
    target.mEndTmBtn = null;
    target.mTradeSellActivity = null;
  }
}
