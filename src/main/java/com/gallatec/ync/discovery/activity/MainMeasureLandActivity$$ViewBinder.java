/*
 * Binds the measure-land form's views into the fields of a MainMeasureLandActivity, and clears
 * those fields again. bind finds each view by id with findRequiredView and casts it into its
 * target field. The address row and the confirm button also get a debouncing click listener that
 * forwards to target.onClickMethod, so both clicks share one dispatcher that switches on the view
 * id. unbind nulls the same five fields and does not remove the listeners.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallatec.ync.R;

public class MainMeasureLandActivity$$ViewBinder<T extends MainMeasureLandActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_land_phonenumber, "field 'mMainLandPhonenumber'");
    target.mMainLandPhonenumber = finder.castView(view, R.id.main_land_phonenumber, "field 'mMainLandPhonenumber'");
    view = finder.findRequiredView(source, R.id.main_land_name, "field 'mMainLandName'");
    target.mMainLandName = finder.castView(view, R.id.main_land_name, "field 'mMainLandName'");
    // The description names both the field and the method, so ButterKnife's error for a missing
    // view points at both.
    view = finder.findRequiredView(source, R.id.measure_address, "field 'mMeasureLandProvince' and method 'onClickMethod'");
    target.mMeasureLandProvince = finder.castView(view, R.id.measure_address, "field 'mMeasureLandProvince'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_land_maketrue_btn, "field 'mMainLandMaketrueBtn' and method 'onClickMethod'");
    target.mMainLandMaketrueBtn = finder.castView(view, R.id.main_land_maketrue_btn, "field 'mMainLandMaketrueBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.measure_address_choosen, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.measure_address_choosen, "field 'mTvAddress'");
  }

  @Override public void unbind(T target) {
    target.mMainLandPhonenumber = null;
    target.mMainLandName = null;
    target.mMeasureLandProvince = null;
    target.mMainLandMaketrueBtn = null;
    target.mTvAddress = null;
  }
}
