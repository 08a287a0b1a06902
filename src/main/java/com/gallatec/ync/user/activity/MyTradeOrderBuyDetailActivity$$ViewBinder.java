/*
 * Attaches the buy-detail screen's views to MyTradeOrderBuyDetailActivity. bind looks up each view
 * by its resource id inside source and stores it in the matching package-visible field of target.
 * unbind clears those same eighteen fields. No click listeners are wired here; the activity's
 * initView attaches them after binding, so these fields must be set before initView runs.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.TableRow;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MyTradeOrderBuyDetailActivity$$ViewBinder<T extends MyTradeOrderBuyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an exception naming the field when the
   * layout lacks that id. Views held as TextView, TableRow or Button are passed through castView,
   * which checks the type against the field. Views held as plain View are assigned directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_sn, "field 'mOrderSn'");
    target.mOrderSn = finder.castView(view, R.id.user_trade_orderbuy_sn, "field 'mOrderSn'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_createtm, "field 'mCreatetm'");
    target.mCreatetm = finder.castView(view, R.id.user_trade_orderbuy_createtm, "field 'mCreatetm'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_orderprice, "field 'mOrderprice'");
    target.mOrderprice = finder.castView(view, R.id.user_trade_orderbuy_orderprice, "field 'mOrderprice'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_goodsname, "field 'mGoodsname'");
    target.mGoodsname = finder.castView(view, R.id.user_trade_orderbuy_goodsname, "field 'mGoodsname'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.user_trade_orderbuy_desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_unitprice, "field 'mUnitprice'");
    target.mUnitprice = finder.castView(view, R.id.user_trade_orderbuy_unitprice, "field 'mUnitprice'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.user_trade_orderbuy_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.user_trade_orderbuy_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_logistics_mobileshow, "field 'mLogisticsShow'");
    target.mLogisticsShow = finder.castView(view, R.id.user_trade_orderbuy_logistics_mobileshow, "field 'mLogisticsShow'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_logistics_mobile, "field 'mLogisticsMobile'");
    target.mLogisticsMobile = finder.castView(view, R.id.user_trade_orderbuy_logistics_mobile, "field 'mLogisticsMobile'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.user_trade_orderbuy_mobile, "field 'mMobile'");
    // The id names cross here: mCall takes the call_layout id, which is the id the activity's
    // onClick matches for dialing. mCallLayout takes the plain orderbuy_layout id, which the
    // activity only shows or hides.
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_call_layout, "field 'mCall'");
    target.mCall = view;
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_layout, "field 'mCallLayout'");
    target.mCallLayout = view;
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.user_trade_orderbuy_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.user_trade_orderbuy_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_pay, "field 'mPay'");
    target.mPay = finder.castView(view, R.id.user_trade_orderbuy_pay, "field 'mPay'");
    view = finder.findRequiredView(source, R.id.user_trade_orderbuy_rece, "field 'mReceive'");
    target.mReceive = finder.castView(view, R.id.user_trade_orderbuy_rece, "field 'mReceive'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order, so the activity holds no
   * view references after unbinding.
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
    target.mLogisticsShow = null;
    target.mLogisticsMobile = null;
    target.mMobile = null;
    target.mCall = null;
    target.mCallLayout = null;
    target.mBottomLayout = null;
    target.mArea = null;
    target.mCancel = null;
    target.mPay = null;
    target.mReceive = null;
  }
}
