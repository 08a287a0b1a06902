/*
 * Connects BaseGridFragment's pull-to-refresh grid and empty view to views found by id in the
 * inflated layout, and clears both fields again on unbind.
 */
package com.gallatec.ync.shop.base;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

// Generated code from Butter Knife. Do not modify!
public class BaseGridFragment$$ViewBinder<T extends BaseGridFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.shop_goods_pull_grid, "field 'mPlvBasePull'");
    target.mPlvBasePull = finder.castView(view, R.id.shop_goods_pull_grid, "field 'mPlvBasePull'");
    view = finder.findRequiredView(source, R.id.shop_goods_pull_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    // BaseGridFragment.setDataResult tests for these nulls, so a reply that arrives after unbind
    // is dropped.
    target.mPlvBasePull = null;
    target.mEmptyView = null;
  }
}
