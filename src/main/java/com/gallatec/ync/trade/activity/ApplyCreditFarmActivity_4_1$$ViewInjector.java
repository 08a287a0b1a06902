/*
 * Binds each @InjectView field of ApplyCreditFarmActivity_4_1 to its view and clears those fields
 * again. inject looks up each resource id in the source through the finder, casts the view to the
 * field's declared type and stores it on the target. reset sets the same eight fields back to null
 * so the target no longer holds its views. inject must run once the layout holding these ids is in
 * place, because every lookup is required.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity_4_1$$ViewInjector<T extends ApplyCreditFarmActivity_4_1>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// A single View local is reused for every lookup; each findRequiredView result goes
		// straight to castView before the next lookup overwrites it.
		View view;
		// findRequiredView fails when the id is absent from source, and its message carries the
		// quoted field description; castView reports the same description if the view is not a
		// TextView.
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_kaihuhang, "field 'mOpenBank'");
		target.mOpenBank = (TextView) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_kaihuhang, "field 'mOpenBank'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_address, "field 'mOpenAddress'");
		target.mOpenAddress = (TextView) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_address, "field 'mOpenAddress'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_openname, "field 'mOpenName'");
		target.mOpenName = (EditText) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_openname, "field 'mOpenName'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_cardnum, "field 'mCardNum'");
		target.mCardNum = (EditText) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_cardnum, "field 'mCardNum'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_cardpic, "field 'mCardPic'");
		target.mCardPic = (ImageView) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_cardpic, "field 'mCardPic'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_idpic, "field 'mIdPic'");
		target.mIdPic = (ImageView) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_idpic, "field 'mIdPic'");
		view = (View) finder.findRequiredView(source,
				R.id.trade_apply_farm_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
		target.mIdBeiPic = (ImageView) finder.castView(view,
				R.id.trade_apply_farm_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
		// The root RelativeLayout is bound as well because the activity anchors its bank drop-down
		// window to it.
		view = (View) finder.findRequiredView(source,
				R.id.apply_credit_4_1_activity, "field 'mApplyCreditFarmActivity_4_1'");
		target.mApplyCreditFarmActivity_4_1 = (RelativeLayout) finder.castView(
				view, R.id.apply_credit_4_1_activity, "field 'mApplyCreditFarmActivity_4_1'");
	}
	
	@Override
	public void reset(T target) {
		target.mOpenBank = null;
		target.mOpenAddress = null;
		target.mOpenName = null;
		target.mCardNum = null;
		target.mCardPic = null;
		target.mIdPic = null;
		target.mIdBeiPic = null;
		target.mApplyCreditFarmActivity_4_1 = null;
	}
}
