/*
 * Binds CollectActivity's back button and its supply and purchase tab text views by id from
 * source, and unbind clears them again.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class CollectActivity$$ViewBinder<T extends com.gallatec.ync.user.activity.CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails the binding if its id is missing. castView then converts the view
    // to the field's TextView type.
    view = finder.findRequiredView(source, R.id.user_collect_back, "field 'mUserCollectBack'");
    target.mUserCollectBack = finder.castView(view, R.id.user_collect_back, "field 'mUserCollectBack'");
    view = finder.findRequiredView(source, R.id.user_collect_supply, "field 'mUserCollectSupply'");
    target.mUserCollectSupply = finder.castView(view, R.id.user_collect_supply, "field 'mUserCollectSupply'");
    view = finder.findRequiredView(source, R.id.user_collect_purchase, "field 'mUserCollectPurchase'");
    target.mUserCollectPurchase = finder.castView(view, R.id.user_collect_purchase, "field 'mUserCollectPurchase'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's view references.
    target.mUserCollectBack = null;
    target.mUserCollectSupply = null;
    target.mUserCollectPurchase = null;
  }
}
