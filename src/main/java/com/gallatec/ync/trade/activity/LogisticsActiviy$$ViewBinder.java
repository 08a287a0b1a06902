/*
 * Binds the eight views used by LogisticsActiviy to its package-visible fields and clears them on
 * unbind. In bind, findRequiredView fetches each id from source and reports the quoted field name
 * if the view is absent. castView then converts the view to the type of the target field, such as
 * the ExpandableListView behind common_station_listview. unbind nulls the same fields, so both
 * methods must list exactly the fields that carry the activity's @Bind annotations.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class LogisticsActiviy$$ViewBinder<T extends LogisticsActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound one after another, so a missing id stops binding at that point and the later
   * fields stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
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
    view = finder.findRequiredView(source, R.id.all_choice_layout, "field 'all_choice_layout'");
    target.all_choice_layout = finder.castView(view, R.id.all_choice_layout, "field 'all_choice_layout'");
  }

  /**
   * Releases each field that bind set, matching its list one for one.
   */
  @Override public void unbind(T target) {
    target.mLl = null;
    target.mLayoutError = null;
    target.mTvCommonBusinessAddress = null;
    target.mLayoutCommonBusinessAddress = null;
    target.mTvCommonBusinessClassify = null;
    target.mLayoutCommonBusinessClassify = null;
    target.mCommonStationListview = null;
    target.all_choice_layout = null;
  }
}
