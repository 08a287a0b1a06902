/*
 * Connects the six @Bind fields of MarketPurchaseActiviy to views in its layout, and later
 * detaches them. bind looks up each id through the ButterKnife Finder and casts the result to the
 * field's type. unbind clears the same six fields.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MarketPurchaseActiviy$$ViewBinder<T extends com.gallatec.ync.trade.activity.MarketPurchaseActiviy> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in source. A
    // layout that lacks any of these views therefore stops binding at that point instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.trade_market_mobile, "field 'mTradeSupplyMobile'");
    // castView converts the found View to the target field's declared type, such as EditText here,
    // and uses the same id and description in its error text.
    target.mTradeSupplyMobile = finder.castView(view, R.id.trade_market_mobile, "field 'mTradeSupplyMobile'");
    view = finder.findRequiredView(source, R.id.trade_market_num, "field 'mTradeSupplyNum'");
    target.mTradeSupplyNum = finder.castView(view, R.id.trade_market_num, "field 'mTradeSupplyNum'");
    view = finder.findRequiredView(source, R.id.trade_market_personname, "field 'mTradeSupplyPersonname'");
    target.mTradeSupplyPersonname = finder.castView(view, R.id.trade_market_personname, "field 'mTradeSupplyPersonname'");
    view = finder.findRequiredView(source, R.id.trade_market_areas, "field 'mTradeSupplyAreas'");
    target.mTradeSupplyAreas = finder.castView(view, R.id.trade_market_areas, "field 'mTradeSupplyAreas'");
    view = finder.findRequiredView(source, R.id.tv_trade_market_submit, "field 'mTvTradeSupplySubmit'");
    target.mTvTradeSupplySubmit = finder.castView(view, R.id.tv_trade_market_submit, "field 'mTvTradeSupplySubmit'");
    view = finder.findRequiredView(source, R.id.trade_market_danwei, "field 'mTvDanwei'");
    target.mTvDanwei = finder.castView(view, R.id.trade_market_danwei, "field 'mTvDanwei'");
  }

  @Override
  public void unbind(T target) {
    target.mTradeSupplyMobile = null;
    target.mTradeSupplyNum = null;
    target.mTradeSupplyPersonname = null;
    target.mTradeSupplyAreas = null;
    target.mTvTradeSupplySubmit = null;
    target.mTvDanwei = null;
  }
}
