/*
 * Looks up each detail field and picture of the client-detail screen by id in the given source and
 * stores it into the matching field of the activity, then clears those same fields on unbind.
 * Every lookup goes through findRequiredView, so a layout missing any of these ids makes bind fail
 * with the quoted field name instead of leaving a null field. The seventeen fields assigned in
 * bind are the same seventeen set to null in unbind, so a field added to one method must be added
 * to the other.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * Binder for LookBigClientActivity; the type bound lets a subclass of the activity reuse it with
 * the same field assignments.
 */
public class LookBigClientActivity$$ViewBinder<T extends LookBigClientActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder abstracts where views come from, and source is the object searched, so one binder
   * works for any root that the finder supports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local holds each found view only until the cast assigns it; the quoted
    // description is used only in the error message when the id is absent.
    view = finder.findRequiredView(source, R.id.user_big_client_look_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_big_client_look_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_id_card, "field 'mIdCard'");
    target.mIdCard = finder.castView(view, R.id.user_big_client_look_id_card, "field 'mIdCard'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_address, "field 'mAddr'");
    target.mAddr = finder.castView(view, R.id.user_big_client_look_address, "field 'mAddr'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_address_detail, "field 'mAddrDetail'");
    target.mAddrDetail = finder.castView(view, R.id.user_big_client_look_address_detail, "field 'mAddrDetail'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_crop_cate, "field 'mCropCate'");
    target.mCropCate = finder.castView(view, R.id.user_big_client_look_crop_cate, "field 'mCropCate'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.user_big_client_look_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.user_big_client_look_bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_bank_type, "field 'mBankType'");
    target.mBankType = finder.castView(view, R.id.user_big_client_look_bank_type, "field 'mBankType'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_bank_account, "field 'mBankAccount'");
    target.mBankAccount = finder.castView(view, R.id.user_big_client_look_bank_account, "field 'mBankAccount'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_bank_no, "field 'mBankNo'");
    target.mBankNo = finder.castView(view, R.id.user_big_client_look_bank_no, "field 'mBankNo'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_liaison_name, "field 'mLiaisonName'");
    target.mLiaisonName = finder.castView(view, R.id.user_big_client_look_liaison_name, "field 'mLiaisonName'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_liaison_mobile, "field 'mLiaisonMobile'");
    target.mLiaisonMobile = finder.castView(view, R.id.user_big_client_look_liaison_mobile, "field 'mLiaisonMobile'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_liaison_no, "field 'mLiaisonNo'");
    target.mLiaisonNo = finder.castView(view, R.id.user_big_client_look_liaison_no, "field 'mLiaisonNo'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_ss_sn, "field 'mSSSn'");
    target.mSSSn = finder.castView(view, R.id.user_big_client_look_ss_sn, "field 'mSSSn'");
    // The two picture fields are ImageView, and castView converts to the declared field type, so
    // declaring a different view type in the activity than the layout provides fails here rather
    // than later.
    view = finder.findRequiredView(source, R.id.user_big_client_look_idcard_pic, "field 'mIdCardPic'");
    target.mIdCardPic = finder.castView(view, R.id.user_big_client_look_idcard_pic, "field 'mIdCardPic'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_area_pic, "field 'mAreaPic'");
    target.mAreaPic = finder.castView(view, R.id.user_big_client_look_area_pic, "field 'mAreaPic'");
    view = finder.findRequiredView(source, R.id.user_big_client_look_approve_tm, "field 'mApproveTm'");
    target.mApproveTm = finder.castView(view, R.id.user_big_client_look_approve_tm, "field 'mApproveTm'");
  }

  /**
   * Clears every bound reference so the activity no longer holds the views after unbinding; any
   * later access to these fields, including from a pending network callback, would then see null.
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
