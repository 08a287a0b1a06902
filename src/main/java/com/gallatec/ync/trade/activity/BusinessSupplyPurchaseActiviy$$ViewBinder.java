/*
 * Connects the purchase screen's six view fields to views in an inflated layout, and later clears
 * them. bind looks up each id through the ButterKnife finder, which fails with the quoted field
 * description when a view is missing, then casts the view to the field's declared type. unbind
 * nulls the same six fields so the target no longer holds the views. The ids and fields in both
 * methods must stay in step with the @Bind annotations on the activity.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class BusinessSupplyPurchaseActiviy$$ViewBinder<T extends com.gallatec.ync.trade.activity.BusinessSupplyPurchaseActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a lookup and then a cast, and the string names the field in any failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trade_supply_mobile, "field 'mTradeSupplyMobile'");
    target.mTradeSupplyMobile = finder.castView(view, R.id.trade_supply_mobile, "field 'mTradeSupplyMobile'");
    view = finder.findRequiredView(source, R.id.trade_supply_num, "field 'mTradeSupplyNum'");
    target.mTradeSupplyNum = finder.castView(view, R.id.trade_supply_num, "field 'mTradeSupplyNum'");
    view = finder.findRequiredView(source, R.id.trade_supply_personname, "field 'mTradeSupplyPersonname'");
    target.mTradeSupplyPersonname = finder.castView(view, R.id.trade_supply_personname, "field 'mTradeSupplyPersonname'");
    view = finder.findRequiredView(source, R.id.trade_supply_areas, "field 'mTradeSupplyAreas'");
    target.mTradeSupplyAreas = finder.castView(view, R.id.trade_supply_areas, "field 'mTradeSupplyAreas'");
    view = finder.findRequiredView(source, R.id.tv_trade_supply_submit, "field 'mTvTradeSupplySubmit'");
    target.mTvTradeSupplySubmit = finder.castView(view, R.id.tv_trade_supply_submit, "field 'mTvTradeSupplySubmit'");
    view = finder.findRequiredView(source, R.id.trade_supply_engineer_phonenum, "field 'tradeSupplyEngineerPhonenum'");
    target.tradeSupplyEngineerPhonenum = finder.castView(view, R.id.trade_supply_engineer_phonenum, "field 'tradeSupplyEngineerPhonenum'");
  }

  /**
   * Undoes bind: every field set there is reset here.
   */
  @Override public void unbind(T target) {
    target.mTradeSupplyMobile = null;
    target.mTradeSupplyNum = null;
    target.mTradeSupplyPersonname = null;
    target.mTradeSupplyAreas = null;
    target.mTvTradeSupplySubmit = null;
    target.tradeSupplyEngineerPhonenum = null;
  }
}
