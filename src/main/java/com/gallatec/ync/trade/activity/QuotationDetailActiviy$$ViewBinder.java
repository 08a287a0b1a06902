/*
 * Copies eight views from the layout held by source into the package-visible fields of a
 * QuotationDetailActiviy, and releases them again. bind fetches each view by resource id through
 * the finder as a required view and casts it to the field's declared type, labelling any failure
 * with the quoted field name. The three line views and three layout views are the paired underline
 * and click target of each period tab the activity toggles. unbind sets all eight fields back to
 * null.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class QuotationDetailActiviy$$ViewBinder<T extends QuotationDetailActiviy> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required; a layout lacking any one of them fails here, before the activity can
     * use its fields.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
        target.mLayoutError = finder.castView(view, R.id.layout_error, "field 'mLayoutError'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.line_week, "field 'mLineWeek'");
        target.mLineWeek = finder.castView(view, R.id.line_week, "field 'mLineWeek'");
        view = finder.findRequiredView(source, R.id.layout_week, "field 'mLayoutWeek'");
        target.mLayoutWeek = finder.castView(view, R.id.layout_week, "field 'mLayoutWeek'");
        view = finder.findRequiredView(source, R.id.line_oMonth, "field 'mLineOMonth'");
        target.mLineOMonth = finder.castView(view, R.id.line_oMonth, "field 'mLineOMonth'");
        view = finder.findRequiredView(source, R.id.layout_oMonth, "field 'mLayoutOMonth'");
        target.mLayoutOMonth = finder.castView(view, R.id.layout_oMonth, "field 'mLayoutOMonth'");
        view = finder.findRequiredView(source, R.id.line_tMonth, "field 'mLineTMonth'");
        target.mLineTMonth = finder.castView(view, R.id.line_tMonth, "field 'mLineTMonth'");
        view = finder.findRequiredView(source, R.id.layout_tMonth, "field 'mLayoutTMonth'");
        target.mLayoutTMonth = finder.castView(view, R.id.layout_tMonth, "field 'mLayoutTMonth'");
    }

    /**
     * Clears the same eight fields that bind set.
     */
    @Override public void unbind(T target) {
        target.mLayoutError = null;
        target.mContainer = null;
        target.mLineWeek = null;
        target.mLayoutWeek = null;
        target.mLineOMonth = null;
        target.mLayoutOMonth = null;
        target.mLineTMonth = null;
        target.mLayoutTMonth = null;
    }
}
