/*
 * Binds ApplyBigClientActivity2's annotated fields to views found by id in the source given to
 * bind, and clears them again in unbind. Each findRequiredView call carries a description of the
 * field that is used when that id cannot be found. castView then converts the found view to the
 * field's declared type, such as EditText, TextView or NoScrollGridView.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;

public class ApplyBigClientActivity2$$ViewBinder<T extends ApplyBigClientActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_apply_dkh_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_apply_dkh_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_id_card, "field 'mIdCard'");
    target.mIdCard = finder.castView(view, R.id.user_apply_dkh_id_card, "field 'mIdCard'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_address, "field 'mAddr'");
    target.mAddr = finder.castView(view, R.id.user_apply_dkh_address, "field 'mAddr'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_addressdetail, "field 'mAddrDetail'");
    target.mAddrDetail = finder.castView(view, R.id.user_apply_dkh_addressdetail, "field 'mAddrDetail'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.user_apply_dkh_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_crop_cate, "field 'mCropCate'");
    target.mCropCate = finder.castView(view, R.id.user_apply_dkh_crop_cate, "field 'mCropCate'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_crop_cate_line, "field 'mLine'");
    // mLine is declared as a plain View, so the found view is assigned without a cast.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.user_apply_dkh_crop_cate_gridview, "field 'mCropCateView'");
    target.mCropCateView = finder.castView(view, R.id.user_apply_dkh_crop_cate_gridview, "field 'mCropCateView'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the view references once the target is done with them, so
    // this list must match the fields assigned in bind.
    target.mUserName = null;
    target.mIdCard = null;
    target.mAddr = null;
    target.mAddrDetail = null;
    target.mArea = null;
    target.mCropCate = null;
    target.mLine = null;
    target.mCropCateView = null;
  }
}
