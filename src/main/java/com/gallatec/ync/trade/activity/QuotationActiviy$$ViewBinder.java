/*
 * Copies six views from the layout held by source into the package-visible fields of a
 * QuotationActiviy, and clears them again. bind asks the finder for each view by its resource id
 * as a required view, then casts it to the field's declared type. The quoted field name is the
 * label used in the failure message when a view is missing or of the wrong type. unbind sets the
 * same six fields back to null so the activity no longer holds those views.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class QuotationActiviy$$ViewBinder<T extends QuotationActiviy> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is a required one, so each id must exist in the layout passed as source;
     * no view is treated as optional.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
     * Nulls exactly the fields bind filled, in the same order.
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
