/*
 * Connects the views of the fertilizer report layout to the activity's fields, and releases them
 * again. bind looks up each of 27 view ids in source through the finder and stores the cast result
 * in the matching field of target. unbind sets the same 27 fields back to null. bind must run
 * before the activity touches any of these fields, and the fields must not be used after unbind
 * until bind runs again. The quoted field descriptions serve only the error messages, so they
 * should name the field that each pair assigns.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollListView;

/**
 * Sits in the activity's package, which lets it write the package-private fields directly. T may
 * be the activity or any subclass of it.
 */
public class MainLandFertilizerReportActivity$$ViewBinder<T extends MainLandFertilizerReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view takes two calls. findRequiredView throws an exception naming the field when source
   * has no view with that id. castView converts the view to the field's declared type, inferred
   * from the assignment, and fails with a message naming the field if the view is of another
   * class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the untyped view from the first call of each pair
    // to the second.
    View view;
    // The grid becomes a GridView and the list below becomes a NoScrollListView, while every other
    // field takes a TextView. If a layout element changes type, its field must change to match, or
    // the cast fails as soon as bind runs.
    view = finder.findRequiredView(source, R.id.land_configure_report_gridview, "field 'mLandConfigureReportGridview'");
    target.mLandConfigureReportGridview = finder.castView(view, R.id.land_configure_report_gridview, "field 'mLandConfigureReportGridview'");
    view = finder.findRequiredView(source, R.id.fertilizer_report_listview, "field 'mFertilizerReportListview'");
    target.mFertilizerReportListview = finder.castView(view, R.id.fertilizer_report_listview, "field 'mFertilizerReportListview'");
    view = finder.findRequiredView(source, R.id.fertilizer_report_order_no, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.fertilizer_report_order_no, "field 'mOrderNo'");
    view = finder.findRequiredView(source, R.id.fertilizer_report_order_apply_time, "field 'mOrderApplyTime'");
    target.mOrderApplyTime = finder.castView(view, R.id.fertilizer_report_order_apply_time, "field 'mOrderApplyTime'");
    view = finder.findRequiredView(source, R.id.fertilizer_report_order_apply_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.fertilizer_report_order_apply_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.fertilizer_report_order_apply_crop, "field 'mCrop'");
    target.mCrop = finder.castView(view, R.id.fertilizer_report_order_apply_crop, "field 'mCrop'");
    view = finder.findRequiredView(source, R.id.fertilizer_report_order_apply_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.fertilizer_report_order_apply_address, "field 'mAddress'");
    // From here the fields form two blocks, one for each manure type the activity fills. Each
    // block has a package, three dosages, three ways and three times.
    view = finder.findRequiredView(source, R.id.report_packag_one, "field 'mReportPackagOne'");
    target.mReportPackagOne = finder.castView(view, R.id.report_packag_one, "field 'mReportPackagOne'");
    view = finder.findRequiredView(source, R.id.report_dosage_one, "field 'mReportDosageOne'");
    target.mReportDosageOne = finder.castView(view, R.id.report_dosage_one, "field 'mReportDosageOne'");
    view = finder.findRequiredView(source, R.id.report_dosage_two, "field 'mReportDosageTwo'");
    target.mReportDosageTwo = finder.castView(view, R.id.report_dosage_two, "field 'mReportDosageTwo'");
    view = finder.findRequiredView(source, R.id.report_dosage_three, "field 'mReportDosageThree'");
    target.mReportDosageThree = finder.castView(view, R.id.report_dosage_three, "field 'mReportDosageThree'");
    view = finder.findRequiredView(source, R.id.report_way_one, "field 'mReportWayOne'");
    target.mReportWayOne = finder.castView(view, R.id.report_way_one, "field 'mReportWayOne'");
    view = finder.findRequiredView(source, R.id.report_way_two, "field 'mReportWayTwo'");
    target.mReportWayTwo = finder.castView(view, R.id.report_way_two, "field 'mReportWayTwo'");
    view = finder.findRequiredView(source, R.id.report_way_three, "field 'mReportWayThree'");
    target.mReportWayThree = finder.castView(view, R.id.report_way_three, "field 'mReportWayThree'");
    view = finder.findRequiredView(source, R.id.report_time_one, "field 'mReportTimeOne'");
    target.mReportTimeOne = finder.castView(view, R.id.report_time_one, "field 'mReportTimeOne'");
    view = finder.findRequiredView(source, R.id.report_time_two, "field 'mReportTimeTwo'");
    target.mReportTimeTwo = finder.castView(view, R.id.report_time_two, "field 'mReportTimeTwo'");
    view = finder.findRequiredView(source, R.id.report_time_three, "field 'mReportTimeThree'");
    target.mReportTimeThree = finder.castView(view, R.id.report_time_three, "field 'mReportTimeThree'");
    // The second block mirrors the first with its own ids, in the same package, dosage, way and
    // time order.
    view = finder.findRequiredView(source, R.id.report_package_two, "field 'mReportPackageTwo'");
    target.mReportPackageTwo = finder.castView(view, R.id.report_package_two, "field 'mReportPackageTwo'");
    view = finder.findRequiredView(source, R.id.report_dosage_four, "field 'mReportDosageFour'");
    target.mReportDosageFour = finder.castView(view, R.id.report_dosage_four, "field 'mReportDosageFour'");
    view = finder.findRequiredView(source, R.id.report_dosage_five, "field 'mReportDosageFive'");
    target.mReportDosageFive = finder.castView(view, R.id.report_dosage_five, "field 'mReportDosageFive'");
    view = finder.findRequiredView(source, R.id.report_dosage_six, "field 'mReportDosageSix'");
    target.mReportDosageSix = finder.castView(view, R.id.report_dosage_six, "field 'mReportDosageSix'");
    view = finder.findRequiredView(source, R.id.report_way_four, "field 'mReportWayFour'");
    target.mReportWayFour = finder.castView(view, R.id.report_way_four, "field 'mReportWayFour'");
    view = finder.findRequiredView(source, R.id.report_way_five, "field 'mReportWayFive'");
    target.mReportWayFive = finder.castView(view, R.id.report_way_five, "field 'mReportWayFive'");
    view = finder.findRequiredView(source, R.id.report_way_six, "field 'mReportWaySix'");
    target.mReportWaySix = finder.castView(view, R.id.report_way_six, "field 'mReportWaySix'");
    view = finder.findRequiredView(source, R.id.report_time_four, "field 'mReportTimeFour'");
    target.mReportTimeFour = finder.castView(view, R.id.report_time_four, "field 'mReportTimeFour'");
    // The field is spelled mReportTimefive with a lower-case f in the description, in the
    // assignment and in the activity, so a rename must change all of them together.
    view = finder.findRequiredView(source, R.id.report_time_five, "field 'mReportTimefive'");
    target.mReportTimefive = finder.castView(view, R.id.report_time_five, "field 'mReportTimefive'");
    view = finder.findRequiredView(source, R.id.report_time_six, "field 'mReportTimeSix'");
    target.mReportTimeSix = finder.castView(view, R.id.report_time_six, "field 'mReportTimeSix'");
  }

  /**
   * Clears every reference that bind set, so these fields no longer hold the views and, through
   * them, the layout. This list must cover exactly the fields that bind assigns, or a view stays
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mLandConfigureReportGridview = null;
    target.mFertilizerReportListview = null;
    target.mOrderNo = null;
    target.mOrderApplyTime = null;
    target.mArea = null;
    target.mCrop = null;
    target.mAddress = null;
    target.mReportPackagOne = null;
    target.mReportDosageOne = null;
    target.mReportDosageTwo = null;
    target.mReportDosageThree = null;
    target.mReportWayOne = null;
    target.mReportWayTwo = null;
    target.mReportWayThree = null;
    target.mReportTimeOne = null;
    target.mReportTimeTwo = null;
    target.mReportTimeThree = null;
    target.mReportPackageTwo = null;
    target.mReportDosageFour = null;
    target.mReportDosageFive = null;
    target.mReportDosageSix = null;
    target.mReportWayFour = null;
    target.mReportWayFive = null;
    target.mReportWaySix = null;
    target.mReportTimeFour = null;
    target.mReportTimefive = null;
    target.mReportTimeSix = null;
  }
}
