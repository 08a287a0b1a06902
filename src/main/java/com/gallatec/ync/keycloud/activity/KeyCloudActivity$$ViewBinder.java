package com.gallatec.ync.keycloud.activity;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class KeyCloudActivity$$ViewBinder<T extends KeyCloudActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when an id is missing from the layout. The description
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.keycloud_close, "field 'mKeycloudClose'");
    target.mKeycloudClose = finder.castView(view, R.id.keycloud_close, "field 'mKeycloudClose'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.weather_img, "field 'mWeatherImg'");
    target.mWeatherImg = finder.castView(view, R.id.weather_img, "field 'mWeatherImg'");
    view = finder.findRequiredView(source, R.id.weather_num, "field 'mWeatherNum'");
    target.mWeatherNum = finder.castView(view, R.id.weather_num, "field 'mWeatherNum'");
    view = finder.findRequiredView(source, R.id.weather_status, "field 'mWeatherStatus'");
    target.mWeatherStatus = finder.castView(view, R.id.weather_status, "field 'mWeatherStatus'");
    view = finder.findRequiredView(source, R.id.keycloud_bg, "field 'mKeycloudbg'");
    target.mKeycloudbg = finder.castView(view, R.id.keycloud_bg, "field 'mKeycloudbg'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every view field is null, so nothing may touch these views afterwards.
    target.mContainer = null;
    target.mKeycloudClose = null;
    target.mCity = null;
    target.mWeatherImg = null;
    target.mWeatherNum = null;
    target.mWeatherStatus = null;
    target.mKeycloudbg = null;
  }
}
