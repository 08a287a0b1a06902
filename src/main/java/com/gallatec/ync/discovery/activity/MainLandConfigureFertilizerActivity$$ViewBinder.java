/*
 * Connects each view field of the fertilizer-order activity to the widget with the matching id in
 * the given source, and clears those fields again. bind looks up every required view through the
 * finder, casts it to the field's declared type and stores it on the target. unbind sets the same
 * sixteen fields back to null. Both methods name the same fields, so a field added to or dropped
 * from one must be matched in the other.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollListView;

/**
 * The type bound on T ties this binder to the fertilizer-order activity, which lets it write that
 * class's non-private view fields directly.
 */
public class MainLandConfigureFertilizerActivity$$ViewBinder<T extends com.gallatec.ync.discovery.activity.MainLandConfigureFertilizerActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the target's fields in declaration order; once it returns, every field listed here
     * holds a non-null view of the expected type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, each lookup followed at once by the cast into its
        // own field.
        View view;
        // findRequiredView fails with an error rather than returning null when the id is absent
        // from the source, and the quoted field description is what that error message names.
        view = finder.findRequiredView(source, R.id.land_configure_fertilizer_listview, "field 'mLandListview'");
        // castView converts the found view to the field's type, so a layout widget of a different
        // class fails here instead of later in the activity.
        target.mLandListview = finder.castView(view, R.id.land_configure_fertilizer_listview, "field 'mLandListview'");
        view = finder.findRequiredView(source, R.id.land_configure_fertilizer_image, "field 'mLandConfigureFertilizerImage'");
        target.mLandConfigureFertilizerImage = finder.castView(view, R.id.land_configure_fertilizer_image, "field 'mLandConfigureFertilizerImage'");
        view = finder.findRequiredView(source, R.id.linerlayout, "field 'mLinerlayout'");
        target.mLinerlayout = finder.castView(view, R.id.linerlayout, "field 'mLinerlayout'");
        view = finder.findRequiredView(source, R.id.fertilizer_examine, "field 'mFertilizerExamine'");
        target.mFertilizerExamine = finder.castView(view, R.id.fertilizer_examine, "field 'mFertilizerExamine'");
        view = finder.findRequiredView(source, R.id.fertilizer_borrow, "field 'mFertilizerBorrow'");
        target.mFertilizerBorrow = finder.castView(view, R.id.fertilizer_borrow, "field 'mFertilizerBorrow'");
        view = finder.findRequiredView(source, R.id.fertilizer_sampling, "field 'mFertilizerSampling'");
        target.mFertilizerSampling = finder.castView(view, R.id.fertilizer_sampling, "field 'mFertilizerSampling'");
        view = finder.findRequiredView(source, R.id.fertilizer_report, "field 'mFertilizerReport'");
        target.mFertilizerReport = finder.castView(view, R.id.fertilizer_report, "field 'mFertilizerReport'");
        view = finder.findRequiredView(source, R.id.fertilizer_fertilizers, "field 'mFertilizerFertilizers'");
        target.mFertilizerFertilizers = finder.castView(view, R.id.fertilizer_fertilizers, "field 'mFertilizerFertilizers'");
        view = finder.findRequiredView(source, R.id.fertilizer_order_no, "field 'fertilizerOrderNo'");
        target.fertilizerOrderNo = finder.castView(view, R.id.fertilizer_order_no, "field 'fertilizerOrderNo'");
        view = finder.findRequiredView(source, R.id.fertilizer_order_state, "field 'mFertilizerOrderState'");
        target.mFertilizerOrderState = finder.castView(view, R.id.fertilizer_order_state, "field 'mFertilizerOrderState'");
        view = finder.findRequiredView(source, R.id.fertilizer_apply_time, "field 'mFertilizerApplyTime'");
        target.mFertilizerApplyTime = finder.castView(view, R.id.fertilizer_apply_time, "field 'mFertilizerApplyTime'");
        view = finder.findRequiredView(source, R.id.fertilizer_address, "field 'mFertilizerAddress'");
        target.mFertilizerAddress = finder.castView(view, R.id.fertilizer_address, "field 'mFertilizerAddress'");
        view = finder.findRequiredView(source, R.id.fertilizer_order, "field 'mFertilizerOrder'");
        target.mFertilizerOrder = finder.castView(view, R.id.fertilizer_order, "field 'mFertilizerOrder'");
        view = finder.findRequiredView(source, R.id.land_configure_no_orderinfo, "field 'mLandConfigureNoOrderinfo'");
        target.mLandConfigureNoOrderinfo = finder.castView(view, R.id.land_configure_no_orderinfo, "field 'mLandConfigureNoOrderinfo'");
        view = finder.findRequiredView(source, R.id.land_configure_no_history, "field 'mLandConfigureNoHistory'");
        target.mLandConfigureNoHistory = finder.castView(view, R.id.land_configure_no_history, "field 'mLandConfigureNoHistory'");
        // The scroll view is bound like the rest; the activity later scrolls it back to the top
        // after filling the history list.
        view = finder.findRequiredView(source, R.id.ctpf_scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.ctpf_scrollview, "field 'mScrollView'");
    }

    /**
     * Drops every reference bind stored, so after this call any code that reads one of these
     * fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.mLandListview = null;
        target.mLandConfigureFertilizerImage = null;
        target.mLinerlayout = null;
        target.mFertilizerExamine = null;
        target.mFertilizerBorrow = null;
        target.mFertilizerSampling = null;
        target.mFertilizerReport = null;
        target.mFertilizerFertilizers = null;
        target.fertilizerOrderNo = null;
        target.mFertilizerOrderState = null;
        target.mFertilizerApplyTime = null;
        target.mFertilizerAddress = null;
        target.mFertilizerOrder = null;
        target.mLandConfigureNoOrderinfo = null;
        target.mLandConfigureNoHistory = null;
        target.mScrollView = null;
    }
}
