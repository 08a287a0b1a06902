/*
 * Connects DownLoadAppActivity's five annotated view fields to their views by id. bind looks up
 * each view in the source and casts it to the field's type. unbind sets all five back to null so
 * the activity stops holding them.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class DownLoadAppActivity$$ViewBinder<T extends DownLoadAppActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids throws instead of leaving a
   * null field; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_car, "field 'mPicCar'");
    target.mPicCar = finder.castView(view, R.id.pic_car, "field 'mPicCar'");
    view = finder.findRequiredView(source, R.id.xiangjian_update, "field 'mXiangjianUpdate'");
    target.mXiangjianUpdate = finder.castView(view, R.id.xiangjian_update, "field 'mXiangjianUpdate'");
    view = finder.findRequiredView(source, R.id.xiangjian_pb, "field 'mXiangjianPb'");
    target.mXiangjianPb = finder.castView(view, R.id.xiangjian_pb, "field 'mXiangjianPb'");
    view = finder.findRequiredView(source, R.id.xiangjian_fl, "field 'mXiangjianFl'");
    target.mXiangjianFl = finder.castView(view, R.id.xiangjian_fl, "field 'mXiangjianFl'");
    view = finder.findRequiredView(source, R.id.xiangjian_pre, "field 'mXiangjianPre'");
    target.mXiangjianPre = finder.castView(view, R.id.xiangjian_pre, "field 'mXiangjianPre'");
  }

  @Override public void unbind(T target) {
    target.mPicCar = null;
    target.mXiangjianUpdate = null;
    target.mXiangjianPb = null;
    target.mXiangjianFl = null;
    target.mXiangjianPre = null;
  }
}
