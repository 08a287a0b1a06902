/*
 * Wires the four filter-bar views of SupplyFragment's layout into its fields and clears them
 * again. bind looks up each id in source and casts it to the field's type, and findRequiredView
 * fails with the quoted field description when an id is absent from the layout. unbind sets the
 * same four fields back to null.
 */
package com.gallatec.ync.trade.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class SupplyFragment$$ViewBinder<T extends SupplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    target.mLayoutCommonBusinessAddress = finder.castView(view, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    target.mTvCommonBusinessAddress = finder.castView(view, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    target.mTvCommonBusinessClassify = finder.castView(view, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    view = finder.findRequiredView(source, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
    target.mLayoutCommonBusinessClassify = finder.castView(view, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
  }

  /**
   * Once this runs, any later use of these four fields in the fragment meets null, so it must come
   * after the last access to them.
   */
  @Override public void unbind(T target) {
    target.mLayoutCommonBusinessAddress = null;
    target.mTvCommonBusinessAddress = null;
    target.mTvCommonBusinessClassify = null;
    target.mLayoutCommonBusinessClassify = null;
  }
}
