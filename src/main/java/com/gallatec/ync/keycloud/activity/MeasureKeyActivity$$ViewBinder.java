package com.gallatec.ync.keycloud.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MeasureKeyActivity$$ViewBinder<T extends MeasureKeyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when an id is absent. castView fails when the view's
    // type does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.cloud_measure_name, "field 'mCloudMeasureName'");
    target.mCloudMeasureName = finder.castView(view, R.id.cloud_measure_name, "field 'mCloudMeasureName'");
    view = finder.findRequiredView(source, R.id.cloud_measure_address, "field 'mCloudMeasureAddress'");
    target.mCloudMeasureAddress = finder.castView(view, R.id.cloud_measure_address, "field 'mCloudMeasureAddress'");
    view = finder.findRequiredView(source, R.id.cloud_measure_person, "field 'mCloudMeasurePerson'");
    target.mCloudMeasurePerson = finder.castView(view, R.id.cloud_measure_person, "field 'mCloudMeasurePerson'");
    view = finder.findRequiredView(source, R.id.cloud_measure_mobile, "field 'mCloudMeasureMobile'");
    target.mCloudMeasureMobile = finder.castView(view, R.id.cloud_measure_mobile, "field 'mCloudMeasureMobile'");
    view = finder.findRequiredView(source, R.id.tv_trade_purchase_submit, "field 'mTvTradePurchaseSubmit'");
    target.mTvTradePurchaseSubmit = finder.castView(view, R.id.tv_trade_purchase_submit, "field 'mTvTradePurchaseSubmit'");
    view = finder.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo'");
    target.mLayoutInfo = finder.castView(view, R.id.layout_info, "field 'mLayoutInfo'");
    view = finder.findRequiredView(source, R.id.nullerro, "field 'mNullerro'");
    target.mNullerro = finder.castView(view, R.id.nullerro, "field 'mNullerro'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field becomes null after unbind, so callbacks arriving later must not touch
    // these views.
    target.mCloudMeasureName = null;
    target.mCloudMeasureAddress = null;
    target.mCloudMeasurePerson = null;
    target.mCloudMeasureMobile = null;
    target.mTvTradePurchaseSubmit = null;
    target.mLayoutInfo = null;
    target.mNullerro = null;
  }
}
