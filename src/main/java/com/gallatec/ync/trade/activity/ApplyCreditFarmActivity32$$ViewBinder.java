/*
 * ButterKnife binder for ApplyCreditFarmActivity32. Its bind method finds six required views in
 * the source (company name, registration number, address text, detail address, corporate and ID
 * card) and casts each one to the type of its matching field. Its unbind method nulls the same six
 * fields. The ids and field names used here must stay in step with the activity's @Bind
 * declarations.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity32$$ViewBinder<T extends ApplyCreditFarmActivity32>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description naming the target field, which findRequiredView uses in
        // its error if the id is missing from the inflated layout.
        view = finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_companyname,
                "field 'mCompanyName'");
        target.mCompanyName = finder.castView(view, R.id.trade_apply_other_baseinfo_companyname,
                "field 'mCompanyName'");

        view = finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_registenum,
                "field 'mCompanyRegisterNum'");
        target.mCompanyRegisterNum = finder.castView(view,
                R.id.trade_apply_other_baseinfo_registenum, "field 'mCompanyRegisterNum'");

        view = finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_address,
                "field 'mCompanyAddress'");
        // castView returns the view as the field's declared type, and this field is a TextView
        // rather than an EditText. Any change to the layout widget or to the field type must keep
        // the two compatible.
        target.mCompanyAddress = finder.castView(view, R.id.trade_apply_other_baseinfo_address,
                "field 'mCompanyAddress'");

        view = finder.findRequiredView(source,
                R.id.trade_apply_other_baseinfo_addressdetail, "field 'mCompanyDetailAddr'");
        target.mCompanyDetailAddr = finder.castView(view,
                R.id.trade_apply_other_baseinfo_addressdetail, "field 'mCompanyDetailAddr'");

        view = finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_faren,
                "field 'mCompanyCorporate'");
        target.mCompanyCorporate = finder.castView(view, R.id.trade_apply_other_baseinfo_faren,
                "field 'mCompanyCorporate'");

        view = finder.findRequiredView(source, R.id.trade_apply_other_baseinfo_personid,
                "field 'mCompanyIdCard'");
        target.mCompanyIdCard = finder.castView(view, R.id.trade_apply_other_baseinfo_personid,
                "field 'mCompanyIdCard'");

    }

    @Override
    public void unbind(T target) {

        // Clearing these references after unbinding drops the activity's hold on its views.
        target.mCompanyName = null;
        target.mCompanyRegisterNum = null;
        target.mCompanyAddress = null;
        target.mCompanyDetailAddr = null;
        target.mCompanyCorporate = null;
        target.mCompanyIdCard = null;

    }

}
