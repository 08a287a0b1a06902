/*
 * Binds the eight view fields of ApplyCreditFarmActivity_5_2 to views in its layout and later
 * clears them. inject looks up each view by its R.id through the finder, then casts it to the
 * field's declared type. The quoted field name passed with each call only labels the error message
 * if a lookup or cast fails. reset nulls the same eight fields so the target no longer holds those
 * views.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity_5_2$$ViewInjector<T extends ApplyCreditFarmActivity_5_2>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary reused for every lookup; each view is assigned to its field right after the
    // cast.
    View view;
    // findRequiredView fails with an error naming mOpenBank if the layout has no view with this
    // id; it does not return null.
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_kaihuhang, "field 'mOpenBank'");
    // The cast reuses the same id and field name, so a view of the wrong widget type is reported
    // against this field.
    target.mOpenBank = (TextView) finder.castView(view, R.id.trade_apply_other_renzhenginfo_kaihuhang, "field 'mOpenBank'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_address, "field 'mOpenAddress'");
    target.mOpenAddress = (TextView) finder.castView(view, R.id.trade_apply_other_renzhenginfo_address, "field 'mOpenAddress'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_openname, "field 'mOpenName'");
    target.mOpenName = (EditText) finder.castView(view, R.id.trade_apply_other_renzhenginfo_openname, "field 'mOpenName'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_cardnum, "field 'mCardNum'");
    target.mCardNum = (EditText) finder.castView(view, R.id.trade_apply_other_renzhenginfo_cardnum, "field 'mCardNum'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_cardpic, "field 'mCardPic'");
    target.mCardPic = (ImageView) finder.castView(view, R.id.trade_apply_other_renzhenginfo_cardpic, "field 'mCardPic'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_licensepic, "field 'mLicensePic'");
    target.mLicensePic = (ImageView) finder.castView(view, R.id.trade_apply_other_renzhenginfo_licensepic, "field 'mLicensePic'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_idpic, "field 'mIdPic'");
    target.mIdPic = (ImageView) finder.castView(view, R.id.trade_apply_other_renzhenginfo_idpic, "field 'mIdPic'");
    view = (View) finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
    target.mIdBeiPic = (ImageView) finder.castView(view, R.id.trade_apply_other_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
  }

  @Override
  public void reset(T target) {
    // Clears exactly the fields inject set, in the same order.
    target.mOpenBank = null;
    target.mOpenAddress = null;
    target.mOpenName = null;
    target.mCardNum = null;
    target.mCardPic = null;
    target.mLicensePic = null;
    target.mIdPic = null;
    target.mIdBeiPic = null;
  }
}
