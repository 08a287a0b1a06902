/*
 * Binds the eleven @Bind view fields of PaymentSubsidyActivity to the views in its layout through
 * ButterKnife's Finder, and clears them again. bind pairs each field with its resource id, and
 * unbind sets the same fields back to null, so a field added to one method must be added to the
 * other.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class PaymentSubsidyActivity$$ViewBinder<T extends com.gallatec.ync.user.activity.PaymentSubsidyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up under source, and castView converts the
   * result to the field's declared type. The quoted field description is used in the error raised
   * when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_p_s_no_money, "field 'mUserPSNoMoney'");
    target.mUserPSNoMoney = finder.castView(view, R.id.user_p_s_no_money, "field 'mUserPSNoMoney'");
    view = finder.findRequiredView(source, R.id.user_p_s_no, "field 'mUserPSNo'");
    target.mUserPSNo = finder.castView(view, R.id.user_p_s_no, "field 'mUserPSNo'");
    view = finder.findRequiredView(source, R.id.user_p_s_yes_money, "field 'mUserPSYesMoney'");
    target.mUserPSYesMoney = finder.castView(view, R.id.user_p_s_yes_money, "field 'mUserPSYesMoney'");
    view = finder.findRequiredView(source, R.id.user_p_s_yes, "field 'mUserPSYes'");
    target.mUserPSYes = finder.castView(view, R.id.user_p_s_yes, "field 'mUserPSYes'");
    view = finder.findRequiredView(source, R.id.user_p_s_change, "field 'mUserPSChange'");
    target.mUserPSChange = finder.castView(view, R.id.user_p_s_change, "field 'mUserPSChange'");
    view = finder.findRequiredView(source, R.id.user_p_s_yes_use_money, "field 'mUserPSYesUseMoney'");
    target.mUserPSYesUseMoney = finder.castView(view, R.id.user_p_s_yes_use_money, "field 'mUserPSYesUseMoney'");
    view = finder.findRequiredView(source, R.id.user_p_s_code, "field 'mUserPSCode'");
    target.mUserPSCode = finder.castView(view, R.id.user_p_s_code, "field 'mUserPSCode'");
    view = finder.findRequiredView(source, R.id.user_p_s_get_code, "field 'mUserPSGetCode'");
    target.mUserPSGetCode = finder.castView(view, R.id.user_p_s_get_code, "field 'mUserPSGetCode'");
    view = finder.findRequiredView(source, R.id.user_p_s_yes_code, "field 'mUserPSYesCode'");
    target.mUserPSYesCode = finder.castView(view, R.id.user_p_s_yes_code, "field 'mUserPSYesCode'");
    // The confirm button's id follows a different naming pattern from the other ids, but it still
    // fills mUserPSConfrim, which the activity checks by this id in onClick.
    view = finder.findRequiredView(source, R.id.user_payment_subsidy_confrim, "field 'mUserPSConfrim'");
    target.mUserPSConfrim = finder.castView(view, R.id.user_payment_subsidy_confrim, "field 'mUserPSConfrim'");
    view = finder.findRequiredView(source, R.id.user_p_s_price, "field 'mUserPSPrice'");
    target.mUserPSPrice = finder.castView(view, R.id.user_p_s_price, "field 'mUserPSPrice'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mUserPSNoMoney = null;
    target.mUserPSNo = null;
    target.mUserPSYesMoney = null;
    target.mUserPSYes = null;
    target.mUserPSChange = null;
    target.mUserPSYesUseMoney = null;
    target.mUserPSCode = null;
    target.mUserPSGetCode = null;
    target.mUserPSYesCode = null;
    target.mUserPSConfrim = null;
    target.mUserPSPrice = null;
  }
}
