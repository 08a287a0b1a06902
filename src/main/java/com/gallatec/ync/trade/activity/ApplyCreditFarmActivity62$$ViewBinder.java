/*
 * Connects the widgets of the farm-information form to the fields of ApplyCreditFarmActivity62.
 * bind looks up each view by its resource id in the given source and stores it in the matching
 * target field, cast to that field's type. unbind sets every one of those same fields back to
 * null. bind has to run after the layout is inflated, because each lookup is required, and unbind
 * afterwards lets the target stop holding the views.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only touches
 * fields declared there.
 */
public class ApplyCreditFarmActivity62$$ViewBinder<T extends com.gallatec.ync.trade.activity.ApplyCreditFarmActivity62> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs an id with a description naming the field; ButterKnife uses that description
   * in the exception it throws when a required view is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The cast target comes from the assignment, so a layout view of the wrong widget type fails
    // in castView and not later in the activity.
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_farmname, "field 'mFarmName'");
    target.mFarmName = finder.castView(view, R.id.trade_apply_other_farminfo_farmname, "field 'mFarmName'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_address, "field 'mFarmAddress'");
    target.mFarmAddress = finder.castView(view, R.id.trade_apply_other_farminfo_address, "field 'mFarmAddress'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_addressdetail, "field 'mDetailAddress'");
    target.mDetailAddress = finder.castView(view, R.id.trade_apply_other_farminfo_addressdetail, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_mianji, "field 'mFarmArea'");
    target.mFarmArea = finder.castView(view, R.id.trade_apply_other_farminfo_mianji, "field 'mFarmArea'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_zuowu, "field 'mZuowu'");
    target.mZuowu = finder.castView(view, R.id.trade_apply_other_farminfo_zuowu, "field 'mZuowu'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farmsource, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.trade_apply_other_farmsource, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_ziyou, "field 'mZiyou'");
    target.mZiyou = finder.castView(view, R.id.trade_apply_other_farminfo_ziyou, "field 'mZiyou'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_liuchuan, "field 'mLiuzhuan'");
    target.mLiuzhuan = finder.castView(view, R.id.trade_apply_other_farminfo_liuchuan, "field 'mLiuzhuan'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_useyear, "field 'mUseYear'");
    target.mUseYear = finder.castView(view, R.id.trade_apply_other_farminfo_useyear, "field 'mUseYear'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_startyear, "field 'mStartYear'");
    target.mStartYear = finder.castView(view, R.id.trade_apply_other_farminfo_startyear, "field 'mStartYear'");
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.trade_apply_line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.trade_apply_other_farminfo_desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.trade_apply_recommend_phone, "field 'mRPhone'");
    target.mRPhone = finder.castView(view, R.id.trade_apply_recommend_phone, "field 'mRPhone'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_layout, "field 'mApplyCreditFarmActivity_6_2'");
    target.mApplyCreditFarmActivity_6_2 = finder.castView(view, R.id.trade_apply_other_farminfo_layout, "field 'mApplyCreditFarmActivity_6_2'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_zuowus, "field 'mGvSupplys'");
    target.mGvSupplys = finder.castView(view, R.id.trade_apply_other_farminfo_zuowus, "field 'mGvSupplys'");
    view = finder.findRequiredView(source, R.id.trade_apply_farm_contractpic, "field 'mContractPicGV'");
    target.mContractPicGV = finder.castView(view, R.id.trade_apply_farm_contractpic, "field 'mContractPicGV'");
    view = finder.findRequiredView(source, R.id.trade_apply_other_farminfo_farmpic, "field 'mFarmPicGV'");
    target.mFarmPicGV = finder.castView(view, R.id.trade_apply_other_farminfo_farmpic, "field 'mFarmPicGV'");
  }

  /**
   * Clears the fields in the same order bind filled them; after this, any access to these fields
   * in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.mFarmName = null;
    target.mFarmAddress = null;
    target.mDetailAddress = null;
    target.mFarmArea = null;
    target.mZuowu = null;
    target.mGroup = null;
    target.mZiyou = null;
    target.mLiuzhuan = null;
    target.mUseYear = null;
    target.mStartYear = null;
    target.mLine = null;
    target.mDesc = null;
    target.mRPhone = null;
    target.mApplyCreditFarmActivity_6_2 = null;
    target.mGvSupplys = null;
    target.mContractPicGV = null;
    target.mFarmPicGV = null;
  }
}
