/*
 * Binds ApplyBigClientActivity3's four annotated fields (three EditTexts and one TextView) by id,
 * and sets them to null in unbind. findRequiredView uses the given field description when an id is
 * absent, and castView converts each view to the field's declared type.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyBigClientActivity3$$ViewBinder<T extends ApplyBigClientActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_apply_dkh_account_name, "field 'mAccountName'");
    target.mAccountName = finder.castView(view, R.id.user_apply_dkh_account_name, "field 'mAccountName'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_account_bank, "field 'mAccountBank'");
    target.mAccountBank = finder.castView(view, R.id.user_apply_dkh_account_bank, "field 'mAccountBank'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_account_no, "field 'mAccountNo'");
    target.mAccountNo = finder.castView(view, R.id.user_apply_dkh_account_no, "field 'mAccountNo'");
    view = finder.findRequiredView(source, R.id.user_apply_dkh_bank_type, "field 'mBankType'");
    target.mBankType = finder.castView(view, R.id.user_apply_dkh_bank_type, "field 'mBankType'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind assigned.
    target.mAccountName = null;
    target.mAccountBank = null;
    target.mAccountNo = null;
    target.mBankType = null;
  }
}
