/*
 * Copies four views of a PurchaseFragment into its fields and clears them again: the address and
 * category rows and their labels. `bind` fills the fields and `unbind` sets the same four fields
 * back to null.
 */
package com.gallatec.ync.trade.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class PurchaseFragment$$ViewBinder<T extends PurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is absent from `source`. The quoted string names the field in
    // that error. `castView` then returns the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    target.mLayoutCommonBusinessAddress = finder.castView(view, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    target.mTvCommonBusinessAddress = finder.castView(view, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    target.mTvCommonBusinessClassify = finder.castView(view, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    view = finder.findRequiredView(source, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
    target.mLayoutCommonBusinessClassify = finder.castView(view, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views once they are released.
    target.mLayoutCommonBusinessAddress = null;
    target.mTvCommonBusinessAddress = null;
    target.mTvCommonBusinessClassify = null;
    target.mLayoutCommonBusinessClassify = null;
  }
}
