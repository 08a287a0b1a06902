/*
 * Connects the views of a QuotationMoreActiviy to its fields through ButterKnife. bind looks up
 * six views by resource id in the source and casts each into the matching field of the target.
 * unbind sets the same six fields back to null. The text passed with each lookup names the field,
 * for the message given when a view cannot be found or cast.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class QuotationMoreActiviy$$ViewBinder<T extends com.gallatec.ync.trade.activity.QuotationMoreActiviy> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is found first and then cast to the field's declared type, in the same pair of
    // steps for all six fields; a missing id fails the lookup instead of leaving the field null.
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

  @Override public void unbind(T target) {
    // Dropping these references frees the target from the views it was bound to, so they are not
    // held after unbinding.
    target.mLayoutError = null;
    target.mTvCommonBusinessAddress = null;
    target.mLayoutCommonBusinessAddress = null;
    target.mTvCommonBusinessClassify = null;
    target.mLayoutCommonBusinessClassify = null;
    target.mCommonStationListview = null;
  }
}
