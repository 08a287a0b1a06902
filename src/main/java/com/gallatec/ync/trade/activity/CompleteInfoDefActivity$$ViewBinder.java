/*
 * Binds the eight views that CompleteInfoDefActivity shows to its package-visible fields and
 * releases them again. bind looks each id up in source with findRequiredView, whose quoted field
 * description appears in the error raised when that id is missing. castView then converts the view
 * to the field's declared type. unbind sets the same eight fields back to null, so the set of
 * fields in both methods must stay matched with the activity's @Bind fields.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class CompleteInfoDefActivity$$ViewBinder<T extends com.gallatec.ync.trade.activity.CompleteInfoDefActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and assigned in turn, so a missing required view stops binding at that
   * field and leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trade_completeinfo_realname, "field 'mEtRealname'");
    target.mEtRealname = finder.castView(view, R.id.trade_completeinfo_realname, "field 'mEtRealname'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_business, "field 'mLlBusiness'");
    target.mLlBusiness = finder.castView(view, R.id.trade_completeinfo_business, "field 'mLlBusiness'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.trade_completeinfo_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_tvaddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.trade_completeinfo_tvaddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_tvbusiness, "field 'mTvMainBusiness'");
    target.mTvMainBusiness = finder.castView(view, R.id.trade_completeinfo_tvbusiness, "field 'mTvMainBusiness'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_purchases, "field 'mGvPurchases'");
    target.mGvPurchases = finder.castView(view, R.id.trade_completeinfo_purchases, "field 'mGvPurchases'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_supplys, "field 'mGvSupplys'");
    target.mGvSupplys = finder.castView(view, R.id.trade_completeinfo_supplys, "field 'mGvSupplys'");
    view = finder.findRequiredView(source, R.id.trade_completeinfo_sex, "field 'mTradeCompleteinfoSex'");
    target.mTradeCompleteinfoSex = finder.castView(view, R.id.trade_completeinfo_sex, "field 'mTradeCompleteinfoSex'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mEtRealname = null;
    target.mLlBusiness = null;
    target.mLlAddress = null;
    target.mTvAddress = null;
    target.mTvMainBusiness = null;
    target.mGvPurchases = null;
    target.mGvSupplys = null;
    target.mTradeCompleteinfoSex = null;
  }
}
