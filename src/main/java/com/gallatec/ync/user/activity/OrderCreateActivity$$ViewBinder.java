/*
 * Binds seven views of OrderCreateActivity by resource id and releases them again. bind looks up
 * each required view in the source and stores it, cast, in the matching field of the target.
 * unbind sets the same seven fields back to null so that the target holds no views.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class OrderCreateActivity$$ViewBinder<T extends OrderCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view and then casts it to the field's declared type. The quoted
   * text names the field that the finder uses when it reports a failed lookup or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_p_s_yes_use_money, "field 'mUserPSYesUseMoney'");
    target.mUserPSYesUseMoney = finder.castView(view, R.id.user_p_s_yes_use_money, "field 'mUserPSYesUseMoney'");
    view = finder.findRequiredView(source, R.id.ll_subsidy, "field 'll_subsidy'");
    target.ll_subsidy = finder.castView(view, R.id.ll_subsidy, "field 'll_subsidy'");
    view = finder.findRequiredView(source, R.id.ll_subsidy_select, "field 'll_subsidy_select'");
    target.ll_subsidy_select = finder.castView(view, R.id.ll_subsidy_select, "field 'll_subsidy_select'");
    view = finder.findRequiredView(source, R.id.user_p_s_no_money, "field 'mUserPSNoMoney'");
    target.mUserPSNoMoney = finder.castView(view, R.id.user_p_s_no_money, "field 'mUserPSNoMoney'");
    view = finder.findRequiredView(source, R.id.user_p_s_yes, "field 'mUserPSYes'");
    target.mUserPSYes = finder.castView(view, R.id.user_p_s_yes, "field 'mUserPSYes'");
    view = finder.findRequiredView(source, R.id.user_p_s_no, "field 'mUserPSNo'");
    target.mUserPSNo = finder.castView(view, R.id.user_p_s_no, "field 'mUserPSNo'");
    view = finder.findRequiredView(source, R.id.editEngineerPhone, "field 'engineerPhone'");
    target.engineerPhone = finder.castView(view, R.id.editEngineerPhone, "field 'engineerPhone'");
  }

  /**
   * Clears exactly the fields that bind filled, so any use of them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mUserPSYesUseMoney = null;
    target.ll_subsidy = null;
    target.ll_subsidy_select = null;
    target.mUserPSNoMoney = null;
    target.mUserPSYes = null;
    target.mUserPSNo = null;
    target.engineerPhone = null;
  }
}
