/*
 * Binds the six annotated views of the followed-quotations screen. bind looks each view up by
 * resource id in the source, casts it to the type of the matching field and assigns it. unbind
 * sets the same six fields back to null, so the target stops referring to them.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class QuotationFoucsActiviy$$ViewBinder<T extends com.gallatec.ync.trade.activity.QuotationFoucsActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id that is not present makes binding fail, and the
   * quoted field name appears in the error message instead of the field being left null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mLayoutError = finder.castView(view, R.id.layout_error, "field 'mLayoutError'");
    view = finder.findRequiredView(source, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    target.mTvCommonBusinessAddress = finder.castView(view, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    target.mLayoutCommonBusinessAddress = finder.castView(view, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    target.mTvCommonBusinessClassify = finder.castView(view, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    view = finder.findRequiredView(source, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
    target.mLayoutCommonBusinessClassify = finder.castView(view, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
    view = finder.findRequiredView(source, R.id.common_station_listview, "field 'mCommonStationListview'");
    target.mCommonStationListview = finder.castView(view, R.id.common_station_listview, "field 'mCommonStationListview'");
  }

  /**
   * Clears exactly the six fields that bind assigned, in the same order, and does nothing to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mLayoutError = null;
    target.mTvCommonBusinessAddress = null;
    target.mLayoutCommonBusinessAddress = null;
    target.mTvCommonBusinessClassify = null;
    target.mLayoutCommonBusinessClassify = null;
    target.mCommonStationListview = null;
  }
}
