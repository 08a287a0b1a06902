/*
 * Binds the six form widgets of the company details screen to the matching fields of
 * ApplyCreditFarmActivity_3_2, and later releases them. inject resolves each view id through the
 * finder and casts the view to the field's declared widget type, so the target's fields are usable
 * only after inject has run. reset nulls the same six fields, leaving the target with no widget
 * references.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity_3_2$$ViewInjector<T extends ApplyCreditFarmActivity_3_2> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each find-then-cast pair must name the same id,
        // and the quoted field text is what the finder reports if that view is missing or of the
        // wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_companyname, "field 'mCompanyName'");
        target.mCompanyName = (EditText) finder.castView(view, R.id.trade_apply_other_baseinfo_companyname, "field 'mCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_registenum, "field 'mCompanyRegisterNum'");
        target.mCompanyRegisterNum = (EditText) finder.castView(view, R.id.trade_apply_other_baseinfo_registenum, "field 'mCompanyRegisterNum'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_address, "field 'mCompanyAddress'");
        target.mCompanyAddress = (TextView) finder.castView(view, R.id.trade_apply_other_baseinfo_address, "field 'mCompanyAddress'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_addressdetail, "field 'mCompanyDetailAddr'");
        target.mCompanyDetailAddr = (EditText) finder.castView(view, R.id.trade_apply_other_baseinfo_addressdetail, "field 'mCompanyDetailAddr'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_faren, "field 'mCompanyCorporate'");
        target.mCompanyCorporate = (EditText) finder.castView(view, R.id.trade_apply_other_baseinfo_faren, "field 'mCompanyCorporate'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_personid, "field 'mCompanyIdCard'");
        target.mCompanyIdCard = (EditText) finder.castView(view, R.id.trade_apply_other_baseinfo_personid, "field 'mCompanyIdCard'");
    }

    /**
     * Clears every field that inject assigned, so any use of them after reset sees null.
     */
    @Override
    public void reset(T target) {
        target.mCompanyName = null;
        target.mCompanyRegisterNum = null;
        target.mCompanyAddress = null;
        target.mCompanyDetailAddr = null;
        target.mCompanyCorporate = null;
        target.mCompanyIdCard = null;
    }
}
