/*
 * Binds the three EditText fields of ApplyCreditFarmActivity_4_2 by resource id, and reset clears
 * them again. Each lookup is required, so inject fails with the quoted field description if an id
 * is missing from source or the view is not an EditText; reset nulls the same three fields.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity_4_2$$ViewInjector<T extends ApplyCreditFarmActivity_4_2>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_other_contactperson_name, "field 'mName'");
		target.mName = (EditText) finder.castView(view,
				R.id.trade_apply_other_contactperson_name, "field 'mName'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_other_contactperson_mobile, "field 'mMobile'");
		target.mMobile = (EditText) finder.castView(view,
				R.id.trade_apply_other_contactperson_mobile, "field 'mMobile'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_other_contactperson_chuanzhen, "field 'mChuanzhen'");
		target.mChuanzhen = (EditText) finder.castView(view,
				R.id.trade_apply_other_contactperson_chuanzhen, "field 'mChuanzhen'");
	}
	
	@Override
	public void reset(T target) {
		target.mName = null;
		target.mMobile = null;
		target.mChuanzhen = null;
	}
}
