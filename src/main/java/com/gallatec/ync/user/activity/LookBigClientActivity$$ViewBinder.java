package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * Assigns each annotated field of the activity to its view by id. T may be any subclass, which
 * gets the same fields bound.
 */
public class LookBigClientActivity$$ViewBinder<T extends LookBigClientActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup.
    View view;
    // findRequiredView throws with the field name in the message if the id is absent from the
    // inflated layout, so every id here must exist there. castView likewise throws if the view is
    // not the field's type (TextView or ImageView).
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_user_name, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.user_big_client_look_user_name, "field 'mUserName'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_id_card, "field 'mIdCard'");
    target.mIdCard = (TextView) finder.castView(view, R.id.user_big_client_look_id_card, "field 'mIdCard'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_address, "field 'mAddr'");
    target.mAddr = (TextView) finder.castView(view, R.id.user_big_client_look_address, "field 'mAddr'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_address_detail, "field 'mAddrDetail'");
    target.mAddrDetail = (TextView) finder.castView(view, R.id.user_big_client_look_address_detail, "field 'mAddrDetail'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_crop_cate, "field 'mCropCate'");
    target.mCropCate = (TextView) finder.castView(view, R.id.user_big_client_look_crop_cate, "field 'mCropCate'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_area, "field 'mArea'");
    target.mArea = (TextView) finder.castView(view, R.id.user_big_client_look_area, "field 'mArea'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_bank_name, "field 'mBankName'");
    target.mBankName = (TextView) finder.castView(view, R.id.user_big_client_look_bank_name, "field 'mBankName'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_bank_type, "field 'mBankType'");
    target.mBankType = (TextView) finder.castView(view, R.id.user_big_client_look_bank_type, "field 'mBankType'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_bank_account, "field 'mBankAccount'");
    target.mBankAccount = (TextView) finder.castView(view, R.id.user_big_client_look_bank_account, "field 'mBankAccount'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_bank_no, "field 'mBankNo'");
    target.mBankNo = (TextView) finder.castView(view, R.id.user_big_client_look_bank_no, "field 'mBankNo'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_liaison_name, "field 'mLiaisonName'");
    target.mLiaisonName = (TextView) finder.castView(view, R.id.user_big_client_look_liaison_name, "field 'mLiaisonName'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_liaison_mobile, "field 'mLiaisonMobile'");
    target.mLiaisonMobile = (TextView) finder.castView(view, R.id.user_big_client_look_liaison_mobile, "field 'mLiaisonMobile'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_liaison_no, "field 'mLiaisonNo'");
    target.mLiaisonNo = (TextView) finder.castView(view, R.id.user_big_client_look_liaison_no, "field 'mLiaisonNo'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_ss_sn, "field 'mSSSn'");
    target.mSSSn = (TextView) finder.castView(view, R.id.user_big_client_look_ss_sn, "field 'mSSSn'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_idcard_pic, "field 'mIdCardPic'");
    target.mIdCardPic = (ImageView) finder.castView(view, R.id.user_big_client_look_idcard_pic, "field 'mIdCardPic'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_area_pic, "field 'mAreaPic'");
    target.mAreaPic = (ImageView) finder.castView(view, R.id.user_big_client_look_area_pic, "field 'mAreaPic'");
    view = (View) finder.findRequiredView(source, R.id.user_big_client_look_approve_tm, "field 'mApproveTm'");
    target.mApproveTm = (TextView) finder.castView(view, R.id.user_big_client_look_approve_tm, "field 'mApproveTm'");
  }

  /**
   * Clears every field set by bind, so the activity stops holding the views. The fields are
   * unusable until bind runs again, and any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mIdCard = null;
    target.mAddr = null;
    target.mAddrDetail = null;
    target.mCropCate = null;
    target.mArea = null;
    target.mBankName = null;
    target.mBankType = null;
    target.mBankAccount = null;
    target.mBankNo = null;
    target.mLiaisonName = null;
    target.mLiaisonMobile = null;
    target.mLiaisonNo = null;
    target.mSSSn = null;
    target.mIdCardPic = null;
    target.mAreaPic = null;
    target.mApproveTm = null;
  }
}
