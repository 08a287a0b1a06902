/*
 * Binds the three input fields of the basic-info step to their views by id with ButterKnife, and
 * clears them again on reset.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ApplyCreditFarmActivity_3_1$$ViewInjector<T extends ApplyCreditFarmActivity_3_1>
        implements ButterKnife.Injector<T> {
    /**
     * Each field is found with findRequiredView, so a layout lacking any id fails here, before the
     * cast to EditText.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.trade_apply_second1_name, "field 'mName'");
        target.mName = (EditText) finder.castView(view, R.id.trade_apply_second1_name, "field 'mName'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_second1_id, "field 'mId'");
        target.mId = (EditText) finder.castView(view, R.id.trade_apply_second1_id, "field 'mId'");
        view = (View) finder.findRequiredView(source, R.id.trade_apply_second1_mobile, "field 'mMobile'");
        target.mMobile = (EditText) finder.castView(view, R.id.trade_apply_second1_mobile, "field 'mMobile'");
    }

    /**
     * Nulls all three fields so the target stops holding its views.
     */
    @Override public void reset(T target) {
        target.mName = null;
        target.mId = null;
        target.mMobile = null;
    }
}
