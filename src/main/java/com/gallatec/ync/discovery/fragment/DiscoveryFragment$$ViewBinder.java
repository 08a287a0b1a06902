/*
 * Attaches DiscoveryFragment's grid field to the view with id gv_discover on bind and releases
 * that reference on unbind.
 */
package com.gallatec.ync.discovery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class DiscoveryFragment$$ViewBinder<T extends com.gallatec.ync.discovery.fragment.DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given field description, if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.gv_discover, "field 'mGvDiscover'");
    target.mGvDiscover = finder.castView(view, R.id.gv_discover, "field 'mGvDiscover'");
  }

  @Override
  public void unbind(T target) {
    target.mGvDiscover = null;
  }
}
