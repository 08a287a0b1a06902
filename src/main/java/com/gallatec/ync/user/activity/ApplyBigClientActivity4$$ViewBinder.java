/*
 * Connects ApplyBigClientActivity4's annotated fields to the views in its layout. bind looks up
 * each id in source through the finder and stores the view on the target, and unbind clears the
 * same six fields. bind must run once the layout exists, because every lookup is required.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyBigClientActivity4$$ViewBinder<T extends com.gallatec.ync.user.activity.ApplyBigClientActivity4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the binding when the id is absent, and the description string names
    // the field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.user_apply_dkh_liaison_no, "field 'mLiaisonNo'");
    target.mLiaisonNo = finder.castView(view, R.id.user_apply_dkh_liaison_no, "field 'mLiaisonNo'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_liaison_name, "field 'mLiaisonName'");
    target.mLiaisonName = finder.castView(view, R.id.user_apply_dkh_liaison_name, "field 'mLiaisonName'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_liaison_mobile, "field 'mLiaisonMobile'");
    target.mLiaisonMobile = finder.castView(view, R.id.user_apply_dkh_liaison_mobile, "field 'mLiaisonMobile'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_liaison_ssid, "field 'mLiaisonSSID'");
    target.mLiaisonSSID = finder.castView(view, R.id.user_apply_dkh_liaison_ssid, "field 'mLiaisonSSID'");
    // The two row containers are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.user_apply_dkh_liaison_name_layout, "field 'mLiaisonNameLayout'");
    target.mLiaisonNameLayout = view;
    view = finder.findRequiredView(source, R.id.user_apply_dkh_liaison_mobile_layout, "field 'mLiaisonMobileLayout'");
    target.mLiaisonMobileLayout = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the target drop its view references after unbinding.
    target.mLiaisonNo = null;
    target.mLiaisonName = null;
    target.mLiaisonMobile = null;
    target.mLiaisonSSID = null;
    target.mLiaisonNameLayout = null;
    target.mLiaisonMobileLayout = null;
  }
}
