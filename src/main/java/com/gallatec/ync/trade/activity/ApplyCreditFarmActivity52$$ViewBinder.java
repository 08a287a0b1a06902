/*
 * Binds the seven views that ApplyCreditFarmActivity52 marks with @Bind, looking each id up in the
 * source and casting it into the matching field of the target. unbind clears the same fields so
 * the activity stops holding the views.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity52$$ViewBinder<T extends ApplyCreditFarmActivity52> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails, naming the quoted field, when the id is absent from the layout,
		// so every one of these views is mandatory. castView then casts it to the field's declared
		// TextView, EditText or ImageView type.
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_kaihuhang, "field 'mOpenBank'");
		target.mOpenBank = finder.castView(view, R.id.trade_apply_other_renzhenginfo_kaihuhang, "field 'mOpenBank'");
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_address, "field 'mOpenAddress'");
		target.mOpenAddress = finder.castView(view, R.id.trade_apply_other_renzhenginfo_address, "field 'mOpenAddress'");
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_openname, "field 'mOpenName'");
		target.mOpenName = finder.castView(view, R.id.trade_apply_other_renzhenginfo_openname, "field 'mOpenName'");
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_cardnum, "field 'mCardNum'");
		target.mCardNum = finder.castView(view, R.id.trade_apply_other_renzhenginfo_cardnum, "field 'mCardNum'");
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_licensepic, "field 'mLicensePic'");
		target.mLicensePic = finder.castView(view, R.id.trade_apply_other_renzhenginfo_licensepic, "field 'mLicensePic'");
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_idpic, "field 'mIdPic'");
		target.mIdPic = finder.castView(view, R.id.trade_apply_other_renzhenginfo_idpic, "field 'mIdPic'");
		view = finder.findRequiredView(source, R.id.trade_apply_other_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
		target.mIdBeiPic = finder.castView(view, R.id.trade_apply_other_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the fields that bind set, so any use of these views after unbind meets
		// null rather than the old layout.
		target.mOpenBank = null;
		target.mOpenAddress = null;
		target.mOpenName = null;
		target.mCardNum = null;
		target.mLicensePic = null;
		target.mIdPic = null;
		target.mIdBeiPic = null;}
}
