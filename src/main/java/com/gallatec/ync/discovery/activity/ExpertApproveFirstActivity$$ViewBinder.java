/*
 * Assigns the view with id gridview to ExpertApproveFirstActivity.mGvPurchases on bind, throwing
 * if the view is absent, and clears that field on unbind.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ExpertApproveFirstActivity$$ViewBinder<T extends ExpertApproveFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGvPurchases'");
    target.mGvPurchases = finder.castView(view, R.id.gridview, "field 'mGvPurchases'");
  }

  @Override public void unbind(T target) {
    target.mGvPurchases = null;
  }
}
