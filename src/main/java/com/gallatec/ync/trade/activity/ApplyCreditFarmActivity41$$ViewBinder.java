/*
 * Copies the views of ApplyCreditFarmActivity41 into its fields through ButterKnife. bind looks up
 * each of the seven ids in source and assigns the cast view to the matching field, and unbind
 * clears those same seven fields to null. The fields set in bind and unbind must stay in step with
 * the @Bind fields of the activity.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity41$$ViewBinder<T extends ApplyCreditFarmActivity41> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls reuses view. findRequiredView fails for an id missing from the layout and
    // names the field in its description string, and castView converts the view to the field's
    // declared type.
    View view;
    view = finder.findRequiredView(source, R.id.trade_apply_farm_renzhenginfo_kaihuhang, "field 'mOpenBank'");
    target.mOpenBank = finder.castView(view, R.id.trade_apply_farm_renzhenginfo_kaihuhang, "field 'mOpenBank'");
    view = finder.findRequiredView(source, R.id.trade_apply_farm_renzhenginfo_address, "field 'mOpenAddress'");
    target.mOpenAddress = finder.castView(view, R.id.trade_apply_farm_renzhenginfo_address, "field 'mOpenAddress'");
    view = finder.findRequiredView(source, R.id.trade_apply_farm_renzhenginfo_openname, "field 'mOpenName'");
    target.mOpenName = finder.castView(view, R.id.trade_apply_farm_renzhenginfo_openname, "field 'mOpenName'");
    view = finder.findRequiredView(source, R.id.trade_apply_farm_renzhenginfo_cardnum, "field 'mCardNum'");
    target.mCardNum = finder.castView(view, R.id.trade_apply_farm_renzhenginfo_cardnum, "field 'mCardNum'");
    view = finder.findRequiredView(source, R.id.trade_apply_farm_renzhenginfo_idpic, "field 'mIdPic'");
    target.mIdPic = finder.castView(view, R.id.trade_apply_farm_renzhenginfo_idpic, "field 'mIdPic'");
    view = finder.findRequiredView(source, R.id.trade_apply_farm_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
    target.mIdBeiPic = finder.castView(view, R.id.trade_apply_farm_renzhenginfo_idbeipic, "field 'mIdBeiPic'");
    view = finder.findRequiredView(source, R.id.apply_credit_4_1_activity, "field 'mApplyCreditFarmActivity_4_1'");
    target.mApplyCreditFarmActivity_4_1 = finder.castView(view, R.id.apply_credit_4_1_activity, "field 'mApplyCreditFarmActivity_4_1'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the views are not held after unbinding, and the fields stay
    // null until bind runs again.
    target.mOpenBank = null;
    target.mOpenAddress = null;
    target.mOpenName = null;
    target.mCardNum = null;
    target.mIdPic = null;
    target.mIdBeiPic = null;
    target.mApplyCreditFarmActivity_4_1 = null;
  }
}
