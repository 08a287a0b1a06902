/*
 * ButterKnife binder for ApplyCreditFarmActivity31. Its bind method finds the name, ID card and
 * mobile views in the source and assigns them to the activity's fields, and its unbind method
 * clears the same three fields.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity31$$ViewBinder<T extends ApplyCreditFarmActivity31>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.trade_apply_second1_name,
                "field 'mName'");
        target.mName = finder.castView(view, R.id.trade_apply_second1_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.trade_apply_second1_id,
                "field 'mId'");
        target.mId = finder.castView(view, R.id.trade_apply_second1_id, "field 'mId'");
        view = finder.findRequiredView(source, R.id.trade_apply_second1_mobile,
                "field 'mMobile'");
        target.mMobile = finder.castView(view, R.id.trade_apply_second1_mobile, "field 'mMobile'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the references drops the activity's hold on its views after unbinding.
        target.mName = null ;
        target.mId = null ;
        target.mMobile = null ;
    }

}
